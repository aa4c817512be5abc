/*
 * A scrollable strip of tab labels bound to a ViewPager, with a colored bar under the current tab.
 * setViewPager stores the pager, registers a page listener and builds one TextView per page title
 * through notifyDataSetChanged. Scroll callbacks update currentPosition and currentOffset, which
 * onDraw uses to slide the bar between neighboring tabs. Page selection recolors the labels.
 * notifyDataSetChanged reads the pager field, so it works only after setViewPager.
 */
package com.welmera.cookbook.selfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmera.cookbook.R;

/**
 * 顶部滑动标签栏：标签取自ViewPager适配器的getPageTitle，跟随ViewPager滑动，点击标签切换页面
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int selectedColor;
    private final int normalColor;
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView is a ViewGroup, and ViewGroups skip onDraw by default, so without
        // this call the indicator would never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectedColor = getResources().getColor(R.color.red);
        normalColor = getResources().getColor(R.color.font_gray_light);
        indicatorPaint.setColor(selectedColor);
        // The indicator height is 2dp converted to pixels, and it is also used as the unit for tab
        // padding.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /**
     * 绑定ViewPager（须先设置好适配器）
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Scrolls so the tab's interpolated left edge sits a third of the way across
                    // the strip. For example, tab left 300, width 200, offset 0.5 and strip width
                    // 900 give 300 + 100 - 300 = 100.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 3, 0);
                }
                // Forces a redraw so onDraw moves the indicator to the new offset.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按适配器重新生成标签
     */
    public void notifyDataSetChanged() {
        // Clears the old tabs so that calling this again after the adapter changes does not
        // duplicate them.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The loop index is copied to a final local because the click listener cannot capture
            // the loop variable.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setSingleLine();
            // Six times the 2dp indicator height gives 12dp of side padding.
            int pad = indicatorHeight * 6;
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Restarts from the pager's current page with zero offset, so the bar and the label colors
        // match that page before any scroll event arrives.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabColors(currentPosition);
        invalidate();
    }

    private void updateTabColors(int selected) {
        // Every child comes from notifyDataSetChanged as a TextView, which is what the cast below
        // relies on.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? selectedColor : normalColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0f) {
            // Moves both edges toward the next tab by the offset: for a current tab spanning 0 to
            // 200, a next tab spanning 200 to 400 and an offset of 0.25, the bar runs from 50 to
            // 250.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        int bottom = getHeight();
        // The bar fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }
}
