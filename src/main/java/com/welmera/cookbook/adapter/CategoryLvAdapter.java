/*
 * Backs a list of image rows from a list of URL strings held by reference, so the caller's changes
 * show after a refresh. Each getView reuses or inflates a row and hands its URL to the shared
 * ImageLoader, which has to be initialised beforehand.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welmera.cookbook.R;

import java.util.List;

/**
 * 童友会帖子详情的图片列表，每行一张图片(URL)
 */
public class CategoryLvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<String> listData;

    public CategoryLvAdapter(Context mContext, List<String> pics) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.listData = pics;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_category_pic, null);
        }
        // Built again on every call; one placeholder covers loading, empty URL and failure, and
        // resetViewBeforeLoading clears a recycled row's old picture before the new one arrives.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .build();
        ImageLoader.getInstance().displayImage(listData.get(position),
                (ImageView) convertView.findViewById(R.id.category_picIv), options);
        return convertView;
    }
}
