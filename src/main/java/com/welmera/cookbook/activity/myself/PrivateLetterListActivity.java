/*
 * Lists the current user's private letters and marks the unread ones. loadData requests the letter
 * list; on success, getResult replaces the adapter contents and then requests the unread set,
 * whose reply is passed to the adapter's updata. The activity stays registered with EventBus from
 * onCreate to onDestroy, so an EVENT_REFRESH_LETTER event, posted when a detail screen closes,
 * reloads the list. Tapping a row's sub-view opens PrivateLetterDetailActivity with the letter id,
 * author and partner id.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.PrivateLetterAdapter;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.LetterNotReadBean;
import com.welmera.cookbook.bean.PrivateLetterBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PrivateLetterListActivity extends BaseActivity {

    @InjectView(R.id.mine_base_rv)
    RecyclerView mine_base_rv;
    private PrivateLetterBean data;
    private List<PrivateLetterBean.DataEntity> privateLetterBeanList =new ArrayList<>();
    private List<LetterNotReadBean.DataEntity> notReadLetterBeanList =new ArrayList<>();
    private LinearLayoutManager linerLayoutManager;
    private PrivateLetterAdapter privateLetterAdapter;
    private String[] picArray = {"http://pic21.nipic.com/20120522/2786001_155518122000_2.jpg",
            "http://img.popoho.com/allimg/131027/1323392494-22.jpg",
            "http://www.qqwangming.org/uploads/allimg/140703/23140354Z-17.jpg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_base_recyclerview);
        ButterKnife.inject(this);
        // Paired with the unregister in onDestroy, so the bus stops delivering events once the
        // screen is gone.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.red);

        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_private_letter,0);

        setLinearLayoutRecyclerView();
        loadData();
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_base_rv.setLayoutManager(linerLayoutManager);
        mine_base_rv.setItemAnimator(new DefaultItemAnimator());
        privateLetterAdapter = new PrivateLetterAdapter(this,privateLetterBeanList,notReadLetterBeanList);
        privateLetterAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
                // Only the sub-view click opens a letter; plain and long clicks do nothing.
                Intent intent = new Intent(PrivateLetterListActivity.this,PrivateLetterDetailActivity.class);
                intent.putExtra(Constant.CONFIG_PRIVATE_LETTER_ID,privateLetterBeanList.get(postion).getPlid());
                intent.putExtra(Constant.CONFIG_PRIVATE_LETTER_AUTHOR,privateLetterBeanList.get(postion).getAuthor());
                //发件人id
                String [] split=privateLetterBeanList.get(postion).getMin_max().split("_");
                if(split.length==2){
                    if(split[0].equals(Constant.CURRENT_UID)){
                        intent.putExtra(Constant.CONFIG_PRIVATE_LETTER_FID,split[1]);
                    }else {
                        intent.putExtra(Constant.CONFIG_PRIVATE_LETTER_FID,split[0]);
                    }
                }else {
                    // Any other shape, such as no underscore or more than one, falls back to the
                    // row's authorid.
                    intent.putExtra(Constant.CONFIG_PRIVATE_LETTER_FID, privateLetterBeanList.get(postion).getAuthorid());
                }
                startActivity(intent);
            }
        });
        mine_base_rv.setAdapter(privateLetterAdapter);
    }
    private void loadData(){
        getPrivateListApi(Constant.CURRENT_UID);
    }
    @OnClick(R.id.top_right_tv)
    public void JumpToEditDraft(){
        Intent intent = new Intent(this,DraftEditActivity.class);
        startActivity(intent);
    }
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS","getResult.result="+result+",type="+type);
        // List data arrives with API_REQUEST_SUCCESS and unread data with
        // API_GET_NOT_READ_SUCCESS; both checks run on every reply.
        if(type == Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                data= gson.fromJson(result,PrivateLetterBean.class);
                if(data!=null){
                    // Cleared first so that a reload after EVENT_REFRESH_LETTER replaces the rows
                    // instead of appending duplicates.
                    privateLetterAdapter.clearAll();
                    privateLetterAdapter.addAll(data.getData());
                    // Requested after each list load, so the unread marks are refreshed every time
                    // the list is.
                    getNotReadMsgApi(Constant.CURRENT_UID);
                    // Counted after addAll, so the toast appears only when the server returned no
                    // letters.
                    if(privateLetterAdapter.getItemCount()==0){
                        ToastUtil.DisplayToast(PrivateLetterListActivity.this,"当前无私信记录哦~~");
                    }
                }
            }catch (Exception e) {
                Log.i("TTSS","Exception="+e.getMessage());
                e.printStackTrace();
            }
        }
        if(type==Constant.API_GET_NOT_READ_SUCCESS){
            try {
                Log.i("TTSS","result="+result);
                Gson gson = new Gson();
                LetterNotReadBean notReadData= gson.fromJson(result, LetterNotReadBean.class);
                if(notReadData != null){
                    privateLetterAdapter.updata(notReadData.getData());
                }
            }catch (Exception e) {
                // Parse failures in either block are only logged, and the current rows and marks
                // stay in place.
                Log.i("TTSS","Exception="+e.getMessage());
                e.printStackTrace();
            }
        }
    }
    public void onEventMainThread(EventBean eventBean){
        // Any other action, including the EVENT_REFRESH_UI that this class posts itself, is
        // ignored here.
        if(eventBean.getAction().equals("EVENT_REFRESH_LETTER")){
            loadData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering; this class's handler reacts only to EVENT_REFRESH_LETTER,
        // so the post never reloads this screen.
        EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
        EventBus.getDefault().unregister(this);
    }
}
