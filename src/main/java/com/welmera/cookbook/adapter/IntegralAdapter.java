/*
 * Binds a RecyclerView of goods entries. Each row shows a title, a price with a currency sign, a
 * point value drawn in red and a thumbnail loaded through Universal Image Loader. The list belongs
 * to the caller and is changed in place by addAll and clearAll, and getCurId reads an entry's id
 * by index. Row clicks reach the registered ItemClickListener through the view holder, which
 * reports the position shifted by two.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.IntegralBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.RegexUtil;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.MViewHolder> {
    private List<IntegralBean.DataEntity> listData;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public IntegralAdapter(Context context, List<IntegralBean.DataEntity> mList) {
        this.mContext = context;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void addAll(List<IntegralBean.DataEntity> data) {
        listData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        // The size must be read before clear(), because afterwards it is 0 and the removal notice
        // would cover no rows. For example, 8 entries give notifyItemRangeRemoved(0, 8).
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0, size);
    }


    /**
     * Throws IndexOutOfBoundsException when pos is outside 0..size-1. A position taken from the
     * click listener has already been reduced by two.
     */
    public String getCurId(int pos) {
        return listData.get(pos).getId();
    }

    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_integral_goods, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int i) {
        mViewHolder.mTitle.setText(listData.get(i).getTitle());
        // Prefixes the currency sign, so a price of 12.5 shows as ¥12.5.
        mViewHolder.mPrice.setText("¥"+listData.get(i).getPrice());

        SpannableStringBuilder builder = null;
        // The whole string that RegexUtil.matcherReg returns for the point value is coloured red.
        // With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end later also takes the red colour.
        builder = new SpannableStringBuilder(RegexUtil.matcherReg(listData.get(i).getPoint()));
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, 0,RegexUtil.matcherReg(listData.get(i).getPoint()).length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mViewHolder.mIntegral.setText(builder);

        String url1 = listData.get(i).getThumb();
        // The options are rebuilt on every bind. resetViewBeforeLoading clears the picture left in
        // a recycled holder, so an old thumbnail does not show while the new one loads, and a
        // radius of 0 keeps the corners square.
        DisplayImageOptions options1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)  //设置图片下在时显示的图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null) //设置图片URI为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_defualt_null) //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)  //设置下载的图片是否缓存到内存中
                .cacheOnDisc(true)  //设置下载的图片是否缓存到SD卡中
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))  //设置图片圆角的弧度
                .build(); //创建配置过的DisplayImageOption对象
        ImageLoader.getInstance().displayImage(url1, mViewHolder.mPic, options1);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;
        public ImageView mPic;
        public TextView mPrice;
        public TextView mIntegral;

        public MViewHolder(final View view) {
            super(view);

            mTitle = (TextView) view.findViewById(R.id.item_name_tv);
            mPic = (ImageView) view.findViewById(R.id.item_pic_iv);
            mPrice = (TextView) view.findViewById(R.id.item_price_tv);
            mIntegral = (TextView) view.findViewById(R.id.item_integral_tv);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // The listener receives the adapter position minus two; for example, the
                        // row at adapter position 5 is reported as 3.
                        mItemClickListener.onItemClick(view, getAdapterPosition()-2);
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (null != mItemClickListener) {
                    }
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            });

        }
    }
}
