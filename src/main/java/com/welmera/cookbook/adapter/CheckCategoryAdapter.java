/*
 * Shows CategoryReplyBean entries in a ListView-style list using the comment row layout: picture,
 * name, time, floor and content, each taken from the bean. The caller's list is kept by reference,
 * and addData appends one entry and refreshes. Row views are reused through a ViewHolder in the
 * view tag, and each bind sets a fresh click listener on the row.
 */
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
import com.welmera.cookbook.bean.CategoryReplyBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class CheckCategoryAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private List<CategoryReplyBean> listData;
    private ItemClickListener mItemClickListener;

    public CheckCategoryAdapter(Context context, List<CategoryReplyBean> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = list;

    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the list given to the constructor was null.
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

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void addData(CategoryReplyBean info) {
        listData.add(info);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Only a new row inflates the layout and finds its children. Reused rows take the
            // holder back from the tag.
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
        // The URL goes to the loader as stored; unlike CategoryReplyAdapter, no empty-string
        // substitution is done here.
        String url = listData.get(position).getImg();
        // The default picture covers the loading, empty and failed states, and the radius of 100
        // rounds the corners.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url, viewHolder.m_imgIv, options);
        viewHolder.m_authorTv.setText(listData.get(position).getName());
        viewHolder.m_minuteTv.setText(listData.get(position).getTime());
        // The floor comes from the bean, not from the row position as in CategoryReplyAdapter.
        viewHolder.m_floorTv.setText(listData.get(position).getFloor());
        viewHolder.m_replyTv.setText(listData.get(position).getContent());
        // Set on every bind, so a recycled row's listener is replaced rather than added to.
        // mItemClickListener is read at tap time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {

                }
            }
        });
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
