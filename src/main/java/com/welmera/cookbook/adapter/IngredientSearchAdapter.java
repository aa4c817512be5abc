/*
 * Shows IngredientSearchBean.DataEntity results in a RecyclerView with a thumbnail, title and
 * description per row, reusing the same row layout as the ingredient list. addAll and clearAll
 * change the caller's list directly and call notifyDataSetChanged, so a new search is shown by
 * clearing and then adding. getItem returns entries from that list by position. Row taps report
 * the row view and current position to the ItemClickListener when set, and long presses are
 * swallowed.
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
import com.welmera.cookbook.bean.IngredientSearchBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class IngredientSearchAdapter extends RecyclerView.Adapter<IngredientSearchAdapter.MViewHolder> {

    /**
     * Not copied: clearAll and addAll mutate the list handed to the constructor.
     */
    private List<IngredientSearchBean.DataEntity> listData;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public IngredientSearchAdapter(Context context, List<IngredientSearchBean.DataEntity> mList) {
        mContext = context;
        listData = mList;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Results are added after any already shown; duplicates are kept.
     */
    public void addAll(List<IngredientSearchBean.DataEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list and redraws, leaving zero rows until addAll supplies more.
     */
    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Valid only for positions 0 to getItemCount() minus one; List.get throws otherwise.
     */
    public IngredientSearchBean.DataEntity getItem(int position) {
        return listData.get(position);
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_general_ingredients, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
        // The thumbnail address goes to the loader unchanged; an empty one shows the placeholder
        // set below.
        String url = listData.get(postion).getThumb();

        // A radius of 0 keeps square corners. One placeholder covers loading, an empty address and
        // failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null) // resource or drawable
                .showImageForEmptyUri(R.drawable.icon_defualt_null) // resource or drawable
                .showImageOnFail(R.drawable.icon_defualt_null) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv,options);

        mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
        // Here the description comes from getDescription, while the ingredient list uses
        // getDescriptions.
        mViewHolder.m_descripTv.setText(listData.get(postion).getDescription());
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv,m_descripTv;
        public MViewHolder(View view) {
            super(view);
            m_picIv = (ImageView) view.findViewById(R.id.collect_picIv);
            m_titleTv = (TextView) view.findViewById(R.id.collect_titleTv);
            m_descripTv = (TextView) view.findViewById(R.id.collect_descriptionTv);
            // Attached when the holder is built; getPosition at tap time gives the row's current
            // position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });

            // Returning true ends the long press there, with no click afterwards.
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
