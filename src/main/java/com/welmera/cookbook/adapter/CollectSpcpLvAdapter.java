/*
 * Feeds a ListView with SpcpEntity items from a collection response, one row per entry showing a
 * thumbnail, a title and a line of view and favorite counts. Each row is inflated once and its
 * child views are cached in a ViewHolder stored in the row's tag, so recycled rows skip the
 * lookups. The adapter keeps the list given to the constructor and appends to it in place through
 * addAll. Taps go to an optional ItemClickListener that is read at click time, so it may be set
 * before or after binding.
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

public class CollectSpcpLvAdapter  extends BaseAdapter{
    /**
     * Kept by reference, so the caller's list and this adapter share every addition; it must not
     * be null, because getCount reads its size.
     */
    private List<CollectionLvBean.DataEntity.SpcpEntity> listData;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public CollectSpcpLvAdapter(Context mContext,List<CollectionLvBean.DataEntity.SpcpEntity> mList)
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
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Appends after the rows already present instead of replacing them; notifyDataSetChanged makes
     * the ListView ask getView for the new count.
     */
    public void addAll(List<CollectionLvBean.DataEntity.SpcpEntity> info)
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
        // A null convertView means no row is free for reuse, so the layout is inflated and its
        // views are cached once; otherwise the cached holder is read back from the tag.
        if (convertView == null)
        {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_mine_bussiness, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.audit_picIv);
            viewHolder.m_titleTv = (TextView) convertView.findViewById(R.id.audit_titleTv);
            viewHolder.m_descripTv  = (TextView) convertView.findViewById(R.id.audit_descriptionTv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url = listData.get(position).getThumb();
        // A null or empty thumbnail becomes an empty string, which the showImageForEmptyUri option
        // turns into the default placeholder.
        if (TextUtils.isEmpty(url)){
            url = "";
        }
        // resetViewBeforeLoading clears a recycled row's old picture before the new one arrives,
        // and a corner radius of 0 keeps the bitmap square.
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
        viewHolder.m_titleTv.setText(listData.get(position).getTitle());
        // A read count of 12 and a favorite count of 3 give the text 12次浏览 3次收藏, meaning views
        // followed by favorites.
        viewHolder.m_descripTv.setText(listData.get(position).getReadnum() + "次浏览 "+listData.get(position).getCollectnum()+"次收藏");
        final ViewHolder holder =viewHolder;
        // The listener is set again on every bind, so a recycled row reports the position it now
        // shows and not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    mItemClickListener.onItemClick(holder.m_titleTv,position);
                }
            }
        });
        return  convertView;
    }

    public class  ViewHolder
    {
        public TextView m_titleTv;
        public TextView m_descripTv;
        public ImageView m_picIv;
    }
}
