/*
 * Binds a RecyclerView of messages; each row shows a title, a formatted time, an unread marker and
 * the message body. The data stays in the caller's list, grows through addAll and is emptied by
 * clearAll. Clicks go to the registered ItemClickListener with the row position.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.MessageBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MViewHolder> {
    //上下文
    private Context mContext;
    // 数据源
    private List<MessageBean.DataEntity> listData;
    private ItemClickListener mItemClickListener;

    public MessageAdapter(Context context, List<MessageBean.DataEntity> mList) {
        this.mContext = context;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addAll(List<MessageBean.DataEntity> info) {
        listData.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Clears the data and tells the RecyclerView, so it drops its old rows until addAll brings
     * the new ones.
     */
    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_message, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int i) {
        mViewHolder.m_titleTv.setText(listData.get(i).getTitle());
        // Long.parseLong throws NumberFormatException on a null or non-numeric inputtime, which
        // stops this row from binding.
        long time = Long.parseLong(listData.get(i).getInputtime());
        mViewHolder.m_time.setText(DateUtil.second2Date(time));
        // Only the exact string "0" hides the marker; any other value, such as "1", shows it, and
        // a null isnew throws NullPointerException. Both branches set the visibility because
        // holders are reused. INVISIBLE keeps the marker's space, so the row's layout does not
        // shift.
        if (listData.get(i).getIsnew().equals("0")) {
            mViewHolder.m_circleTv.setVisibility(View.INVISIBLE);
        } else {
            mViewHolder.m_circleTv.setVisibility(View.VISIBLE);

        }
        mViewHolder.m_contentTv.setText(listData.get(i).getContent());
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView m_titleTv;
        public TextView m_time;
        public TextView m_circleTv;
        public TextView m_contentTv;

        public MViewHolder(final View view) {
            super(view);
            m_titleTv = (TextView) view.findViewById(R.id.message_titleTv);
            m_time = (TextView) view.findViewById(R.id.message_timeTv);
            m_circleTv = (TextView) view.findViewById(R.id.message_circleTv);
            m_contentTv = (TextView) view.findViewById(R.id.message_contentTv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // The position from getPosition() indexes listData directly, with no
                        // offset.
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
