/*
 * Shows a three-column grid of labels that is fetched in one piece through the inherited
 * getRestaurantMenuClassifyApi, with the reply handled in getResult. Loading starts each time the
 * fragment becomes visible to the user and on pull-to-refresh, but not when the view is created.
 * Every reply first empties the grid, then the JSON is parsed with Gson and its entries are added
 * to the adapter. Tapping a label opens LableSearchListActivity with that label's id and name.
 * Becoming visible also reports index 1 to the host activity.
 */
package com.welmera.cookbook.activity.menu_business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.welmera.cookbook.adapter.LableAdapterBackUp;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.FragmentChangeListener;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的用途  餐馆分类
 */
public class BBFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private View view;
    private LableAdapterBackUp lableAdapter;
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private FragmentChangeListener fragmentChangeListener;
    /**
     * The adapter is built with this list, but getResult swaps in each parsed reply's data, and
     * the click handler reads from whichever list this field then holds.
     */
    private List<LableBean.DataEntity> lableBeanList = new ArrayList<LableBean.DataEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_super_recyclerview_margin, container, false);
        mContext = getActivity();
        // The black background is set on the inflated root in code, so it overrides whatever the
        // layout gives that view.
        view.setBackgroundResource(android.R.color.black);
        ButterKnife.inject(this, view);
        // The host activity must implement FragmentChangeListener, or this cast throws.
        fragmentChangeListener = (FragmentChangeListener) getActivity();
        // No request is made here. Data arrives only after setUserVisibleHint(true) or a
        // pull-to-refresh.
        setGridLayoutRecyclerView();
        return view;
    }

    private void setGridLayoutRecyclerView() {
        // Three items per row, so for example seven labels fill two full rows and one row holding
        // a single label.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        super_rv.setLayoutManager(gridLayoutManager);
        lableAdapter = new LableAdapterBackUp(mContext, lableBeanList);
        lableAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, LableSearchListActivity.class);
                Log.i("TTSS", "onItemClick.id=" + lableBeanList.get(postion).getId());
                // The id and name come from lableBeanList at the tapped position, not from the
                // adapter, so the position must be within that list.
                intent.putExtra(Constant.CONFIG_LABLE_ID, lableBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_LABLE_NAME, lableBeanList.get(postion).getName());
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
                ToastUtil.DisplayToast(mContext, "你点击了TextView");
            }
        });

        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(
                android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        // No more-listener is set, so there is no paging and each load returns the whole set of
        // labels.
        super_rv.setAdapter(lableAdapter);
    }

    private void loadData() {
        getRestaurantMenuClassifyApi();
    }

    /**
     * Unlike BAFrag, this clears on every reply, because each reply carries the complete set.
     */
    private void clearHistory() {
        lableBeanList.clear();
        lableAdapter.clearAll();
    }

    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        loadData();

    }

    @Override
    public void getResult(String result, int request_type) {
        super.getResult(result, request_type);
        //清空历史数据
        clearHistory();
        if (request_type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                LableBean temp = gson.fromJson(result, LableBean.class);
                // Gson returns null for an empty body, which is reported as a parse error.
                if (temp != null) {
                    lableBeanList = temp.getData();
                    lableAdapter.addAll(lableBeanList);

                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                // A malformed reply is logged and shown in a toast, and the grid stays empty
                // because it was cleared above.
                ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lableBeanList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment comes back into view it reloads, so switching back to it always
        // starts a new request.
        if (isVisibleToUser) {
            loadData();
            if (fragmentChangeListener != null) {
                // Index 1 tells the host that this grid is the page in front. BAFrag reports 0.
                fragmentChangeListener.onCurrentposition(1);
            }
        }
    }
}
