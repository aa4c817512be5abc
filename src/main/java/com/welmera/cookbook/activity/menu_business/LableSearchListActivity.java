/*
 * Shows a vertical list of AuditBean.DataEntity items in two modes chosen from the launching
 * intent. With search text it sends one search request and offers no refresh or paging; without
 * it, it loads a label's items by page, where pull-to-refresh restarts at page 0 and scrolling to
 * the end asks for the next page. Every reply comes back through getResult, which first drops the
 * old rows if a refresh is pending, then parses the JSON with Gson and appends the items to the
 * adapter. Tapping a row opens BusinessDetailActivity with that row's fields.
 */
package com.welmera.cookbook.activity.menu_business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.BussinessRvAdapter;
import com.welmera.cookbook.bean.AuditBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LableSearchListActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

	@InjectView(R.id.super_rv)
	SuperRecyclerView super_rv;
	@InjectView(R.id.top_title_tv)
	TextView top_title_tv;

	private LinearLayoutManager linerLayoutManager; // 线性布局管理器
	private BussinessRvAdapter bussinessRvAdapter;
	private List<AuditBean.DataEntity> auditBeanList = new ArrayList<AuditBean.DataEntity>();

	private String[] picArray = {
			"http://img2.imgtn.bdimg.com/it/u=461048625,4068709965&fm=21&gp=0.jpg",
			"http://d01.res.meilishuo.net/pic/_o/14/e8/23692d0cd3d38031afe838e0eaba_1280_1024.jpg?frm=out_pic",
			"http://pic9.nipic.com/20100821/4300410_094436028241_2.jpg",
			"http://pic5.huitu.com/res/20121115/1912_20121115202722917200_1.jpg",
			"http://pic1.nipic.com/2008-12-19/200812192357979_2.jpg",
			"http://image06.u69cn.com/2014/contentinfo/03/27076_zi.jpg" };
	/**
	 * An empty m_search after loadIntent selects label mode; m_id and m_name are only read in that
	 * mode.
	 */
	private String m_id = "";
	private String m_name = "";
	private String m_search = "";
	/**
	 * Page counter for label mode: starts at 0, grows by one per load-more, and returns to 0 on
	 * refresh.
	 */
	private int cur_page = 0;
	/**
	 * Set by refresh and consumed by clearHistory on the next reply, so only a refresh replaces
	 * the list while load-more appends to it.
	 */
	private Boolean isFresh = false;
	private Boolean isLoadMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_empty_super_recyclerview);
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.red);
		initBaseView();
		initBackButton(R.id.top_back_iv);
		// loadIntent must run before setLinearLayoutRecyclerView, which reads m_search to decide
		// whether to attach the refresh and load-more listeners.
		loadIntent();
		setLinearLayoutRecyclerView();
	}

	private void loadIntent() {
		m_search = getIntent().getStringExtra(Constant.CONFIG_SEARCH_CONTENT);
		// isEmpty is true for both a missing extra (null) and an empty string, and either one
		// means label mode.
		if (TextUtils.isEmpty(m_search)) {
			m_id = getIntent().getStringExtra(Constant.CONFIG_LABLE_ID);
			m_name = getIntent().getStringExtra(Constant.CONFIG_LABLE_NAME);
			top_title_tv.setText("关于"+m_name);
			getRestaurantClassifyListApi(m_id, cur_page);
		} else {
			top_title_tv.setText("关于"+m_search);
			postSearchInfoApi("cycp", m_search);
		}
	}

	/**
	 * Does nothing in search mode. In label mode, after the first load of page 0, the first
	 * load-more requests page 1.
	 */
	private void loadMore() {
		if (TextUtils.isEmpty(m_search)) {
			cur_page++;
			getRestaurantClassifyListApi(m_id, cur_page);
		}
	}

	private void refresh() {
		if (TextUtils.isEmpty(m_search)) {
			isFresh = true;
			cur_page = 0;
			getRestaurantClassifyListApi(m_id, cur_page);
		}
	}

	/**
	 * 线性布局管理器列表显示
	 */
	private void setLinearLayoutRecyclerView() {
		bussinessRvAdapter = new BussinessRvAdapter(this, auditBeanList);
		linerLayoutManager = new LinearLayoutManager(this);
		super_rv.setLayoutManager(linerLayoutManager);
		linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// The detail screen gets a fixed top title plus the id, thumb, title and descriptions of
		// the tapped item, read from the adapter by position.
		bussinessRvAdapter.setItemClickListener(new ItemClickListener() {
			@Override
			public void onItemClick(View view, int postion) {
				Intent intent = new Intent(LableSearchListActivity.this,
						BusinessDetailActivity.class);
				intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE ,"餐饮菜谱");
				intent.putExtra(
						Constant.CONFIG_BUSINESS_MENU_ID ,
						bussinessRvAdapter.getItem(postion).getId());
				intent.putExtra(
						Constant.CONFIG_BUSINESS_MENU_PIC ,
						bussinessRvAdapter.getItem(postion).getThumb());
				intent.putExtra(
						Constant.CONFIG_BUSINESS_MENU_TITLE ,
						bussinessRvAdapter.getItem(postion).getTitle());
				intent.putExtra(
						Constant.CONFIG_BUSINESS_MENU_DESCRIPTION,
						bussinessRvAdapter.getItem(postion).getDescriptions());
				startActivity(intent);
			}

			@Override
			public void onItemLongClick(View view, int postion) {

			}

			@Override
			public void onItemSubViewClick(View view, int postion) {

			}

		});
		// Refresh and load-more exist only in label mode; a search result is shown once and cannot
		// be reloaded from this list.
		if (TextUtils.isEmpty(m_search)) {
			super_rv.setRefreshListener(this);
			super_rv.setRefreshingColorResources(
					android.R.color.holo_orange_light,
					android.R.color.holo_blue_light,
					android.R.color.holo_green_light,
					android.R.color.holo_red_light);
			// The second argument is the threshold of remaining items at which the list calls
			// onMoreAsked; here it is 1.
			super_rv.setupMoreListener(this, 1);
			super_rv.hideMoreProgress();
		}
		super_rv.setAdapter(bussinessRvAdapter);
	}

	/**
	 * A no-op unless refresh set isFresh, so a failed or successful reply after a refresh empties
	 * both the backing list and the adapter once.
	 */
	private void clearHistory() {
		if (isFresh) {
			isFresh = false;
			auditBeanList.clear();
			bussinessRvAdapter.clearAll();
		}
	}

	/**
	 * clearHistory runs before the type check, so the pending refresh is consumed even when the
	 * request did not succeed.
	 */
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		clearHistory();
		Log.i("TEST", "getResult...1");
		if (type == Constant.API_REQUEST_SUCCESS) {
			try {
				Gson gson = new Gson();
				// A malformed reply throws inside fromJson and lands in the catch below, which
				// shows the exception message in a toast.
				AuditBean data = gson.fromJson(result, AuditBean.class);
				Log.i("TEST", "getResult...2");
				if (data != null) {
					Log.i("TEST", "getResult...3");
					auditBeanList = data.getData();
					// The parsed page is added after the rows already in the adapter, which is how
					// successive load-more pages build one list.
					bussinessRvAdapter.addAll(auditBeanList);
					super_rv.getEmptyView();
					Log.i("TEST", "getResult...4");
				} else {
					ToastUtil.DisplayToast(LableSearchListActivity.this,
							"数据解析异常!");
				}
			} catch (Exception e) {
				ToastUtil.DisplayToast(LableSearchListActivity.this, "返回内容异常!\n"+e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		Log.i("TTSS", "onRefresh");
		refresh();
	}

	/**
	 * 上拉加载更多
	 * 
	 * @param overallItemsCount
	 *            显示项的总数
	 * @param itemsBeforeMore
	 *            在更多状态之前的列表项的数量
	 * @param maxLastVisiblePosition
	 *            最大可见位置
	 */
	@Override
	public void onMoreAsked(int overallItemsCount, int itemsBeforeMore,
			int maxLastVisiblePosition) {
		Log.i("TTSS", "onMoreAsked");
		loadMore();
	}
}
