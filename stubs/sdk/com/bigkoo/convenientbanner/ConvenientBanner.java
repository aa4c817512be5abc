// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), written from the app's callers: a ViewPager
// over a copy of the given list (pages from the holder creator), a row of indicator dots, and a timer that
// turns to the next page (wrapping to the first). Safe on an empty list and before any setPages.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends LinearLayout {
    public enum Transformer { DefaultTransformer }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] indicatorIds;
    private long turningTime;
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        viewPager = new ViewPager(context);
        frame.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        indicator = new LinearLayout(context);
        frame.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addView(frame, new LayoutParams(-1, -1));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots();
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        viewPager.setAdapter(new CBPageAdapter<T>(holderCreator, new ArrayList<T>(datas)));
        showDots();
        return this;
    }

    /** {unselected, selected} drawable ids. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        indicatorIds = page_indicatorId;
        showDots();
        return this;
    }

    /** Only the plain slide is used, which is ViewPager's own. */
    public ConvenientBanner setPageTransformer(Transformer transformer) {
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        turningTime = autoTurningTime;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        handler.removeCallbacks(turnTask);
    }

    private void showDots() {
        indicator.removeAllViews();
        if (indicatorIds == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dot.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }
}
