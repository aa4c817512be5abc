/*
 * Shows the chat list, a pull-to-refresh, load-more list filled from getShowOutListApi with list
 * type 1. Becoming visible or pulling to refresh resets paging to page 0 and sets isFresh, and
 * reaching the list end asks for the next page. getResult acts only on REQUEST_TYPE_CHAT
 * responses: it empties the old rows once after a refresh and passes the parsed entries to
 * rankAdapter. Tapping a row opens CategoryDetailActivity with that row's fields as extras.
 */
package com.welmera.cookbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.category.CategoryDetailActivity;
import com.welmera.cookbook.adapter.CategoryAdapter;
import com.welmera.cookbook.bean.CategoryBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 闲聊
 */
public class ChatFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;
    private Context mContext;
    private CategoryAdapter rankAdapter;
    private List<CategoryBean.DataEntity> categoryBeanList=new ArrayList<>();
    private LinearLayoutManager linerLayoutManager;
    /**
     * Page last requested. refresh sets it to 0 and loadMore increments it first, so two
     * load-mores after a refresh ask for pages 1 and then 2.
     */
    private int cur_page=0;
    /**
     * Set by refresh and consumed by clearHistory on the next chat response.
     */
    private Boolean isFresh=false;
    private Boolean isLoadMore=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_base_super_recyclerview,container,false);
        mContext=getActivity();
        ButterKnife.inject(this,view);
        setLinearLayoutRecyclerView();
        return view;
    }

    /**
     * 加载更多
     */
    private void loadMore(){
        cur_page++;
        getShowOutListApi(1,cur_page);
    }


    /**
     * 刷新
     */
    private void refresh(){
        // Unlike AskFragment's refresh, there is no visibility check here: every call, including
        // each setUserVisibleHint(true), requests page 0.
        isFresh=true;
        cur_page=0;
        getShowOutListApi(1,cur_page);
    }

    /**
     * 清空历史数据
     */
    private void clearHistory(){
        // Only the first response of this list after a refresh clears the data. Later
        // responses append.
        if(isFresh){
            isFresh=false;
            categoryBeanList.clear();
            rankAdapter.clearAll();
        }
    }

    /**
     * 设置线性布局，recyclerview
     */
    private void setLinearLayoutRecyclerView(){
        rankAdapter=new CategoryAdapter(mContext,categoryBeanList);
        linerLayoutManager=new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rankAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                CategoryBean.DataEntity curBean=rankAdapter.getCurBean(postion);
                Intent intent=new Intent(mContext,CategoryDetailActivity.class);
                intent.putExtra(Constant.CONFIG_CATEGORY_ID,curBean.getId());
                // COMEFROM carries "1", matching the list type this fragment requests.
                intent.putExtra(Constant.CONFIG_CATEGORY_COMEFROM,"1");
                intent.putExtra(Constant.CONFIG_CATEGORY_AUTHOR,curBean.getAuthor());//作者
                intent.putExtra(Constant.CONFIG_CATEGORY_TITLE,curBean.getTitle());
                intent.putExtra(Constant.CONFIG_CATEGORY_TIME,curBean.getInputtime());
                intent.putExtra(Constant.CONFIG_CATEGORY_REPLIES,curBean.getCommentnum());
                intent.putExtra(Constant.CONFIG_CATEGORY_SHOWPIC,curBean.getThumb());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
              //长按
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // 10 is the threshold SuperRecyclerView uses to decide when, near the end, to call
        // onMoreAsked; AskFragment passes 1.
        super_rv.setupMoreListener(this, 10);
        super_rv.setAdapter(rankAdapter);
    }


    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties whichever list the field holds now: either the adapter's starting list or the
        // last response's entries.
        categoryBeanList.clear();
    }

    @Override
    public void getResult(String result, int type) {
        // The base handling runs first, so failure and error-payload toasts show for all types.
        super.getResult(result, type);
        if(type== Constant.REQUEST_TYPE_CHAT){
            // Runs before parsing, so after a refresh the old rows are removed even if this
            // response then fails to parse.
            clearHistory();
            try{
                Gson gson=new Gson();
                CategoryBean data=gson.fromJson(result, CategoryBean.class);
                if(data!=null){
                    // Only this page's entries reach rankAdapter.addAll; the field now refers to
                    // them.
                    categoryBeanList=data.getData();
                    rankAdapter.addAll(categoryBeanList);
                }else{
                    ToastUtil.DisplayToast(mContext,"数据解析出错!");
                }
            }catch (Exception e){
                // Exceptions from parsing or from the adapter end here as a toast of the
                // API_ERROR_REBACK constant followed by the exception message.
                e.printStackTrace();
                ToastUtil.DisplayToast(mContext, Constant.API_ERROR_REBACK+e.getMessage());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page changes nothing here; only becoming visible reloads the list from page
        // 0.
        if(isVisibleToUser){
            refresh();
        }
    }


}
