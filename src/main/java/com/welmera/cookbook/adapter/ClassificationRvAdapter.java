/*
 * Shows food categories in a RecyclerView. Each row has a thumbnail, a name and an arrow, and
 * holds a GridView of sub-items. Tapping a row header toggles the grid. When the grid opens, a
 * ClassificationGvAdapter is built from that row's det list. Tapping a grid cell starts
 * GeneralSearchReasultActivity with the sub-item's id and title as extras. Because holders are
 * recycled, each bind forces its row closed, and every expand rebuilds the grid adapter from the
 * current row's data.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.menu_general.GeneralSearchReasultActivity;
import com.welmera.cookbook.bean.ClassificationBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

/**********************************************************
 * 类的功能描述 : 分类RecyclerView
 **********************************************************/
public class ClassificationRvAdapter extends RecyclerView.Adapter<ClassificationRvAdapter.MViewHolder> {
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * The caller's list is kept as is, so addAll and clearAll change that same list.
     */
    private List<ClassificationBean.DataEntity> listData;
    /**
     * Holds the det list of whichever row was expanded most recently, across all rows.
     */
    private List<ClassificationBean.DataEntity.DetEntity> subData;

    public ClassificationRvAdapter(Context mContext, List<ClassificationBean.DataEntity> mList) {
        this.mContext = mContext;
        listData = mList;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addAll(List<ClassificationBean.DataEntity> list) {
        // Appends the items and redraws everything. Existing positions are unchanged, and the new
        // rows follow them.
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll() {
        // The size is read before clear(), because the removed range must describe the old
        // contents. For example, 5 rows notify removal of positions 0 to 4.
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the RecyclerView supplies its own layout params for the
        // row.
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_classification, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        //网络
        String url = listData.get(postion).getThumb();
        // A remote thumbnail is loaded. The default avatar covers loading, a missing URL and
        // failure. A radius of 100 rounds the image.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))  //圆角图片
                .build();
        //调用加载图片方法，传入图片路径，ImageView组件，和图片设置参数
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv, options);

        mViewHolder.m_nameTv.setText(listData.get(postion).getName());
        // A bound row starts closed, also when its holder was open for another row.
        mViewHolder.m_dropIv.setImageResource(R.drawable.icon_drop_down);
        mViewHolder.m_gridview.setVisibility(View.GONE);
        // The whole header area toggles the row, not just the arrow.
        mViewHolder.m_rl.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current grid visibility is the only record of whether this row is
                        // open.
                        if (mViewHolder.m_gridview.getVisibility() == View.VISIBLE) {
                            mViewHolder.m_dropIv.setImageResource(R.drawable.icon_drop_down);
                            mViewHolder.m_gridview.setVisibility(View.GONE);
                        } else {
                            subData = listData.get(postion).getDet();
                            mViewHolder.m_dropIv.setImageResource(R.drawable.icon_top);
                            mViewHolder.m_gridview.setVisibility(View.VISIBLE);
                            // A new grid adapter is built on every expand, so the grid always
                            // shows the det list of the row bound at that moment.
                            ClassificationGvAdapter adapter = new ClassificationGvAdapter(mContext, subData);
                            mViewHolder.m_gridview.setAdapter(adapter);
                            mViewHolder.m_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(mContext, GeneralSearchReasultActivity.class);
                                    // The tapped sub-item's id and title are passed to the search
                                    // result screen under the Constant keys. They are read from this
                                    // row's own list: subData holds the row expanded last.
                                    intent.putExtra(Constant.CONFIG_MENU_LABLE_ID, listData.get(postion).getDet().get(position).getId());
                                    intent.putExtra(Constant.CONFIG_MENU_LABLE_NAME, listData.get(postion).getDet().get(position).getTitle());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }
                }
        );

    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv;
        public TextView m_nameTv;
        public ImageView m_dropIv;
        public GridView m_gridview;
        public RelativeLayout m_rl;

        public MViewHolder(View view) {
            super(view);
            m_picIv = (ImageView) view.findViewById(R.id.classification_picIv);
            m_nameTv = (TextView) view.findViewById(R.id.classification_nameTv);
            m_dropIv = (ImageView) view.findViewById(R.id.classification_buttonIv);
            m_gridview = (GridView) view.findViewById(R.id.classification_gv);
            m_rl = (RelativeLayout)view.findViewById(R.id.classification_rl);
        }
    }
}
