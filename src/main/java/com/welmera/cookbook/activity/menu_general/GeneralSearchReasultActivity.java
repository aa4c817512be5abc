/*
 * Shows a vertical list of recipes from one of two sources, chosen by the intent. With no search
 * text it pages through a label with getMscpClassifyListApi; with search text it sends one
 * postSearchInfoApi request of type "caipu". Each response reaches getResult, which parses it with
 * Gson and appends its entries to the adapter. Pull-to-refresh and load-more are wired only in
 * label mode. Refresh sets isFresh, so the next getResult empties the list before page 0 is added
 * again. Tapping a row opens GeneralDetailActivity with that recipe's fields.
 */
package com.welmera.cookbook.activity.menu_general;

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
import com.welmera.cookbook.adapter.GeneralMenuAdapterTest;
import com.welmera.cookbook.bean.GeneralMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GeneralSearchReasultActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;// 显示标题
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;// 菜谱列表

    private LinearLayoutManager linerLayoutManager;
    private GeneralMenuAdapterTest generalMenuAdapter;
    private List<GeneralMenuBean.DataEntity> generalMenuBeanList = new ArrayList<GeneralMenuBean.DataEntity>();
    /**
     * Label id and name come from the intent and are used only when m_search is empty.
     */
    private String m_id = "";
    private String m_name = "";
    private String m_search = ""; // 搜索的内容
    /**
     * Page index sent to getMscpClassifyListApi. It is 0 on the first load, then 1, 2 and so on as
     * more rows are asked for, and back to 0 on refresh.
     */
    private int cur_page = 0;
    /**
     * refresh sets this flag and clearHistory consumes it, so only the response after a refresh
     * wipes the old rows.
     */
    private Boolean isFresh = false; // 是否需要清除数据
    private Boolean isLoadMore = false; // 是否加载过更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_super_recyclerview);
        // Has to come before loadIntent, which writes to the injected title view.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        // loadIntent runs before setLinearLayoutRecyclerView because the latter checks m_search to
        // decide whether to attach the refresh and load-more listeners.
        loadIntent();
        setLinearLayoutRecyclerView();
    }

    private void loadIntent() {
        m_search = getIntent().getStringExtra(Constant.CONFIG_SEARCH_CONTENT);
        // TextUtils.isEmpty is true for both a missing extra and "", so either case falls back to
        // label mode.
        if (TextUtils.isEmpty(m_search)) {
            m_id = getIntent().getStringExtra(Constant.CONFIG_MENU_LABLE_ID);
            m_name = getIntent().getStringExtra(
                    Constant.CONFIG_MENU_LABLE_NAME);
            top_title_tv.setText("关于" + m_name);
            getMscpClassifyListApi(m_id, cur_page);
        } else {
            top_title_tv.setText("关于" + m_search);
            postSearchInfoApi("caipu", m_search);
        }

    }

    private void setLinearLayoutRecyclerView() {
        generalMenuAdapter = new GeneralMenuAdapterTest(this,
                generalMenuBeanList);
        linerLayoutManager = new LinearLayoutManager(this);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置为纵向滚动，可以不设置，默认就是纵向滚动
        generalMenuAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemSubViewClick(View v, int position) {

            }

            @Override
            public void onItemLongClick(View v, int position) {

            }

            // Reads the row at the tapped position from the adapter and passes its id, thumb,
            // title and author under the keys GeneralDetailActivity reads.
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(GeneralSearchReasultActivity.this,
                        GeneralDetailActivity.class);
                intent.putExtra(Constant.CONFIG_MENU_ID, generalMenuAdapter
                        .getItem(position).getId());
                intent.putExtra(Constant.CONFIG_MENU_PIC, generalMenuAdapter
                        .getItem(position).getThumb());
                intent.putExtra(Constant.CONFIG_MENU_NAME, generalMenuAdapter
                        .getItem(position).getTitle());
                intent.putExtra(Constant.CONFIG_MENU_AUTHOR_NAME,
                        generalMenuAdapter.getItem(position).getAuthor());
                startActivity(intent);
            }
        });
        // Search mode issues its request only once, so only label browsing gets refresh and
        // load-more.
        if (TextUtils.isEmpty(m_search)) {
            super_rv.setRefreshListener(this);
            super_rv.setRefreshingColorResources(android.R.color.holo_orange_light,
                    android.R.color.holo_blue_light, android.R.color.holo_green_light,
                    android.R.color.holo_red_light);
            // With a threshold of 1, the list calls onMoreAsked once scrolling reaches about its
            // last row. The more-progress view starts hidden.
            super_rv.setupMoreListener(this, 1);
            super_rv.hideMoreProgress();
        }
        super_rv.setAdapter(generalMenuAdapter);
    }

    // 加载更多
    private void loadMore() {
        if (TextUtils.isEmpty(m_search)) {
            // Example: the first load asks for page 0, the first onMoreAsked asks for page 1, and
            // the next one asks for page 2.
            cur_page++;
            getMscpClassifyListApi(m_id, cur_page);
        }
    }

    // 刷新
    private void refresh() {
        if (TextUtils.isEmpty(m_search)) {
            isFresh = true;
            cur_page = 0;
            getMscpClassifyListApi(m_id, cur_page);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // clearHistory runs before the type check, so after a refresh the old rows are removed
        // even if the request failed.
        clearHistory();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which leads to the parse-error toast below.
                // Malformed JSON throws instead and is caught.
                GeneralMenuBean data = gson.fromJson(result,
                        GeneralMenuBean.class);
                if (data != null) {
                    generalMenuBeanList = data.getData();
                    // addAll appends, so each load-more page is added below the rows already
                    // shown.
                    generalMenuAdapter.addAll(generalMenuBeanList);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    // 清除历史数据
    private void clearHistory() {
        // The flag is reset first, so a later load-more response is appended rather than cleared.
        if (isFresh) {
            isFresh = false;
            generalMenuBeanList.clear();
            generalMenuAdapter.clearAll();
        }
    }

    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        refresh();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore,
                            int maxLastVisiblePosition) {
        Log.i("TTSS", "onMoreAsked");
        loadMore();
    }
}
