/*
 * Binds a RecyclerView of notices; each row shows a thumbnail, a title and a line with view and
 * favourite counts. The caller's list is changed in place by addAll and clearAll, and each redraws
 * every row. The view holder looks up the row's views once and forwards clicks, with the holder's
 * position, to the registered ItemClickListener. Long presses are consumed without any action.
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
import com.welmera.cookbook.bean.NoticeBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class NoticeListRvAdapter extends RecyclerView.Adapter<NoticeListRvAdapter.MViewHolder> {
    private List<NoticeBean.DataEntity> listData;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public NoticeListRvAdapter(Context context, List<NoticeBean.DataEntity> mList) {
        this.mContext = context;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addAll(List<NoticeBean.DataEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the caller's list and redraws every row.
     */
    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_mine_bussiness, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int i) {

        //  图片加载
        String url = listData.get(i).getThumb();
        // A null thumbnail and an empty one both become an empty URI, so the loader shows the
        // placeholder set by showImageForEmptyUri.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // The options are built anew on each bind. One default image covers loading, an empty URI
        // and failure. Images are cached in memory and on disc, resetViewBeforeLoading clears a
        // recycled row's old picture, and radius 0 keeps the corners square.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)  //设置图片下在时显示的图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null) //设置图片URI为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_defualt_null) //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)  //设置下载的图片是否缓存到内存中
                .cacheOnDisc(true)  //设置下载的图片是否缓存到SD卡中
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))  //设置图片圆角的弧度
                .build(); //创建配置过的DisplayImageOption对象
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv, options);

        mViewHolder.m_titleTv.setText(listData.get(i).getTitle());

        // Joins the read and collect counts with fixed labels; for example, readnum 12 and
        // collectnum 3 give "12次浏览 3次收藏".
        mViewHolder.m_descripTv.setText(listData.get(i).getReadnum()+"次浏览 "+listData.get(i).getCollectnum()+"次收藏");

    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_descripTv;


        public MViewHolder(final View view) {
            super(view);

            m_picIv = (ImageView) view.findViewById(R.id.audit_picIv);
            m_titleTv = (TextView) view.findViewById(R.id.audit_titleTv);
            m_descripTv = (TextView) view.findViewById(R.id.audit_descriptionTv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // The position comes straight from getPosition(), so it indexes listData
                        // without any offset.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != mItemClickListener) {
                    }
                    return true;
                }
            });

        }
    }
}
