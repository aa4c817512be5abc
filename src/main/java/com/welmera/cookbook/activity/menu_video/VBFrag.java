/*
 * Shows video categories fetched from the server in a three-column SuperRecyclerView grid, each
 * tap opening VideoSearchReasultActivity with the category's id and name. A request through
 * getVideoClassificationApi is made each time the fragment becomes visible and on every
 * pull-to-refresh; getResult then empties the grid and refills it from the parsed LableBean reply.
 * There is no load-more, so each reply replaces the whole set.
 */
package com.welmera.cookbook.activity.menu_video;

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
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VBFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;
    private View view;
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private LableAdapterBackUp lableAdapter;
    /**
     * Replaced by each parsed reply in getResult; the click handler reads ids and names from
     * whatever list it holds at that moment.
     */
    private List<LableBean.DataEntity> lableBeanList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onBundle) {
        view = inflater.inflate(R.layout.fragment_base_super_recyclerview_margin, container, false);
        mContext = getActivity();
        view.setBackgroundResource(android.R.color.black);
        ButterKnife.inject(this, view);

        setGridLayoutRecyclerView();
        return view;
    }

    private void setGridLayoutRecyclerView() {
        // Three columns with the default vertical orientation.
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        super_rv.setLayoutManager(gridLayoutManager);
        lableAdapter = new LableAdapterBackUp(mContext, lableBeanList);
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
                Intent intent = new Intent(mContext, VideoSearchReasultActivity.class);
                // Position is looked up in lableBeanList, which getResult sets to the same list it
                // passes to the adapter, so the two stay aligned.
                Log.i("TTSS", "onItemClick.id=" + lableBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_LABLE_ID, lableBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_LABLE_NAME, lableBeanList.get(postion).getName());
                startActivity(intent);
            }
        });

        // Pull-to-refresh calls onRefresh, which asks for the categories again.
        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        super_rv.setAdapter(lableAdapter);

    }

    private void loadData() {
        getVideoClassificationApi();
    }

    private void clearHistory() {
        // Called for every reply, successful or not, so old rows do not pile up across reloads,
        // and a failed reload leaves an empty grid.
        lableBeanList.clear();
        lableAdapter.clearAll();
    }


    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        loadData();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        clearHistory();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                // Gson maps the JSON reply onto LableBean; a null result shows a parse-error
                // toast, and a thrown exception is logged and shown with its message.
                LableBean data = gson.fromJson(result, LableBean.class);
                if (data != null) {
                    lableBeanList = data.getData();
                    lableAdapter.addAll(lableBeanList);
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
    public void onDestroyView() {
        super.onDestroyView();
        lableBeanList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads on every switch to this fragment, not just the first, so the grid shows the
        // current categories whenever it comes into view.
        if (isVisibleToUser) {
            loadData();
        }
    }

}
