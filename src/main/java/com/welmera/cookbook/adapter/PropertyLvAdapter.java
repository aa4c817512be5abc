/*
 * Fills a ListView with name and value pairs from a list of property entries, one row per entry.
 * The caller's list is kept by reference, so insertItem, addAll and clearAll change that same list
 * and then call notifyDataSetChanged, which makes the ListView reread getCount and rebind the
 * visible rows. getView reuses the recycled row it is given and keeps a ViewHolder in the row's
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.IntegralDetailBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class PropertyLvAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * This is the same list object the constructor received, and the mutators below edit it in
     * place.
     */
    private List<IntegralDetailBean.DataEntity.PropertyEntity> listData;
    private ItemClickListener mItemClickListener;

    public PropertyLvAdapter(Context mContext, List<IntegralDetailBean.DataEntity.PropertyEntity> mList) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = mList;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so a null list given to the constructor
        // throws NullPointerException here.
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
    public void insertItem(IntegralDetailBean.DataEntity.PropertyEntity bean){
        listData.add(bean);
        notifyDataSetChanged();
    }
    public void addAll(List<IntegralDetailBean.DataEntity.PropertyEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }
    public void clearAll(){
        listData.clear();
        notifyDataSetChanged();
    }
    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null v means there is no recycled row, so the layout is inflated and its two text
        // views are cached in a new holder. Otherwise the holder saved by setTag is reused.
        if (v == null) {
            viewHolder = new ViewHolder();
            v = layoutInflater.inflate(R.layout.item_show_property, null);
            viewHolder.m_name = (TextView) v.findViewById(R.id.show_nameTv);
            viewHolder.m_dosage = (TextView) v.findViewById(R.id.show_dosageTv);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        // Neither text view is reset first, so a row whose name is empty or null keeps the text
        // its recycled view last showed. For example, name "Salt" and value "5g" show "Salt:" and
        // "5g".
        if (!TextUtils.isEmpty(listData.get(position).getName())) {
            viewHolder.m_name.setText(listData.get(position).getName()+":");
            viewHolder.m_dosage.setText(listData.get(position).getValue());
        }
        return v;
    }

    public class ViewHolder {
        public TextView m_name;
        public TextView m_dosage;
    }
}
