/*
 * Shows the ask-for-answers list, a pull-to-refresh, load-more list filled from getShowOutListApi
 * with list type 2. While the page is visible, becoming visible or pulling to refresh resets
 * paging to page 0 and sets isFresh. Reaching the list end requests the next page. Responses come
 * back through getResult, which empties the old rows once after a refresh and passes the parsed
 * entries to rankAdapter. Tapping a row opens CategoryDetailActivity with that row's fields as
 * extras.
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
 * 求解答
 */
public class AskFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;
    private Context mContext;
    private CategoryAdapter rankAdapter;
    private List<CategoryBean.DataEntity> categoryBeanList=new ArrayList<>();
    private LinearLayoutManager linerLayoutManager;
    /**
     * Page last requested. refresh sets it to 0 and loadMore increments it before requesting, so
     * two load-mores after a refresh ask for pages 1 and then 2.
     */
    private int cur_page=0;
    /**
     * Set by refresh and consumed by clearHistory on the next ask-list response.
     */
    private Boolean isFresh=false;
    /**
     * Tracks the last setUserVisibleHint value; refresh requests nothing while it is false.
     */
    private Boolean isVisible=false;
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
        getShowOutListApi(2,cur_page);
    }


    /**
     * 刷新
     */
    private void refresh(){
        if(isVisible){
            isFresh=true;
            cur_page=0;
            getShowOutListApi(2,cur_page);
        }
    }

    /**
     * 清空历史数据
     */
    private void clearHistory(){
        // Runs for this list's response only, so a failed refresh keeps the rows shown. Responses
        // after that one append.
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
                // COMEFROM carries "2", the same list type this fragment passes to
                // getShowOutListApi.
                intent.putExtra(Constant.CONFIG_CATEGORY_COMEFROM,"2");
                intent.putExtra(Constant.CONFIG_CATEGORY_AUTHOR,curBean.getAuthor());//作者
                intent.putExtra(Constant.CONFIG_CATEGORY_TITLE,curBean.getTitle());
                intent.putExtra(Constant.CONFIG_CATEGORY_TIME,curBean.getInputtime());
                intent.putExtra(Constant.CONFIG_CATEGORY_REPLIES,curBean.getCommentnum());
                intent.putExtra(Constant.CONFIG_CATEGORY_SHOWPIC,curBean.getThumb());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
        // Pull-to-refresh calls onRefresh, and nearing the list end calls onMoreAsked, both on
        // this fragment.
        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // The 1 is the item threshold SuperRecyclerView uses to decide when to call onMoreAsked
        // near the list end; ChatFragment passes 10.
        super_rv.setupMoreListener(this, 1);
        super_rv.hideMoreProgress();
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
        // Empties whichever list the field holds now: either the list the adapter started with or
        // the last response's entries.
        categoryBeanList.clear();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Only ask-list responses change this list; the base handling above runs first for every
        // type.
        if(type== Constant.REQUEST_TYPE_ASK){
            // Called before parsing, so after a refresh the old rows are removed even when this
            // response then fails to parse.
            clearHistory();
            try{
                Gson gson=new Gson();
                CategoryBean data=gson.fromJson(result, CategoryBean.class);
                if(data!=null){
                    categoryBeanList=data.getData();
                    rankAdapter.addAll(categoryBeanList);
                }else{
                    ToastUtil.DisplayToast(mContext,"数据解析出错!");
                }
            }catch (Exception e){
                // Errors from parsing or from the adapter end here as a toast made of the
                // API_ERROR_REBACK constant followed by the exception message.
                e.printStackTrace();
                ToastUtil.DisplayToast(mContext, Constant.API_ERROR_REBACK+e.getMessage());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible must be set before refresh, because refresh checks it.
        if(isVisibleToUser){
            isVisible=true;
           refresh();
        }else{
            isVisible=false;
        }
    }
}
