/*
 * Shows a paged, vertical list of general menu entries with pull-to-refresh and load-more.
 * Becoming visible, or a pull, resets the list to page 0 and marks the next result as fresh.
 * Scrolling near the end requests the following page. getResult clears the old items if the fresh
 * flag is set, then parses the JSON string into GeneralMenuBean and appends its entries to the
 * adapter. Tapping an entry opens GeneralDetailActivity with that entry's id, thumbnail, title and
 * author.
 */
package com.welmera.cookbook.activity.menu_general;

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
import com.welmera.cookbook.adapter.GeneralMenuAdapterTest;
import com.welmera.cookbook.bean.CollectionBean;
import com.welmera.cookbook.bean.GeneralMenuBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.FragmentChangeListener;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GBFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private View view;
    private int lastVisibleItem;
    private LinearLayoutManager linerLayoutManager;
    private GeneralMenuAdapterTest generalMenuAdapter;
    private List<GeneralMenuBean.DataEntity> generalMenuBeanList = new ArrayList<GeneralMenuBean.DataEntity>();
    private FragmentChangeListener fragmentChangeListener;
    private Context mContext;
    private int count = 10;
    private String[] picArray = {"http://pic.nipic.com/2007-10-18/20071018184017660_2.jpg",
            "http://pic10.nipic.com/20101009/4713900_170748400402_2.jpg",
            "http://pic21.nipic.com/20120608/3317242_091554240168_2.jpg",
            "http://www.lululx.com/upfile/zt/20130415152547_966.jpg"};
    /**
     * Page requested most recently. It is 0 after a refresh, then 1, 2 and so on for each
     * load-more.
     */
    private int cur_page = 0;
    private CollectionBean collectBean;
    /**
     * Set by refresh and consumed by the next getResult. Only the first result after a refresh
     * replaces the list; every later one appends.
     */
    private Boolean isFresh = false;
    private Boolean isLoadMore = false;
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    /**
     * ButterKnife.inject must fill super_rv, and mContext must be set, before
     * setLinearLayoutRecyclerView runs. The cast throws ClassCastException if the host activity
     * does not implement FragmentChangeListener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_super_recyclerview, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        fragmentChangeListener = (FragmentChangeListener) getActivity();
        setLinearLayoutRecyclerView();
        return view;
    }

    /**
     * Besides pull-to-refresh, registers this fragment for load-more with a one-item threshold
     * near the end. It hides the bottom progress indicator until more is asked for.
     */
    private void setLinearLayoutRecyclerView() {
        generalMenuAdapter = new GeneralMenuAdapterTest(mContext, generalMenuBeanList);
        linerLayoutManager = new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        generalMenuAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, GeneralDetailActivity.class);
                // Reads the entry from the adapter rather than the field, so the position matches
                // the row the list shows even after several pages.
                intent.putExtra(Constant.CONFIG_MENU_ID, generalMenuAdapter.getItem(postion).getId());
                intent.putExtra(Constant.CONFIG_MENU_PIC, generalMenuAdapter.getItem(postion).getThumb());
                intent.putExtra(Constant.CONFIG_MENU_NAME, generalMenuAdapter.getItem(postion).getTitle());
                intent.putExtra(Constant.CONFIG_MENU_AUTHOR_NAME, generalMenuAdapter.getItem(postion).getAuthor());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
            }
        });
        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        super_rv.setupMoreListener(this, 1);
        super_rv.hideMoreProgress();
        super_rv.setAdapter(generalMenuAdapter);
    }

    /**
     * Advances the page before requesting it. After a refresh at page 0, two load-more calls
     * request page 1 and then page 2.
     */
    private void loadMore() {
        cur_page++;
        getFoodMenuListApi(cur_page);
    }

    /**
     * The flag is set before the request, so the reply that follows clears the entries from
     * earlier pages.
     */
    private void refresh() {
        isFresh = true;
        cur_page = 0;
        getFoodMenuListApi(cur_page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        generalMenuBeanList.clear();
        Log.i("TTSS", "AFrag.onDestroyView");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

    /**
     * clearHistory runs before the type check, so the first reply after a refresh empties the list
     * even when its type is not API_REQUEST_SUCCESS. Any exception thrown while parsing or adding
     * is logged and shown in a toast rather than passed on.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        clearHistory();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                GeneralMenuBean data = gson.fromJson(result, GeneralMenuBean.class);
                if (data != null) {
                    // The field now refers to this page only. The adapter holds the accumulated
                    // entries through addAll.
                    generalMenuBeanList = data.getData();
                    generalMenuAdapter.addAll(generalMenuBeanList);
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

    /**
     * Resets the flag first, so the later pages of the same refresh append instead of clearing.
     */
    private void clearHistory() {
        if (isFresh) {
            isFresh = false;
            generalMenuBeanList.clear();
            generalMenuAdapter.clearAll();
        }
    }

    /**
     * Each time the fragment becomes visible, it reports position 0 (when the listener is already
     * set) and restarts from page 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (fragmentChangeListener != null) {
                fragmentChangeListener.onCurrentposition(0);
            }
            refresh();
        }
    }
}
