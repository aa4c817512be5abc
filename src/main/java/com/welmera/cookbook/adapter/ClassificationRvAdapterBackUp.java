/*
 * Another RecyclerView adapter for category rows. It is built on whole ClassificationBean items
 * rather than their data entries. Each row shows a rounded picture taken from a local drawable,
 * plus a name. The row's arrow toggles the visibility of its GridView and swaps the arrow icon.
 * The grid's contents are not set here. The item list is shared with the caller and changed in
 * place by addAll and clearAll.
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
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

/**********************************************************
 * 类的功能描述 : 分类RecyclerView
 **********************************************************/
public class ClassificationRvAdapterBackUp extends RecyclerView.Adapter<ClassificationRvAdapterBackUp.MViewHolder> {
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * The caller's list is used directly, not copied.
     */
    private List<ClassificationBean> listData;

    public ClassificationRvAdapterBackUp(Context mContext, List<ClassificationBean> mList) {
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

    public void addAll(List<ClassificationBean> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        int size = listData.size();
        // clear() runs after the size is captured, so the removal notice covers every old
        // position, for example 0 to 7 for 8 items.
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_index_classification, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        // getPic is treated as a drawable resource reference, so it must hold a resource id as
        // text. It is wrapped into a drawable-scheme URI for ImageLoader.
        String url = ImageDownloader.Scheme.DRAWABLE.wrap(listData.get(postion).getPic());

        // A plain gray color shows while loading. The default icon covers an empty URI or failure,
        // and a radius of 100 rounds the result.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))  //圆角图片
                .build();
        //调用加载图片方法，传入图片路径，ImageView组件，和图片设置参数
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv, options);

        mViewHolder.m_nameTv.setText(listData.get(postion).getName());
        // Only the arrow image toggles the grid. Taps elsewhere on the row do nothing here.
        mViewHolder.m_dropIv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Grid visibility alone decides whether to close or open, and the arrow
                        // icon is switched to match.
                        if (mViewHolder.m_gridview.getVisibility() == View.VISIBLE) {
                            mViewHolder.m_dropIv.setImageResource(R.drawable.icon_drop_down);
                            mViewHolder.m_gridview.setVisibility(View.GONE);
                        } else {
                            mViewHolder.m_dropIv.setImageResource(R.drawable.icon_top);
                            mViewHolder.m_gridview.setVisibility(View.VISIBLE);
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

        public MViewHolder(View view) {
            super(view);
            m_picIv = (ImageView) view.findViewById(R.id.classification_picIv);
            m_nameTv = (TextView) view.findViewById(R.id.classification_nameTv);
            m_dropIv = (ImageView) view.findViewById(R.id.classification_buttonIv);
            m_gridview = (GridView) view.findViewById(R.id.classification_gv);
        }
    }
}
