/*
 * Holds the editable steps of a recipe in a RecyclerView, each row showing a step number, a text
 * area and a picture area. A row shows either the step's title or a prompt area for entering text,
 * and either the step's picture or an add-picture area. Taps on these report the row position to
 * an ItemClickTypeListener with type 1 for text and type 2 for the picture. Callers change steps
 * through insert, updata and updataPic, which also set the shared isUrlPic mode, and read them
 * back through getStepBean or getCurBean.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.StepBean;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;

import java.util.List;

public class StepRvAdapter extends RecyclerView.Adapter<StepRvAdapter.MViewHolder> {
    private Context mContext;
    /**
     * This is the caller's list by reference. getStepBean hands back this same object, and changes
     * made through it do not notify the RecyclerView.
     */
    private List<StepBean> listData;
    private ItemClickTypeListener mItemClickListener;
    /**
     * A single flag for the whole adapter, not per row. Whichever of insert, updata or updataPic
     * ran last decides how every row bound afterwards shows its picture. True means the picture is
     * shown with placeholders; false means an empty pic shows the add-picture area. Either way a
     * pic that is a URL is loaded as it is and a local file path through file://.
     */
    private Boolean isUrlPic = false;
    public StepRvAdapter(Context mContext, List<StepBean> mList) {
        this.mContext = mContext;
        this.listData = mList;
        // The adapter starts in the mode where an empty pic shows the add-picture area, and stays
        // there until updataPic passes true.
        this.isUrlPic = false;
    }

    public void setItemClickListener(ItemClickTypeListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    public int getItemCount() {
        return listData.size();
    }
    public void insert(StepBean bean, int position) {
        // Resets the mode to false, so every row bound after an insert shows the add-picture area
        // when its pic is empty. As List.add requires, position must be between 0 and the current
        // size.
        isUrlPic = false;
        listData.add(position, bean);
        notifyItemInserted(position);
    }
    public void addAll(List<StepBean> data) {
        // Leaves isUrlPic as it is, and then every row rebinds in that mode.
        listData.addAll(data);
        notifyDataSetChanged();
    }
    public void clearAll(){
        // The size is read before clearing, so the notice covers the rows that were there; for
        // example, 6 steps give notifyItemRangeRemoved(0, 6).
        int size = listData.size();
        listData.clear();
        notifyItemRangeRemoved(0,size);
    }
    public void updata(StepBean bean, int position) {
        // Replaces the step at position and rebinds only that row, and sets the mode back to
        // false.
        isUrlPic = false;
        listData.set(position, bean);
        notifyItemChanged(position);
    }
    public void updataPic(StepBean bean, int position,Boolean isUrl) {
        // isUrl sets the mode for this row and for every row bound later. For example,
        // updataPic(bean, 2, true) rebinds row 2 with placeholders, and rows rebound afterwards
        // while scrolling use the same mode until the next insert, updata or updataPic.
        isUrlPic = isUrl;
        listData.set(position, bean);
        notifyItemChanged(position);
    }
    public List<StepBean> getStepBean() {
        // Returns the live list, not a copy.
        return listData;
    }
    public StepBean getCurBean(int position){
        // position must be within the list; List.get throws IndexOutOfBoundsException otherwise.
        return listData.get(position);
    }
    @Override
    public MViewHolder onCreateViewHolder(final ViewGroup viewGroup, int arg1) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_step_rv, null);
        MViewHolder holder = new MViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MViewHolder mViewHolder, final int postion) {
        // Both branches set the number and the title in the same way and differ only in how the
        // picture area is shown.
        if (isUrlPic){
            mViewHolder.m_numberTv.setText(listData.get(postion).getNumber());
            // A non-empty title hides the prompt area and shows the title, and an empty title does
            // the reverse. INVISIBLE keeps both views' space in the layout.
            if (!TextUtils.isEmpty(listData.get(postion).getTitle())) {
                mViewHolder.m_showLinear.setVisibility(View.INVISIBLE);
                mViewHolder.m_titleTv.setVisibility(View.VISIBLE);
                mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
            } else {
                mViewHolder.m_showLinear.setVisibility(View.VISIBLE);
                mViewHolder.m_titleTv.setVisibility(View.INVISIBLE);
            }
            // In this mode the picture view is always shown and the add-picture area is hidden,
            // even when pic is empty, so the placeholder fills the empty case.
            mViewHolder.m_picLinear.setVisibility(View.INVISIBLE);
            mViewHolder.m_picIv.setVisibility(View.VISIBLE);
            String url = listData.get(postion).getPic();
            if (TextUtils.isEmpty(url)) {url = "";}
            else if (ImageDownloader.Scheme.ofUri(url) == ImageDownloader.Scheme.UNKNOWN) {url = "file://" + url;}
            Log.i("TEST",postion+"=isUrlPic.url==>"+url);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.icon_defualt_null)
                    .showImageForEmptyUri(R.drawable.icon_defualt_null)
                    .showImageOnFail(R.drawable.icon_defualt_null)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .resetViewBeforeLoading(true)
                    .displayer(new RoundedBitmapDisplayer(0))
                    .build();
            ImageLoader.getInstance().displayImage(url, mViewHolder.m_picIv, options);
        } else {
            mViewHolder.m_numberTv.setText(listData.get(postion).getNumber());
            if (!TextUtils.isEmpty(listData.get(postion).getTitle())) {
                mViewHolder.m_showLinear.setVisibility(View.INVISIBLE);
                mViewHolder.m_titleTv.setVisibility(View.VISIBLE);
                mViewHolder.m_titleTv.setText(listData.get(postion).getTitle());
            } else {
                mViewHolder.m_showLinear.setVisibility(View.VISIBLE);
                mViewHolder.m_titleTv.setVisibility(View.INVISIBLE);
            }
            // Without the placeholder mode, an empty pic hides the picture view and shows the
            // add-picture area instead.
            if (!TextUtils.isEmpty(listData.get(postion).getPic())) {
                mViewHolder.m_picLinear.setVisibility(View.INVISIBLE);
                mViewHolder.m_picIv.setVisibility(View.VISIBLE);
                ImageLoader iLoader = ImageLoader.getInstance();
                String path = listData.get(postion).getPic();
                iLoader.displayImage(ImageDownloader.Scheme.ofUri(path) == ImageDownloader.Scheme.UNKNOWN ? "file://" + path : path, mViewHolder.m_picIv);
            } else {
                mViewHolder.m_picLinear.setVisibility(View.VISIBLE);
                mViewHolder.m_picIv.setVisibility(View.INVISIBLE);
            }
        }
        // Listeners are set again on every bind and read the holder's position at click time.
        // Type 1 is sent for the text views and type 2 for the picture views.
        mViewHolder.m_showLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(mViewHolder.m_showLinear, mViewHolder.getPosition(), 1);
                }
            }
        });
        mViewHolder.m_titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(mViewHolder.m_titleTv, mViewHolder.getPosition(), 1);
                }
            }
        });
        mViewHolder.m_picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(mViewHolder.m_picIv, mViewHolder.getPosition(), 2);
                }
            }
        });
        mViewHolder.m_picLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemSubViewClick(mViewHolder.m_picLinear, mViewHolder.getPosition(), 2);
                }
            }
        });

    }
    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView m_numberTv;
        public TextView m_titleTv;
        public ImageView m_picIv;
        public LinearLayout m_showLinear;
        public LinearLayout m_picLinear;
        public MViewHolder(final View view) {
            super(view);
            m_numberTv = (TextView) view.findViewById(R.id.step_numberTv);
            m_titleTv = (TextView) view.findViewById(R.id.step_titleTv);
            m_picIv = (ImageView) view.findViewById(R.id.step_show_picIv);
            m_showLinear = (LinearLayout) view.findViewById(R.id.step_show_linear);
            m_picLinear = (LinearLayout) view.findViewById(R.id.step_add_picLinear);
        }
    }
}
