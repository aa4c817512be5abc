/*
 * Shows a ranking of users in a RecyclerView, each row with a rounded avatar, the user's name, a
 * line with score and fan count, and a follow icon. Next to the entries it keeps countList, a
 * parallel list of 0/1 follow flags. addAll, insert, remove and clearAll change countList at the
 * same indexes as listData, so the two lists stay aligned. Tapping the icon, once
 * DialogUtil.checkLogin passes, flips the flag, redraws the icon and reports type 1 for follow or
 * 2 for unfollow to an ItemClickTypeListener. Tapping the row reports onItemClick.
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
import com.welmera.cookbook.bean.ScoreRankBean;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankAdapter extends RecyclerView.Adapter<ScoreRankAdapter.MViewHolder> {
    private Context mContext;
    /**
     * This is the same list object the constructor received; addAll, insert, remove and clearAll
     * edit it in place.
     */
    private List<ScoreRankBean.DataEntity> listData;
    private ItemClickTypeListener mItemClickListener;
    /**
     * Index i holds the follow flag of listData entry i. The constructor fills it through
     * initCount, so it starts with the same length as the list passed in.
     */
    private List<Integer> countList = new ArrayList<>();

    public ScoreRankAdapter(Context mContext, List<ScoreRankBean.DataEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
        initCount(mList);
    }

    public void setItemClickListener(ItemClickTypeListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    /**
     * Appends one flag per entry of info, 1 when it is watched, else 0. Existing flags are left
     * untouched.
     */
    private void initCount(List<ScoreRankBean.DataEntity> info) {
        for (int i = 0; i < info.size(); i++) {
            countList.add(info.get(i).getWatched() == 1 ? 1 : 0);
        }
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Flags are appended before the entries, so both lists grow by data.size(). For example, 3
     * existing rows plus 2 new ones leave both lists with 5 items.
     */
    public void addAll(List<ScoreRankBean.DataEntity> data) {
        initCount(data);
        listData.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Rebinds every row without changing the data, so each icon is redrawn from countList as it
     * stands.
     */
    public void justRefresh(){
        notifyDataSetChanged();
    }
    public void clearAll(){
        // The size is read before clearing so the removal notice covers the rows that were there.
        // For example, 10 rows give notifyItemRangeRemoved(0, 10).
        int size = listData.size();
        listData.clear();
        countList.clear();
        notifyItemRangeRemoved(0,size);
    }
    public void insert(ScoreRankBean.DataEntity data,int position){
        // The flag is inserted at the same index, so later flags shift along with their entries.
        // As List.add requires, position must be between 0 and the current size.
        listData.add(position,data);
        countList.add(position, data.getWatched() == 1 ? 1 : 0);
        notifyItemInserted(position);
    }
    public void remove(int position){
        // Both lists drop the same index, which keeps each flag beside its entry.
        listData.remove(position);
        countList.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup viewGroup, int arg1) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_rank, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        String url = listData.get(postion).getAvatar();
        // The options are rebuilt on each bind. The default avatar is shown while loading, for an
        // empty URI and on failure, and RoundedBitmapDisplayer(100) rounds the corners with a
        // radius of 100.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_imgIv, options);
        mViewHolder.m_nameTv.setText(listData.get(postion).getName());
        // For example, a score of 120 and 8 fans show "120积分/8粉丝".
        mViewHolder.m_msgTv.setText(listData.get(postion).getScore()+"积分/"+listData.get(postion).getFansnum()+"粉丝");
        // The icon shows the row's flag, set from the server's watched value by initCount and
        // changed only by clicking, so a toggle lasts when the row is rebound.
        if (countList.get(postion) == 1){
            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_selected);
        } else {
            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_default);
        }
        mViewHolder.m_attentionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when DialogUtil.checkLogin(mContext) returns true. The position is read
                // at click time.
                int curPosition = mViewHolder.getPosition();
                if (DialogUtil.checkLogin(mContext)){
                    if (countList.get(curPosition) == 0){
                        // With no listener set the tap changes nothing, so the flag and the icon
                        // stay as they were.
                        if (mItemClickListener != null) {
                            // The flag is set before the listener runs, so a rebind done inside
                            // the listener, such as justRefresh, already draws the new state.
                            countList.set(curPosition, 1);
                            mItemClickListener.onItemSubViewClick(mViewHolder.m_attentionIv, curPosition,1);
                            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_selected);
                        }
                    } else if (countList.get(curPosition) == 1){
                        if (mItemClickListener != null) {
                            countList.set(curPosition, 0);
                            // Type 2 reports an unfollow, mirroring type 1 for a follow above.
                            mItemClickListener.onItemSubViewClick(mViewHolder.m_attentionIv, curPosition,2);
                            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_default);
                        }
                    }
                }

            }
        });

    }
    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_imgIv;
        public TextView m_nameTv;
        public TextView m_msgTv;
        public ImageView m_attentionIv;
        public MViewHolder(final View view) {
            super(view);
            m_imgIv = (ImageView) view.findViewById(R.id.rank_imgIv);
            m_nameTv = (TextView) view.findViewById(R.id.rank_nameTv);
            m_msgTv = (TextView) view.findViewById(R.id.rank_msgTv);
            m_attentionIv = (ImageView) view.findViewById(R.id.rank_attentionIv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getPosition is read at tap time, so a recycled holder reports the row it
                        // currently shows.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                    }
                    // Returning true marks the long press as handled, so no ordinary click follows
                    // it.
                    return true;
                }
            });
        }
    }
}
