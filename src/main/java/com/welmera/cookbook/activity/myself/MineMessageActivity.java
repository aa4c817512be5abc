/*
 * Lists the user's system messages in a vertical RecyclerView, opens a message's detail screen on
 * tap, and offers a top-right button that leads to a draft editor. loadData requests system
 * messages for Constant.CURRENT_UID through BaseActivity. getResult parses the reply into
 * MessageBean and adds its entries to the adapter. Returning from an activity started for a result
 * clears the adapter and loads again.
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
import com.welmera.cookbook.adapter.MessageAdapter;
import com.welmera.cookbook.bean.MessageBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MineMessageActivity extends BaseActivity {
    @InjectView(R.id.mine_base_rv) RecyclerView mine_base_rv;
    private LinearLayoutManager linerLayoutManager;
    private MessageAdapter messageAdapter;
    /**
     * This list is given to MessageAdapter at construction, and tapped positions are looked up in
     * it.
     */
    private List<MessageBean.DataEntity> messageBeanList = new ArrayList<>();
    private String[] picArray ={"http://pic.nipic.com/2007-10-18/20071018184017660_2.jpg","http://pic10.nipic.com/20101009/4713900_170748400402_2.jpg","http://pic21.nipic.com/20120608/3317242_091554240168_2.jpg","http://www.lululx.com/upfile/zt/20130415152547_966.jpg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_base_recyclerview);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_messages,0);
        // The adapter is created before loadData so that getResult and onActivityResult can both
        // use messageAdapter.
        setLinearLayoutRecyclerView();
        loadData();
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_base_rv.setLayoutManager(linerLayoutManager);
        mine_base_rv.setItemAnimator(new DefaultItemAnimator());
        messageAdapter = new MessageAdapter(this,messageBeanList);
        messageAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //启动详情activity
                Intent intent = new Intent(MineMessageActivity.this,MessageDetailActivity.class);
                intent.putExtra(Constant.CONFIG_MESSAGE_ID,messageBeanList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_MESSAGE_TITLE,messageBeanList.get(postion).getTitle());
                intent.putExtra(Constant.CONFIG_MESSAGE_DATE,messageBeanList.get(postion).getInputtime());
                // The sender label is a fixed system-message string rather than a field of the
                // entry.
                intent.putExtra(Constant.CONFIG_MESSAGE_FROM,"源自:系统消息");
                intent.putExtra(Constant.CONFIG_MESSAGE_CONTENT,messageBeanList.get(postion).getContent());
                // Request code 2 is not checked later, because onActivityResult reloads for every
                // request and result code.
                startActivityForResult(intent,2);
            }
            @Override
            public void onItemLongClick(View view, int postion) {
            }
            @Override
            public void onItemSubViewClick(View view, int postion) {
            }
        });
        mine_base_rv.setAdapter(messageAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter is emptied before loadData so the list shown afterwards comes from the fresh
        // response instead of being added onto the old entries.
        messageAdapter.clearAll();
        loadData();
    }

    private void loadData(){
        // Unlike the other screens, this one shows no progress dialog, so reloads after returning
        // from a message run silently.
        getSystemMsgApi(Constant.CURRENT_UID);
    }

    @OnClick(R.id.top_right_tv)
    public void JumpToEditDraft(){
        Intent intent = new Intent(this,DraftEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "getResult.result=" + result + ",type=" + type);
        if(type==Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                MessageBean data = gson.fromJson(result, MessageBean.class);
                if(data!=null){
                    messageAdapter.addAll(data.getData());
                    // The check uses the adapter's total count after adding, so the empty-state
                    // toast appears only when nothing at all is listed.
                    if(messageAdapter.getItemCount()==0)
                        ToastUtil.DisplayToast(this, "当前还没有消息哦~~");
                }
            } catch (Exception e) {
                // Errors are only logged under the TTSS tag, and the user sees nothing.
                Log.i("TTSS", "Exception=" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
