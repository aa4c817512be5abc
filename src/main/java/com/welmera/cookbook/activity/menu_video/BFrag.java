/*
 * Shows a fixed set of eleven video category labels in a three-column grid and opens
 * VideoSearchReasultActivity for the tapped label. onCreateView inflates the layout, binds the
 * RecyclerView through ButterKnife, fills lableBeanList from lableArray, then builds the grid and
 * adapter from that list, so the list is already full when the adapter is created. Nothing is
 * fetched from the network, and onDestroyView empties the list so the next onCreateView starts
 * again from zero.
 */
package com.welmera.cookbook.activity.menu_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.LableAdapter;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.interfaces.FragmentChangeListener;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.selfview.ItemDecorationDivider;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BFrag extends Fragment {
    @InjectView(R.id.mine_base_rv) RecyclerView mine_base_rv;
    private View view;
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private LableAdapter lableAdapter;
    private List<LableBean> lableBeanList = new ArrayList<>();
    /**
     * Only read in setUserVisibleHint, where a null value skips the callback.
     */
    private FragmentChangeListener fragmentChangeListener;

    /**
     * Display names in grid order; the entry at index i gets the label id i+1.
     */
    private String[] lableArray = new String[] {"鱼类", "肉类", "水产", "禽类","蔬菜",
            "小吃", "主食", "卤味","烘焙", "饮品", "其他"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onBundle) {
        view = inflater.inflate(R.layout.fragment_base_recyclerview_margin, container,false);
        mContext = getActivity();
        view.setBackgroundResource(android.R.color.black);
        ButterKnife.inject(this, view);

        loadData();
        setGridLayoutRecyclerView();
        return view;
    }


    private void setGridLayoutRecyclerView() {
        // Three columns, vertical scrolling, not reversed; the eleven labels fill three full rows
        // and two cells of a fourth.
        gridLayoutManager = new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false);
        mine_base_rv.setLayoutManager(gridLayoutManager);
        mine_base_rv.setItemAnimator(new DefaultItemAnimator());      //设置动画
        mine_base_rv.addItemDecoration(new ItemDecorationDivider(mContext, R.drawable.item_divider, 1));
        mine_base_rv.addItemDecoration(new ItemDecorationDivider(mContext, R.drawable.item_divider, 0));

        lableAdapter= new LableAdapter(mContext, lableBeanList);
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
                // The clicked label's id and name travel as extras, read from lableBeanList by
                // adapter position, which lines up because the adapter was built from that same
                // list.
                Intent intent = new Intent(mContext, VideoSearchReasultActivity.class);
                Log.i("TTSS", "onItemClick.id="+lableBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_LABLE_ID, lableBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_LABLE_NAME, lableBeanList.get(postion).getName());
                startActivity(intent);
            }
        });
        mine_base_rv.setAdapter(lableAdapter);

    }

    private void loadData(){
        for(int i = 0; i< lableArray.length; i++){
            // Ids are 1-based strings: index 0 gives id "1", index 10 gives "11".
            LableBean lableBean = new LableBean((i+1)+"", lableArray[i]);
            lableBeanList.add(lableBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadData appends, so without this clear a recreated view would show every label twice,
        // 22 cells instead of 11.
        lableBeanList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible it reports position 1 to the listener, if one is
        // set.
        if (isVisibleToUser ) {
            if ( fragmentChangeListener != null){
                fragmentChangeListener.onCurrentposition(1);
            }
        }
    }

}
