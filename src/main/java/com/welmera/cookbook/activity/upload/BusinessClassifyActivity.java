/*
 * Shows business categories as tags in three columns and returns the tapped one to the caller.
 * onCreate builds the grid and adapter first, and then loadData starts
 * getRestaurantMenuClassifyApi, whose response arrives in getResult. That order matters because
 * getResult clears and fills lableAdapter. lableBeanList is shared by the click handler and
 * getResult: the handler reads the tapped entry from it by position, so it has to be the list
 * handed to the adapter.
 */
package com.welmera.cookbook.activity.upload;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.LableAdapterBackUp;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 【业务分类】页面     标签选择GridView，点击标签后返回结果
 * 网络API接口
 */
public class BusinessClassifyActivity extends BaseActivity {

    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    private GridLayoutManager gridLayoutManager;
    private LableAdapterBackUp lableAdapter;
    /**
     * Starts empty; getResult replaces it with the parsed list.
     */
    private List<LableBean.DataEntity> lableBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_super_recyclerview_margin);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.business_classify,0);
        setGridLayoutRecyclerView();
        loadData();
    }

    //设置GridView布局 3列显示
    private void setGridLayoutRecyclerView(){
        gridLayoutManager = new GridLayoutManager(this,3);
        super_rv.setLayoutManager(gridLayoutManager);
        lableAdapter = new LableAdapterBackUp(this,lableBeanList);
        //点击标签后返回上一界面
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                // The result is one string of id and name joined by a comma; for example, id 5 and
                // name Hotpot give "5,Hotpot", so the caller has to split it.
                intent.putExtra(Constant.CONFIG_LABLE_NAME,lableBeanList.get(postion).getId()+","+lableBeanList.get(postion).getName());
                //返回结果码
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
                ToastUtil.DisplayToast(BusinessClassifyActivity.this,"你点击了TextView");
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
        // These four colours are used by the refresh indicator of the SuperRecyclerView.
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
        android.R.color.holo_green_light, android.R.color.holo_red_light);
        //将适配器加入到列表中
        super_rv.setAdapter(lableAdapter);
    }

    private void loadData()
    {
        //加载业务分类数据集
        getRestaurantMenuClassifyApi();
    }

    //清除历史信息
    private void clearHistory()
    {
        lableBeanList.clear();
        // Both the list and the adapter are emptied, so a repeated response does not add its tags
        // after the old ones.
        lableAdapter.clearAll();
    }

    @Override
    public void getResult(String result,int type) {
        super.getResult(result,type);
        // clearHistory runs for every result type, so a failed request also leaves the grid empty.
        clearHistory();
        if(type == Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                LableBean data = gson.fromJson(result, LableBean.class);
                if (data != null){
                    //将数据传送到adapter中
                    lableBeanList = data.getData();
                    lableAdapter.addAll(lableBeanList);
                }else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                // Any exception while parsing or filling the grid, such as malformed JSON, is
                // logged and shown in a toast with its message; the grid stays empty because
                // clearHistory already ran.
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
