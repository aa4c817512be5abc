/*
 * Hosts a two-page pager with a sliding tab strip under a title bar that switches between a plain
 * title layout and a search layout. onCreate inflates the layout, injects the views, then builds
 * the pager; that order is required because initView uses the injected pager and tabs. Child pages
 * report the current page through onCurrentposition, which sets the title and shows the search
 * icon only on page 0. A non-empty search text opens LableSearchListActivity with that text as an
 * extra.
 */
package com.welmera.cookbook.activity.menu_business;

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

public class BusinessMenuActivity extends BaseFragmentActivity implements
		View.OnClickListener, FragmentChangeListener {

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

	private BAFrag afrag;
	private BBFrag bfrag;
	private List<Fragment> mChild;

	/**
	 * TOP_TAB.length sets the page count, so mChild must hold at least as many fragments; both
	 * hold two. titleArray is indexed by the page position passed to onCurrentposition.
	 */
	private String[] TOP_TAB = { "全部", "分类" };
	private String[] titleArray = { "餐饮菜谱", "全部分类" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_menu);
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.red);
		initView();
	}

	private void initView() {
		afrag = new BAFrag();
		bfrag = new BBFrag();
		mChild = new ArrayList<Fragment>();
		if (mChild != null) {
			mChild.clear();
		}
		mChild.add(afrag);
		mChild.add(bfrag);

		// The adapter hands out the two fragments built above instead of creating new ones per
		// position, and takes each tab label from TOP_TAB.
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

	@OnClick({ R.id.search_clear_iv })
	public void clearSearchEt() {
		this.search_middle_et.setText("");
	}

	@OnClick({ R.id.top_right_tv })
	public void startSearch() {
		// An empty or blank-free empty field shows a toast and stays on this screen; otherwise the
		// text is passed on unchanged under CONFIG_SEARCH_CONTENT.
		String content = this.search_middle_et.getEditableText().toString();
		if (TextUtils.isEmpty(content)) {
			ToastUtil
					.DisplayToast(BusinessMenuActivity.this, "搜索内容不能为空!");
		} else {
			Intent intent = new Intent(BusinessMenuActivity.this,
					LableSearchListActivity.class);
			intent.putExtra(Constant.CONFIG_SEARCH_CONTENT, content);
			startActivity(intent);
		}
	}

	/**
	 * Each page change also closes the search layout by restoring rl_title1. For example, position
	 * 1 sets the title to titleArray[1] and hides my_right_iv, so search can only be opened from
	 * page 0.
	 */
	@Override
	public void onCurrentposition(int postion) {
		Log.i("TTSS", "onCurrentposition.postion=" + postion);
		my_title_tv.setText(titleArray[postion]);
		rl_title2.setVisibility(View.GONE);
		rl_title1.setVisibility(View.VISIBLE);
		if(postion == 0){
			my_right_iv.setVisibility(View.VISIBLE);
		}else{
			my_right_iv.setVisibility(View.GONE);
		}
	}

	@OnClick({ R.id.my_back_iv })
	public void exit1() {
		finish();
	}

	@OnClick({ R.id.top_back_iv })
	public void exit2() {
		finish();
	}

	/**
	 * Swaps the title layout for the search layout; a later onCurrentposition call swaps them
	 * back.
	 */
	@OnClick({ R.id.my_right_iv })
	public void showSearch() {
		rl_title1.setVisibility(View.GONE);
		rl_title2.setVisibility(View.VISIBLE);
	}
}
