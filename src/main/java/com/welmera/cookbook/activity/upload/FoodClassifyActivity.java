/*
 * Screen that lists food classification labels and returns the tapped one to its caller. onCreate
 * sets up a vertical list with a label adapter built on lableBeanList, then requests the data.
 * getResult clears the list and adapter, parses the reply into LableBean and fills both. A tap on
 * an item sends back its id and name as one string and closes the screen.
 */
package com.welmera.cookbook.activity.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.VerticalLableAdapter;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：类目设置
 */
public class FoodClassifyActivity extends BaseActivity {

    private LinearLayoutManager linerLayoutManager;
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    private VerticalLableAdapter lableAdapter;
    /**
     * Must hold the same entries in the same order as the adapter, since onItemClick reads the
     * tapped entry from this list by position.
     */
    private List<LableBean.DataEntity> lableBeanList = new ArrayList<>();
    private Context mContext;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        this.setContentView(R.layout.activity_base_super_recyclerview);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.food_classify, 0);

        setGridLayoutRecyclerView();
        loadData();
    }

    private void setGridLayoutRecyclerView() {

        // A LinearLayoutManager lays the labels out as a single vertical list.
        linerLayoutManager = new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        lableAdapter = new VerticalLableAdapter(mContext, lableBeanList);
        lableAdapter.setItemClickListener(new ItemClickListener() {

            @Override
            public void onItemSubViewClick(View view, int postion) {
                ToastUtil.DisplayToast(mContext, "你点击了TextView");
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                // Id and name are joined with a comma, so a label with id 7 and name Soup is
                // returned as 7,Soup.
                intent.putExtra(Constant.CONFIG_LABLE_NAME, lableBeanList.get(postion).getId() + "," + lableBeanList.get(postion).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);

        super_rv.setAdapter(lableAdapter);
    }

    private void loadData() {
        getFoodClassifyInfoApi();
    }

    private void clearHistory() {
        lableBeanList.clear();
        lableAdapter.clearAll();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Clearing runs before the type check, so a failed request leaves the list empty rather
        // than showing old labels.
        clearHistory();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                LableBean data = gson.fromJson(result, LableBean.class);
                if (data != null) {
                    // The field is replaced by the parsed list and the adapter receives that same
                    // list, keeping positions in step for onItemClick.
                    lableBeanList = data.getData();
                    lableAdapter.addAll(lableBeanList);
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                // Parse errors are logged and shown together with the exception message.
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
