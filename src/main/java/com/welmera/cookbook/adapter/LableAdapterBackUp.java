/*
 * Shows a RecyclerView of labels from LableBean.DataEntity items, each row a single text view set
 * to the entry's name. It uses the same row layout and click handling as the LableBean label
 * adapter. Unlike that adapter, it can append a batch with addAll and empty the list with
 * clearAll, and both redraw the whole list. getItem returns the entry at a position, so a click
 * listener can map the reported position to its entry.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class LableAdapterBackUp extends RecyclerView.Adapter<LableAdapterBackUp.MViewHolder> {
    private List<LableBean.DataEntity> listData;
    private Context context;
    private ItemClickListener mItemClickListener;

    public LableAdapterBackUp(Context context, List<LableBean.DataEntity> mList) {
        this.context = context;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addAll(List<LableBean.DataEntity>list){
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll(){
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside 0..size-1, for example a position kept
     * from before clearAll.
     */
    public LableBean.DataEntity getItem(int pos){
        return listData.get(pos);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_lable_center, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int i) {
        mViewHolder.mTextView.setText(listData.get(i).getName());
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public MViewHolder(final View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.lable_nameTv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != mItemClickListener) {
                    }
                    // Returning true consumes the long press, so no click follows it; the long
                    // press has no other effect.
                    return true;
                }
            });
        }
    }

}
