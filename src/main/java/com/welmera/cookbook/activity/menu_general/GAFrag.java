/*
 * Shows a vertical, pull-to-refresh list of food classification entries. Whenever the fragment
 * becomes visible, it reports position 2 to its host activity and starts the classification
 * request inherited from BaseFragment. A pull to refresh starts that request as well. getResult
 * parses a JSON string of the matching type into ClassificationBean and refills the adapter. A tap
 * on an entry shows its name in a toast.
 */
package com.welmera.cookbook.activity.menu_general;

import android.content.Context;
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
import com.welmera.cookbook.adapter.ClassificationRvAdapter;
import com.welmera.cookbook.bean.ClassificationBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.FragmentChangeListener;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GAFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private View view;
    private LinearLayoutManager linerLayoutManager;
    private ClassificationRvAdapter classificationRvAdapter;
    /**
     * Given to the adapter at construction. getResult later points this field at the parsed list,
     * and the click handler and onDestroyView use whatever it points at then.
     */
    private List<ClassificationBean.DataEntity> dataEntityList = new ArrayList<ClassificationBean.DataEntity>();
    private Context mContext;
    private int count = 10;
    private int[] iconArray = {R.drawable.icon_meat, R.drawable.icon_aquatic_product, R.drawable.icon_beans, R.drawable.icon_vegetables, R.drawable.icon_fruit,
            R.drawable.icon_grains, R.drawable.icon_dish, R.drawable.icon_baking, R.drawable.iocn_snack, R.drawable.icon_cuisine_process};
    private String[] nameArray = {"肉类", "水产", "豆/蛋/奶类", "蔬菜", "水果/干果", "五谷杂粮", "菜系", "烘焙", "地方小吃", "菜式工艺"};
    private FragmentChangeListener fragmentChangeListener;
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    /**
     * Order matters. ButterKnife.inject fills super_rv, and mContext is set, before
     * setLinearLayoutRecyclerView uses both. The cast throws ClassCastException if the host
     * activity does not implement FragmentChangeListener.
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

    private void loadData() {
        getFoodMenuClassifyApi();
    }

    /**
     * Builds the adapter over the current entity list and uses a vertical linear layout. It
     * installs the toast click handler, registers this fragment for pull-to-refresh and sets the
     * spinner colours, attaching the adapter last.
     */
    private void setLinearLayoutRecyclerView() {
        classificationRvAdapter = new ClassificationRvAdapter(mContext, dataEntityList);
        linerLayoutManager = new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classificationRvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Looks up by position in the field, so a tap at position 3 shows the name of the
                // fourth entry in the most recently parsed list.
                ToastUtil.DisplayToast(mContext, "点击了:" + dataEntityList.get(postion).getName());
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
        super_rv.setAdapter(classificationRvAdapter);
    }

    /**
     * The adapter is cleared for every result, but only a REQUEST_TYPE_FOOD_CLASSIFY result is
     * parsed and shown. A null parse leaves the list empty and shows an error toast. Gson syntax
     * exceptions are not caught here.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        classificationRvAdapter.clearAll();
        if (type == Constant.REQUEST_TYPE_FOOD_CLASSIFY) {
            Gson gson = new Gson();
            ClassificationBean data = gson.fromJson(result, ClassificationBean.class);
            if (data != null) {
                // Replaces the field's reference rather than filling the original list. The
                // entries reach the adapter through addAll.
                dataEntityList = data.getData();
                classificationRvAdapter.addAll(dataEntityList);
                for (int i = 0; i < data.getData().size(); i++) {
                    List<ClassificationBean.DataEntity.DetEntity> subData = data.getData().get(i).getDet();
                    for (int j = 0; j < subData.size(); j++) {
                    }
                }
                Log.i("TTSS", "size=" + dataEntityList.size());
            } else {
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }
    }

    /**
     * A pull re-requests the whole classification list. This fragment keeps no paging state.
     */
    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        loadData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Log.i("TTSS", "onMoreAsked");
    }

    /**
     * Runs on every switch to this fragment, so each visit reloads the data. The null check covers
     * calls that arrive before onCreateView has set the listener.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (fragmentChangeListener != null) {
                fragmentChangeListener.onCurrentposition(2);
            }
            loadData();
        }
    }

    /**
     * Empties whichever list the field refers to at this point. The next onCreateView builds a new
     * adapter around it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataEntityList.clear();
        Log.i("TTSS", "AFrag.onDestroyView");
    }
}
