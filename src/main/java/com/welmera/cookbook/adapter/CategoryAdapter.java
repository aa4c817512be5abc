/*
 * Feeds a RecyclerView with CategoryBean entries, each row showing the first picture, title,
 * posting time, author and comment count. The constructor keeps the caller's list by reference;
 * addAll and clearAll change it and then refresh. Row taps go to the optional ItemClickListener
 * with the current position. getCurId, getCurBean and getItem let the caller map that position
 * back to an entry or its id.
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
import com.welmera.cookbook.bean.CategoryBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MViewHolder> {
    private List<CategoryBean.DataEntity> listData;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public CategoryAdapter(Context context, List<CategoryBean.DataEntity> list) {
        this.mContext = context;
        this.listData = list;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addAll(List<CategoryBean.DataEntity> list) {
        listData.addAll(list);
        // notifyDataSetChanged redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Reads the entry at the index, so an index outside 0 to size minus 1 throws.
     */
    public String getCurId(int position) {
        return listData.get(position).getId();
    }

    public CategoryBean.DataEntity getCurBean(int position) {
        return listData.get(position);
    }

    public CategoryBean.DataEntity getItem(int postion) {
        return listData.get(postion);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_category, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
        //图片
        List<String> pics = listData.get(postion).getPics();
        // Only the first picture is shown. With no pictures the URL stays empty and the empty-URI
        // placeholder appears. getPics must not return null, since size is called on it.
        String url = "";
        if (pics.size() > 0) {
            url = pics.get(0);
        }
        // Radius 0 keeps the corners square. Resetting before loading keeps a recycled row from
        // showing the previous entry's picture.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true).resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, mViewHolder.m_imgIv, options);
        mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
        // inputtime comes as a numeric string and goes to DateUtil.second2Date. An empty or
        // non-numeric value makes parseLong throw and stops the bind.
        Long inputTime = Long.parseLong(listData.get(postion).getInputtime());
        mViewHolder.m_minuteTv.setText(DateUtil.second2Date(inputTime));
        mViewHolder.m_authorTv.setText(listData.get(postion).getAuthor());
        mViewHolder.m_replyTv.setText(listData.get(postion).getCommentnum());
    }

    private Long getDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");// 这个是你要转成后的时间的格式
        String sd = sdf.format(new Date(time * 1000));   // 时间戳转换成时间
        Long scurr = Long.parseLong(sd);
        return scurr;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public ImageView m_imgIv;
        public TextView m_titleTv;
        public TextView m_minuteTv;
        public TextView m_authorTv;
        public TextView m_replyTv;

        public MViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so one set after the rows were
                    // created still receives their taps.
                    if (mItemClickListener != null) {
                        // getPosition is taken when tapped, so a row that moved reports its new
                        // index.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemClickListener != null) {

                    }
                    // Consuming the long press stops a click from following it.
                    return true;
                }
            });
            m_imgIv = (ImageView) view.findViewById(R.id.category_imgIv);
            m_titleTv = (TextView) view.findViewById(R.id.category_titleTv);
            m_minuteTv = (TextView) view.findViewById(R.id.category_minuteTv);
            m_authorTv = (TextView) view.findViewById(R.id.category_authorTv);
            m_replyTv = (TextView) view.findViewById(R.id.category_repliesTv);
        }
    }
}
