/*
 * Hosts a two-page pager of FAFrag and FBFrag under a tab strip, with a title bar that can be
 * swapped for a search bar. When a fragment reports its page through onCurrentposition, the title
 * follows titleArray, any open search bar closes, and the search icon shows only on the first
 * page. A non-empty search text opens FoodLableSearchListActivity in its search mode.
 */
package com.welmera.cookbook.activity.menu_food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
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
import com.welmera.cookbook.interfaces.FragmentChangeListener;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 食品菜谱
 *
 */
public class FoodMenuActivity extends BaseFragmentActivity implements View.OnClickListener,
        FragmentChangeListener {
    /**
     * Tab labels and page titles share indexes with mChild, where index 0 is FAFrag and index 1 is
     * FBFrag.
     */
    private String TOP_TAB[] = {"全部", "分类"};
    private String[] titleArray = {"食品菜谱", "全部分类"};
    private FAFrag afrag;
    private FBFrag bfrag;
    private List<Fragment> mChild;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.pager)
    ViewPager pager;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_menu);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);

        // The title starts with page 0's text, which matches setCurrentItem(0) in initView.
        my_title_tv.setText(titleArray[0]);
        initView();
    }

    private void initView() {
        afrag = new FAFrag();
        bfrag = new FBFrag();
        // 构造适配器
        mChild = new ArrayList<>();
        if (mChild != null) {
            mChild.clear();
        }
        mChild.add(afrag);
        mChild.add(bfrag);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mChild.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from TOP_TAB, so TOP_TAB and mChild must keep the same
                // length (2), or getItem would go out of range.
                return TOP_TAB.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TOP_TAB[position];
            }
        });

        // 绑定指针（必须在setAdapter之后调用）
        pager.setCurrentItem(0);
        tabs.setViewPager(pager);
    }

    @Override
    public void onClick(View view)
    {
    }

    /**
     *  清空搜索内容
     */

    @OnClick(R.id.search_clear_iv)
    public void clearSearchEt(){
        search_middle_et.setText("");
    }

    @OnClick(R.id.top_right_tv)
    public  void startSearch(){
        // Only empty text is rejected; a string of spaces passes TextUtils.isEmpty and is sent as
        // the search term.
        String content  = search_middle_et.getEditableText().toString();
        if (TextUtils.isEmpty(content)){
            ToastUtil.DisplayToast(this,"搜索内容不能为空!");
        }else{
            Intent intent = new Intent(this, FoodLableSearchListActivity.class);
            // This extra is what puts the list screen into search mode, where refresh and
            // load-more are turned off.
            intent.putExtra(Constant.CONFIG_SEARCH_CONTENT, content);
            startActivity(intent);
        }
    }

    @Override
    public void onCurrentposition(int postion) {
        Log.i("TTSS","onCurrentposition.postion=" + postion);
        // postion indexes titleArray, so only 0 and 1 are valid; every page report also closes an
        // open search bar.
        my_title_tv.setText(titleArray[postion]);
        rl_title2.setVisibility(View.GONE);
        rl_title1.setVisibility(View.VISIBLE);
        if (postion == 0){
            my_right_iv.setVisibility(View.VISIBLE);
        }else {
            my_right_iv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.my_back_iv)
    public  void exit1(){
        finish();
    }

    @OnClick(R.id.top_back_iv)
    public  void exit2(){
        finish();
    }

    @OnClick(R.id.my_right_iv)
    public  void showSearch(){
        // Swaps the title bar for the search bar; onCurrentposition swaps them back on the next
        // page report.
        rl_title1.setVisibility(View.GONE);
        rl_title2.setVisibility(View.VISIBLE);
    }
}
