/*
 * Binds a list of user entries to rows of the item_index_rank layout in a RecyclerView. Each row
 * shows a rounded avatar, the user name and a combined follow/fan count. The adapter holds the
 * caller's list directly, so addAll, insert, remove and clearAll change that same list and then
 * post the matching RecyclerView notification. Row taps go to an ItemClickTypeListener registered
 * through setItemClickListener, with the holder's position at the moment of the tap.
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

import java.util.ArrayList;
import java.util.List;

public class OthersFocusRvAdapter extends RecyclerView.Adapter<OthersFocusRvAdapter.MViewHolder> {


    private Context mContext;
    private List<FocusFansBean.DataEntity> listData;
    private Boolean mFocus = false;
    private Boolean isVisible = true;
    /**
     * Holds one zero per entry added through the constructor or addAll, and clearAll empties it
     * together with the data list.
     */
    private List<Integer> countList = new ArrayList<>();
    private ItemClickTypeListener mItemClickListener;

    public OthersFocusRvAdapter(Context context, List<FocusFansBean.DataEntity> mList, Boolean isfocus, Boolean isVisible ) {
        mContext = context;
        listData = mList;
        mFocus = isfocus;
        this.isVisible = isVisible;
        initCount(mList);
    }

    public void setItemClickListener(ItemClickTypeListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    /**
     * Appends one 0 to countList for every entry in info, so info must not be null because size()
     * is called on it.
     */
    private void initCount(List<FocusFansBean.DataEntity> info){
        for (int i = 0; i < info.size(); i++){
            countList.add(0);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addAll(List<FocusFansBean.DataEntity> data) {
        // countList is extended before the data is appended, so both grow by the same number of
        // entries.
        initCount(data);
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public void justRefresh() {
        notifyDataSetChanged();
    }

    public void clearAll() {
        int size = listData.size();
        listData.clear();
        countList.clear();
        // The size is read before clear() because afterwards it would be 0, and the range-removed
        // notification would then cover no rows.
        notifyItemRangeRemoved(0, size);
    }

    public void insert(FocusFansBean.DataEntity data, int position) {
        listData.add(position, data);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        listData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    @SuppressWarnings("deprecation")
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null root, so the item layout's root layout parameters are not resolved
        // against the RecyclerView parent.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_rank, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {

        String url = listData.get(postion).getAvatar();
        // A null avatar becomes "", which the options below treat as an empty URI, so the default
        // avatar drawable is shown instead.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A corner radius of 100 pixels rounds the avatar, and resetViewBeforeLoading clears a
        // recycled ImageView so the previous row's picture is not shown while loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url,mViewHolder.m_imgIv, options);
        // For example, focus 3 and fans 12 are shown as "3关注/12粉丝".
        mViewHolder.m_msgTv.setText(listData.get(postion).getFocus()+"关注/"+listData.get(postion).getFans()+"粉丝");
        mViewHolder.m_nameTv.setText(listData.get(postion).getFusername());
        // INVISIBLE hides the follow icon on every row but keeps its space in the layout.
        mViewHolder.m_attentionIv.setVisibility(View.INVISIBLE);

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
                        // getPosition() is read when the tap happens, so the index reflects
                        // inserts and removes made after the row was bound.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                    }
                    // Returning true consumes the long press, so a normal click is not also fired
                    // for it.
                    return true;
                }
            });


        }
    }
}
