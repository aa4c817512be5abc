/*
 * Shows a user's exchange records in a RecyclerView: goods name, points spent, a date made from
 * the record's input time, and a delivery state. Holders look up their four text views once when
 * created, and onBindViewHolder fills them for the current position. The list passed to the
 * constructor is shared and grows through addAll, which rebinds all rows. Clicks go to an optional
 * ItemClickListener together with the holder's position at the time of the tap.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.ExchangeHistoryBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.util.List;

public class ExchangeHistoryAdapter  extends  RecyclerView.Adapter<ExchangeHistoryAdapter.MViewHolder>{
    private Context mContext;
    /**
     * Must not be null, since getItemCount reads its size; addAll appends to this same list
     * object.
     */
    private List<ExchangeHistoryBean.DataEntity> listData;
    public  ExchangeHistoryAdapter(Context mContext, List<ExchangeHistoryBean.DataEntity> mList)
    {
        this.mContext  = mContext;
        this.listData = mList;
    }

    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * Appends the next page of records after the ones already shown and refreshes every row.
     */
    public void addAll(List<ExchangeHistoryBean.DataEntity> info)
    {
        this.listData.addAll(info);
        this.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        View  view = View.inflate(viewGroup.getContext(), R.layout.item_mine_exchange_history, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, final int postion) {
        // Joining with an empty string turns the goods name into text whatever its type, so no
        // resource id lookup can happen.
        mViewHolder.m_titleTv.setText("" +listData.get(postion).getGoodsname());
        // A goodspoint of 200 is shown as 200积分, a points amount.
        mViewHolder.m_integralTv.setText(listData.get(postion).getGoodspoint() + "积分");

        // The input time is turned into a string and parsed back as a long, so any numeric or
        // string value works, but text that is not a number throws NumberFormatException.
        Long inputTime=Long.parseLong(listData.get(postion).getInputtime()+"");
        String dateStr = DateUtil.second2Date(inputTime);
        mViewHolder.m_dateTv.setText(dateStr);

        // Starts empty so an issent code other than "0", "1" or "2" leaves the result field blank.
        String state="";

        // Codes map as "0" to not shipped, "1" to shipped and "2" to exchange complete; issent
        // must not be null, because equals is called on it.
        if ((listData.get(postion).getIssent()).equals("0"))
        {
            state = "未发货";
        }else if ((listData.get(postion).getIssent()).equals("1"))
        {
            state = "已发货";
        }else if ((listData.get(postion).getIssent()).equals("2"))
        {
            state = "兑换成功";
        }
        mViewHolder.m_reasultTv.setText(""+state);
    }



    public class MViewHolder extends RecyclerView.ViewHolder
    {
        public TextView m_titleTv;
        public TextView m_integralTv;
        public TextView m_dateTv;
        public TextView m_reasultTv;

        public MViewHolder(final View view)
        {
            super(view);
            m_titleTv = (TextView) view.findViewById(R.id.exchange_titleTv);
            m_integralTv = (TextView) view.findViewById(R.id.exchange_integralTv);
            m_dateTv = (TextView) view.findViewById(R.id.exchange_dateTv);
            m_reasultTv= (TextView) view.findViewById(R.id.exchange_reasultTv);
            // Set once per holder, so getPosition is read when the tap happens to report the row
            // the holder now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        mItemClickListener.onItemClick(view,getPosition());
                    }
                }
            });
            // Returning true consumes the long press, so it is not followed by an ordinary click.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null){

                    }
                    return  true;
                }
            });
        }
    }
}
