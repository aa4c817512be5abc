/*
 * Shows exchange records in a RecyclerView, either one record's details or the user's full list.
 * onCreate reads an optional record id from the launching Intent before loadData picks the
 * request, and getResult appends the parsed entries to the adapter.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.ExchangeHistoryAdapter;
import com.welmera.cookbook.bean.ExchangeHistoryBean;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExchangeHistoryDetailActivity extends BaseActivity {
    private LinearLayoutManager linerLayoutManager;
    protected ExchangeHistoryAdapter exchangeHistoryAdapter;
    protected List<ExchangeHistoryBean.DataEntity> exchangeHistoryBeanList = new ArrayList<ExchangeHistoryBean.DataEntity>();
    /**
     * The empty default never reaches loadData: loadIntent replaces it with the Intent extra,
     * which is null when the extra is absent.
     */
    private String m_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.exchange_detail, 0);

        loadIntent();
        // 列表与详情共用此页: 兑换记录列表见ExchangeHistoryActivity
        RecyclerView mine_base_rv = (RecyclerView) findViewById(R.id.mine_base_rv);
        linerLayoutManager = new LinearLayoutManager(this);
        mine_base_rv.setLayoutManager(linerLayoutManager);
        exchangeHistoryAdapter = new ExchangeHistoryAdapter(this, exchangeHistoryBeanList);
        mine_base_rv.setAdapter(exchangeHistoryAdapter);
        loadData();
    }

    private void loadIntent() {
        m_id = getIntent().getStringExtra(Constant.CONFIG_EXCHANGE_DETAIL_ID);
    }

    private void loadData() {
        // A null id, meaning no extra, selects the list request for the current user. Any non-null
        // id, even an empty one, requests that record's details.
        if (m_id != null) { getRecordDetailApi(m_id); return; } //带记录ID时取该条兑换详情
        getRecordListInfoApi(Constant.CURRENT_UID);
    }

    @OnClick(R.id.top_right_tv)
    public void JumpToEditDraft() {
        //进行发表草稿箱内容编辑
        Intent intent = new Intent(this, DraftEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "result=" + result + ",type=" + type);
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                ExchangeHistoryBean data = gson.fromJson(result, ExchangeHistoryBean.class);
                if (data != null) {
                    // Entries are appended rather than replacing earlier ones, and the empty-list
                    // toast shows only after a successful parse.
                    exchangeHistoryAdapter.addAll(data.getData());
                    if (data.getData().size() == 0) {
                        ToastUtil.DisplayToast(this, "当前无记录!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
