/*
 * Shows a vertical list of recipe entries in one of two modes, chosen from the launching intent:
 * search mode when a search text is passed, otherwise label mode keyed by a label id and name.
 * loadIntent fixes the mode and sends the first request. setLinearLayoutRecyclerView then builds
 * the adapter and turns on pull-to-refresh and load-more only in label mode. getResult, the
 * base-class callback, parses each reply into AuditBean entries and appends them to the adapter,
 * while cur_page and isFresh carry paging state between refresh, loadMore and the next reply.
 */
package com.welmera.cookbook.activity.menu_food;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.myself.DraftEditActivity;
import com.welmera.cookbook.adapter.BussinessRvAdapter;
import com.welmera.cookbook.bean.AuditBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodLableSearchListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener{
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;

    private BussinessRvAdapter bussinessRvAdapter;
    private List<AuditBean.DataEntity> auditBeanList = new ArrayList<>();
    private LinearLayoutManager linerLayoutManager;
    private String[] picArray = {"http://img2.imgtn.bdimg.com/it/u=461048625,4068709965&fm=21&gp=0.jpg",
            "http://d01.res.meilishuo.net/pic/_o/14/e8/23692d0cd3d38031afe838e0eaba_1280_1024.jpg?frm=out_pic",
            "http://pic9.nipic.com/20100821/4300410_094436028241_2.jpg",
            "http://pic5.huitu.com/res/20121115/1912_20121115202722917200_1.jpg",
            "http://pic1.nipic.com/2008-12-19/200812192357979_2.jpg",
            "http://image06.u69cn.com/2014/contentinfo/03/27076_zi.jpg"};

     /**
      * Label id and name are set only in label mode; m_search is the switch that every later
      * method tests to tell the two modes apart.
      */
     private String m_id = "";
    private String m_name = "" ;
    private String m_search = "";
    /**
     * Zero-based page of label results last requested; refresh resets it to 0 and each load-more
     * adds 1.
     */
    private  int cur_page = 0;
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
        // loadIntent must run first, because setLinearLayoutRecyclerView reads m_search to decide
        // whether to attach the refresh and load-more listeners.
        loadIntent();
        setLinearLayoutRecyclerView();
    }

    /**
     * 判断当前列表是搜索列表 还是普通分类列表
     *
     * 并获取数据
     */
    private  void loadIntent(){
        m_search = getIntent().getStringExtra(Constant.CONFIG_SEARCH_CONTENT);
        if (TextUtils.isEmpty(m_search))
        {
            m_id = getIntent().getStringExtra(Constant.CONFIG_LABLE_ID);
            m_name = getIntent().getStringExtra(Constant.CONFIG_LABLE_NAME);
            top_title_tv.setText("关于" +m_name);
            getFoodClassifyListApi(m_id, cur_page);

        }else {
            top_title_tv.setText("关于"+m_search);
            // Search mode sends one request with the fixed type string and the search text;
            // loadMore and refresh do nothing in this mode, so the list holds only this one reply.
            postSearchInfoApi("spcp", m_search);
        }
    }

    private  void loadMore(){
        if (TextUtils.isEmpty(m_search))
        {
            // The counter advances before the request, so after page 0 the first load-more asks
            // for page 1 and the next one for page 2.
            cur_page++;
            getFoodClassifyListApi(m_id, cur_page);
        }
    }

    private  void refresh(){
        if (TextUtils.isEmpty(m_search))
        {
            // The flag is set now, but clearHistory in getResult drops the shown entries only when
            // the reply arrives, so the old list stays visible meanwhile.
            isFresh =true;
            cur_page = 0;
            getFoodClassifyListApi(m_id, cur_page);
        }
    }

    private  void setLinearLayoutRecyclerView(){
        bussinessRvAdapter = new BussinessRvAdapter(this, auditBeanList);
        linerLayoutManager = new LinearLayoutManager(this);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bussinessRvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view , int postion ) {
                Intent intent = new Intent(FoodLableSearchListActivity.this, FoodDetailActivity.class);
                // Each extra is read from the adapter's item at the clicked position rather than
                // from auditBeanList, which after getResult holds only the latest page.
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, bussinessRvAdapter.getItem(postion).getId());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE, "食品菜谱");
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, bussinessRvAdapter.getItem(postion).getThumb());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, bussinessRvAdapter.getItem(postion).getTitle());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, bussinessRvAdapter.getItem(postion).getDescriptions());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view , int postion ) {

            }
            @Override
            public void onItemSubViewClick(View view , int postion ) {

            }
        });
        // 搜索的内容设置 不能下拉刷新 和 自动加载
        // 分类内容支持下拉刷新 和 自动加载
        if (TextUtils.isEmpty(m_search)) {
            super_rv.setRefreshListener(this);
            super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                    android.R.color.holo_green_light, android.R.color.holo_red_light);
            // Registers this activity as the load-more listener with a threshold of 1, then hides
            // the library's progress indicator at the start.
            super_rv.setupMoreListener(this, 1);
            super_rv.hideMoreProgress();
        }

        super_rv.setAdapter(bussinessRvAdapter);
    }

    @OnClick(R.id.top_right_tv)
    public  void JumpToEditDraft(){
        Intent intent = new Intent(this, DraftEditActivity.class);
        startActivity(intent);
    }

    /**
     * Clears only once per refresh: after the flag is reset, later pages are appended instead of
     * replacing the list.
     */
    private  void clearHistory(){
        if (isFresh){
            isFresh = false;
            auditBeanList.clear();
            bussinessRvAdapter.clearAll();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Clearing happens before the result type is checked, so a refresh whose request fails
        // still leaves the list empty.
        clearHistory();
        Log.i("TEST","getResult...1");
        if (type == Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                AuditBean data = gson.fromJson(result, AuditBean.class);
                Log.i("TEST","getResult...2");
                if (data != null){
                    Log.i("TEST","getResult...3");
                    // The field is replaced by the parsed page, not extended, while the adapter
                    // keeps all entries. Gson returns null for an empty reply, which goes to the
                    // else branch, and malformed JSON goes to the catch and its message is shown
                    // in the toast.
                    auditBeanList = data.getData();
                    bussinessRvAdapter.addAll(auditBeanList);
                    Log.i("TEST","getResult...4");
                }else
                {
                    ToastUtil.DisplayToast(this,"数据解析异常!");
                }
            }
            catch (Exception e){
                ToastUtil.DisplayToast(this,"返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Triggered by the swipe gesture, which is enabled only in label mode.
        Log.i("TTSS","onRefresh");
        refresh();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The counts passed in are ignored; the next page is just cur_page plus one.
        Log.i("TTSS","onMoreAsked");
        loadMore();
    }
}
