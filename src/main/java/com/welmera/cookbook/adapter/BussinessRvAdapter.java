/*
 * Feeds a RecyclerView with AuditBean entries, each row showing a thumbnail, the title and a
 * read/collect count line. The constructor keeps the caller's list by reference, so addAll and
 * clearAll change that list too and then refresh the view. Row taps go to the optional
 * ItemClickListener with the row's position, which a caller can turn back into an entry with
 * getItem.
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
import com.welmera.cookbook.bean.AuditBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class BussinessRvAdapter extends RecyclerView.Adapter<BussinessRvAdapter.MViewHolder> {
    private List<AuditBean.DataEntity> listData;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public BussinessRvAdapter(Context context, List<AuditBean.DataEntity> list) {
        this.mContext = context;
        this.listData = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list given to the constructor was null.
        return listData.size();
    }

    public void addAll(List<AuditBean.DataEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the list, so a position outside 0 to size minus 1 throws.
     */
    public AuditBean.DataEntity getItem(int postion) {
        return listData.get(postion);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so layout attributes on the XML root are not applied.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_bussiness, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
        String path = "";
        // A null thumb becomes an empty string, which the loader treats as an empty URI and
        // answers with the placeholder.
        if (listData.get(postion).getThumb() == null) {
            path = "";
        } else {
            path = listData.get(postion).getThumb();
        }
        // Options are rebuilt on each bind. Radius 0 keeps the corners square, and
        // resetViewBeforeLoading clears a recycled row's old picture first.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(path, mViewHolder.m_picIv, options);
        mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
        // For readnum 12 and collectnum 3 this shows "12次浏览 3次收藏".
        mViewHolder.m_descripTv.setText(listData.get(postion).getReadnum() + "次浏览 " + listData.get(postion).getCollectnum() + "次收藏");
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_descripTv;

        public MViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after the rows were created
                    // still gets their taps.
                    if (mItemClickListener != null) {
                        // getPosition is taken when tapped, so a row that moved reports its
                        // current index.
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
            m_picIv = (ImageView) view.findViewById(R.id.audit_picIv);
            m_titleTv = (TextView) view.findViewById(R.id.audit_titleTv);
            m_descripTv = (TextView) view.findViewById(R.id.audit_descriptionTv);
        }
    }
}
