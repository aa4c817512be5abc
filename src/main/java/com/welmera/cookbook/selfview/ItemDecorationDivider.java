/*
 * Draws a drawable divider after each visible RecyclerView child: below it in vertical lists and
 * to its right in horizontal ones. getItemOffsets reserves the gap and onDraw paints into it. Both
 * use the same width() and height(), so the reserved space and the painted line match.
 */
package com.welmera.cookbook.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分隔线：orientation为VERTICAL时画在条目下方，HORIZONTAL时画在条目右侧
 */
public class ItemDecorationDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean bottom;
    private final boolean right;

    public ItemDecorationDivider(Context context, int drawableRes, int orientation) {
        // Any orientation other than these two constants sets neither flag, so no offsets are
        // reserved and nothing is drawn.
        this(ContextCompat.getDrawable(context, drawableRes), orientation == LinearLayoutManager.VERTICAL,
                orientation == LinearLayoutManager.HORIZONTAL);
    }

    ItemDecorationDivider(Drawable divider, boolean bottom, boolean right) {
        this.divider = divider;
        this.bottom = bottom;
        this.right = right;
    }

    private int height() {
        // getIntrinsicHeight is -1 for drawables with no intrinsic size, such as a plain color, so
        // the clamp still gives a 1-pixel line.
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    private int width() {
        return Math.max(divider.getIntrinsicWidth(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom edges are reserved, so each divider follows its item and none
        // comes before the first item.
        outRect.set(0, 0, right ? width() : 0, bottom ? height() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (bottom) {
                // The line starts below the child's bottom margin, so it sits in the reserved gap
                // instead of over the child.
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(child.getLeft() - lp.leftMargin, top,
                        child.getRight() + lp.rightMargin + (right ? width() : 0), top + height());
                divider.draw(c);
            }
            if (right) {
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, child.getTop() - lp.topMargin, left + width(),
                        child.getBottom() + lp.bottomMargin);
                divider.draw(c);
            }
        }
    }
}
