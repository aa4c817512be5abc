/*
 * Backs a ListView of ingredient rows from a LableSerialBean list supplied by the caller. The
 * adapter keeps that list and changes it in place through insertItem, addAll and clearAll, and
 * each of these calls notifyDataSetChanged so the list redraws. getView inflates a row only when
 * no recycled view is offered. It caches the row's two text views in a ViewHolder stored as the
 * view's tag, then fills both views from the bean at that position.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.LableSerialBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class IngredientShowLvAdapter extends BaseAdapter {
    //上下文
    private Context mContext;
    private LayoutInflater layoutInflater;
    // 数据源
    private List<LableSerialBean> listData;
    private ItemClickListener mItemClickListener;

    /**
     * The list is stored as given, not copied. Changes the caller makes to it directly show up
     * only after something calls notifyDataSetChanged.
     */
    public IngredientShowLvAdapter(Context context, List<LableSerialBean> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listData = mList;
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

    public void insertItem(LableSerialBean info) {
        listData.add(info);
        notifyDataSetChanged();
    }

    public void addAll(List<LableSerialBean> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }



    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_show_ingredient, null);
            viewHolder.m_name = (TextView) convertView.findViewById(R.id.show_nameTv);
            viewHolder.m_dosage = (TextView) convertView.findViewById(R.id.show_dosageTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The first text view is filled from the bean's getId() and the second from its getName().
        viewHolder.m_name.setText(listData.get(postion).getId());
        viewHolder.m_dosage.setText(listData.get(postion).getName());
        return convertView;
    }

    public class ViewHolder {
        public TextView m_name;
        public TextView m_dosage;
    }
}
