package com.welmera.cookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.welmera.cookbook.bean.VideoCommentsBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.util.List;

public class VideoReplyAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context mContext;
	private List<VideoCommentsBean.DataEntity> commentsList;
	private ItemClickListener mItemClickListener;
	private boolean isJustComment = false;

	public VideoReplyAdapter(Context mContext, List<VideoCommentsBean.DataEntity> mList) {
		this.layoutInflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
		this.commentsList = mList;
		isJustComment = true;
	}

	public void clearAll() {
		commentsList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return commentsList.size();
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
	
	/**
	 * Appends one comment at the end, so it takes the next floor number.
	 */
	public void addData(VideoCommentsBean.DataEntity info) {
		commentsList.add(info);
		notifyDataSetChanged();
	}
	
	public void addAll(List<VideoCommentsBean.DataEntity> info) {
		commentsList.addAll(info);
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_category_reply, null);
			viewHolder.m_imgIv = (ImageView) convertView.findViewById(R.id.category_reply_imgIv);
			viewHolder.m_authorTv = (TextView) convertView.findViewById(R.id.category_reply_authorTv);
			viewHolder.m_floorTv = (TextView) convertView.findViewById(R.id.category_floorTv);
			viewHolder.m_minuteTv = (TextView) convertView.findViewById(R.id.category_reply_timeTv);
			viewHolder.m_replyTv = (TextView) convertView.findViewById(R.id.category_replyTv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String url = commentsList.get(position).getAvatar();
		// An empty string makes the loader show the default avatar set for empty URIs.
		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		// The corners are rounded with a 100-pixel radius, so an avatar 200 pixels square or
		// smaller appears round; resetViewBeforeLoading stops a recycled row from showing the
		// previous author's picture.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_default_avatar)
		.showImageForEmptyUri(R.drawable.icon_default_avatar)
		.showImageOnFail(R.drawable.icon_default_avatar)
		.cacheInMemory(true)
		.cacheOnDisc(true).resetViewBeforeLoading(true)
		.displayer(new RoundedBitmapDisplayer(100))
		.build();
		ImageLoader.getInstance().displayImage(url, viewHolder.m_imgIv, options);
		viewHolder.m_authorTv.setText(commentsList.get(position).getAuthor());
		// inputtime must be a decimal number string; null or non-numeric text throws
		// NumberFormatException and the row is not built.
		Long inputTime = Long.parseLong(commentsList.get(position).getInputtime());
		viewHolder.m_minuteTv.setText(DateUtil.second2Date(inputTime));
		// Floors are counted from 1 by list position: position 0 shows "1楼" and position 4 shows
		// "5楼". They shift if earlier comments are removed.
		viewHolder.m_floorTv.setText((position+1)+"楼");
		viewHolder.m_replyTv.setText(commentsList.get(position).getContent());
		return convertView;
	}

	public class ViewHolder {
		public ImageView m_imgIv;
		public TextView m_authorTv;
		public TextView m_floorTv;
		public TextView m_minuteTv;
		public TextView m_replyTv;
	}
}
