/*
 * Fills the detail screen from the extras passed by the opener and reports the message as read as
 * soon as it is shown, whatever happens to that request.
 */
package com.welmera.cookbook.activity.myself;

import android.os.Bundle;
import android.widget.TextView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.util.DateUtil;

/**
 * 系统消息详情：显示MineMessageActivity传入的消息内容，并将该消息标为已读(postReadMsgApi)，
 * 返回时消息列表重新加载
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_message_detail);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.message_detail, 0);
        loadIntent();
    }

    private void loadIntent() {
        String m_id = getIntent().getStringExtra(Constant.CONFIG_MESSAGE_ID);
        // The date extra must be a numeric string: Long.parseLong throws NumberFormatException on
        // null or non-digits, and nothing here catches it. A missing id extra reaches
        // postReadMsgApi as null.
        String m_date = getIntent().getStringExtra(Constant.CONFIG_MESSAGE_DATE);
        ((TextView) findViewById(R.id.message_detail_titleTv)).setText(getIntent().getStringExtra(Constant.CONFIG_MESSAGE_TITLE));
        // inputtime为秒数字符串
        ((TextView) findViewById(R.id.message_detail_dateTv)).setText(DateUtil.second2Date(Long.parseLong(m_date)));
        ((TextView) findViewById(R.id.message_detail_fromTv)).setText(getIntent().getStringExtra(Constant.CONFIG_MESSAGE_FROM));
        ((TextView) findViewById(R.id.message_detail_contentTv)).setText(getIntent().getStringExtra(Constant.CONFIG_MESSAGE_CONTENT));
        //标记为已读
        postReadMsgApi(Constant.CURRENT_UID, m_id);
    }
}
