/*
 * Lists the users a given user follows, in a pull-to-refresh SuperRecyclerView. The launching
 * Intent supplies a rank type and a user id. The type sets two adapter flags, decides which id a
 * row uses and whether tapping a row opens CheckOthersInfoActivity. Refresh, load-more and an
 * EVENT_REFRESH_UI event all request the same full list again, and its reply replaces every row.
 * Row buttons call the follow and unfollow APIs, whose replies only show a toast.
 */
package com.welmera.cookbook.activity.check_info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.OthersFocusRvAdapter;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.FocusFansBean;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OthersFocusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

	@InjectView(R.id.super_rv)
	SuperRecyclerView super_rv;

	/**
	 * loadIntent calls equals on this value, so the Intent must carry CONFIG_RANK_TYPE.
	 */
	private String getType = null;
	private String getUid = "";
	private Boolean isFresh = false;
	private Boolean isLoadMore=false;

	private List<FocusFansBean.DataEntity> mList = new ArrayList<>();

	private Boolean isFocusAll=true;
	private Boolean isVisible=true;
	private OthersFocusRvAdapter focusFansRvAdapter;
	private LinearLayoutManager linerLayoutManager;

	//----初始化--------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_super_recyclerview);
		// Paired with unregister in onDestroy. Until then, onEventMainThread receives posted
		// EventBean events.
		EventBus.getDefault().register(this);
		ButterKnife.inject(this);
		initBaseView();
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.red);

		// loadIntent must run first: setLinearLayoutFans passes the flags it sets to the adapter,
		// and loadData sends the uid it read.
		loadIntent();
		setLinearLayoutFans();
		loadData();
	}

	private void loadIntent(){
		getType=getIntent().getStringExtra(Constant.CONFIG_RANK_TYPE);
		getUid=getIntent().getStringExtra(Constant.CONFIG_CURRENT_UID);
		// Type 3 keeps both flags true, type 4 clears only isFocusAll, and types 5 and 6 clear
		// both.
		if (getType.equals("4")||getType.equals("5")||getType.equals("6")){
			isFocusAll=false;
		}
		if (getType.equals("5")||getType.equals("6")){
			isVisible=false;
		}else {
			isVisible=true;
		}
	}

	/**加载数据**/
	private void loadData() {
		setBaseTitle(R.string.index_attenttion, 0);
		getUserFocusListApi("" + getUid);
	}

	/**刷新**/
	private void refresh(){
		// Sends the same request as loadData with no page offset, so refresh and load-more both
		// fetch the whole list.
		isFresh = true;
		getUserFocusListApi("" + getUid);
	}

	/**线性布局显示关注和粉丝**/
	private void setLinearLayoutFans() {
		focusFansRvAdapter = new OthersFocusRvAdapter(OthersFocusActivity.this, mList,isFocusAll,isVisible);
		linerLayoutManager = new LinearLayoutManager(OthersFocusActivity.this);
		super_rv.setLayoutManager(linerLayoutManager);
		linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		focusFansRvAdapter.setItemClickListener(new ItemClickTypeListener() {
			@Override
			public void onItemClick(View view, int postion) {
				// Types 5 and 6 ignore taps. Type 3 passes the row's fid and type 4 its uid. Any
				// other type puts no user id, so the profile opens with m_id null.
				if (!getType.equals("5")&&!getType.equals("6")){
					Intent intent=new Intent(OthersFocusActivity.this,CheckOthersInfoActivity.class);
					Log.i("TTSS","Fid="+mList.get(postion).getFid());
					if (getType.equals("3")){
						intent.putExtra(Constant.CONFIG_CHECK_USER_ID,mList.get(postion).getFid());
					}else if (getType.equals("4")){
						intent.putExtra(Constant.CONFIG_CHECK_USER_ID,mList.get(postion).getUid());
					}
					intent.putExtra(Constant.CONFIG_CHECK_USER_IMG,mList.get(postion).getAvatar());
					intent.putExtra(Constant.CONFIG_CHECK_USER_NAME,mList.get(postion).getFusername());
					startActivity(intent);
				}
			}
			@Override
			public void onItemLongClick(View view, int postion) {
			}
			@Override
			public void onItemSubViewClick(View view, int postion, int type) {
				// Type 3 rows identify the user by fid and all other types by uid. Sub-view type 1
				// follows, type 2 unfollows, and any other value does nothing.
				if (getType.equals("3")){
					if (type == 1) {
						focusOtherUserApi(Constant.CURRENT_UID, mList.get(postion).getFid());
					} else if (type == 2) {
						unfocusOtherUserApi(Constant.CURRENT_UID, mList.get(postion).getFid());
					}
					Log.i("TEST", "type=" + type +",uid="+Constant.CURRENT_UID+ ",fid=" + mList.get(postion).getFid());
				}else {
					if (type == 1) {
						focusOtherUserApi(Constant.CURRENT_UID, mList.get(postion).getUid());
					} else if (type == 2) {
						unfocusOtherUserApi(Constant.CURRENT_UID, mList.get(postion).getUid());
					}
				}
			}
		});

		super_rv.setRefreshListener(this);
		super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light,
				android.R.color.holo_red_light);
		super_rv.setAdapter(focusFansRvAdapter);
		super_rv.hideMoreProgress();
	}

	/**加载更多**/
	@Override
	public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
		// Fetches the whole list again, as a refresh does. The reply clears the adapter before
		// adding, so no rows are duplicated.
		Log.i("TEST","onMoreAsked");
		isLoadMore=true;
		refresh();
	}

	/**刷新**/
	@Override
	public void onRefresh() {
		Log.i("TEST","onRefresh");
		refresh();
	}

	//---------请求返回结果-------------
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// Every 128 list reply replaces the rows and clears the flags, so a second pending list
		// reply does not append, and a 107/108 reply leaves the rows alone.
		if (type == Constant.REQUEST_TYPE_FOCUS_AND_FANS){
			isFresh = false;
			isLoadMore=false;
			if (focusFansRvAdapter!=null){
				focusFansRvAdapter.clearAll();
            }
		}
		Gson gson = new Gson();
		try {
			FocusFansBean data;
			FocusBean focusBean;
			switch (type) {
				case Constant.REQUEST_TYPE_FOCUS_OTHERS:
					focusBean = gson.fromJson(result, FocusBean.class);
					if (focusBean != null) {
						if (focusBean.getState() == 1) {
							ToastUtil.DisplayToast(OthersFocusActivity.this, " 关注成功! ");
						}
					} else {
						ToastUtil.DisplayToast(OthersFocusActivity.this, "数据解析异常!");
					}
					break;
				case Constant.REQUEST_TYPE_UNFOCUS_OTHERS:
					gson = new Gson();
					focusBean = gson.fromJson(result, FocusBean.class);
					if (focusBean != null) {
						if (focusBean.getState() == 1) {
							ToastUtil.DisplayToast(OthersFocusActivity.this, " 取消关注成功! ");
						}
					} else {
						ToastUtil.DisplayToast(OthersFocusActivity.this, "数据解析异常!");
					}
					break;
				case Constant.REQUEST_TYPE_FOCUS_AND_FANS:
					data = gson.fromJson(result, FocusFansBean.class);
					if (data != null) {
						// Re-pointing mList keeps the positions the click handlers read in step
						// with the rows just added.
						mList = data.getData();
						focusFansRvAdapter.addAll(mList);
					} else {
						ToastUtil.DisplayToast(OthersFocusActivity.this, "数据解析异常!");
					}
					break;
			}
		}catch (Exception e){
			// A malformed list reply is only logged, so the list stays empty after the clear
			// above.
			e.printStackTrace();
		}
	}

	/**接收刷新事件**/
	public void onEventMainThread(EventBean bean) {
		Log.i("TTSS", "Index.onEventMainThread");
		// Only EVENT_REFRESH_UI triggers a reload. getAction must be non-null for equals to work.
		if (bean.getAction().equals("EVENT_REFRESH_UI")){
			refresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
