/*
 * Shows a pull-to-refresh, paged vertical list of food menu entries and opens a detail screen for
 * the tapped one. onCreateView asks for page 0 through refresh() and then builds the adapter over
 * auditBeanList. Pull-to-refresh and load-more both call the inherited getFoodListApi, and each
 * reply arrives in getResult, which parses it with Gson and adds the entries to the adapter. The
 * isFresh flag ties a refresh to its reply: the next getResult empties the old rows before adding,
 * so a refresh replaces the list while a load-more extends it.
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

public class FAFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private LinearLayoutManager linerLayoutManager;
    private Context mContext;
    private View view;
    private BussinessRvAdapter bussinessRvAdapter;
    /**
     * Initial list handed to the adapter; getResult later reassigns this field to each parsed
     * page's data list.
     */
    private List<AuditBean.DataEntity> auditBeanList=new ArrayList<>();
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;
    private  FragmentChangeListener fragmentChangeListener;
    private String[] picArray=new String[]{"http://img2.imgtn.bdimg.com/it/u=461048625,4068709965&fm=21&gp=0.jpg",
                                            "http://d01.res.meilishuo.net/pic/_o/14/e8/23692d0cd3d38031afe838e0eaba_1280_1024.jpg?frm=out_pic",
                                            "http://pic9.nipic.com/20100821/4300410_094436028241_2.jpg",
                                           "http://pic5.huitu.com/res/20121115/1912_20121115202722917200_1.jpg",
                                           "http://pic1.nipic.com/2008-12-19/200812192357979_2.jpg",
                                            "http://image06.u69cn.com/2014/contentinfo/03/27076_zi.jpg"};
    /**
     * Page index sent with each list request: refresh sets it to 0 and each load-more adds one, so
     * a refresh followed by two load-mores requests pages 0, 1 and 2.
     */
    private int cur_page=0;
    /**
     * Set by refresh and consumed by clearHistory in the next getResult, which resets it after
     * clearing.
     */
    private Boolean isFresh=false;
    private Boolean isLoadMore =false;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_super_recyclerview, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        // The host activity must implement FragmentChangeListener, or this cast throws
        // ClassCastException.
        fragmentChangeListener =(FragmentChangeListener)getActivity();

        refresh();
        setLinearLayoutRecyclerView();

        return view;
    }




    /**
     * Wires the list: a vertical linear layout, item taps that open FoodDetailActivity, the
     * refresh listener and its colours, and load-more with this fragment as listener.
     */
    private void setLinearLayoutRecyclerView() {
        bussinessRvAdapter = new BussinessRvAdapter(mContext, auditBeanList);
        linerLayoutManager = new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        bussinessRvAdapter.setItemClickListener(new ItemClickListener(){
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent=new Intent(mContext,FoodDetailActivity.class);
                // The id, picture, title and description all come from the adapter's item at the
                // tapped position, so that position must index the adapter's current rows.
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID,bussinessRvAdapter.getItem(postion).getId());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE,"食品菜谱");
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC,bussinessRvAdapter.getItem(postion).getThumb());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE,bussinessRvAdapter.getItem(postion).getTitle());
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION,bussinessRvAdapter.getItem(postion).getDescriptions());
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

        // The second argument is how many items may remain below the last visible one before
        // onMoreAsked fires; 1 asks for the next page near the very end.
        super_rv.setupMoreListener(this, 1);


        super_rv.hideMoreProgress();
        super_rv.setAdapter(bussinessRvAdapter);

    }


    /**
     * Does not set isFresh, so the reply is appended to the rows already shown.
     */
    private void loadMore(){
        cur_page++;
        getFoodListApi(cur_page);
    }

    /**
     * Marks the coming reply as a replacement and restarts paging from page 0.
     */
    private void refresh(){
        isFresh=true;
        cur_page=0;
        getFoodListApi(cur_page);
    }


    /**
     * 下拉刷新
     * 上拉更新
     * */
    private void clearHistory(){
        // Only the first reply after a refresh clears the list and adapter; replies to load-more
        // keep existing rows. It runs before the success check, so a failed refresh reply also
        // empties the list.
        if(isFresh){
            isFresh=false;
            auditBeanList.clear();
            bussinessRvAdapter.clearAll();
        }
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        clearHistory();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson=new Gson();
                AuditBean data=gson.fromJson(result,AuditBean.class);
                if(data!=null){
                    // The field now points at this page only; the rows shown build up through the
                    // adapter's addAll.
                    auditBeanList=data.getData();
                    bussinessRvAdapter.addAll(auditBeanList);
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
    public void onRefresh() {
        Log.i("TTSS","onRefresh");
        refresh();
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Log.i("TTSS","onMoreAsked");
        loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rebuilding the view calls onCreateView again, which requests page 0 anew.
        auditBeanList.clear();
    }

    /**
     * Reports position 0 to the host when this page becomes visible; the listener is set only in
     * onCreateView, so earlier calls are skipped by the null check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(fragmentChangeListener!=null){
                fragmentChangeListener.onCurrentposition(0);
            }


        }
    }
}
