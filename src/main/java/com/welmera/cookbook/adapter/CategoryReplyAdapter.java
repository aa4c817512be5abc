/*
 * Backs a ListView-style list of CommentsBean entries. Each row shows the avatar, commenter name,
 * posting time, a floor label taken from the row's position, and the comment text. The constructor
 * keeps the caller's list; addData and addAll append and refresh, addComments appends without
 * refreshing, and clearAll empties it. getView reuses row views through a ViewHolder stored in the
 * view's tag.
 */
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
import com.welmera.cookbook.bean.CommentsBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.util.List;

public class CategoryReplyAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<CommentsBean.DataEntity> commentsList;
    private boolean isJustComment = false;
    private ItemClickListener mItemClickListener;

    public CategoryReplyAdapter(Context context, List<CommentsBean.DataEntity> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.commentsList = list;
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

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void addData(CommentsBean.DataEntity info) {
        commentsList.add(info);
        notifyDataSetChanged();
    }

    public void addAll(List<CommentsBean.DataEntity> info) {
        commentsList.addAll(info);
        notifyDataSetChanged();
    }

    public void addComments(List<CommentsBean.DataEntity> info) {
        // Does not call notifyDataSetChanged, so the caller must do so before the list is next
        // drawn, or the count and the rows can fall out of step.
        commentsList.addAll(info);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its child views cached in a holder stored as the tag. A
        // recycled row takes the holder back and skips the lookups.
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
        // A null or empty avatar becomes an empty string, which gets the default avatar as
        // placeholder.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url, viewHolder.m_imgIv, options);
        viewHolder.m_authorTv.setText(commentsList.get(position).getName());
        // parseLong throws on an empty or non-numeric inputtime, so each comment needs a numeric
        // time string.
        Long inputTime = Long.parseLong(commentsList.get(position).getInputtime());
        viewHolder.m_minuteTv.setText(DateUtil.second2Date(inputTime));
        // Floors count from 1: position 0 shows "1楼" and position 4 shows "5楼". The label follows
        // list order, not any value in the data.
        viewHolder.m_floorTv.setText((position + 1) + "楼");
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
