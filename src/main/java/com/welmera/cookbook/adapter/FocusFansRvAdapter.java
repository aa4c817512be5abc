/*
 * Binds either a followed-users list or a fans list to RecyclerView rows, each with an avatar, a
 * name, a follows-and-fans line and an optional follow icon. mFocus picks which name field is
 * shown and whether new entries start flagged, and isVisible decides whether the icon is usable or
 * hidden. A 0/1 flag list at the same index as the data holds each icon's state, and addAll,
 * insert, remove and clearAll keep both lists aligned. Tapping a visible icon flips its flag after
 * a login check and reports the new state to the listener; tapping the row reports an item click.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.FocusFansBean;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *
 * 关注和粉丝 RecyclerView Adapter
 *
 */
public class FocusFansRvAdapter extends RecyclerView.Adapter<FocusFansRvAdapter.MViewHolder> {

    /**
     * Passed to DialogUtil.checkLogin when a follow icon is tapped.
     */
    private Context mContext;
    /**
     * The caller's list by reference, changed in place by the mutators below.
     */
    private List<FocusFansBean.DataEntity> listData;
    private ItemClickTypeListener mItemClickListener;

    /**
     * Set only in the constructor. When true, every new flag is 1, so each row starts with the
     * selected icon.
     */
    private Boolean mFocus = false;     //判断是关注，还是粉丝，true为关注，false为粉丝
    //是否显示关注按钮
    private Boolean isVisible = true;

    /**
     * Follow flag per row, index-aligned with listData; 1 draws icon_selected and 0 draws
     * icon_default.
     */
    private List<Integer> countList = new ArrayList<>();

    /**
     * isfocus and isVisible have to be non-null, since both are unboxed when read, in initCount
     * and in onBindViewHolder.
     */
    public FocusFansRvAdapter(Context mContext, List<FocusFansBean.DataEntity> mList, Boolean isfocus,Boolean isVisible) {
        this.mContext = mContext;
        this.listData = mList;
        mFocus = isfocus;
        this.isVisible = isVisible;
        initCount(mList);
    }

    public void setItemClickListener(ItemClickTypeListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Appends a flag for each new entry: 1 in the followed list, else 1 only when isdouble is "1".
     * Existing flags are left unchanged.
     */
    private void initCount(List<FocusFansBean.DataEntity> info) {

        for (int i = 0; i < info.size(); i++) {
            // In the fans list (mFocus false), entries whose isdouble is "1", "0" or null get
            // flags 1, 0 and 0; calling equals on the literal keeps a null field from throwing.
            countList.add(mFocus || "1".equals(info.get(i).getIsdouble()) ? 1 : 0);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    //加载更多追加的数据
    public void addAll(List<FocusFansBean.DataEntity> data) {
        // Flags and entries both go on at the tail, so their indexes still line up before the full
        // rebind.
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
        // Captured before clearing, because notifyItemRangeRemoved needs how many rows were
        // removed.
        int size = listData.size();
        listData.clear();
        countList.clear();
        notifyItemRangeRemoved(0, size);
    }

    //	单个插入
    public void insert(FocusFansBean.DataEntity data, int position) {
        listData.add(position, data);
        // Uses the same starting rule as initCount, put at the same index so later flags shift
        // with their entries.
        countList.add(position, mFocus || "1".equals(data.getIsdouble()) ? 1 : 0);
        notifyItemInserted(position);
    }

    //	单个移除
    public void remove(int position) {
        listData.remove(position);
        // The int argument makes List.remove act by index, keeping both lists the same length.
        countList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_rank, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        String url = listData.get(postion).getAvatar();
        // A null or empty avatar becomes "", which the options below map to the default avatar.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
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
        // With focus 5 and fans 12 this shows "5关注/12粉丝".
        mViewHolder.m_msgTv.setText(listData.get(postion).getFocus() + "关注/" + listData.get(postion).getFans() + "粉丝");

        if (isVisible) {

            if (mFocus) {
                mViewHolder.m_nameTv.setText(listData.get(postion).getFusername());
            } else {
                mViewHolder.m_nameTv.setText(listData.get(postion).getUsername());   //粉丝列表
            }
            // The icon shows the row's flag, set from the data by initCount and changed only by a
            // toggle, so a rebind keeps what the last toggle set.
            if (countList.get(postion) == 1) {
                mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_selected);
            } else {
                mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_default);
            }

            // Set again on every bind, replacing the handler from the holder's previous row.
            mViewHolder.m_attentionIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles only after the login check and only when a listener is set. The
                    // listener gets 1 for a change from 0 to 1 and 2 for a change from 1 to 0.
                    // The position is read at click time.
                    int curPosition = mViewHolder.getPosition();
                    if (DialogUtil.checkLogin(mContext)) {
                        if (countList.get(curPosition) == 0) {

                            if (mItemClickListener != null) {
                                // The flag is updated before the callback, so a refresh started by
                                // the listener rebinds the row with the new state.
                                countList.set(curPosition, 1);
                                mItemClickListener.onItemSubViewClick(mViewHolder.m_attentionIv, curPosition, 1);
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
        } else {

            // INVISIBLE hides the icon but keeps its space in the row layout; no click handler is
            // set in this branch.
            mViewHolder.m_attentionIv.setVisibility(View.INVISIBLE);
            if (mFocus) {
                mViewHolder.m_nameTv.setText(listData.get(postion).getFusername());
            } else {
                mViewHolder.m_nameTv.setText(listData.get(postion).getUsername());   //粉丝列表
            }

        }
    }

    /**
     * Looks up the four row views once per holder and wires row click and long press a single
     * time.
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


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Reports the holder's position at tap time, so the index is current after
                        // rows shift.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });

            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                    }
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            });
        }
    }
}
