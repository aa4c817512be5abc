/*
 * Shows the current user's uploaded recipes in a vertical RecyclerView and opens a recipe's detail
 * screen on tap. onCreate sets up the base chrome, wires the list and its adapter, and then calls
 * loadData, which shows a progress dialog and requests user data for Constant.CURRENT_UID through
 * BaseActivity. The reply JSON arrives in getResult, which parses it with Gson into SelfMenuBean
 * and hands the caipu list to the adapter.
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
import com.welmera.cookbook.activity.menu_general.GeneralDetailActivity;
import com.welmera.cookbook.adapter.SelfMenuAdapter;
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MineCooksActivity extends BaseActivity {
    @InjectView(R.id.mine_base_rv) RecyclerView mine_base_rv;
    private LinearLayoutManager linerLayoutManager;
    private SelfMenuAdapter auditAdapter;
    /**
     * This is the backing list given to SelfMenuAdapter at construction, and the click handler
     * looks up tapped positions in this same list.
     */
    private List<SelfMenuBean.DataEntity.CaipuEntity> auditBeanList = new ArrayList<>();
    private String[] picArray ={"http://pic.nipic.com/2007-10-18/20071018184017660_2.jpg","http://pic10.nipic.com/20101009/4713900_170748400402_2.jpg","http://pic21.nipic.com/20120608/3317242_091554240168_2.jpg","http://www.lululx.com/upfile/zt/20130415152547_966.jpg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_base_recyclerview);
        // Injection must come before any use of mine_base_rv, because the field stays null until
        // this call.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_cooks,0);
        // This runs before loadData so that auditAdapter already exists when getResult arrives.
        setLinearLayoutRecyclerView();
        loadData();
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_base_rv.setLayoutManager(linerLayoutManager);
        mine_base_rv.setItemAnimator(new DefaultItemAnimator());
        auditAdapter = new SelfMenuAdapter(this,auditBeanList);
        auditAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(MineCooksActivity.this,GeneralDetailActivity.class);
                // Forwards the tapped recipe's id, thumbnail, title and author under the
                // Constant.CONFIG_MENU_* keys.
                intent.putExtra(Constant.CONFIG_MENU_ID,auditBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_MENU_PIC,auditBeanList.get(postion).getThumb());
                intent.putExtra(Constant.CONFIG_MENU_NAME,auditBeanList.get(postion).getTitle());
                intent.putExtra(Constant.CONFIG_MENU_AUTHOR_NAME,auditBeanList.get(postion).getAuthor());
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

    private void loadData(){
        showProcessDialog();
        getUserDataApi(Constant.CURRENT_UID);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The dialog is closed for every result type, so a failed request does not leave it
        // showing.
        closeProcessDialog();
        Log.i("TEST","getResult.result=" + result+",type="+type);
        // Only a success code is parsed, and any other type is just logged above.
        if(type==Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                SelfMenuBean data = gson.fromJson(result,SelfMenuBean.class);
                if(data!=null){
                    // If the response lacks these fields, the getter chain throws inside the try
                    // and the catch below logs it.
                    auditAdapter.addAll(data.getData().getCaipu());
                    // An empty caipu list adds nothing to the adapter and instead shows a toast
                    // saying no recipes have been uploaded yet.
                    if(data.getData().getCaipu().size()==0)
                        ToastUtil.DisplayToast(this,"当前还没有上传菜谱哦~~");
                }
            } catch (Exception e) {
                // Parse and shape errors are only logged, and the list keeps whatever it showed
                // before.
                Log.i("TEST","Exception=" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
