/*
 * Hosts three fragment pages in a ViewPager, with a tab strip for titles and a search box above
 * them. The search action starts a different result screen depending on cur_position. That value
 * changes only through the onCurrentposition callback, not through the pager itself.
 */
package com.welmera.cookbook.activity.menu_general;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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

public class GeneralMenuActivity extends BaseFragmentActivity implements View.OnClickListener, FragmentChangeListener {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.search_middle_et)
    EditText search_middle_et;

    private GBFrag afrag;
    private GCFrag bfrag;
    private GAFrag cfrag;
    private List<Fragment> mChild;
    /**
     * Its length sets the adapter's page count and its entries become the tab titles, so it must
     * stay the same size as mChild, or getItem fails for an index past the fragment list.
     */
    private  String[] TOP_TAB={"菜谱","食材","分类"};
    //标识当前pager的位置，用于搜索
    private int cur_position=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_menu);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        initView();
    }
    private void initView() {
        afrag=new GBFrag();
        bfrag=new GCFrag();
        cfrag=new GAFrag();
        mChild = new ArrayList<>();
        // mChild was just created, so this check is always true and clear runs on an empty list.
        if(mChild!=null){
            mChild.clear();
        }
        mChild.add(afrag);
        mChild.add(bfrag);
        mChild.add(cfrag);
        // getItem returns the fragment instances built above rather than new ones, so each page
        // keeps the object this activity holds.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(final int position) {

                return mChild.get(position);
            }


            @Override
            public int getCount() {
                return TOP_TAB.length;
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                return TOP_TAB[position];
            }
        });
        pager.setCurrentItem(0);
        // Runs after setAdapter because the tab strip reads the page titles from the pager's
        // adapter.
        tabs.setViewPager(pager);

    }

    @Override
    public void onClick(View v) {

    }
    @OnClick(R.id.search_clear_iv)
    public void clearSearchEt(){
        search_middle_et.setText("");
    }
    @OnClick(R.id.top_right_tv)
    public void startSearch(){
        String content=search_middle_et.getEditableText().toString();
        // TextUtils.isEmpty treats an empty string as empty but not whitespace, so a search made
        // of spaces still goes ahead.
        if(TextUtils.isEmpty(content)){
            ToastUtil.DisplayToast(this,"搜索内容不能为空!");
            return ;
        }
        // Position 1 is the "食材" tab and opens the ingredient result screen; positions 0 and 2
        // both open the general result screen.
        if(cur_position==1){
            Intent intent=new Intent(this,IngredientSearchReasultActivity.class);
            intent.putExtra(Constant.CONFIG_SEARCH_CONTENT,content);
            startActivity(intent);
        }else{
            Intent intent=new Intent(this,GeneralSearchReasultActivity.class);
            intent.putExtra(Constant.CONFIG_SEARCH_CONTENT,content);
            startActivity(intent);
        }
    }

    @Override
    public void onCurrentposition(int postion) {
        // Stores whatever position the caller sends; nothing here checks that it lies within 0 to
        // 2.
        cur_position=postion;
        Log.i("TTSS","cur_postion="+postion);
    }
}
