/*
 * Lists collected recipe entries in a ListView. Each row shows a thumbnail, a title clipped to two
 * lines, and a view and favourite count line. Rows are recycled through a ViewHolder kept in the
 * view tag. A tap is passed to the optional ItemClickListener together with the title view and the
 * row position. The backing list is the caller's own list, and addAll appends to it before
 * refreshing.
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
import com.welmera.cookbook.bean.CollectionLvBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

/**********************************************************
 * 类的功能描述 : 我的收藏Lv
 **********************************************************/
public class CollectCycpLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    /**
     * Shared with the caller: addAll changes this same list.
     */
    private List<CollectionLvBean.DataEntity.CycpEntity> listData;

    public CollectCycpLvAdapter(Context mContext, List<CollectionLvBean.DataEntity.CycpEntity> mList) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mList;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    public void addAll(List<CollectionLvBean.DataEntity.CycpEntity> info) {
        // Appends the items and then asks the ListView to redraw all rows.
        listData.addAll(info);
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use the layout is inflated and its views are cached in the tag. Later recycled
        // views skip the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_mine_bussiness, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.audit_picIv);
            viewHolder.m_titleTv = (TextView) convertView.findViewById(R.id.audit_titleTv);
            viewHolder.m_descripTv = (TextView) convertView.findViewById(R.id.audit_descriptionTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 如果有新图片，下载替换否则原图显示
        String url = listData.get(position).getThumb();
        // Both null and an empty thumb become "", so ImageLoader takes its empty-URI branch and
        // shows the default image instead of trying to load.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A radius of 0 leaves the corners square, even though a rounded displayer is used.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))  //圆角图片
                .build();
        //调用加载图片方法，传入图片路径，ImageView组件，和图片设置参数
        ImageLoader.getInstance().displayImage(url, viewHolder.m_picIv, options);
        viewHolder.m_titleTv.setText(listData.get(position).getTitle());
        // Caps the title at two lines so long titles keep the rows a steady height.
        viewHolder.m_titleTv.setMaxLines(2);
        // Joins the two counters into one line. For example, readnum 12 and collectnum 3 give
        // "12次浏览 3次收藏".
        viewHolder.m_descripTv.setText(listData.get(position).getReadnum() + "次浏览 " + listData.get(position).getCollectnum() + "次收藏");

        // A final copy lets the anonymous listener capture the holder.
        final ViewHolder holder = viewHolder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored until setItemClickListener has supplied a listener.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.m_titleTv, position);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView m_picIv;
        public TextView m_titleTv;
        public TextView m_descripTv;
    }
}
