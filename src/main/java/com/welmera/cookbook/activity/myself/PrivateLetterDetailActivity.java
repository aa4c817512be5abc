/*
 * Shows one private-letter conversation and lets the user reply to it. loadIntent reads the letter
 * id, author and partner id from the Intent and requests the conversation. On success, getResult
 * fills the adapter and tells the server the letter was read. A successful reply clears the input
 * and the list and requests the conversation again, and onDestroy posts an event so the letter
 * list screen reloads.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.PrivateChatAdapter;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.PrivateChatBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PrivateLetterDetailActivity extends BaseActivity {

    @InjectView(R.id.mine_base_rv)
    RecyclerView mine_base_rv;
    @InjectView(R.id.comments_et)
    EditText comments_et;
    /**
     * Handed to the adapter at construction; rows arrive only through the adapter's addAll and
     * clearAll.
     */
    private List<PrivateChatBean.DataEntity> privateChatBeanList =new ArrayList<>();
    private LinearLayoutManager linerLayoutManager;
    private PrivateChatAdapter privateChatAdapter;
    private String[] picArray = {"http://pic21.nipic.com/20120522/2786001_155518122000_2.jpg",
            "http://img.popoho.com/allimg/131027/1323392494-22.jpg",
            "http://www.qqwangming.org/uploads/allimg/140703/23140354Z-17.jpg"};
    private String m_id = "";    //私信id
    private String m_f = "";    //发件人
    private String m_fid = "";    //发件人id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_privateletter_detail);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);

        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_private_letter,0);

        setLinearLayoutRecyclerView();

        // Runs after the adapter exists, because the reply to the detail request is added to
        // privateChatAdapter.
        loadIntent();
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_base_rv.setLayoutManager(linerLayoutManager);
        mine_base_rv.setItemAnimator(new DefaultItemAnimator());
        privateChatAdapter = new PrivateChatAdapter(this,privateChatBeanList);
        privateChatAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                ToastUtil.DisplayToast(PrivateLetterDetailActivity.this,"跳转到详细界面？");
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
                ToastUtil.DisplayToast(PrivateLetterDetailActivity.this, "跳转到回复界面？");
            }
        });
        mine_base_rv.setAdapter(privateChatAdapter);
    }
    private void loadIntent(){
        m_id = getIntent().getStringExtra(Constant.CONFIG_PRIVATE_LETTER_ID);//私信id
        m_f = getIntent().getStringExtra(Constant.CONFIG_PRIVATE_LETTER_AUTHOR);//发件人
        m_fid = getIntent().getStringExtra(Constant.CONFIG_PRIVATE_LETTER_FID);
        Log.i("TEST","m_id="+m_id+",m_f="+m_f+",m_fid="+m_fid);
        // Both ids come straight from the Intent extras, so they are null when the caller did not
        // set them.
        getPrivateDetailApi(m_id,Constant.CURRENT_UID,m_fid);
    }
    @OnClick(R.id.top_right_tv)
    public void JumpToEditDraft(){
        Intent intent = new Intent(this,DraftEditActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.comments_submitBtn)
    public void submitReply(){
        String reply =comments_et.getEditableText().toString();
        // TextUtils.isEmpty rejects only an empty string, so a reply made of spaces is still sent.
        if(TextUtils.isEmpty(reply)){
            ToastUtil.DisplayToast(PrivateLetterDetailActivity.this,"回复内容不能为空!");
        }else {
            // The reply goes to m_fid, the partner id that the list screen chose from min_max or
            // authorid.
            sendPrivateLetterApi(Constant.CURRENT_UID,m_fid,reply);
        }
    }
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS","getResult.result="+result+",type="+type);
        // Conversation data arrives with API_REQUEST_SUCCESS; reply results use a separate type
        // handled by the next block.
        if(type == Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                PrivateChatBean data= gson.fromJson(result,PrivateChatBean.class);
                if(data!=null){
                    //当前这封信已阅读了，通知服务器修改为已阅读
                    postSetLetterReadApi(Constant.CURRENT_UID,m_id);
                    // addAll appends, which is why the reload after a reply clears the adapter
                    // first.
                    privateChatAdapter.addAll(data.getData());
                }else {
                    ToastUtil.DisplayToast(PrivateLetterDetailActivity.this,"数据解析异常!");
                }
            }catch (Exception e) {
                // Parse errors in the conversation reply are only logged, and the list is left
                // unchanged.
                Log.i("TTSS","Exception="+e.getMessage());
                e.printStackTrace();
            }
        }
        // A separate if rather than an else, since each reply carries only one type.
        if(type == Constant.REQUEST_TYPE_SEND_PRIVATE_LETTER){
            try {
                Gson gson = new Gson();
                FocusBean data= gson.fromJson(result, FocusBean.class);
                // Only a data value equal to "success" counts as sent; any other value is shown to
                // the user as the toast text.
                if(data!=null && data.getData().equals("success")){
                    ToastUtil.DisplayToast(PrivateLetterDetailActivity.this,"回复成功!");
                    comments_et.setText("");
                    //重新请求服务器
                    privateChatAdapter.clearAll();
                    getPrivateDetailApi(m_id,Constant.CURRENT_UID,m_fid);
                }else {
                    // A null parse result also lands here, where getData() throws and the catch
                    // shows the parse-error toast instead.
                    ToastUtil.DisplayToast(PrivateLetterDetailActivity.this,data.getData()+"");
                }
            }catch (Exception e) {
                Log.i("TTSS","Exception="+e.getMessage());
                e.printStackTrace();
                ToastUtil.DisplayToast(PrivateLetterDetailActivity.this,"数据解析异常!");
            }
        }
    }

    /**
     * The EVENT_REFRESH_LETTER post is picked up by PrivateLetterListActivity.onEventMainThread,
     * which reloads the list and its unread marks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //通知信箱中刷新UI
        EventBus.getDefault().post(new EventBean("EVENT_REFRESH_LETTER"));
    }
}
