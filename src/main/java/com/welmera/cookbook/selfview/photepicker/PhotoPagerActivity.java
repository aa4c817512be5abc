/*
 * A full-screen, black image viewer that pages through the "photos" path list from the intent,
 * starting at "current_item". Each page is a fresh ImageView loaded by Glide and removed again
 * when the pager drops it. A page listener keeps a top-centre "n/total" indicator in step, and a
 * tap on any image closes the screen.
 */
package com.welmera.cookbook.selfview.photepicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welmera.cookbook.R;

import java.util.ArrayList;

/**
 * 图片查看：左右滑动浏览传入的图片（photos，从current_item开始），点击图片返回
 */
public class PhotoPagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> photos = getIntent().getStringArrayListExtra("photos");
        // When the extra is absent, the viewer starts at 0.
        int current = getIntent().getIntExtra("current_item", 0);

        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setPadding(0, 24, 0, 24);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing list gives an empty pager instead of a crash.
                return photos == null ? 0 : photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key returned by instantiateItem is the view itself, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(PhotoPagerActivity.this);
                // fitCenter keeps the whole image visible. def_photo is shown when the load fails.
                Glide.with(PhotoPagerActivity.this).load(photos.get(position)).fitCenter()
                        .error(R.drawable.def_photo).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position counts from zero, so page index 2 of 5 shows "3/5".
                indicator.setText((position + 1) + "/" + photos.size());
            }
        });
        // Selecting the page the pager is already on does not fire onPageSelected, so the first
        // indicator text is also set directly below.
        pager.setCurrentItem(current, false);
        if (photos != null && !photos.isEmpty()) {
            // The guard leaves the indicator blank for an empty or missing list. It reads
            // getCurrentItem so the text matches the page actually selected.
            indicator.setText((pager.getCurrentItem() + 1) + "/" + photos.size());
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager);
        // Added after the pager, so the indicator draws on top of it.
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }
}
