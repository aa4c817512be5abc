/*
 * Lists the posts for Constant.CURRENT_OID from two sections of one response, Cycp and Spcp, in a
 * single RecyclerView. A tap opens a business or a food detail screen depending on which section
 * the row came from. Nothing is loaded in onCreateView; setUserVisibleHint calls loadData each
 * time the page becomes visible, and the reply arrives in getResult. getResult rebuilds
 * auditBeanList with the Cycp rows first and the converted Spcp rows after them. It records the
 * boundary in divider, which the click handler uses to pick the activity.
 */
package com.welmera.cookbook.activity.check_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.menu_business.BusinessDetailActivity;
import com.welmera.cookbook.activity.menu_food.FoodDetailActivity;
import com.welmera.cookbook.adapter.SelfPostAdapter;
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CBFrag extends BaseFragment {
    private LinearLayoutManager linerLayoutManager;
    private View view;
    private Context mContext;
    private SelfPostAdapter auditAdapter;
    /**
     * Rows behind the clicks; getResult swaps in a new list, and the click handler reads this
     * field on every tap, so it always indexes the latest list.
     */
    private List<SelfMenuBean.DataEntity.CycpEntity> auditBeanList = new ArrayList<SelfMenuBean.DataEntity.CycpEntity>();
    @InjectView(R.id.mine_base_rv)
    RecyclerView mine_base_rv;
    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipe_refresh_widget;
    // Items before this index are regular posts, the rest are converted Spcp entries
    private int divider = 0;
    private String[] picArray = {"http://img2.imgtn.bdimg.com/it/u=461048625,4068709965&fm=21&gp=0.jpg"
            , "http://d01.res.meilishuo.net/pic/_o/14/e8/23692d0cd3d38031afe838e0eaba_1280_1024.jpg?frm=out_pic"
            , "http://pic9.nipic.com/20100821/4300410_094436028241_2.jpg"
            , "http://pic5.huitu.com/res/20121115/1912_20121115202722917200_1.jpg"
            , "http://pic1.nipic.com/2008-12-19/200812192357979_2.jpg"
            , "http://image06.u69cn.com/2014/contentinfo/03/27076_zi.jpg"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_recyclerview, container, false);
        mContext = getActivity();

        //loading ButterKnife
        ButterKnife.inject(this, view);
        /***
         * 禁用上拉加载功能
         */
        swipe_refresh_widget.setEnabled(false);
        setLinearLayoutRecyclerView();
        return view;
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(mContext);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_base_rv.setLayoutManager(linerLayoutManager);
        mine_base_rv.setItemAnimator(new DefaultItemAnimator());
        auditAdapter = new SelfPostAdapter(mContext, auditBeanList);
        auditAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Example: with 3 Cycp and 2 Spcp rows divider is 3, so positions 0 to 2 open
                // BusinessDetailActivity and 3 to 4 open FoodDetailActivity; both branches send
                // the same five extras.
                if(postion < divider){
                    Intent intent = new Intent(mContext, BusinessDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, auditBeanList.get(postion).getId());
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE, "帖子详情");
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, auditBeanList.get(postion).getThumb());
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, auditBeanList.get(postion).getTitle());
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, auditBeanList.get(postion).getDescription());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, FoodDetailActivity.class);
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, auditBeanList.get(postion).getId());
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE, "帖子详情");
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, auditBeanList.get(postion).getThumb());
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, auditBeanList.get(postion).getTitle());
                    intent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, auditBeanList.get(postion).getDescription());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
            }
        });
        mine_base_rv.setAdapter(auditAdapter);
    }


    private void loadData() {
        // getResult closes this dialog before it checks the type, so failed replies dismiss it
        // too.
        showProcessDialog();
        getUserDataApi(Constant.CURRENT_OID);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        Log.i("TEST", "getResult.result=" + result + ",type=" + type);
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                SelfMenuBean data = gson.fromJson(result, SelfMenuBean.class);
                if (data != null) {
                    // loadData runs every time the page becomes visible, so the adapter is emptied
                    // first to keep repeated loads from stacking duplicate rows.
                    auditAdapter.clearAll();
                    // From here auditBeanList refers to the parsed Cycp list instead of the list
                    // given to the adapter's constructor; the click handler follows the new
                    // reference.
                    auditBeanList = data.getData().getCycp();
                    auditAdapter.addAll(auditBeanList);
                    List<SelfMenuBean.DataEntity.CycpEntity> mList = new ArrayList<SelfMenuBean.DataEntity.CycpEntity>();
                    for (int i = 0; i < data.getData().getSpcp().size(); i++) {
                        SelfMenuBean.DataEntity.SpcpEntity spcpBean = data.getData().getSpcp().get(i);
                        // Each Spcp entry is copied field by field into a CycpEntity so that both
                        // sections fit one list type.
                        SelfMenuBean.DataEntity.CycpEntity cycpBean = new SelfMenuBean.DataEntity.CycpEntity(
                                spcpBean.getId(),spcpBean.getCatid(),spcpBean.getTitle(),
                                spcpBean.getThumb(), spcpBean.getKeywords(),spcpBean.getDescription(),
                                spcpBean.getHits(),spcpBean.getUid(),spcpBean.getAuthor(),spcpBean.getStatus(),
                                spcpBean.getThumb(),spcpBean.getLink_id(),spcpBean.getTableid(),spcpBean.getInputip(),
                                spcpBean.getInputtime(),spcpBean.getUpdatetime(),spcpBean.getDisplayorder(),spcpBean.getMessage_total()
                        ,spcpBean.getTags1(),spcpBean.getTags2(),spcpBean.getType(),spcpBean.getReadnum(),spcpBean.getCollectnum());
                        mList.add(cycpBean);
                    }
                    // divider must be taken before the converted rows are appended; afterwards it
                    // would equal the full size and every row would open BusinessDetailActivity.
                    divider = auditBeanList.size();
                    // The same converted rows go to both the field list and the adapter through
                    // addAll2, so click positions match the displayed rows as long as the adapter
                    // appends them after the Cycp rows.
                    auditBeanList.addAll(mList);
                    auditAdapter.addAll2(mList);
                    Log.i("TEST", "size1=" + data.getData().getCycp().size() + ",size22=" + data.getData().getSpcp().size());
                    // The toast appears only when both sections are empty; one empty section alone
                    // is not reported.
                    if (data.getData().getCycp().size() == 0 && data.getData().getSpcp().size() == 0) {
                        ToastUtil.DisplayToast(mContext, "当前还没有发布帖子哦~~");
                    }
                }
            } catch (Exception e) {
                // Parse errors and null sections are only logged; the adapter stays cleared or
                // partly filled from the steps already run.
                Log.i("TEST", "Exception=" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading on visibility delays the request until this page is shown; getResult needs
        // auditAdapter, so the view must already exist when the reply arrives.
        if (isVisibleToUser) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the adapter when the view is destroyed means the next load starts from no rows.
        auditAdapter.clearAll();
    }
}
