/*
 * Fills a ListView with recipe steps, each showing a step picture and its description. Row views
 * are reused through a ViewHolder stored as the view's tag. The picture is loaded through
 * Universal Image Loader, which shows a placeholder while loading, for a missing URL or when
 * loading fails.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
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
import com.welmera.cookbook.bean.VideoStepBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

/**
 *
 *
 * 步骤 ListView Adapter
 *
 *
 */
public class GeneralStepAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * The caller's list by reference, so getCount reflects any change the caller makes, once the
     * ListView refreshes.
     */
    private List<VideoStepBean> listData;
    private ItemClickListener mItemClickListener;

    public GeneralStepAdapter(Context mContext, List<VideoStepBean> mList) {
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflation and view lookup happen only for a new row; a recycled convertView brings its
        // holder back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_general_step, null);
            viewHolder.m_picIv = (ImageView) convertView.findViewById(R.id.general_step_picIv);
            viewHolder.m_descripTv = (TextView) convertView.findViewById(R.id.general_step_descriptionTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String url = listData.get(position).getS_pic();
        // A null picture URL becomes "", which the options map to the placeholder image.
        if (null == url) {
            url = "";
        }
        // Built again for every row; the radius of 0 leaves the picture's corners square.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        // resetViewBeforeLoading clears a recycled ImageView before the new picture arrives, so
        // the previous step's picture is not shown.
        ImageLoader.getInstance().displayImage(url, viewHolder.m_picIv, options);
        viewHolder.m_descripTv.setText(listData.get(position).getS_describe());

        // Set on every getView call, replacing the listener from the row's previous position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                }
            }
        });

        return convertView;
    }

    public class ViewHolder {
        public ImageView m_picIv;
        public TextView m_descripTv;
    }
}
