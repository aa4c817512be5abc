/*
 * Fills a ListView with recipe entries, one item_mine_audit row each, showing a thumbnail, title,
 * author and view/collect counts. Rows are recycled through a ViewHolder stored in the view's tag.
 * Each bind re-attaches a click listener that reports the row's position to an ItemClickListener.
 * addAll appends to the list passed to the constructor and asks the ListView to redraw.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class PendingMenuLvAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<SelfMenuBean.DataEntity.CaipuEntity> listData;
    private ItemClickListener mItemClickListener;

    public PendingMenuLvAdapter(Context context, List<SelfMenuBean.DataEntity.CaipuEntity> mList) {
        // The inflater is created once here and reused for every new row built in getView.
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        listData = mList;
    }


    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void addAll(List<SelfMenuBean.DataEntity.CaipuEntity> info){
        // The list is the caller's own object, so appending here changes it for the caller too.
        listData.addAll(info);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a null convertView is inflated and looked up; a recycled row reuses the holder
        // saved in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null root, so the row's root layout parameters are not resolved
            // against the ListView.
            convertView = layoutInflater.inflate(R.layout.item_mine_audit, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.audit_picIv);
            viewHolder.m_titleTv = (TextView) convertView.findViewById(R.id.audit_titleTv);
            viewHolder.m_stepTv = (TextView) convertView.findViewById(R.id.audit_stepTv);
            viewHolder.m_descripTv = (TextView) convertView.findViewById(R.id.audit_descriptionTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String url = listData.get(position).getThumb();
        // A null thumbnail becomes "", which the options below treat as an empty URI, so the
        // placeholder drawable is shown.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A corner radius of 0 keeps the thumbnail square, and the same placeholder is used while
        // loading, for an empty URI and on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, viewHolder.m_picIv, options);
        // The author name goes into the view with the step id; the post adapter shares this layout
        // and hides that view instead.
        viewHolder.m_stepTv.setText(listData.get(position).getAuthor());
        viewHolder.m_titleTv.setText(listData.get(position).getTitle());
        // For example, readnum 10 and collectnum 2 are shown as "10次浏览 2次收藏".
        viewHolder.m_descripTv.setText(listData.get(position).getReadnum()+"次浏览 "+listData.get(position).getCollectnum()+"次收藏");
        final ViewHolder holder = viewHolder;

        // The listener is set again on every bind and replaces the one from the view's earlier
        // use, so the captured final position always matches the row now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    // The title TextView, not the whole row, is passed as the clicked view.
                    mItemClickListener.onItemClick(holder.m_titleTv, position);
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_stepTv;
        public TextView m_descripTv;
    }
}
