/*
 * Supplies ScoreRankBean.DataEntity items to an AdapterView grid, showing a rounded avatar and a
 * name per cell. Cells are recycled through a ViewHolder stored as the view's tag, and avatars
 * load asynchronously through the shared ImageLoader. A click listener passes the avatar view and
 * position to the ItemClickListener when one is set. addAll appends to the constructor's list in
 * place and asks the grid to redraw.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.ScoreRankBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class IndexGridScoreAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * The caller's list itself, not a copy; appends through addAll change it for the caller as
     * well.
     */
    private List<ScoreRankBean.DataEntity> listData;
    private ItemClickListener mItemClickListener;

    public IndexGridScoreAdapter(Context mContext, List<ScoreRankBean.DataEntity> mlist) {
        super();
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mlist;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Adds after current entries without removing duplicates, then notifyDataSetChanged so the
     * grid requests every visible cell again.
     */
    public void addAll(List<ScoreRankBean.DataEntity> data){
        listData.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // With no view to recycle, a cell is inflated and its image and name views are looked up
        // once and tagged. A recycled cell returns its tagged holder instead.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_rank_gridview, null);

            viewHolder.m_imgIv = (ImageView) convertView.findViewById(R.id.rank_imgIv);
            viewHolder.m_nameTv = (TextView) convertView.findViewById(R.id.rank_nameTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Writes each bound entry's avatar and username to the info log; username is a separate
        // getter from the displayed getName.
        Log.i("TTSS", "参数:" + listData.get(position).getAvatar()+","+listData.get(position).getUsername());
        String url = listData.get(position).getAvatar();

        // One placeholder covers the loading, empty-address and failure cases. Resetting before
        // loading stops a reused cell from showing an older avatar.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar) // resource or drawable
                .showImageForEmptyUri(R.drawable.icon_default_avatar) // resource or drawable
                .showImageOnFail(R.drawable.icon_default_avatar) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url, viewHolder.m_imgIv, options);
        viewHolder.m_nameTv.setText(listData.get(position).getName());
        // A fresh listener per getView keeps the final position in step with the current binding.
        // Clicks report the avatar view rather than the cell.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(viewHolder.m_imgIv, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView m_imgIv;
        public TextView m_nameTv;

    }
}
