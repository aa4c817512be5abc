/*
 * Shows a vertical RecyclerView list of label names, one text row per LableBean.DataEntity. The
 * adapter uses the caller's list as its backing store, so addAll and clearAll change that same
 * list and then ask the RecyclerView to rebind every row. Each view holder sends a click on its
 * row to the adapter's current ItemClickListener, passing the row view and its position.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

public class VerticalLableAdapter extends RecyclerView.Adapter<VerticalLableAdapter.MViewHolder> {

	private Context context;
	/**
	 * Held by reference, not copied, so it must be non-null; addAll and clearAll also need it to
	 * be modifiable.
	 */
	private List<LableBean.DataEntity> listData;
	private ItemClickListener mItemClickListener;

	public VerticalLableAdapter(Context context,List<LableBean.DataEntity> mList) {
		this.context = context;
		this.listData = mList;
	}

	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}

	@Override
	public int getItemCount() {
		return listData.size();
	}

	/**
	 * New labels go after the existing ones, and every row is redrawn rather than only the added
	 * range.
	 */
	public void addAll(List<LableBean.DataEntity> list) {
		listData.addAll(list);
		notifyDataSetChanged();
	}

	public void clearAll() {
		listData.clear();
		notifyDataSetChanged();
	}

	public LableBean.DataEntity getItem(int position) {
		return listData.get(position);
	}

	@Override
	public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
		// With a null root, the row's root layout_ attributes are not applied, so RecyclerView
		// gives the row default layout params.
		View view = View.inflate(viewGroup.getContext(), R.layout.item_lable_left, null);
		MViewHolder holder = new MViewHolder(view);

		return holder;
	}

	@Override
	public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
		mViewHolder.mTextView.setText(listData.get(postion).getName());
	}

	public class MViewHolder extends RecyclerView.ViewHolder {
		public TextView mTextView;

		public MViewHolder(final View view) {
			super(view);
			mTextView = (TextView) view.findViewById(R.id.lable_nameTv);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(null != mItemClickListener) {
						// The listener field is read when the click happens, so a listener set
						// after rows are bound still gets clicks; getPosition gives the row's
						// position at that moment.
						mItemClickListener.onItemClick(view, getPosition());
					}
				}
			});

			view.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					if(null != mItemClickListener) {
					}
					return  true;
				}
			});
		}
	}
}
