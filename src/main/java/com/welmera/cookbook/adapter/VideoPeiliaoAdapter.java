package com.welmera.cookbook.adapter;

import android.content.Context;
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
import com.welmera.cookbook.bean.VideoDetailBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.RegexUtil;

import java.util.List;

public class VideoPeiliaoAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context mContext;
	private List<VideoDetailBean.DataEntity.PeiliaoEntity> listData;
	private ItemClickListener mItemClickListener;

	public VideoPeiliaoAdapter(Context mContext, List<VideoDetailBean.DataEntity.PeiliaoEntity> mList) {
		this.layoutInflater = LayoutInflater.from(mContext);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_video_ingredient, null);
			viewHolder.m_name = (TextView) convertView.findViewById(R.id.video_ingredient_nameTv);
			viewHolder.m_dosage = (TextView) convertView.findViewById(R.id.video_ingredient_dosageTv);
			// Storing the holder as the tag lets the else branch below recover the row's views
			// without another findViewById.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.m_name.setText(listData.get(position).getName());
		// Logs every bound value under the tag "TEST" each time a row is bound.
		Log.i("TEST", "配料:"+listData.get(position).getValue());
		String peiliao = listData.get(position).getValue();
		// A null value becomes an empty string only for the match test below; the displayed text
		// still comes from getValue.
		if (TextUtils.isEmpty(peiliao)) {
			peiliao = "";
		}
		if (TextUtils.isEmpty(RegexUtil.matcherReg(peiliao))) {
			viewHolder.m_dosage.setTextColor(0xffff0000);
			viewHolder.m_dosage.setText(listData.get(position).getValue());
		} else {
			SpannableStringBuilder style = new SpannableStringBuilder(listData.get(position).getValue());
			// The red span always starts at index 0 and its length is the match's length. For a
			// value "10g" with a two-character match, characters 0 and 1 are red wherever the
			// match actually was.
			style.setSpan(new ForegroundColorSpan(0xffff0000), 0, RegexUtil.matcherReg(listData.get(position).getValue()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.m_dosage.setText(style);
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView m_name;
		public TextView m_dosage;
	}
}
