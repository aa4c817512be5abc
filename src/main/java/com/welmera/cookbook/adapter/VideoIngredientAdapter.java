package com.welmera.cookbook.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.VideoIngredientBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.RegexUtil;

import java.util.List;

public class VideoIngredientAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private Context mContext;
	private List<VideoIngredientBean> listData;
	private ItemClickListener mItemClickListener;

	public VideoIngredientAdapter(Context mContext, List<VideoIngredientBean> mList) {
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
			// The tag carries the holder to later getView calls that receive this view back as
			// convertView.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.m_name.setText(listData.get(position).getName());

		// TextUtils.isEmpty treats a null match the same as an empty one.
		if (TextUtils.isEmpty(RegexUtil.matcherReg(listData.get(position).getDosage()))) {
			// Colour is set in both branches because a recycled row may still carry the colour the
			// other branch set.
			viewHolder.m_dosage.setTextColor(0xffff0000);
			viewHolder.m_dosage.setText(listData.get(position).getDosage());
		} else {
			viewHolder.m_dosage.setTextColor(mContext.getResources().getColor(R.color.font_gray_light));
			SpannableStringBuilder style = new SpannableStringBuilder(RegexUtil.matcherReg(listData.get(position).getDosage()) + "克");
			// Only the matched characters are red. If matcherReg returns "50", the text is "50克"
			// and the span covers indices 0 to 2, leaving the suffix in the gray set above.
			// EXCLUSIVE_INCLUSIVE means text inserted right after the span would also turn red.
			style.setSpan(new ForegroundColorSpan(0xffff0000), 0, RegexUtil.matcherReg(listData.get(position).getDosage()).length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.m_dosage.setText(style);
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView m_name;
		public TextView m_dosage;
	}
}
