/*
 * Runs a welcome guide of image pages. onCreate injects the views and fills the ViewPager with one
 * full-screen ImageView per drawable in pics. It fades the first page out over three seconds and,
 * when that fade ends, jumps to the second page with a two-second fade-in. The open button is
 * visible only on the last page; tapping it starts MainActivity, stores isfrist as false in the
 * shared preferences and finishes. If MyApplication.first is already false, onCreate goes straight
 * to MainActivity once this setup has run.
 */
package com.welmera.cookbook.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.adapter.ViewPagerApdater;
import com.welmera.cookbook.application.MyApplication;
import com.welmera.cookbook.util.AnimationUtil;
import com.welmera.cookbook.util.ContentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 加载欢迎界面
 */

public class WelcomeActivity extends BaseActivity {
    @InjectView(R.id.welcome_vp)
    public ViewPager viewPager;//滑动ViewPager

    private ViewPagerApdater adapter;//滑动ViewPager的适配器
    @InjectView(R.id.welcome_open)
    RelativeLayout open;

    /**
     * Page views in display order. setViews, initData, showAnother and the page listener all read
     * this list.
     */
    private List<View> views;
    private AlphaAnimation start_anima;
    private AnimationUtil m_animation;

    /**
     * Order here is page order. initData and showAnother index pages 0 and 1, so at least two
     * entries are needed.
     */
    private static final int[] pics = {R.drawable.welcome_02,
            R.drawable.welcome_01};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel);
        ButterKnife.inject(this);

        // Must exist before setViews adds pages and before the page listener reads its size.
        views = new ArrayList<View>();
        setViews();
        setListener();
        // This check runs after setViews, so the first-page fade has already started even when the
        // guide is skipped.
        if (MyApplication.first == false) {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, only position 1 shows the button; swiping back to page 0 hides
                // it again.
                if (position == views.size() - 1) {
                    open.setVisibility(View.VISIBLE);
                } else {
                    open.setVisibility(View.GONE);
                }
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                // commit writes the flag synchronously before finish, so the guide is skipped on
                // later launches.
                MyApplication.sf.edit().putBoolean("isfrist", false).commit();
                finish();
            }
        });
    }

    /**
     * 添加图片引导页
     */
    private void setViews() {
        m_animation = new AnimationUtil(this);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(pics[i]);
            views.add(iv);
        }
        adapter = new ViewPagerApdater(views);
        viewPager.setAdapter(adapter);
        initData();
    }

    private void initData() {
        // Fades from full opacity down to 0.1 over 3000 ms.
        start_anima = new AlphaAnimation(1.0f, 0.1f);
        start_anima.setDuration(3000);
        views.get(0).startAnimation(start_anima);

        start_anima.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                ContentUtil.makeLog("TTSS", "Start");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                ContentUtil.makeLog("TTSS", "Repeat");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ContentUtil.makeLog("TTSS", "End");
                showAnother();

            }
        });
    }

    private void showAnother() {
        ContentUtil.makeLog("TTSS", "showAnother");
        // Fade-in animation supplied by AnimationUtil.
        viewPager.setAnimation(m_animation.m_AniFadeIn);
        // Selecting page 1 fires onPageSelected, which makes open visible.
        viewPager.setCurrentItem(1);
        start_anima.cancel();
        start_anima.reset();
        // The replacement animation has no listener attached, so its end does not call showAnother
        // again.
        start_anima = new AlphaAnimation(0.1f, 1.0f);
        start_anima.setDuration(2000);
        views.get(1).startAnimation(start_anima);
        // startNow sets the animation's start time to the current moment.
        start_anima.startNow();
    }
}
