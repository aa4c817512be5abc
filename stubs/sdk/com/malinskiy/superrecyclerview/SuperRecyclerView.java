// Stand-in for SuperRecyclerView (com.malinskiy.superrecyclerview), written from the app's callers:
// a SwipeRefreshLayout around a RecyclerView plus a "more" spinner. Pull is off until setRefreshListener;
// load-more is asked once the last visible row is within `max` of the end; both spinners stop when the
// adapter's data changes (the callers never stop them themselves).
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SuperRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mPtrLayout;
    private final RecyclerView mRecycler;
    private final ProgressBar mMoreProgress;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.AdapterDataObserver mObserver;
    private OnMoreListener mOnMoreListener;
    private int mItemLeftMoreToLoad = 10;
    private boolean isLoadingMore;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attributes reach FrameLayout only: the library reads its layout, padding and scroll
        // bar attributes from them and inflates its own layout with progress and empty views, none
        // of which this stub builds.
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mPtrLayout.addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mPtrLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMoreProgress = new ProgressBar(context);
        mMoreProgress.setVisibility(GONE);
        addView(mMoreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Unlike the library, a StaggeredGridLayoutManager never asks for more here.
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (!(lm instanceof LinearLayoutManager)) return; // GridLayoutManager is one too
                int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
                int total = lm.getItemCount();
                if ((total - last <= mItemLeftMoreToLoad || (total - last == 0 && total > lm.getChildCount()))
                        && !isLoadingMore) {
                    isLoadingMore = true;
                    if (mOnMoreListener != null) {
                        mMoreProgress.setVisibility(VISIBLE);
                        mOnMoreListener.onMoreAsked(mAdapter.getItemCount(), mItemLeftMoreToLoad, last);
                    }
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        mAdapter = adapter;
        mRecycler.setAdapter(adapter);
        mObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dataChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dataChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                dataChanged();
            }
        };
        adapter.registerAdapterDataObserver(mObserver);
    }

    private void dataChanged() {
        mPtrLayout.setRefreshing(false);
        isLoadingMore = false;
        mMoreProgress.setVisibility(GONE);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int colRes1, int colRes2, int colRes3, int colRes4) {
        mPtrLayout.setColorSchemeResources(colRes1, colRes2, colRes3, colRes4);
    }

    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        mOnMoreListener = onMoreListener;
        mItemLeftMoreToLoad = max;
    }

    public void setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    public void hideMoreProgress() {
        mMoreProgress.setVisibility(GONE);
    }

    /** No empty view is configured in this stand-in (the one caller ignores the result). */
    public View getEmptyView() {
        return null;
    }
}
