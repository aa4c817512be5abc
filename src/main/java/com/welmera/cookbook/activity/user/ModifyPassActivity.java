/*
 * Lets the user change the password for the current token. onCreate binds the three fields, and
 * ButterKnife.inject must run after setContentView so that their ids exist. The confirm button
 * runs ConfirmModifyMsg, which checks the input locally before sending the token, the old password
 * and the new one through userModifyPwdApi. getResult reads the JSON reply as a FocusBean. On
 * success it returns MODIFY_SUCCESS_RESULTCODE to the caller and closes; otherwise it shows why
 * the change failed.
 */
package com.welmera.cookbook.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.util.ToastUtil;

/**
 * 修改密码
 */
public class ModifyPassActivity extends BaseActivity {
    @InjectView(R.id.modify_pass_originEt)
    EditText modify_pass_originEt;
    @InjectView(R.id.modify_pass_newEt)
    EditText modify_pass_newEt;
    @InjectView(R.id.modify_pass_confirmEt)
    EditText modify_pass_confirmEt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_modify_pass);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        this.initBaseView();
        this.setBaseTitle(R.string.modify_pass, 0);
        this.initBackButton(R.id.top_back_iv);
    }
    @OnClick(R.id.modify_confirmBtn)
    public void ConfirmModifyMsg() {
        String origin = modify_pass_originEt.getEditableText().toString();

        String newpwd = modify_pass_newEt.getEditableText().toString();
        String confirmpwd = modify_pass_confirmEt.getEditableText().toString();
        // The checks run in order and stop at the first failure, so each tap shows only one hint.
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(newpwd) || TextUtils.isEmpty(confirmpwd)) {
            ToastUtil.DisplayToast(ModifyPassActivity.this, "填写信息不能为空!");
        } else if (newpwd.length() < 6 || confirmpwd.length() > 16) {
            ToastUtil.DisplayToast(ModifyPassActivity.this, "密码长度有误!");
        } else if (!newpwd.equals(confirmpwd)) {
            ToastUtil.DisplayToast(ModifyPassActivity.this, "两次密码不一致!");
        } else {
            userModifyPwdApi(Constant.CURRENT_TOKEN, origin,newpwd);
        }
    }
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Only a successful request is handled here; other type codes get just the base class
        // handling.
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    // Both a state of 1 and a data text of "true" are needed. A null getData, like
                    // malformed JSON, throws into the catch below, which shows the exception
                    // message.
                    if (data.getState() == 1 && data.getData().equals("true")) {
                        ToastUtil.DisplayToast(ModifyPassActivity.this, "修改密码成功!");
                        // The result code tells the screen that started this one that the password
                        // changed.
                        setResult(Constant.MODIFY_SUCCESS_RESULTCODE);
                        finish();
                    } else {
                        ToastUtil.DisplayToast(ModifyPassActivity.this, "修改密码失败!"+data.getData());
                    }
                } else {
                    ToastUtil.DisplayToast(ModifyPassActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.DisplayToast(ModifyPassActivity.this, "返回内容异常!\n" + e.getMessage());
            }
        }
    }
}
