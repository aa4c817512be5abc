/*
 * Fills a ListView with ingredient rows, each showing a name and a dosage. The dosage is painted
 * red, either all of it or only its first characters, as many as the text RegexUtil.matcherReg
 * returns is long. Row views are reused through a ViewHolder kept in the view's tag.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.GeneralDetailBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.RegexUtil;

import java.util.List;

/**
 *
 * 配料 ListView Adapter
 *
 */
public class GeneralPeiliaoAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference; getCount and getView both read it directly.
     */
    private List<GeneralDetailBean.DataEntity.PeiliaoEntity> listData;
    private ItemClickListener mItemClickListener;


    public GeneralPeiliaoAdapter(Context mContext, List<GeneralDetailBean.DataEntity.PeiliaoEntity> mList) {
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
        // Views are inflated and looked up only for a new row; a recycled convertView already
        // carries its holder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_video_ingredient, null);
            viewHolder.m_name = (TextView) convertView.findViewById(R.id.video_ingredient_nameTv);
            viewHolder.m_dosage= (TextView) convertView.findViewById(R.id.video_ingredient_dosageTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.m_name.setText(listData.get(position).getName());
        Log.i("TEST", "配料:"+listData.get(position).getValue());
        String peiliao=listData.get(position).getValue();
        // Swaps a null or empty value for "", so matcherReg is never given null here.
        if(TextUtils.isEmpty(peiliao)){
            peiliao="";
        }
        // When matcherReg returns null or empty for the value, the whole dosage text is set red.
        if(TextUtils.isEmpty(RegexUtil.matcherReg(peiliao))){
            viewHolder.m_dosage.setTextColor(Color.RED);
            viewHolder.m_dosage.setText(listData.get(position).getValue());
        }else{
            SpannableStringBuilder style = new SpannableStringBuilder(listData.get(position).getValue());
            // The red span covers characters 0 up to the length of the returned text; with a
            // 10-character value and a 3-character result, the first 3 turn red and the other 7
            // keep the default color.
            style.setSpan(new ForegroundColorSpan(Color.RED), 0, RegexUtil.matcherReg(listData.get(position).getValue()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.m_dosage.setText(style);
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView m_name;
        public TextView m_dosage;
    }
}
