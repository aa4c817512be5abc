/*
 * Shows one text editor prefilled from the launching Intent. On the top-right tap it either
 * returns the edited text to the caller or, when an oid extra is present, sends the text as a
 * private letter through sendPrivateLetterApi, and then closes. m_oid is the switch shared by
 * loadIntent, which picks the button label, and saveContent, which picks the branch. Views must be
 * injected before loadIntent runs, because loadIntent writes into them.
 */
package com.welmera.cookbook.activity.upload;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.util.ToastUtil;

/**
 *  编辑文字内容的Activity，传入oid时用于发送私信
 */
public class AddContentActivity extends BaseActivity {

    @InjectView(R.id.content_et)
    EditText content_et;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.top_right_tv)
    TextView top_right_tv;

    private String m_title = "";
    private String m_content = "";
    private String m_oid = "";    //写私信的时候才会传值进来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_content);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        // loadIntent runs after this and sets top_title_tv from the Intent's title extra.
        setBaseTitle(R.string.mine_add_ingredient,R.string.mine_add_save);
        loadIntent();
    }

    private void loadIntent()
    {
        m_oid = getIntent().getStringExtra(Constant.CURRENT_OID);
        // The incoming content is trimmed, so leading and trailing whitespace from the caller is
        // dropped before editing.
        m_content = getIntent().getStringExtra(Constant.CONFIG_UPLOAD_CONTENT).trim();
        m_title = getIntent().getStringExtra(Constant.CONFIG_UPLOAD_TOP_TITLE);
        content_et.setText(m_content);
        top_title_tv.setText(m_title);
        if(!TextUtils.isEmpty(m_oid))  //写私信时右上角按钮显示为发送
        {
            top_right_tv.setText("发送");
        }
        //将光标移至文末
        Editable etext = content_et.getText();
        Selection.setSelection(etext, etext.length());
        //设置自动弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @OnClick(R.id.top_right_tv)
    public void saveContent()
    {
        // The text is read at tap time, so it includes the user's edits; unlike the incoming
        // content, it is not trimmed.
        String result = content_et.getEditableText().toString();
        if(TextUtils.isEmpty(m_oid))
        {
            Intent intent = new Intent();
            intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT,result);
            // The caller receives the text under CONFIG_UPLOAD_CONTENT with SAVE_RESULTCODE rather
            // than RESULT_OK, so it has to test for that code.
            setResult(Constant.SAVE_RESULTCODE,intent);
        }else{
            // This branch sets no result, and the success toast follows the call directly within
            // this method.
            sendPrivateLetterApi(Constant.CURRENT_UID,m_oid,result);

            ToastUtil.DisplayToast(this,"留言发送成功!");
        }

        // finish runs on both branches, so one tap ends the screen.
        finish();
    }
}
