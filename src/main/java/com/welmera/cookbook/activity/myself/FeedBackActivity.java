/*
 * Collects free-text feedback and posts it for the current user. submit checks the text and sends
 * the request, and getResult reads the reply as a FocusBean and closes the page only when its
 * state is 1.
 */
package com.welmera.cookbook.activity.myself;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.IndexRankAdapter;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.RankBean;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    @InjectView(R.id.feedback_et)
    EditText feedback_et;

    private LinearLayoutManager linerLayoutManager;
    private IndexRankAdapter rankAdapter;
    private String m_id = "";
    private String m_type = "";
    private String m_author = "";
    private String m_title = "";
    private String m_time = "";
    private String m_pic = "";
    private String m_replies = "";
    private String m_img = "http://f.hiphotos.baidu.com/image/pic/item/f2deb48f8c5494ee55f2d7482ff5e0fe98257e8b.jpg";
    private List<RankBean> rankBeanList = new ArrayList<RankBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_feedback);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_feedback, 0);
    }

    @OnClick(R.id.feedback_btn)
    public void submit(){
        // TextUtils.isEmpty does not treat whitespace-only input as empty, so such input is sent
        // as is.
        String content = feedback_et.getEditableText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtil.DisplayToast(this,"填写信息不能为空!");
        }else{
            // This success toast appears as soon as the request is sent. The reply's state decides
            // whether the page actually closes, which it does with a second toast.
            ToastUtil.DisplayToast(this,"提交成功!");
            // The title argument is a fixed label, so every submission carries the same title and
            // only the content varies.
            postFeedBackInfoApi(Constant.CURRENT_UID,"意见反馈",content);
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    if(data.getState() == 1) {
                        ToastUtil.DisplayToast(this, "提交成功!",1);
                        this.finish();
                    }else{
                        // On failure the reply's data field is appended to the message, so the
                        // server's reason is shown.
                        ToastUtil.DisplayToast(this, "提交失败!" + data.getData());
                    }
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.DisplayToast(this, "返回内容异常!\n"+e.getMessage());
            }
        }
    }
}
