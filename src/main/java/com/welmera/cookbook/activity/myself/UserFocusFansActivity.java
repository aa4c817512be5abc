/*
 * Shows a focus or fans list in a SuperRecyclerView, picked by a type extra. Types "3" and "4"
 * query the current user; "5" and "6" query the user whose uid arrives as an extra. onCreate
 * registers with EventBus, binds views, reads the extras, builds the adapter, then sends the first
 * list request. Every list reply clears the adapter and refills it. Pull-to-refresh, load-more and
 * EVENT_REFRESH_UI events all go through refresh, which re-requests the whole list. Row clicks
 * open another user's profile, but only for types 3 and 4. Sub-view clicks send focus or unfocus
 * requests, and their replies only show toasts. The EventBus registration in onCreate is undone in
 * onDestroy.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.adapter.FocusFansRvAdapter;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.FocusFansBean;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserFocusFansActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    private FocusFansRvAdapter focusFansRvAdapter;
    private LinearLayoutManager linerLayoutManager;
    private String getType = null;
    private String getUid = "";
    /**
     * Set to true when a refresh or load-more starts. Both are cleared when a list reply arrives.
     */
    private Boolean isFresh = false, isLoadMore = false;
    /**
     * isFocusAll becomes false for types 4, 5 and 6, and isVisible becomes false for 5 and 6. For
     * example, type "4" gives false and true. Both values are passed to the adapter only once, at
     * construction.
     */
    private Boolean isFocusAll = true;
    private Boolean isVisible = true;

    private List<FocusFansBean.DataEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_super_recyclerview);
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);

        // The order matters. loadIntent must set the type and both flags before
        // setLinearLayoutFans builds the adapter with them and before loadData picks the request.
        loadIntent();
        setLinearLayoutFans();
        loadData();
    }

    private void loadIntent() {
        getType = getIntent().getStringExtra(Constant.CONFIG_RANK_TYPE);
        getUid = getIntent().getStringExtra(Constant.CONFIG_CURRENT_UID);
        // The type extra is required. Without it, getType is null and the first equals call
        // throws.
        if (getType.equals("4") || getType.equals("5") || getType.equals("6")) {
            isFocusAll = false;
        }
        if (getType.equals("5") || getType.equals("6")) {
            isVisible = false;
        } else {
            isVisible = true;
        }
    }

    /**
     * Sets the title as well as sending the request. Any type other than 3 to 6 gets neither a
     * title nor a request.
     */
    private void loadData() {

        if (getType.equals("3")) {
            setBaseTitle(R.string.mine_attenttion, 0);
            getUserFocusListApi(Constant.CURRENT_UID);

        } else if (getType.equals("4")) {
            setBaseTitle(R.string.mine_fans, 0);
            getUserFansListApi(Constant.CURRENT_UID);

        } else if (getType.equals("5")) {
            setBaseTitle(R.string.index_attenttion, 0);
            // The + "" turns a missing uid extra into the text "null". refresh passes getUid
            // unchanged.
            getUserFocusListApi(getUid + "");

        } else if (getType.equals("6")) {
            setBaseTitle(R.string.index_fans, 0);
            getUserFansListApi(getUid + "");
        }
    }

    private void refresh() {
        // The list reply replaces the rows: getResult clears the adapter before adding.
        isFresh = true;
        if (getType.equals("3")) {
            getUserFocusListApi(Constant.CURRENT_UID);
        } else if (getType.equals("4")) {
            getUserFansListApi(Constant.CURRENT_UID);
        } else if (getType.equals("5")) {
            getUserFocusListApi(getUid);
        } else if (getType.equals("6")) {
            getUserFansListApi(getUid);
        }
    }

    private void setLinearLayoutFans() {
        // The adapter starts with mList. Later, getResult points mList at each new reply's list,
        // which is also what the adapter receives, so clicks that index mList by position read the
        // latest rows.
        focusFansRvAdapter = new FocusFansRvAdapter(UserFocusFansActivity.this, mList, isFocusAll, isVisible);
        linerLayoutManager = new LinearLayoutManager(UserFocusFansActivity.this);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        focusFansRvAdapter.setItemClickListener(new ItemClickTypeListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Only types 3 and 4 navigate. In type 3 the other user's id is the row's fid; in
                // type 4 it is the row's uid. Avatar and name are passed along in both cases.
                if (!getType.equals("5") && !getType.equals("6")) {
                    Intent intent = new Intent(UserFocusFansActivity.this, CheckOthersInfoActivity.class);
                    Log.i("TTSS", "Fid=" + mList.get(postion).getFid());
                    if (getType.equals("3")) {
                        intent.putExtra(Constant.CONFIG_CHECK_USER_ID, mList.get(postion).getFid());
                    } else if (getType.equals("4")) {
                        intent.putExtra(Constant.CONFIG_CHECK_USER_ID, mList.get(postion).getUid());
                    }
                    intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, mList.get(postion).getAvatar());
                    intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, mList.get(postion).getFusername());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion, int type) {
                // Sub-view type 1 sends focus and type 2 sends unfocus; any other type sends
                // nothing. The target id is the fid for type 3 and the uid for types 4, 5 and 6.
                if (getType.equals("3")) {
                    if (type == 1) {
                        focusOtherUserApi(Constant.CURRENT_UID, mList.get(postion).getFid());
                    } else if (type == 2) {
                        unfocusOtherUserApi(Constant.CURRENT_UID, mList.get(postion).getFid());
                    }
                    Log.i("TEST", "type=" + type + ",uid=" + Constant.CURRENT_UID + ",fid=" + mList.get(postion).getFid());
                } else {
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
        // The load-more spinner is hidden at setup, before any data arrives.
        super_rv.hideMoreProgress();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Log.i("TEST", "onMoreAsked");
        isLoadMore = true;
        refresh();
    }

    @Override
    public void onRefresh() {
        Log.i("TEST", "onRefresh");
        refresh();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every 128 list reply clears the adapter and resets both flags, so a second pending list
        // reply does not append, and a 107/108 reply leaves the rows alone.
        if (type == Constant.REQUEST_TYPE_FOCUS_AND_FANS) {
            isFresh = false;
            isLoadMore = false;
            if (focusFansRvAdapter != null) {
                focusFansRvAdapter.clearAll();
            }
        }
        Gson gson = new Gson();
        switch (type) {
            // The adapter is cleared before parsing. A reply that parses to null or throws
            // therefore leaves the list empty; the exception is printed and swallowed.
            case Constant.REQUEST_TYPE_FOCUS_AND_FANS: {
                try {
                    FocusFansBean data = gson.fromJson(result, FocusFansBean.class);
                    if (data != null) {
                        mList = data.getData();
                        focusFansRvAdapter.addAll(mList);
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case Constant.REQUEST_TYPE_FOCUS_OTHERS: {
                try {
                    FocusBean data = gson.fromJson(result, FocusBean.class);
                    if (data != null) {
                        // 1：关注成功
                        if (data.getState() == 1) {
                            ToastUtil.DisplayToast(this, " 关注成功! ");
                        }
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case Constant.REQUEST_TYPE_UNFOCUS_OTHERS: {
                try {
                    FocusBean data = gson.fromJson(result, FocusBean.class);
                    if (data != null) {
                        // 1：取消关注成功
                        if (data.getState() == 1) {
                            ToastUtil.DisplayToast(this, " 取消关注成功! ");
                        }
                    } else {
                        ToastUtil.DisplayToast(this, "数据解析异常!");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }

    /**
     * EventBus calls this method on the main thread because of its name. Only the EVENT_REFRESH_UI
     * action triggers a reload, and a null action would throw on equals.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "Index.onEventMainThread");
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in onCreate, so that events stop reaching this
        // activity once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
