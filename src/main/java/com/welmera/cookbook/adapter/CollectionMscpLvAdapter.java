/*
 * Feeds a ListView with CaipuEntity items from a collection response, showing a thumbnail, title,
 * author and a line of view and favorite counts for each row. Rows are inflated from a layout that
 * also holds a step field, which this list hides. Child views are looked up once per inflated row
 * and then cached in a ViewHolder kept in the row's tag. The list given to the constructor is kept
 * by reference and grows in place through addAll. Clicks are passed to an optional
 * ItemClickListener together with the row's title view and its position.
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
import com.welmera.cookbook.bean.CollectionLvBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class CollectionMscpLvAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Shared with the caller, who sees the rows that addAll appends; it must not be null, since
     * getCount reads its size.
     */
    private List<CollectionLvBean.DataEntity.CaipuEntity> listData;

    public CollectionMscpLvAdapter(Context mContext,List<CollectionLvBean.DataEntity.CaipuEntity> mList)
    {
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
    /**
     * Appends the next batch to the rows already present and redraws, so paged results stack up
     * instead of replacing earlier ones.
     */
    public void addAll(List<CollectionLvBean.DataEntity.CaipuEntity> info)
    {
        this.listData.addAll(info);
        this.notifyDataSetChanged();
    }
    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The layout is inflated and its five views are cached only when the ListView has no
        // recycled row to offer.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_mine_collect, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.collect_picIv);
            viewHolder.m_titleTv = (TextView) convertView.findViewById(R.id.collect_titleTv);
            viewHolder.m_authorTv  = (TextView) convertView.findViewById(R.id.collect_authorTv);
            viewHolder.m_stepTv = (TextView) convertView.findViewById(R.id.collect_stepTv);
            viewHolder.m_descripTv  = (TextView) convertView.findViewById(R.id.collect_descriptionTv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url;
        // A null or empty thumbnail is mapped to an empty string, so the loader falls back to the
        // showImageForEmptyUri placeholder.
        if (TextUtils.isEmpty(listData.get(position).getThumb())){
            url = "";
        }else{
            url = listData.get(position).getThumb();
        }
        // resetViewBeforeLoading clears the picture a recycled row still holds before loading, so
        // an old image does not show under a new title.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, viewHolder.m_picIv, options);
        viewHolder.m_authorTv.setText(listData.get(position).getAuthor());
        viewHolder.m_titleTv.setText(listData.get(position).getTitle());

        // The step view belongs to the shared layout but is not used here; hiding it on every bind
        // keeps recycled rows from showing it.
        viewHolder.m_stepTv.setVisibility(View.GONE);
        // A read count of 40 and a favorite count of 5 give 40次浏览 5次收藏, views followed by
        // favorites.
        viewHolder.m_descripTv.setText(listData.get(position).getReadnum() + "次浏览 "+listData.get(position).getCollectnum()+"次收藏");
        final ViewHolder holder =viewHolder;
        // The click handler is set again on each bind and captures this call's position, so a
        // recycled row reports the entry it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(holder.m_titleTv,position);
                }
            }
        });
        return convertView;
    }
    public class  ViewHolder
    {
        public TextView m_authorTv;
        public TextView m_titleTv;
        public TextView m_stepTv ;
        public TextView m_descripTv;
        public ImageView m_picIv;
    }
}
