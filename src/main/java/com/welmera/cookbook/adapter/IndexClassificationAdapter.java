/*
 * Binds ClassificationBean entries to RecyclerView rows. Each row has a rounded picture from an
 * app drawable resource, a name, a drop button, and a GridView that the button folds open or shut.
 * The row count comes only from listData. gridData is a separate list: addGridData appends to it,
 * shows one holder's grid, then rebinds every row. Row taps reach the ItemClickListener. Taps on
 * the drop button are handled here and don't reach that listener.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.ClassificationBean;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class IndexClassificationAdapter extends RecyclerView.Adapter<IndexClassificationAdapter.MViewHolder> {

    /**
     * Held by reference and read on every count and bind, so edits to this list show only after a
     * notify call.
     */
    private List<ClassificationBean> listData;
    /**
     * Only the three-argument constructor sets this, so addGridData needs that constructor or it
     * has no list to append to.
     */
    private List<LableBean> gridData;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    private VideoIngredientAdapter videoIngredientAdapter;
    public IndexClassificationAdapter(Context context, List<ClassificationBean> mList) {
        mContext = context;
        listData = mList;
    }

    public IndexClassificationAdapter(Context context, List<ClassificationBean> mList, List<LableBean> gridData) {
        mContext = context;
        listData = mList;
        this.gridData = gridData;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    public void showGridView(){
    }

    /**
     * onBindViewHolder never touches grid visibility, so the grid shown here stays open through
     * the full rebind started by notifyDataSetChanged.
     */
    public void addGridData(MViewHolder mViewHolder,LableBean info){
        gridData.add(info);
        mViewHolder.m_detailGv.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the RecyclerView's layout params are not applied to
        // the row root.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_classification, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, int postion) {
        String url = ImageDownloader.Scheme.DRAWABLE.wrap(listData.get(postion).getPic());

        // Options are rebuilt on each bind. resetViewBeforeLoading clears the recycled row's old
        // picture first, and corners are rounded with a radius of 100 pixels.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null) // resource or drawable
                .showImageForEmptyUri(R.drawable.icon_defualt_null) // resource or drawable
                .showImageOnFail(R.drawable.icon_defualt_null) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv,options);

        mViewHolder.m_nameTv.setText(listData.get(postion).getName());

        // Each bind sets a new listener, replacing the one left from the holder's previous
        // position.
        mViewHolder.m_dropIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The grid's own visibility is the toggle state. VISIBLE collapses it to GONE with
                // the down arrow; GONE or INVISIBLE expands it with the up arrow.
                if(mViewHolder.m_detailGv.getVisibility() == View.VISIBLE){
                    mViewHolder.m_dropIv.setImageResource(R.drawable.icon_drop_down);
                    mViewHolder.m_detailGv.setVisibility(View.GONE);
                }else{
                    mViewHolder.m_dropIv.setImageResource(R.drawable.icon_top);
                    mViewHolder.m_detailGv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv,m_dropIv;
        public TextView m_nameTv;
        public GridView m_detailGv;
        public MViewHolder(View view) {
            super(view);
            m_picIv = (ImageView) view.findViewById(R.id.classification_picIv);
            m_nameTv = (TextView) view.findViewById(R.id.classification_nameTv);
            m_dropIv = (ImageView) view.findViewById(R.id.classification_buttonIv);
            m_detailGv = (GridView) view.findViewById(R.id.classification_gv);

            // Set once per holder. The listener field and getPosition are both read at tap time,
            // so a listener set later still fires and the position is the row's current one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }

    }
}
