/*
 * Shows recipe entries in RecyclerView rows built from item_mine_collect, each with a thumbnail,
 * title, author and a views-and-collections line. The list passed in is kept by reference and
 * changed in place by addAll and clearAll, and both end with a full rebind. getItem lets callers
 * look up the entry behind a position reported to the ItemClickListener. Row taps report the
 * holder's current position.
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
import com.welmera.cookbook.bean.GeneralMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

/**
 *
 *
 * RecyclerView Adapter
 *
 *
 */
public class GeneralMenuAdapterTest extends RecyclerView.Adapter<GeneralMenuAdapterTest.MViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, so appends and clears here show up in that list too.
     */
    private List<GeneralMenuBean.DataEntity> listData;
    /**
     * While null, tapping a row does nothing.
     */
    private ItemClickListener mItemClickListener;

    public GeneralMenuAdapterTest(Context mContext, List<GeneralMenuBean.DataEntity> mList) {
        this.mContext = mContext;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    //加载更多追加的数据
    public void addAll(List<GeneralMenuBean.DataEntity> list) {
        // Appends to the shared list and then rebinds every row, not just the new range.
        listData.addAll(list);
        notifyDataSetChanged();
    }

    //	移除所有的数据
    public void clearAll() {
        listData.clear();
        // Uses a full rebind rather than a range removal, so the old size is not needed.
        notifyDataSetChanged();
    }

    public GeneralMenuBean.DataEntity getItem(int postion) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1.
        return listData.get(postion);
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the inflater does not apply the root layout parameters from
        // the XML.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_collect, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
        String url = listData.get(postion).getThumb();
        // The placeholder covers loading, an empty URL and failure, and a radius of 0 keeps the
        // thumbnail's corners square.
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

        mViewHolder.m_authorTv.setText(listData.get(postion).getAuthor());
        mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
        mViewHolder.m_stepTv.setText(listData.get(postion).getStepnum() + "个步骤");
        // GONE hides the step count and frees its space in the layout, so the text set just above
        // is never seen.
        mViewHolder.m_stepTv.setVisibility(View.GONE);
        // With readnum 120 and collectnum 8 this shows "120次浏览 8次收藏".
        mViewHolder.m_descripTv.setText(listData.get(postion).getReadnum() + "次浏览 " + listData.get(postion).getCollectnum() + "次收藏");

    }

    /**
     * Finds the five row views once per holder, and sets the row's click and long-press handlers a
     * single time here.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_authorTv;
        public TextView m_stepTv;
        public TextView m_descripTv;

        public MViewHolder(View view) {
            super(view);
            m_picIv = (ImageView) view.findViewById(R.id.collect_picIv);
            m_titleTv = (TextView) view.findViewById(R.id.collect_titleTv);
            m_authorTv = (TextView) view.findViewById(R.id.collect_authorTv);
            m_stepTv = (TextView) view.findViewById(R.id.collect_stepTv);
            m_descripTv = (TextView) view.findViewById(R.id.collect_descriptionTv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The holder's position is read when the tap happens, so it matches the
                        // row's index after a data change.
                        mItemClickListener.onItemClick(view, getPosition());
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
