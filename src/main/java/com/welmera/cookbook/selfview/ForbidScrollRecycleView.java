/*
 * A RecyclerView that does not scroll on its own and measures tall enough to show every item, so
 * an enclosing scroll view does the scrolling.
 */
package com.welmera.cookbook.selfview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 不滚动的RecyclerView：按全部条目的高度测量，用于ScrollView内
 */
public class ForbidScrollRecycleView extends RecyclerView {

    public ForbidScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold next to its two mode
        // bits, and AT_MOST lets the list take its full content height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
