/*
 * Lists ingredients found for the search text in the intent. The text is posted with
 * postSearchInfoApi as type "material", the response reaches getResult, and Gson turns it into
 * IngredientSearchBean entries that the adapter appends. Without search text, the title shows the
 * label name from the intent instead. Pull-to-refresh posts the same search again and sets
 * isFresh, so the next getResult drops the old rows before adding the new ones. Tapping a row
 * opens IngredientDetailActivity for that ingredient.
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
import com.welmera.cookbook.adapter.IngredientSearchAdapter;
import com.welmera.cookbook.bean.IngredientSearchBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IngredientSearchReasultActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;// 显示标题
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;// 食材列表

    private LinearLayoutManager linerLayoutManager;
    private IngredientSearchAdapter IngredientSearchAdapter;
    /**
     * Rows parsed from the last response. clearHistory empties this list on refresh.
     */
    private List<com.welmera.cookbook.bean.IngredientSearchBean.DataEntity> ingredientBeanList = new ArrayList<com.welmera.cookbook.bean.IngredientSearchBean.DataEntity>();
    private String m_id = "";
    private String m_name = "";
    /**
     * Decides the mode: a non-empty value means a search request and results that can be
     * refreshed.
     */
    private String m_search = ""; // 搜索的内容
    private int cur_page = 0;
    /**
     * refresh sets this flag and clearHistory consumes it, so only the first response after a
     * refresh clears the list.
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
        loadIntent();
        setLinearLayoutRecyclerView();
    }

    private void loadIntent() {
        m_search = getIntent().getStringExtra(Constant.CONFIG_SEARCH_CONTENT);
        // TextUtils.isEmpty treats a missing extra and "" alike, so both fall into the label
        // branch.
        if (TextUtils.isEmpty(m_search)) {
            m_id = getIntent().getStringExtra(Constant.CONFIG_MENU_LABLE_ID);
            m_name = getIntent().getStringExtra(
                    Constant.CONFIG_MENU_LABLE_NAME);
            top_title_tv.setText("关于" + m_name);
        } else {
            top_title_tv.setText("关于" + m_search);
            // Example: the search text "egg" sets the title to "关于egg" and posts a "material"
            // search for "egg".
            postSearchInfoApi("material", m_search);
        }

    }

    private void setLinearLayoutRecyclerView() {
        IngredientSearchAdapter = new IngredientSearchAdapter(this,
                ingredientBeanList);
        linerLayoutManager = new LinearLayoutManager(this);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置为纵向滚动，可以不设置，默认就是纵向滚动
        IngredientSearchAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemSubViewClick(View v, int position) {

            }

            @Override
            public void onItemLongClick(View v, int position) {

            }

            // Sends the row's id, title and thumb under the CONFIG_INGREDIENT keys.
            // IngredientDetailActivity reads these to show the title and image at once and to
            // request the detail by id.
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(IngredientSearchReasultActivity.this,
                        IngredientDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INGREDIENT_ID,
                        IngredientSearchAdapter.getItem(position).getId());
                intent.putExtra(Constant.CONFIG_INGREDIENT_TITLE,
                        IngredientSearchAdapter.getItem(position).getTitle());
                intent.putExtra(Constant.CONFIG_INGREDIENT_PIC,
                        IngredientSearchAdapter.getItem(position).getThumb());
                startActivity(intent);
            }
        });
        super_rv.setRefreshListener(this);
        // Clears the list's loading-more flag so it may call onMoreAsked.
        super_rv.setLoadingMore(false);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // With a threshold of 1, onMoreAsked is called once scrolling reaches about the last row.
        // The bottom progress view starts hidden.
        super_rv.setupMoreListener(this, 1);
        super_rv.hideMoreProgress();
        super_rv.setAdapter(IngredientSearchAdapter);
        if (TextUtils.isEmpty(m_search)) {
            super_rv.setRefreshListener(this);
            super_rv.setRefreshingColorResources(android.R.color.holo_orange_light,
                    android.R.color.holo_blue_light, android.R.color.holo_green_light,
                    android.R.color.holo_red_light);
            super_rv.setupMoreListener(this, 1);
            super_rv.hideMoreProgress();
        }
        super_rv.setAdapter(IngredientSearchAdapter);
    }

    // 加载更多
    private void loadMore() {
        cur_page++;
    }

    // 刷新调用搜索API
    private void refresh() {
        // Only search mode has a request to repeat, so the pull posts the same search text again.
        if (!TextUtils.isEmpty(m_search)) {
            // Example: after a pull, cur_page becomes 0 and isFresh becomes true. When the
            // response arrives, clearHistory empties the rows and getResult adds the new list.
            cur_page = 0;
            isFresh = true;
            postSearchInfoApi("material", m_search);
        }
    }

    // 清除历史数据
    private void clearHistory() {
        if (isFresh) {
            isFresh = false;
            Log.i("TTSS", "clearHistory");
            // Clears both the activity's list and the adapter's own rows.
            ingredientBeanList.clear();
            IngredientSearchAdapter.clearAll();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // clearHistory runs before the type check, so a failed refresh still leaves the list
        // empty.
        clearHistory();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                IngredientSearchBean data = gson.fromJson(result,
                        IngredientSearchBean.class);
                // Gson returns null for an empty body, which gives the parse-error toast.
                // Malformed JSON throws instead and is caught below.
                if (data != null) {
                    ingredientBeanList = data.getData();
                    // addAll appends the parsed entries after any rows already shown.
                    IngredientSearchAdapter.addAll(ingredientBeanList);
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

    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        refresh();
    }

    /**
     * SuperRecyclerView calls this when scrolling nears the end of the list, per the threshold set
     * in setupMoreListener.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore,
                            int maxLastVisiblePosition) {
        Log.i("TTSS", "onMoreAsked");
        loadMore();
    }
}
