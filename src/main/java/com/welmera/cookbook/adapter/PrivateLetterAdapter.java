/*
 * Lists private-message conversations in a RecyclerView, each with the partner's rounded avatar,
 * name, time, last-message summary and a "new" badge. Two lists are kept: the conversations in
 * listData and the unread entries in infoData, matched by plid every time a row is bound. updata
 * swaps in a new unread list and redraws. Tapping a row reports its position through onItemClick,
 * while the reply icon reports through onItemSubViewClick on the same listener.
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
import com.welmera.cookbook.bean.LetterNotReadBean;
import com.welmera.cookbook.bean.PrivateLetterBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.util.List;

public class PrivateLetterAdapter extends RecyclerView.Adapter<PrivateLetterAdapter.MViewHolder> {


    private Context mContext;
    private List<PrivateLetterBean.DataEntity> listData;
    /**
     * Entries whose plid marks a conversation for the new-message badge, checked against each row
     * in onBindViewHolder.
     */
    private List<LetterNotReadBean.DataEntity> infoData;
    private ItemClickListener mItemClickListener;
    public PrivateLetterAdapter(Context context, List<PrivateLetterBean.DataEntity> mList, List<LetterNotReadBean.DataEntity> mInfo) {
        mContext = context;
        listData = mList;
        infoData = mInfo;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }



    public void addAll(final List<PrivateLetterBean.DataEntity> info){
        listData.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Empties only the conversation list and redraws; infoData is left as it is.
     */
    public void clearAll(){
        listData.clear();
        notifyDataSetChanged();
    }

    public void updata(final List<LetterNotReadBean.DataEntity> info){
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // on the next bind.
        infoData = info;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null root, so the row's root layout parameters are not resolved against
        // the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_private_letter, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {

        String url = listData.get(postion).getAvatar();
        // A null avatar becomes "", which shows the default avatar through the empty-URI option.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A corner radius of 100 pixels rounds the avatar, and resetViewBeforeLoading clears the
        // previous row's picture from a recycled view.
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
        mViewHolder.m_nameTv.setText(listData.get(postion).getAuthor());
        // Stays true only when no entry in infoData has this row's plid, and in that case the
        // badge is hidden. For example, with unread plids "3" and "7", a row with plid "7" shows
        // the badge and a row with plid "5" hides it.
        Boolean isNotRead = true;
        // The loop does not stop at the first match and scans all of infoData on each bind, so its
        // cost grows with the number of unread entries.
        for (int i = 0; i < infoData.size(); i++){
            if (listData.get(postion).getPlid().equals(infoData.get(i).getPlid())){
                isNotRead = false;
                mViewHolder.m_newIv.setVisibility(View.VISIBLE);
            }
        }
        if (isNotRead) {
            // Visibility is set in both cases because a recycled holder may still show the badge
            // from an earlier row.
            mViewHolder.m_newIv.setVisibility(View.INVISIBLE);
        }
        // parseLong throws NumberFormatException if the dateline is empty or not a whole number.
        Long inputTime = Long.parseLong(listData.get(postion).getDateline());
        mViewHolder.m_timeTv.setText(DateUtil.second2Date(inputTime));
        // getLastmessage() must return an object here for its summary to be read.
        mViewHolder.m_contentTv.setText(listData.get(postion).getLastmessage().getLastsummary());
        // Set on every bind, so the captured final postion always matches the conversation now
        // shown in this holder.
        mViewHolder.m_replyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // Reported through onItemSubViewClick, with the reply icon as the view, while
                    // a whole-row tap goes through onItemClick.
                    mItemClickListener.onItemSubViewClick(mViewHolder.m_replyIv, postion);
                }
            }
        });


    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_imgIv;
        public TextView m_nameTv;
        public TextView m_timeTv;
        public TextView m_contentTv;
        public ImageView m_replyIv;
        public ImageView m_newIv;

        public MViewHolder(final View view) {
            super(view);
            m_imgIv = (ImageView) view.findViewById(R.id.letter_imgIv);
            m_nameTv = (TextView) view.findViewById(R.id.letter_nameTv);
            m_timeTv = (TextView) view.findViewById(R.id.letter_timeTv);
            m_contentTv = (TextView) view.findViewById(R.id.letter_contentTv);
            m_replyIv = (ImageView) view.findViewById(R.id.letter_contentIv);
            m_newIv = (ImageView) view.findViewById(R.id.new_msg_iv);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getPosition() is read at tap time, so the index stays current after the
                        // list changes.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {
                    }
                    // Returning true consumes the long press, so a normal click is not also fired.
                    return true;
                }
            });

        }
    }
}
