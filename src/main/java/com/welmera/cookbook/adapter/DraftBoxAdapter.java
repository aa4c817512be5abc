/*
 * Shows a list of picture URLs, one image per item, in a RecyclerView. Holders are built once per
 * created view, and binding only loads the URL for the current position into the holder's
 * ImageView. The list passed to the constructor is changed in place by addAll and clearAll, and
 * both ask the RecyclerView to rebind everything afterwards. Clicks are sent to an optional
 * ItemClickListener with the position that the holder has when the tap happens.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class DraftBoxAdapter extends  RecyclerView.Adapter<DraftBoxAdapter.MViewHolder>{
    private Context mContext;
    /**
     * Shared with the caller; addAll and clearAll change this same list, so it must be non-null
     * and writable.
     */
    private List<String> picList;
    public DraftBoxAdapter(Context mContext,List<String> mPicList)
    {
        this.mContext = mContext;
        this.picList = mPicList;
    }

    public void addAll(List<String> picsInfo)
    {
        this.picList.addAll(picsInfo);
        this.notifyDataSetChanged();
    }
    /**
     * Empties the shared list, so the caller's copy becomes empty too, and refreshes the whole
     * view.
     */
    public void clearAll()
    {
        this.picList.clear();
        this.notifyDataSetChanged();
    }
    private ItemClickListener mItemClickListener;
    public void setItemClickListener(ItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        // Inflating with a null parent attaches nothing here; the RecyclerView adds the view
        // itself once the holder is returned.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_draftbox, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
        String url = picList.get(postion);
        // A null or empty entry becomes an empty string, so the loader shows the
        // showImageForEmptyUri placeholder for that cell.
        if (TextUtils.isEmpty(url) || url == null ){
            url = "";
        }
        // resetViewBeforeLoading clears the image a reused holder still shows, and a corner radius
        // of 0 keeps the picture square.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv, options);
    }
    public class MViewHolder extends RecyclerView.ViewHolder{
        public ImageView m_picIv;
        public MViewHolder(final View view)
        {
            super(view);
            m_picIv = (ImageView) view.findViewById(R.id.item_draftbox_iv);
            // The listener is set once when the holder is created, so the position is read through
            // getPosition at click time, because the holder is later bound to other positions.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        mItemClickListener.onItemClick(view,getPosition());
                    }
                }
            });
            // Returning true consumes the long press, so no ordinary click follows it.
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
