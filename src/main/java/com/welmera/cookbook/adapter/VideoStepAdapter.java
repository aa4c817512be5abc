package com.welmera.cookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.VideoStepBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class VideoStepAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context mContext;
	private List<VideoStepBean> listData;
	private ItemClickListener mItemClickListener;

	public VideoStepAdapter(Context mContext, List<VideoStepBean> mList) {
		this.layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.listData = mList;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_general_step, null);
			viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.general_step_picIv);
			viewHolder.m_descripTv = (TextView) convertView.findViewById(R.id.general_step_descriptionTv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Unlike the menu and reply adapters, the URL is passed on as it is; the loader's
		// empty-URI placeholder covers a null or empty one.
		String url = listData.get(position).getS_pic();
		// resetViewBeforeLoading clears the image a recycled row still holds. cacheOnDisc keeps
		// downloaded pictures, so a step seen again can be read from disc rather than downloaded.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_defualt_null)
		.showImageForEmptyUri(R.drawable.icon_defualt_null)
		.showImageOnFail(R.drawable.icon_defualt_null)
		.cacheInMemory(true)
		.cacheOnDisc(true).resetViewBeforeLoading(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		ImageLoader.getInstance().displayImage(url, viewHolder.m_picIv, options);
		// Text is set on every call because the view may be a recycled row that still shows
		// another step.
		viewHolder.m_descripTv.setText(listData.get(position).getS_describe());
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(null != mItemClickListener) {
				}
			}
		});


		return convertView;
	}

	public class ViewHolder {
		public ImageView m_picIv;
		public TextView m_descripTv;
	}
}
