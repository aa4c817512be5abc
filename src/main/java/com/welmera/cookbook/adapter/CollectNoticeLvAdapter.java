/*
 * Lists collected notice entries in a ListView, using the same row layout as the recipe
 * favourites. Each row shows a thumbnail, a title and a line with view and favourite counts. Views
 * are reused through a ViewHolder stored in the view tag. Row taps go to the optional
 * ItemClickListener with the title view and the row position. The caller's list is the backing
 * store, and addAll grows it in place.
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

/**********************************************************
 * 类的功能描述 : 我的收藏Lv
 **********************************************************/
public class CollectNoticeLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * The caller's list itself, so additions made through addAll are visible to the caller.
     */
    private List<CollectionLvBean.DataEntity.NoticeEntity> listData;

    public CollectNoticeLvAdapter(Context mContext, List<CollectionLvBean.DataEntity.NoticeEntity> mList) {
        layoutInflater = LayoutInflater.from(mContext);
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
        // All rows share id 0, so callers must identify items by position.
        return 0;
    }

    public void addAll(List<CollectionLvBean.DataEntity.NoticeEntity> info) {
        // Adds the items to the end and triggers a full redraw of the list.
        listData.addAll(info);
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The inflate and lookup work runs only for a fresh row. A recycled row gets its cached
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_mine_bussiness, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.audit_picIv);
            viewHolder.m_titleTv = (TextView) convertView.findViewById(R.id.audit_titleTv);
            viewHolder.m_descripTv = (TextView) convertView.findViewById(R.id.audit_descriptionTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 如果有新图片，下载替换否则原图显示
        String url = listData.get(position).getThumb();
        // TextUtils.isEmpty is true for null as well as "", so either case is turned into "".
        // ImageLoader then shows the empty-URI placeholder.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Square corners come from radius 0. The default icon stands in while loading, for an
        // empty URI and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))  //圆角图片
                .build();
        //调用加载图片方法，传入图片路径，ImageView组件，和图片设置参数
        ImageLoader.getInstance().displayImage(url, viewHolder.m_picIv, options);
        // Unlike the recipe adapter, the title's line count is not capped here.
        viewHolder.m_titleTv.setText(listData.get(position).getTitle());
        // For example, readnum 40 and collectnum 5 give "40次浏览 5次收藏".
        viewHolder.m_descripTv.setText(listData.get(position).getReadnum() + "次浏览 " + listData.get(position).getCollectnum() + "次收藏");

        final ViewHolder holder = viewHolder;
        // The listener is set again on each bind, so a reused row reports its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are dropped.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.m_titleTv, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_descripTv;
    }
}
