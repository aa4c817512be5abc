/*
 * Shows the recipe entries returned for Constant.CURRENT_OID in a vertical list and opens
 * GeneralDetailActivity when a row is tapped. onCreateView inflates the layout, binds the views,
 * requests data through BaseFragment's getUserDataApi and then builds the adapter. The reply comes
 * back through getResult, which parses it with Gson and appends the recipe list to the adapter.
 * The click handler reads rows from auditBeanList, the same list handed to the adapter.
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
import com.welmera.cookbook.activity.menu_general.GeneralDetailActivity;
import com.welmera.cookbook.adapter.SelfMenuAdapter;
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CAFrag extends BaseFragment {
    private LinearLayoutManager linerLayoutManager;
    private View view;
    private Context mContext;
    private SelfMenuAdapter auditAdapter;
    @InjectView(R.id.mine_base_rv)
    RecyclerView mine_base_rv;
    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipe_refresh_widget;
    private String[] picArray ={"http://pic.nipic.com/2007-10-18/20071018184017660_2.jpg"
            ,"http://pic10.nipic.com/20101009/4713900_170748400402_2.jpg"
            ,"http://pic21.nipic.com/20120608/3317242_091554240168_2.jpg"
            ,"http://www.lululx.com/upfile/zt/20130415152547_966.jpg"};


    /**
     * Backing list given to auditAdapter; click positions index into it, so it has to stay in step
     * with the rows the adapter shows.
     */
    private List<SelfMenuBean.DataEntity.CaipuEntity> auditBeanList = new ArrayList<SelfMenuBean.DataEntity.CaipuEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_base_recyclerview, container, false);
        mContext = getActivity();
        view.setBackgroundResource(android.R.color.black);
        //loading ButterKnife
        ButterKnife.inject(this, view);
        // Data is requested before setLinearLayoutRecyclerView creates auditAdapter; getResult
        // uses that adapter, so the reply has to arrive after onCreateView has finished.
        loadData();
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

        auditAdapter = new SelfMenuAdapter(mContext, auditBeanList);
        auditAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The tapped row's id, thumbnail, title and author are copied into extras under
                // the Constant keys before GeneralDetailActivity is started.
                Intent intent = new Intent(mContext, GeneralDetailActivity.class);
                intent.putExtra(Constant.CONFIG_MENU_ID, auditBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_MENU_PIC, auditBeanList.get(postion).getThumb());
                intent.putExtra(Constant.CONFIG_MENU_NAME, auditBeanList.get(postion).getTitle());
                intent.putExtra(Constant.CONFIG_MENU_AUTHOR_NAME, auditBeanList.get(postion).getAuthor());
                startActivity(intent);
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
        // Sends the request for Constant.CURRENT_OID; the answer is not returned here but
        // delivered later to getResult.
        getUserDataApi(Constant.CURRENT_OID);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        Log.i("TEST", "getResult.result=" + result + ",type=" + type);
        // Only a success type is parsed; any other type just closes the dialog and logs the raw
        // result.
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                // Gson yields null for a null or empty body, which the check below skips;
                // malformed JSON or a missing data section throws and is only logged by the catch.
                SelfMenuBean data = gson.fromJson(result, SelfMenuBean.class);
                if(data != null){
                    // Rows are appended, not replaced, so each successful reply adds to what is
                    // already shown; an empty list leaves the view unchanged and triggers the
                    // toast.
                    auditAdapter.addAll(data.getData().getCaipu());
                    if(data.getData().getCaipu().size() == 0){
                        ToastUtil.DisplayToast(mContext, "当前还没有上传菜谱哦~~");
                    }
                }
            } catch (Exception e) {
                Log.i("TEST", "Exception=" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
