/*
 * This screen shows a two-page pager of video fragments under a title bar that can turn into a
 * search bar. onCreate sets the layout and binds the views before initView runs, since initView
 * uses pager, tabs and my_title_tv. Tapping my_right_iv replaces the title row with the search
 * row. startSearch passes any non-empty input to VideoSearchReasultActivity. Both back controls
 * finish the activity.
 */
package com.welmera.cookbook.activity.menu_video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseFragmentActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoMenuActivity extends BaseFragmentActivity implements View.OnClickListener {

    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.search_middle_et)
    EditText search_middle_et;
    @InjectView(R.id.my_right_iv)
    ImageView my_right_iv;
    @InjectView(R.id.my_title_tv)
    TextView my_title_tv;
    @InjectView(R.id.rl_title1)
    RelativeLayout rl_title1;
    @InjectView(R.id.rl_title2)
    RelativeLayout rl_title2;

    /**
     * These are the tab titles. Their length sets the page count, so they must line up index by
     * index with the fragments in mChild.
     */
    private String[] TOP_TAB = {"全部", "分类"};
    private VAFrag afrag;
    private VBFrag bfrag;
    private List<Fragment> mChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_menu);
        ButterKnife.inject(this);
        /*透明状态栏*/
        setTranslucentStatus(R.color.red);
        initBaseView();
        // The same top_back_iv view also has exit2 bound to it through ButterKnife.
        initBackButton(R.id.top_back_iv);
        initView();
    }

    private void initView() {
        my_title_tv.setText("视频");

        afrag = new VAFrag();
        bfrag = new VBFrag();

        mChild = new ArrayList<Fragment>();
        if (mChild != null) {
            mChild.clear();
        }
        mChild.add(afrag);
        mChild.add(bfrag);
        // FragmentPagerAdapter keeps the fragments it creates in the fragment manager and calls
        // getItem only for positions it does not hold yet. getItem returns the prebuilt instances:
        // position 0 gives VAFrag and position 1 gives VBFrag.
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
        tabs.setViewPager(pager);
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R.id.search_clear_iv)
    public void clearSearchEt() {
        search_middle_et.setText("");
    }

    @OnClick(R.id.top_right_tv)
    public void startSearch() {
        // The text is read as typed, so input made only of spaces is not empty to
        // TextUtils.isEmpty and is searched. Only a zero-length string shows the toast.
        String content = search_middle_et.getEditableText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "搜索内容不能为空!");
        } else {
            Intent intent = new Intent(this, VideoSearchReasultActivity.class);
            // Because this extra is non-empty, the result screen uses its search path instead of
            // label browsing.
            intent.putExtra(Constant.CONFIG_SEARCH_CONTENT, content);
            startActivity(intent);
        }
    }

    @OnClick(R.id.my_back_iv)
    public void exit1() {
        finish();
    }

    @OnClick(R.id.top_back_iv)
    public void exit2() {
        finish();
    }

    @OnClick(R.id.my_right_iv)
    public void showSearch() {
        // GONE takes rl_title1 out of the layout so that rl_title2 sits in its place. Nothing in
        // this class switches the rows back.
        rl_title1.setVisibility(View.GONE);
        rl_title2.setVisibility(View.VISIBLE);
    }
}
