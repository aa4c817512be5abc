/*
 * Shows a vertical, pull-to-refresh list of entries that is loaded one page at a time through the
 * inherited getRestaurantMenuListApi, whose reply comes back through getResult. refresh() sets the
 * page to 0 and raises isFresh. loadMore() moves on to the next page. getResult empties the list
 * only when isFresh is set, then parses the JSON with Gson and appends the rows to the adapter.
 * Tapping a row opens BusinessDetailActivity with that row's id, thumbnail, title and description.
 * When the fragment becomes visible it reports index 0 to the host activity.
 */
package com.welmera.cookbook.activity.menu_business;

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
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.BussinessRvAdapter;
import com.welmera.cookbook.bean.AuditBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.FragmentChangeListener;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BAFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * The root view inflated in onCreateView and returned to the framework.
     */
    private View view;
    private BussinessRvAdapter bussinessRvAdapter;
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;
    private Context mContext;
    private LinearLayoutManager linerLayoutManager;
    /**
     * Handed to the adapter when it is built, but getResult replaces it with each parsed page's
     * data, so after a response it holds only that page.
     */
    private List<AuditBean.DataEntity> auditBeanList = new ArrayList<AuditBean.DataEntity>();
    //记录当前页数
    private int cur_page = 0;
    //记录是否刷新 是否上拉
    private Boolean isFresh = false, isLoadMore = false;
    //界面监听器
    private FragmentChangeListener fragmentChangeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_base_super_recyclerview, container, false);
        mContext = getActivity();
        // This must run before anything touches super_rv, which stays null until it is injected.
        ButterKnife.inject(this, view);
        // The cast makes the host activity implement FragmentChangeListener, or a
        // ClassCastException is thrown here.
        fragmentChangeListener = (FragmentChangeListener) getActivity();
        // Requests page 0 with isFresh set, so the first response replaces any rows instead of
        // adding to them.
        refresh();
        setLinearLayoutRecyclerView();
        return view;
    }

    private void setLinearLayoutRecyclerView() {
        bussinessRvAdapter = new BussinessRvAdapter(mContext, auditBeanList);
        linerLayoutManager = new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bussinessRvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, BusinessDetailActivity.class);
                // The extras are read from the adapter's item at the tapped position, so they
                // match the row the user sees.
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, bussinessRvAdapter.getItem(postion).getId());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, bussinessRvAdapter.getItem(postion).getThumb());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, bussinessRvAdapter.getItem(postion).getTitle());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, bussinessRvAdapter.getItem(postion).getDescriptions());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(View v, int position) {

            }
        });
        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(
                android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        // The 1 sets how close to the end of the list scrolling must come before onMoreAsked fires
        // and loads the next page.
        super_rv.setupMoreListener(this, 1);
        // Keeps the bottom loading indicator hidden until a load-more actually starts.
        super_rv.hideMoreProgress();
        super_rv.setAdapter(bussinessRvAdapter);
    }

    private void loadMore() {
        // The page number goes up before the request, so after a refresh the first load-more asks
        // for page 1, then page 2, and so on.
        cur_page += 1;
        getRestaurantMenuListApi(cur_page);
    }

    private void refresh() {
        isFresh = true;
        cur_page = 0;
        getRestaurantMenuListApi(cur_page);
    }

    private void clearHistory() {
        // Only a refresh response clears the rows. For example, after refresh the page 0 reply
        // clears the list, then the page 1 reply appends because isFresh is already false.
        if (isFresh) {
            isFresh = false;
            auditBeanList.clear();
            bussinessRvAdapter.clearAll();
        }

    }

    @Override
    public void getResult(String result, int request_type) {
        super.getResult(result, request_type);
        //如果是刷新的话 清空历史数据
        clearHistory();
        if (request_type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                AuditBean temp = gson.fromJson(result, AuditBean.class);
                // Gson returns null for an empty body, which is shown as a parse error and not as
                // an empty page.
                if (temp != null) {
                    auditBeanList = temp.getData();
                    bussinessRvAdapter.addAll(auditBeanList);

                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        refresh();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Log.i("TTSS", "onMoreAsked");
        loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cur_page is not reset here; refresh() resets it when the view is next created.
        auditBeanList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && fragmentChangeListener != null) {
            // Index 0 tells the host that this list is the page in front. BBFrag reports 1.
            fragmentChangeListener.onCurrentposition(0);

        }
    }
}
