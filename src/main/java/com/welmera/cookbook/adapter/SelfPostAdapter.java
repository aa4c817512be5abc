/*
 * Lists the user's posted recipes in a RecyclerView with the same item_mine_audit layout as the
 * recipe list, but hides the author line. The caller's list is kept by reference. addAll appends
 * and rebinds every row, addAll2 appends and announces only the new range, and clearAll empties
 * the list. Row taps report the holder's current position to an ItemClickListener.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class SelfPostAdapter extends RecyclerView.Adapter<SelfPostAdapter.MViewHolder> {
    private Context mContext;
    /**
     * This is the same list object the constructor received, so clearAll and the append methods
     * also change the caller's list.
     */
    private List<SelfMenuBean.DataEntity.CycpEntity> listData;
    private ItemClickListener mItemClickListener;

    public SelfPostAdapter(Context mContext, List<SelfMenuBean.DataEntity.CycpEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public void addAll(List<SelfMenuBean.DataEntity.CycpEntity> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }
    public void addAll2(List<SelfMenuBean.DataEntity.CycpEntity> info){
        // start is the old size, so the new rows take indexes start to start + info.size() - 1.
        // For example, 10 existing rows and 5 new ones give notifyItemRangeInserted(10, 5), and
        // only those 5 rows are bound.
        int start = listData.size();
        listData.addAll(start,info);
        notifyItemRangeInserted(start,info.size());
    }
    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup viewGroup, int arg1) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_audit, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        String url = listData.get(postion).getThumb();
        // A null thumb becomes an empty string, so the loader shows its empty-URI placeholder.
        if (TextUtils.isEmpty(url)) url = "";
        // One placeholder covers loading, an empty URI and failure, and a radius of 0 leaves the
        // corners square.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv, options);
        mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
        // INVISIBLE hides the author line but keeps its space in the row layout.
        mViewHolder.m_stepTv.setVisibility(View.INVISIBLE);
        // Writes the read count, the collect count and the position to the log under tag TEST on
        // every bind.
        Log.i("TEST","阅读数:"+listData.get(postion).getReadnum()+",收藏数:"+listData.get(postion).getCollectnum()+"==>"+postion);
        // For example, 40 reads and 2 collects show "40次浏览 2次收藏".
        mViewHolder.m_descripTv.setText(listData.get(postion).getReadnum()+"次浏览 "+listData.get(postion).getCollectnum()+"次收藏");
    }
    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_stepTv;
        public TextView m_descripTv;
        public MViewHolder(final View view) {
            super(view);
            m_picIv = (ImageView) view.findViewById(R.id.audit_picIv);
            m_titleTv = (TextView) view.findViewById(R.id.audit_titleTv);
            m_stepTv = (TextView) view.findViewById(R.id.audit_stepTv);
            m_descripTv = (TextView) view.findViewById(R.id.audit_descriptionTv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is read at tap time, so it matches the row the recycled
                        // holder currently shows.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
