package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.VideoBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class VideoMenuAdapter extends RecyclerView.Adapter<VideoMenuAdapter.MViewHolder> {

	private Context mContext;
	private List<VideoBean.DataEntity> listData;
	private ItemClickListener mItemClickListener;

	public VideoMenuAdapter(Context mContext, List<VideoBean.DataEntity> mList) {
		this.mContext = mContext;
		this.listData = mList;
	}

	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public int getItemCount() {
		return listData.size();
	}

	public void addAll(List<VideoBean.DataEntity> list) {
		listData.addAll(list);
		notifyDataSetChanged();
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	public VideoBean.DataEntity getItem(int position) {
		return listData.get(position);
	}

	@Override
	public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
		// With a null root, the row's root layout_ attributes are not applied, so RecyclerView
		// supplies default layout params instead.
		View view = View.inflate(viewGroup.getContext(), R.layout.item_video_menu, null);
		MViewHolder holder = new MViewHolder(view);

		return holder;
	}

	@Override
	public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
		String url = listData.get(postion).getThumb();
		// A null thumbnail becomes an empty string so the loader shows the empty-URI placeholder.
		if (TextUtils.isEmpty(url)) {
			url = "";
		}
		
		// The options are rebuilt on every bind. resetViewBeforeLoading clears the recycled image
		// so a row does not keep the previous row's picture while loading, and a radius of 0
		// leaves the corners square.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_defualt_null)
		.showImageForEmptyUri(R.drawable.icon_defualt_null)
		.showImageOnFail(R.drawable.icon_defualt_null)
		.cacheInMemory(true)
		.cacheOnDisc(true).resetViewBeforeLoading(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv, options);
		
		mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
		// The description text is filled in while the view itself stays hidden for every row.
		mViewHolder.m_materialTv.setVisibility(View.GONE);
		mViewHolder.m_materialTv.setText(listData.get(postion).getDescription());
		// Counts and labels are joined with two tabs: hits 12 and stored 3 give "12浏览\t\t3收藏".
		mViewHolder.m_msgTv.setText(listData.get(postion).getHits() + "浏览\t\t" + listData.get(postion).getStored() + "收藏");
	}

	public class MViewHolder extends RecyclerView.ViewHolder {
		public ImageView m_picIv;
		public TextView m_titleTv;
		public TextView m_materialTv;
		public TextView m_msgTv;

		public MViewHolder(final View view) {
			super(view);
			m_picIv = (ImageView) view.findViewById(R.id.video_pic);
			m_titleTv = (TextView) view.findViewById(R.id.video_nameTv);
			m_materialTv = (TextView) view.findViewById(R.id.video_materialTv);
			m_msgTv = (TextView) view.findViewById(R.id.video_msgTv);
			
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(null != mItemClickListener) {
						// The adapter's listener is read at click time, so setting it after
						// binding still takes effect; getPosition is the row's position at the
						// click.
						mItemClickListener.onItemClick(view, getPosition());
					}
				}
			});

			view.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if(null != mItemClickListener) {
					}
					return  true;
				}
			});
		}
	}
}
