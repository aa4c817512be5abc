/*
 * Shows one cell per sub-category, each labelled with its title; the list is the caller's own, not
 * a copy, so changes to it appear after notifyDataSetChanged.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.ClassificationBean;

import java.util.List;

/**
 * 分类展开后的子分类网格，每格显示子分类名称；点击由调用方处理
 */
public class ClassificationGvAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ClassificationBean.DataEntity.DetEntity> listData;

    public ClassificationGvAdapter(Context mContext, List<ClassificationBean.DataEntity.DetEntity> mList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.listData = mList;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the DetEntity itself, so click handlers can cast it back to read fields beyond
        // the title.
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled through convertView; only the title text is rebound.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_lable_center, null);
        }
        ((TextView) convertView.findViewById(R.id.lable_nameTv)).setText(listData.get(position).getTitle());
        return convertView;
    }
}
