/*
 * Binds fan-ranking entries to RecyclerView rows, each showing a round avatar, a name, a
 * fans-and-score line and a follow icon. Next to the data sits a list of 0/1 flags, one per entry
 * at the same index, which holds the state each follow icon shows. The constructor, addAll,
 * insert, remove and clearAll change both lists together so the indexes stay aligned. Tapping the
 * icon flips that row's flag after a login check and reports the new state to the listener from
 * setItemClickListener. A tap anywhere else on the row reports a plain item click.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.FansRankBean;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * 粉丝榜 RecyclerView Adapter
 *
 *
 *
 */
public class FansRankAdapter extends RecyclerView.Adapter<FansRankAdapter.MViewHolder> {

    /**
     * Passed to DialogUtil.checkLogin each time a follow icon is tapped.
     */
    private Context mContext;
    /**
     * Held by reference, so this is the caller's own list, and addAll, insert, remove and clearAll
     * change it in place.
     */
    private List<FansRankBean.DataEntity> listData;
    /**
     * While null, row taps are ignored and follow icons cannot be toggled at all.
     */
    private ItemClickTypeListener mItemClickListener;

    /**
     * Follow flag per row, index-aligned with listData: 1 draws icon_selected and 0 draws
     * icon_default. Its size has to match listData, or binding a row past its end throws.
     */
    private List<Integer> countList = new ArrayList<>();

    /**
     * Flags for the first batch are built here, so an adapter made from an empty list starts with
     * an empty flag list.
     */
    public FansRankAdapter(Context mContext, List<FansRankBean.DataEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
        initCount(mList);
    }

    /**
     * Can be set or replaced at any time, because every click handler reads the field when it
     * fires.
     */
    public void setItemClickListener(ItemClickTypeListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Appends one flag for each entry in info, 1 when it is watched, else 0. It never clears flags
     * that are already there, so call it exactly once for each batch that is added.
     */
    private void initCount(List<FansRankBean.DataEntity> info) {

        for (int i = 0; i < info.size(); i++) {
            countList.add(info.get(i).getWatched() == 1 ? 1 : 0);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes only from listData, and countList is kept the same length by every
        // mutator.
        return listData.size();
    }

    //加载更多追加的数据
    public void addAll(List<FansRankBean.DataEntity> data) {
        // Both lists grow at the tail, so the flag for new row i lands at index i;
        // notifyDataSetChanged then rebinds every row.
        initCount(data);
        listData.addAll(data);
        notifyDataSetChanged();
    }

    //仅仅刷新下
    public void justRefresh() {
        notifyDataSetChanged();
    }

    //	移除所有的数据
    public void clearAll() {
        // The size is read before clearing because notifyItemRangeRemoved needs the count of rows
        // that were removed; with 20 rows it reports start 0, count 20.
        int size = listData.size();
        listData.clear();
        countList.clear();
        notifyItemRangeRemoved(0, size);
    }

    //	单个插入
    public void insert(FansRankBean.DataEntity data, int position) {
        listData.add(position, data);
        // The flag goes in at the same index, so every later flag shifts along with its entry.
        countList.add(position, data.getWatched() == 1 ? 1 : 0);
        notifyItemInserted(position);
    }

    //	单个移除
    public void remove(int position) {
        listData.remove(position);
        // position is an int, so List.remove treats it as an index and not as an Integer value to
        // find; it throws outside 0 to size-1.
        countList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the inflater does not apply the root layout parameters from
        // the XML.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_rank, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        String url = listData.get(postion).getAvatar();
        // The options are rebuilt on each bind. The default avatar covers loading, an empty URL
        // and a failed load, and a displayer radius of 100 rounds the picture.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        // resetViewBeforeLoading clears the recycled ImageView first, so an avatar from the row's
        // previous position does not flash.
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_imgIv, options);
        mViewHolder.m_nameTv.setText(listData.get(postion).getName());
        Log.i("TEST", "粉丝数:" + listData.get(postion).getFans());
        // With fans 12 and score 340 this shows "12粉丝/340积分".
        mViewHolder.m_msgTv.setText(listData.get(postion).getFans() + "粉丝/" + listData.get(postion).getScore() + "积分");
        // The icon shows the row's flag, set from the entity's watched field by initCount and
        // changed only by the click below, so a rebind keeps what the last toggle set.
        if (countList.get(postion) == 1) {
            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_selected);
        } else {
            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_default);
        }
        // A new listener replaces the one from whatever row this holder showed before, so it
        // always closes over the current holder.
        mViewHolder.m_attentionIv.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Nothing happens unless the login check passes and a listener is set. The
                // listener gets 1 when the flag goes from 0 to 1 and 2 when it goes from 1 to 0.
                // The position is read at click time.
                int curPosition = mViewHolder.getPosition();
                if(DialogUtil.checkLogin(mContext)){
                    if (countList.get(curPosition) == 0) {

                        if (mItemClickListener != null) {
                            // The flag changes before the callback runs, so a listener that calls
                            // justRefresh rebinds the row with the new state.
                            countList.set(curPosition, 1);
                            mItemClickListener.onItemSubViewClick(mViewHolder.m_attentionIv, curPosition, 1);
                            // The icon is updated directly, without a notify call, so only this
                            // row's view changes.
                            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_selected);
                        }
                    } else if (countList.get(curPosition) == 1) {
                        if (mItemClickListener != null) {
                            countList.set(curPosition, 0);
                            mItemClickListener.onItemSubViewClick(mViewHolder.m_attentionIv, curPosition, 2);
                            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_default);
                        }
                    }
                }

            }
        });
    }

    /**
     * Looks up the four views once per holder, and wires row click and long press once instead of
     * on every bind.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_imgIv;
        public TextView m_nameTv;
        public TextView m_msgTv;
        public ImageView m_attentionIv;

        public MViewHolder(View view) {
            super(view);
            m_imgIv = (ImageView) view.findViewById(R.id.rank_imgIv);
            m_nameTv = (TextView) view.findViewById(R.id.rank_nameTv);
            m_msgTv = (TextView) view.findViewById(R.id.rank_msgTv);
            m_attentionIv = (ImageView) view.findViewById(R.id.rank_attentionIv);


            // Uses the holder's position at click time, so the reported index stays right after
            // insert or remove shifts rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });

            // Returning true consumes the long press, so no click follows it.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                    }
                    return true;
                }
            });
        }
    }
}
