// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), written from the app's callers: a RecyclerView
// whose adapter is wrapped as [pull-refresh header][headers added by addHeaderView][data][load-more footer],
// so with one addHeaderView the data starts at adapter position 2 (IntegralAdapter subtracts 2). Header and
// footer rows span the whole GridLayoutManager row. Load-more is asked when scrolling stops at the end;
// loadMoreComplete() hides the footer again. Pull-to-refresh is not modelled: its only caller turns it off.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = -10000, TYPE_FOOTER = -20000;
    private final List<View> headers = new ArrayList<>();
    private final ImageView arrowView;
    private final ProgressBar footerView;
    private LoadingListener mLoadingListener;
    private boolean loadingMoreEnabled = true, isLoadingData;
    private Adapter mAdapter;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowView = new ImageView(context); // the pull-refresh header slot; stays 0 high here
        arrowView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        headers.add(arrowView);
        footerView = new ProgressBar(context);
        footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(GONE);
    }

    /** The animated indicator styles are not modelled: plain spinners are used. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLaodingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    public void addHeaderView(View view) {
        if (view.getLayoutParams() == null)
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headers.add(view);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        footerView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        final WrapAdapter wrap = new WrapAdapter();
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrap.notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrap.notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrap.notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                wrap.notifyDataSetChanged();
            }
        });
        super.setAdapter(wrap);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        // Load-more is only asked under a LinearLayoutManager or its GridLayoutManager subclass;
        // the library also reads the last visible position of a StaggeredGridLayoutManager, which
        // this stub ignores.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || !(lm instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - 1 && lm.getItemCount() > lm.getChildCount()) {
            isLoadingData = true;
            footerView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // The footer row is counted even after setLoadingMoreEnabled(false), whereas the
            // library adds its load-more footer only while loading more is enabled; here that flag
            // only stops onLoadMore from being asked.
            return headers.size() + mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return TYPE_HEADER - position;
            if (position >= headers.size() + mAdapter.getItemCount()) return TYPE_FOOTER;
            return mAdapter.getItemViewType(position - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) return new ViewHolder(footerView) { };
            if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER)
                return new ViewHolder(headers.get(TYPE_HEADER - viewType)) { };
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headers.size() && position < headers.size() + mAdapter.getItemCount())
                mAdapter.onBindViewHolder(holder, position - headers.size());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return getItemViewType(position) <= TYPE_HEADER ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
