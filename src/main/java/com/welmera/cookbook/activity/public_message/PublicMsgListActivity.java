/*
 * Shows the list of notices in a SuperRecyclerView and opens a notice's detail screen when a row
 * is tapped. onCreate sets up the layout manager, adapter and listeners, then calls refresh.
 * Pull-to-refresh and load-more both call that same refresh, so every load sends the same request.
 * The list reply in getResult clears the adapter and adds the parsed items. The item click passes
 * only the notice id, so the detail screen falls back to its default title and shows its collect
 * button.
 */
package com.welmera.cookbook.activity.public_message;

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
import com.welmera.cookbook.adapter.NoticeListRvAdapter;
import com.welmera.cookbook.bean.NoticeBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 公告通知列表
 */
public class PublicMsgListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    private LinearLayoutManager linerLayoutManager;
    private NoticeListRvAdapter noticeListRvAdapter;
    private String getType = null;
    private Boolean isFresh = false;
    private Boolean isLoadMore = false;
    /**
     * The click handler picks the tapped item from this list by adapter position, so it has to
     * hold the same items, in the same order, as the adapter shows.
     */
    private List<NoticeBean.DataEntity> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_base_super_recyclerview);
        ButterKnife.inject(this);
        this.initBaseView();
        this.initBackButton(R.id.top_back_iv);
        this.setBaseTitle(R.string.public_message, 0);
        this.setTranslucentStatus(R.color.red);
        // The adapter must be built before refresh, because the list branch in getResult calls
        // addAll on it without a null check.
        this.setLinearLayoutRecyclerView();
        this.refresh();
    }

    /**
     * *刷新数据
     */
    private void refresh() {
        // Every load, including load-more, replaces the list instead of extending it: getResult
        // clears it for each list result.
        isFresh=true;
        this.getIndexNoticeApi(200);
    }

    /**
     * *初始化线性视图
     */
    private void setLinearLayoutRecyclerView() {
        noticeListRvAdapter = new NoticeListRvAdapter(this, mList);
        linerLayoutManager = new LinearLayoutManager(this);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        noticeListRvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                //跳转页面
                Intent intent = new Intent(PublicMsgListActivity.this, PublicMsgDetailActivity.class);
                // The id is turned into a String because the detail screen reads it with
                // getStringExtra.
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID,""+mList.get(postion).getId());
                startActivity(intent);
            }
            @Override
            public void onItemLongClick(View v, int postion) {}

            @Override
            public void onItemSubViewClick(View v, int postion) {}
        });
        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        super_rv.setAdapter(noticeListRvAdapter);
        // The load-more progress indicator starts hidden.
        super_rv.hideMoreProgress();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Log.i("TEST","onMoreAsked");
        isLoadMore=true;
        this.refresh();
    }

    @Override
    public void onRefresh() {
        Log.i("TEST","onRefresh");
        this.refresh();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Every 126 list result clears the list and resets both flags, so a second pending result
        // does not append to it.
        if (type == Constant.REQUEST_TYPE_INDEX_NOTICE) {
            isFresh = false;
            isLoadMore = false;
            if (noticeListRvAdapter != null) {
                noticeListRvAdapter.clearAll();
            }
        }
        // Parsing has no try block, so malformed JSON throws out of getResult. An empty reply
        // parses to null and leaves the list empty after the clear above.
        Gson gson = new Gson();
        switch (type) {
            case Constant.REQUEST_TYPE_INDEX_NOTICE:
                NoticeBean data = gson.fromJson(result, NoticeBean.class);
                if(data!=null){
                    noticeListRvAdapter.addAll(data.getData());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
