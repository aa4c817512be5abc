/*
 * Shows a RecyclerView of labels from a list the caller owns, with one text view per LableBean
 * filled with its name. The adapter has no methods that change the data, so a caller that edits
 * the list must call a notify method itself. Clicks go to the registered ItemClickListener with
 * the holder's position, and long presses are consumed.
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

public class LableAdapter extends RecyclerView.Adapter<LableAdapter.MViewHolder> {
    private List<LableBean> listData;
    private Context context;
    private ItemClickListener mItemClickListener;

    public LableAdapter(Context context, List<LableBean> mList) {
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

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View.inflate with a null root does not apply the row layout's own root layout
        // parameters, so the RecyclerView's layout manager supplies default ones.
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
                        // getPosition() gives the holder's position in the adapter, which is used
                        // directly as the index into listData.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != mItemClickListener) {
                    }
                    return true;
                }
            });
        }
    }

}
