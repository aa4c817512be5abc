/*
 * Lists the current user's posts in a vertical RecyclerView, combining two groups returned by one
 * request. onCreate sets up the adapter before loadData fires getUserDataApi, and getResult parses
 * the SelfMenuBean reply. The cycp entries come first, then the spcp entries are copied into
 * CycpEntity objects and appended after them. divider records where the first group ends, and the
 * click listener uses it to choose which detail screen to open, passing id, thumb, title and
 * description as extras.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.menu_business.BusinessDetailActivity;
import com.welmera.cookbook.activity.menu_food.FoodDetailActivity;
import com.welmera.cookbook.adapter.SelfPostAdapter;
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已发布帖子
 */
public class PostingNumberActivity extends BaseActivity {

    @InjectView(R.id.mine_base_rv)
    RecyclerView mine_base_rv;
    /**
     * Backs the click lookups; getResult replaces it with the parsed cycp list and then appends
     * the converted spcp entries, so its indices line up with the order in which rows were added
     * to the adapter.
     */
    private List<SelfMenuBean.DataEntity.CycpEntity> auditBeanList = new ArrayList<>();
    private LinearLayoutManager linerLayoutManager;
    private SelfPostAdapter auditAdapter;
    private int divider = 0;//分隔标示，list中0~divider为烹饪中的菜，divider后为商家美食

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_base_recyclerview);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);

        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_posting_numbers,0);

        setLinearLayoutRecyclerView();
        // Must follow setLinearLayoutRecyclerView, since getResult writes into auditAdapter.
        loadData();
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_base_rv.setLayoutManager(linerLayoutManager);
        mine_base_rv.setItemAnimator(new DefaultItemAnimator());
        auditAdapter = new SelfPostAdapter(this,auditBeanList);
        auditAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Positions below divider belong to the cycp group and open
                // BusinessDetailActivity, while the rest open FoodDetailActivity; with 3 cycp and
                // 2 spcp entries, divider is 3, so positions 0 to 2 take this branch and positions
                // 3 and 4 take the else branch.
                if(postion < divider){
                    Intent detail=new Intent(PostingNumberActivity.this, BusinessDetailActivity.class);
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, auditBeanList.get(postion).getId());
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE, "帖子详情");
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, auditBeanList.get(postion).getThumb());
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, auditBeanList.get(postion).getTitle());
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, auditBeanList.get(postion).getDescription());
                    startActivity(detail);
                }else {
                    Intent detail=new Intent(PostingNumberActivity.this, FoodDetailActivity.class);
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, auditBeanList.get(postion).getId());
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE, "帖子详情");
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, auditBeanList.get(postion).getThumb());
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, auditBeanList.get(postion).getTitle());
                    detail.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION,auditBeanList.get(postion).getDescription());
                    startActivity(detail);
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
    private void loadData(){
        // getResult below handles the reply for the current user's id.
        getUserDataApi(Constant.CURRENT_UID);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TEST","getResult.result="+result+",type="+type);
        // Replies with any other type are ignored.
        if(type == Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                SelfMenuBean data= gson.fromJson(result, SelfMenuBean.class);
                if(data!=null){
                    // Drops the original empty list object and keeps the parsed cycp list; a null
                    // getData() throws here and is caught below.
                    auditBeanList =data.getData().getCycp();
                    auditAdapter.addAll(auditBeanList);
                    //增加商家美食的数据
                    List<SelfMenuBean.DataEntity.CycpEntity> mList = new ArrayList<SelfMenuBean.DataEntity.CycpEntity>();
                    // Each spcp entry is rebuilt as a CycpEntity so both groups share one list
                    // element type.
                    for(int i=0;i<data.getData().getSpcp().size();i++){
                        SelfMenuBean.DataEntity.SpcpEntity bean=data.getData().getSpcp().get(i);
                        SelfMenuBean.DataEntity.CycpEntity cycpBean=new SelfMenuBean.DataEntity.CycpEntity(
                                bean.getId(),bean.getCatid(),bean.getTitle(),bean.getThumb(),bean.getKeywords(),bean.getDescription(),bean.getHits(),bean.getUid(),
                                bean.getAuthor(),bean.getStatus(),bean.getThumb(),bean.getLink_id(),bean.getTableid(),bean.getInputip(),
                                bean.getInputtime(),bean.getUpdatetime(),bean.getDisplayorder(),bean.getMessage_total(),bean.getTags1(),bean.getTags2(),
                                bean.getType(),bean.getReadnum(),bean.getCollectnum());
                        mList.add(cycpBean);
                    }
                    // Taken before the append, so divider equals the number of cycp entries.
                    divider=auditBeanList.size();
                    auditBeanList.addAll(mList);
                    auditAdapter.addAll2(mList);

                    // The empty-state toast shows only when both groups are empty; one empty group
                    // alone gives no message.
                    if(data.getData().getCycp().size()==0 && data.getData().getSpcp().size()==0){
                        ToastUtil.DisplayToast(PostingNumberActivity.this,"当前还没有发布帖子哦~~");
                    }
                }
            }catch (Exception e) {
                Log.i("TEST","Exception="+e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
