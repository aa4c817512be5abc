/*
 * Feeds a ListView with VideoEntity items from a collection response, showing a thumbnail, title,
 * the item's cid and a line of view and favorite counts for each row. A row's views are found
 * once, when it is inflated, and are then reused through a ViewHolder stored as the row's tag. The
 * list passed to the constructor is shared with the caller and grows through addAll, which also
 * asks the list to redraw. Clicks go to an optional ItemClickListener that is read when the tap
 * happens.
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
import com.welmera.cookbook.bean.CollectionLvBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class CollectionVideoLvAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater  layoutInflater;
    /**
     * Must not be null, since getCount reads its size; addAll writes into this same object, so the
     * caller's list grows as well.
     */
    private List<CollectionLvBean.DataEntity.VideoEntity> listData;
    public CollectionVideoLvAdapter(Context mContext,List<CollectionLvBean.DataEntity.VideoEntity> mList)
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
     * Adds the new entries after the existing ones and redraws, so earlier pages stay in place.
     */
    public void addAll(List<CollectionLvBean.DataEntity.VideoEntity> info)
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
    public View getView(final int postion, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookup happen only when there is no recycled row; a reused row hands
        // back its cached holder through getTag.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_video_menu, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.video_pic);
            viewHolder.m_titleTv = (TextView) convertView.findViewById(R.id.video_nameTv);
            viewHolder.m_materialTv  = (TextView) convertView.findViewById(R.id.video_materialTv);
            viewHolder.m_msgTv  = (TextView) convertView.findViewById(R.id.video_msgTv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The thumbnail is passed on as it comes, with no emptiness check as in the other lists;
        // the empty-URI and failure options show the default drawable.
        String url = listData.get(postion).getThumb();
        // resetViewBeforeLoading blanks a recycled row's image before loading, and a corner radius
        // of 0 leaves the picture unrounded.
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
        viewHolder.m_titleTv.setText(listData.get(postion).getTitle());
        // The material field of the video layout shows the item's cid.
        viewHolder.m_materialTv.setText(listData.get(postion).getCid());
        // A read count of 7 and a favorite count of 2 produce 7次浏览 2次收藏, views followed by
        // favorites.
        viewHolder.m_msgTv.setText(listData.get(postion).getReadnum()+"次浏览 "+listData.get(postion).getCollectnum() +"次收藏");

        final ViewHolder holder =viewHolder;
        // The handler is reattached on every bind, so the captured postion always matches the
        // entry the row currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(holder.m_titleTv,postion);
                }
            }
        });
        return convertView;
    }

    public class  ViewHolder
    {
        public TextView m_titleTv;
        public TextView m_msgTv;
        public TextView m_materialTv ;
        public ImageView m_picIv;
    }
}
