/*
 * Shows a vertical list of food category labels from the server and opens a search list for the
 * tapped label. Labels are fetched through the inherited getFoodClassifyInfoApi each time the
 * fragment becomes visible and on pull-to-refresh. Every reply reaching getResult first clears the
 * current rows and then adds the parsed ones, so each load replaces the list rather than extending
 * it. There is no paging or load-more here.
 */
package com.welmera.cookbook.activity.menu_food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.VerticalLableAdapter;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.FragmentChangeListener;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FBFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private LinearLayoutManager linerLayoutManager;
    private Context mContext;
    private View view;
    private VerticalLableAdapter lableAdapter;
    private  FragmentChangeListener fragmentChangeListener;

    /**
     * List handed to the adapter and read by item taps; getResult reassigns it to each reply's
     * data list.
     */
    private List<LableBean.DataEntity> lableBeanList=new ArrayList<>();

    private String[] lableArray=new String[]{"早餐","甜点","外卖",
            "正餐","烘焙","饮品",
            "快餐","卤味","面食",
            "家常","特色","创意",
            "保健","养生","烧烤"};

    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_super_recyclerview, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // The host activity must implement FragmentChangeListener, or this cast throws
        // ClassCastException.
        fragmentChangeListener =(FragmentChangeListener)getActivity();
        setGridLayoutRecyclerView();


        return view;
    }



    /**
     * Builds a single-column linear list, despite the method name, with label taps that open
     * FoodLableSearchListActivity and pull-to-refresh.
     */
    private void setGridLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        lableAdapter = new VerticalLableAdapter(mContext, lableBeanList);

        lableAdapter.setItemClickListener(new ItemClickListener(){
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent=new Intent(mContext,FoodLableSearchListActivity.class);
                // The tapped entry is looked up in lableBeanList rather than the adapter, so
                // positions match only while both hold the same latest reply.
                Log.i("TTSS","onItemClick.id="+lableBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_LABLE_ID,lableBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_LABLE_NAME,lableBeanList.get(postion).getName());
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
                ToastUtil.DisplayToast(mContext,"你点击了TextView");
            }
        });


        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        super_rv.setAdapter(lableAdapter);

    }

    private void loadData(){
        getFoodClassifyInfoApi();
    }


    /**
     * Clears unconditionally, so every reply, successful or not, wipes the labels shown.
     */
    private void clearHistory(){
        lableBeanList.clear();
        lableAdapter.clearAll();
    }

    @Override
    public void onRefresh() {
        Log.i("TTSS","onRefresh");
        loadData();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Clearing happens before the success check, so a failed request leaves the list empty.
        clearHistory();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson=new Gson();
                LableBean data=gson.fromJson(result,LableBean.class);
                if(data!=null){
                    // The parsed list becomes both the field that taps read from and the adapter's
                    // new rows.
                    lableBeanList=data.getData();
                    lableAdapter.addAll(lableBeanList);
                }else{
                    ToastUtil.DisplayToast(mContext,"数据解析异常!");
                }

            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rebuilding the view does not refetch here; setUserVisibleHint reloads labels when the
        // page is shown again.
        lableBeanList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refetches labels every time this page becomes visible, then reports position 1 to
            // the host if the listener is set.
            loadData();
            if(fragmentChangeListener!=null){
                fragmentChangeListener.onCurrentposition(1);
            }


        }
    }
}
