/*
 * Fills a ListView with post entries on the item_mine_audit layout, which the recipe list also
 * uses. Each row shows a thumbnail, title and view/collect counts, with the author slot hidden.
 * Rows are reused through a ViewHolder kept in the view tag. Every bind installs a click listener
 * that reports the bound position to an ItemClickListener, and addAll appends to the constructor's
 * list before redrawing.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

/**
 * 待审核帖子适配器
 */
public class PendingTieziLvAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<SelfMenuBean.DataEntity.CycpEntity> listData;
    private ItemClickListener mItemClickListener;

    public PendingTieziLvAdapter(Context context, List<SelfMenuBean.DataEntity.CycpEntity> mList) {
        // The inflater is built once from the context and reused for each new row.
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = mList;
    }


    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void addAll(List<SelfMenuBean.DataEntity.CycpEntity> info){
        // Appends to the same list object the caller passed in, then asks the ListView to rebuild
        // its visible rows.
        listData.addAll(info);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its views looked up only when there is nothing to recycle;
        // otherwise the holder comes from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_mine_audit, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.audit_picIv);
            viewHolder.m_titleTv = (TextView) convertView.findViewById(R.id.audit_titleTv);
            viewHolder.m_stepTv = (TextView) convertView.findViewById(R.id.audit_stepTv);
            viewHolder.m_descripTv = (TextView) convertView.findViewById(R.id.audit_descriptionTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String url = listData.get(position).getThumb();
        // A null thumbnail becomes "", so the empty-URI placeholder is shown.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A corner radius of 0 keeps the thumbnail square, and the same placeholder covers
        // loading, an empty URI and a failed load.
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
        // Set on each bind, so a recycled row always has the author slot hidden; INVISIBLE keeps
        // the slot's space in the row.
        viewHolder.m_stepTv.setVisibility(View.INVISIBLE);
        viewHolder.m_titleTv.setText(listData.get(position).getTitle());
        // Writes the read count, collect count and row position to the log under the tag TEST each
        // time a row is bound.
        Log.i("TEST", "阅读数:"+listData.get(position).getReadnum()+",收藏数:"+listData.get(position).getCollectnum()+"-"+position);
        // For example, readnum 5 and collectnum 0 are shown as "5次浏览 0次收藏".
        viewHolder.m_descripTv.setText(listData.get(position).getReadnum()+"次浏览 "+listData.get(position).getCollectnum()+"次收藏");
        final ViewHolder holder = viewHolder;

        // The listener is replaced on every bind, so the captured final position always belongs to
        // the entry currently shown in this view.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    // The title TextView is passed as the clicked view rather than the whole row.
                    mItemClickListener.onItemClick(holder.m_titleTv, position);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_stepTv;
        public TextView m_descripTv;
    }
}
