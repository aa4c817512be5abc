/*
 * Shows RankBean entries in a RecyclerView, each row with a rounded user image, name, message and
 * attention icon. Binding sets the icon from getIsAttention. Tapping the icon flips it between
 * selected and default by comparing the shown drawable with the default resource. The flip changes
 * only the view, never the bean, so the next bind of that row restores the icon from the bean's
 * value. Row taps go to the ItemClickListener; long presses are consumed.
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
import com.welmera.cookbook.bean.RankBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class IndexRankAdapter extends RecyclerView.Adapter<IndexRankAdapter.MViewHolder> {

    /**
     * Held by reference; count and bind read it directly on every call.
     */
    private List<RankBean> listData;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public IndexRankAdapter(Context context, List<RankBean> mList) {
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

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent leaves the RecyclerView's layout params off the row root.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_rank, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, int postion) {
        String url = listData.get(postion).getU_img();

        // Rebuilt per bind with a 100-pixel corner radius. The row is reset before loading so a
        // recycled holder doesn't flash a previous user image.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null) // resource or drawable
                .showImageForEmptyUri(R.drawable.icon_defualt_null) // resource or drawable
                .showImageOnFail(R.drawable.icon_defualt_null) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_imgIv,options);

        mViewHolder.m_nameTv.setText(listData.get(postion).getU_name());
        mViewHolder.m_msgTv.setText(listData.get(postion).getU_msg());
        // The icon is set on every bind, so a recycled holder never keeps the state of the row it
        // showed before.
        if(listData.get(postion).getIsAttention()){
            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_selected);
        }else{
            mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_default);
        }


        // Each bind replaces the holder's icon listener with one for the current row.
        mViewHolder.m_attentionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ConstantState is compared because two Drawables loaded from the same resource
                // are different objects that share one constant state. getCurrent first resolves a
                // state-based drawable to the frame it shows. A match with the default icon
                // switches to selected; anything else switches back to default.
                if (mViewHolder.m_attentionIv.getDrawable().getCurrent().getConstantState().equals(mContext.getResources()
                        .getDrawable(R.drawable.icon_default).getConstantState())) {
                   mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_selected);
                } else {
                    mViewHolder.m_attentionIv.setImageResource(R.drawable.icon_default);
                }
            }

        });

    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_imgIv,m_attentionIv;
        public TextView m_nameTv,m_msgTv;
        public MViewHolder(View view) {
            super(view);
            m_imgIv = (ImageView) view.findViewById(R.id.rank_imgIv);
            m_nameTv = (TextView) view.findViewById(R.id.rank_nameTv);
            m_msgTv = (TextView) view.findViewById(R.id.rank_msgTv);
            m_attentionIv = (ImageView) view.findViewById(R.id.rank_attentionIv);

            // Installed once per holder. getPosition and the listener field are read when the tap
            // happens, so both reflect the current state.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });

            // Returning true marks the long press handled, so no click event follows it.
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
