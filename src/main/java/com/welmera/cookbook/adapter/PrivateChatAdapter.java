/*
 * Shows the messages of one private conversation in a RecyclerView, one item_mine_private_chat row
 * each. Each message is labelled as the other party's or the current user's, with a background
 * colour to match. The sender is decided by comparing each message's author id with
 * Constant.CURRENT_UID. The dateline string is parsed to a Long and formatted by
 * DateUtil.second2Date. Messages are appended one at a time with addData or in bulk with addAll,
 * and each append is followed by a full redraw.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.PrivateChatBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.util.List;

public class PrivateChatAdapter extends RecyclerView.Adapter<PrivateChatAdapter.MViewHolder> {


    private Context mContext;
    private List<PrivateChatBean.DataEntity> listData;
    private ItemClickListener mItemClickListener;


    public PrivateChatAdapter(Context context, List<PrivateChatBean.DataEntity> mList) {
        mContext = context;
        listData = mList;

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public void addData(final PrivateChatBean.DataEntity info) {
        // The message is added at the end of the list, so the newest addition is shown last.
        listData.add(info);
        notifyDataSetChanged();
    }

    public void addAll(final List<PrivateChatBean.DataEntity> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }


    /**
     * Empties the list without posting a change notification; the RecyclerView redraws on the next
     * addData or addAll.
     */
    public void clearAll() {
        listData.clear();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null root, so the row's root layout parameters are not resolved against
        // the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_private_chat, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        // Any author id other than the current user's gets the "对方:" label and the white
        // background. equals is called on the entry's author id, so that id must not be null.
        if (!listData.get(postion).getAuthorid().equals(Constant.CURRENT_UID)) {
            mViewHolder.m_nameTv.setText("对方:");
            mViewHolder.m_linear.setBackgroundResource(R.drawable.linear_shape_white);
        } else {
            mViewHolder.m_nameTv.setText("我:");
            mViewHolder.m_linear.setBackgroundResource(R.drawable.linear_shape_green);
        }
        // parseLong throws NumberFormatException if the dateline is empty or not a whole number.
        Long inputTime = Long.parseLong(listData.get(postion).getDateline());
        mViewHolder.m_timeTv.setText(DateUtil.second2Date(inputTime));
        // Logs each bound message body under the tag TTSS.
        Log.i("TTSS", "listData.get(postion).getMessage()=" + listData.get(postion).getMessage());
        mViewHolder.m_contentTv.setText(listData.get(postion).getMessage());

    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView m_nameTv;
        public TextView m_timeTv;
        public TextView m_contentTv;
        public LinearLayout m_linear;

        public MViewHolder(final View view) {
            super(view);
            m_nameTv = (TextView) view.findViewById(R.id.letter_nameTv);
            m_timeTv = (TextView) view.findViewById(R.id.letter_timeTv);
            m_contentTv = (TextView) view.findViewById(R.id.letter_contentTv);
            m_linear = (LinearLayout) view.findViewById(R.id.letter_linear);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });


        }
    }
}
