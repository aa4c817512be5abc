/*
 * Shows the fans ranking (type "1") or the score ranking (type "2") in a SuperRecyclerView,
 * starting from the list passed in the intent and reloading it from the server. Pull-to-refresh,
 * onMoreAsked and an EventBus EVENT_REFRESH_UI event all go through refresh, which calls the
 * ranking API of the current type with the logged-in uid or an empty one. getResult then clears
 * both adapters and fills the active one with the parsed list, so each reload replaces the rows.
 * Row taps open CheckOthersInfoActivity, and follow or unfollow buttons send requests whose
 * replies become toasts.
 */
package com.welmera.cookbook.activity.index;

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
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.adapter.FansRankAdapter;
import com.welmera.cookbook.adapter.IndexRankAdapter;
import com.welmera.cookbook.adapter.ScoreRankAdapter;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FansRankBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.RankBean;
import com.welmera.cookbook.bean.ScoreRankBean;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both list callbacks; the setup methods register it with setRefreshListener, so a
 * pull-down reaches onRefresh.
 */
public class IndexDoubleTestActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * Rank type from the intent, read again by refresh on every reload to choose the fans or score
     * API.
     */
    private String getType = null;
    /**
     * Set true when a reload starts and set back to false when any ranking result arrives in
     * getResult.
     */
    private Boolean isFresh = false, isLoadMore = false;
    private List<RankBean> rankBeanList = new ArrayList<>();
    private IndexRankAdapter rankAdapter;
    private LinearLayoutManager linerLayoutManager;
    private String[] nameArray, imgArray;
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    private FansRankAdapter fansAdapter;
    private ScoreRankAdapter scoreAdapter;
    /**
     * Starts empty and is replaced by the intent's list in loadIntent and by the server list in
     * getResult. Click handlers read the field at tap time, so taps follow the latest list.
     */
    private List<FansRankBean.DataEntity> fansList = new ArrayList<>();
    private List<ScoreRankBean.DataEntity> scoreList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_super_recyclerview);
        // Registered before the views are bound and unregistered in onDestroy; while registered,
        // posted EventBean events reach onEventMainThread.
        EventBus.getDefault().register(this);
        // Must follow setContentView, since super_rv is looked up in the inflated layout.
        ButterKnife.inject(this);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);
        loadIntent();

    }

    private void loadIntent() {
        getType = getIntent().getStringExtra(Constant.CONFIG_RANK_TYPE);
        // The type extra is required: getStringExtra returns null when it is missing, and equals
        // would throw. Types other than "1" and "2", including "3" and "4", attach no adapter
        // here.
        if (getType.equals("1")) {
            setBaseTitle(R.string.index_xrank, 0);
            fansList = (List<FansRankBean.DataEntity>) getIntent().getSerializableExtra(Constant.CONFIG_RANK_LIST_INFO);
            setLinearLayoutFans();
        } else if (getType.equals("2")) {
            setBaseTitle(R.string.index_scoreboard, 0);
            scoreList = (List<ScoreRankBean.DataEntity>) getIntent().getSerializableExtra(Constant.CONFIG_RANK_LIST_INFO);
            setLinearLayoutScore();
        }
    }

    /**
     * The list result replaces the rows: getResult clears both adapters before adding. A
     * logged-out user is sent as an empty uid.
     */
    private void refresh() {
        isFresh = true;
        // For a type other than "1" or "2" no request is sent, so isFresh stays true.
        if (Constant.IS_LOGIN) {
            if (getType.equals("1")) {
                getOrderByFansApi(Constant.CURRENT_UID);
            } else if (getType.equals("2")) {
                getOrderByScoreApi(Constant.CURRENT_UID);
            }
        } else {
            if (getType.equals("1")) {
                getOrderByFansApi("");
            } else if (getType.equals("2")) {
                getOrderByScoreApi("");
            }
        }

    }


    private void setLinearLayoutFans() {
        // The adapter starts with the intent's list, so rows show before any server reload.
        fansAdapter = new FansRankAdapter(this, fansList);

        linerLayoutManager = new LinearLayoutManager(this);
        super_rv.setLayoutManager(linerLayoutManager);
        // VERTICAL is already the default of a LinearLayoutManager built this way, so setting it
        // after attaching changes nothing visible.
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fansAdapter.setItemClickListener(new ItemClickTypeListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(IndexDoubleTestActivity.this, CheckOthersInfoActivity.class);

                intent.putExtra(Constant.CONFIG_CHECK_USER_ID, fansList.get(postion).getUid());
                intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, fansList.get(postion).getAvatar());
                intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, fansList.get(postion).getUsername());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion, int type) {
                Log.i("TTSS", "onItemSubViewClick.type=" + type);
                if (type == 1) {//关注
                    // Type 1 follows and type 2 unfollows the row's user as Constant.CURRENT_UID;
                    // other types are ignored. The rows are not changed; only a toast reports the
                    // outcome.
                    focusOtherUserApi(Constant.CURRENT_UID, fansList.get(postion).getUid());
                } else if (type == 2) {//取消关注
                    unfocusOtherUserApi(Constant.CURRENT_UID, fansList.get(postion).getUid());
                }
            }
        });
        super_rv.setRefreshListener(this);
        // The refresh spinner cycles through these four colours.
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        super_rv.setAdapter(fansAdapter);
        // Hides the load-more spinner at start, since no request is running yet.
        super_rv.hideMoreProgress();
    }

    private void setLinearLayoutScore() {

        // Mirrors setLinearLayoutFans for the score ranking, reading rows from scoreList through
        // ScoreRankAdapter.
        scoreAdapter = new ScoreRankAdapter(this, scoreList);
        linerLayoutManager = new LinearLayoutManager(this);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scoreAdapter.setItemClickListener(new ItemClickTypeListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(IndexDoubleTestActivity.this, CheckOthersInfoActivity.class);

                intent.putExtra(Constant.CONFIG_CHECK_USER_ID, scoreList.get(postion).getUid());
                intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, scoreList.get(postion).getAvatar());
                intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, scoreList.get(postion).getUsername());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion, int type) {
                if (type == 1) {//关注
                    focusOtherUserApi(Constant.CURRENT_UID, scoreList.get(postion).getUid());
                } else if (type == 2) {//取消关注
                    unfocusOtherUserApi(Constant.CURRENT_UID, scoreList.get(postion).getUid());
                }

            }
        });

        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        super_rv.setAdapter(scoreAdapter);
        super_rv.hideMoreProgress();
    }


    /**
     * Load-more re-requests the whole list rather than a next page. Because getResult clears the
     * adapters for each list result, the result replaces the rows. For example, 20 shown rows
     * become exactly the rows the server returns.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The three count arguments are not used; any call reloads the full list.
        Log.i("TEST", "onMoreAsked");
        isLoadMore = true;
        refresh();
    }

    @Override
    public void onRefresh() {
        Log.i("TEST", "onRefresh");
        // isFresh is set inside refresh, not here.
        refresh();
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);

        // Every list result (105/106) clears the lists and resets both flags, so a second pending
        // list result does not append, and follow or unfollow results leave the rows alone.
        if (type == Constant.REQUEST_TYPE_SCORE_ORDER || type == Constant.REQUEST_TYPE_FANS_ORDER) {
            isFresh = false;
            isLoadMore = false;
            // Only the adapter for the current type exists; the other is still null, hence the
            // checks.
            if (fansAdapter != null) {
                fansAdapter.clearAll();
            }
            if (scoreAdapter != null) {
                scoreAdapter.clearAll();
            }
        }
        // One Gson instance serves every case except unfollow, which makes its own.
        Gson gson = new Gson();
        try {
            switch (type) {
                case Constant.REQUEST_TYPE_SCORE_ORDER://积分排行榜
                    ScoreRankBean data0 = gson.fromJson(result, ScoreRankBean.class);
                    if (data0 != null) {
                        // The field is replaced so later taps index the freshly loaded rows, which
                        // the adapter shows after the clear above.
                        scoreList = data0.getData();
                        scoreAdapter.addAll(scoreList);
                    } else {
                        ToastUtil.DisplayToast(IndexDoubleTestActivity.this, "数据解析异常!");
                    }
                    break;

                case Constant.REQUEST_TYPE_FANS_ORDER://粉丝人气榜
                    FansRankBean data = gson.fromJson(result, FansRankBean.class);
                    if (data != null) {
                        fansList = data.getData();
                        fansAdapter.addAll(fansList);
                    } else {
                        ToastUtil.DisplayToast(IndexDoubleTestActivity.this, "数据解析异常!");
                    }
                    break;

                case Constant.REQUEST_TYPE_FOCUS_OTHERS://关注
                    FocusBean data1 = gson.fromJson(result, FocusBean.class);
                    if (data1 != null) {
                        // Only state 1 shows the success toast; other states show nothing.
                        if (data1.getState() == 1) {
                            ToastUtil.DisplayToast(IndexDoubleTestActivity.this, " 关注成功! ");
                        }
                    } else {
                        ToastUtil.DisplayToast(IndexDoubleTestActivity.this, "数据解析异常!");
                    }
                    break;

                case Constant.REQUEST_TYPE_UNFOCUS_OTHERS://取消关注
                    Gson gson2 = new Gson();
                    FocusBean data2 = gson2.fromJson(result, FocusBean.class);
                    if (data2 != null) {
                        if (data2.getState() == 1) {
                            ToastUtil.DisplayToast(IndexDoubleTestActivity.this, " 取消关注成功! ");
                        }
                    } else {
                        ToastUtil.DisplayToast(IndexDoubleTestActivity.this, "数据解析异常!");
                    }
                    break;

                // Other request types are ignored here, with no toast, unlike the list activity's
                // no-data toast.
                default:
                    break;
            }
        } catch (Exception e) {
            // A body that is not JSON at all, such as an error page, gets the parse-error toast too.
            ToastUtil.DisplayToast(IndexDoubleTestActivity.this, "数据解析异常!");
            e.printStackTrace();
        }
    }


    /**
     * EventBus finds this handler by its name and runs it on the main thread for each posted
     * EventBean; only the action EVENT_REFRESH_UI triggers a reload.
     */
    public void onEventMainThread(EventBean bean) {
        Log.i("TTSS", "Index.onEventMainThread");
        if (bean.getAction().equals("EVENT_REFRESH_UI")) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
