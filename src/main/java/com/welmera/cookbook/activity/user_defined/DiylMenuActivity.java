/*
 * Shows a three-page screen. onCreate sets the layout, binds pager and tabs, and applies the
 * shared title bar and back button. initView then builds three fragments and hands them to the
 * pager through an adapter whose titles come from TOP_TAB, and links the tab strip to the pager.
 * The order matters because initView reads the bound fields.
 */
package com.welmera.cookbook.activity.user_defined;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseFragmentActivity;
import com.welmera.cookbook.activity.menu_general.GAFrag;
import com.welmera.cookbook.activity.menu_general.GBFrag;
import com.welmera.cookbook.activity.menu_general.GCFrag;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class DiylMenuActivity extends BaseFragmentActivity implements View.OnClickListener {

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager pager;
    /**
     * Tab titles. getCount returns this length, so mChild must hold at least this many fragments
     * (three here), or getItem goes out of range.
     */
    private String[] TOP_TAB = {"全部", "食材", "菜谱"};
    private GAFrag afrag;
    private GBFrag bfrag;
    private GCFrag cfrag;
    private List<Fragment> mChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy_menu);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        setBaseTitle(R.string.user_define, 0);
        initBackButton(R.id.top_back_iv);
        initView();
    }

    private void initView() {
        afrag = new GAFrag();
        bfrag = new GBFrag();
        cfrag = new GCFrag();
        mChild = new ArrayList<>();
        if (mChild != null) {
            mChild.clear();
        }
        mChild.add(afrag);
        mChild.add(bfrag);
        mChild.add(cfrag);
        // The adapter returns the prebuilt fragments by position: page 0 is GAFrag, 1 is GBFrag
        // and 2 is GCFrag.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mChild.get(position);
            }

            @Override
            public int getCount() {
                return TOP_TAB.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TOP_TAB[position];
            }
        });
        pager.setCurrentItem(0);
        // Runs last, once the pager has its adapter and first page, so the strip is linked to a
        // filled pager.
        tabs.setViewPager(pager);
    }

    @Override
    public void onClick(View v) {

    }
}
