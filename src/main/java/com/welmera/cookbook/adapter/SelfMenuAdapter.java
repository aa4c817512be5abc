/*
 * Lists recipe entries in a RecyclerView using the item_mine_audit layout, with a thumbnail, the
 * title, the author and a line of read and collect counts. The caller's list is kept by reference;
 * addAll appends to it and rebinds every row, and nothing here removes entries. Row taps pass the
 * holder's position at tap time to an ItemClickListener.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class SelfMenuAdapter extends RecyclerView.Adapter<SelfMenuAdapter.MViewHolder> {
    private Context mContext;
    /**
     * This is the same list object the caller passed in, so appends here are visible to the
     * caller.
     */
    private List<SelfMenuBean.DataEntity.CaipuEntity> listData;
    private ItemClickListener mItemClickListener;
    public SelfMenuAdapter(Context mContext, List<SelfMenuBean.DataEntity.CaipuEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public void addAll(List<SelfMenuBean.DataEntity.CaipuEntity> info) {
        listData.addAll(info);
        // This rebinds all rows, not only the appended range.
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
        // The options are rebuilt on each bind. One placeholder covers loading, an empty URI and
        // failure, and RoundedBitmapDisplayer(0) leaves the corners square.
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
        // Joining with an empty string makes a null title show as the text "null" instead of
        // passing null to setText.
        mViewHolder.m_titleTv.setText(""+listData.get(postion).getTitle());
        mViewHolder.m_stepTv.setText(listData.get(postion).getAuthor());
        // For example, 15 reads and 3 collects show "15次浏览 3次收藏".
        mViewHolder.m_descripTv.setText(listData.get(postion).getReadnum()+"次浏览 "+listData.get(postion).getCollectnum()+"次收藏");
    }
    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_stepTv; //作者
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
                        // getPosition is read on each tap rather than captured when the holder is
                        // created, so a recycled holder reports the row it currently shows.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }
}
