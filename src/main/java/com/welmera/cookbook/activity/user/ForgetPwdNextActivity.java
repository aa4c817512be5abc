/*
 * Second step of password recovery: the typed new password is checked locally, then submitted with
 * the token that ForgetPwdOneActivity.getResult stored in Constant, so that step must complete
 * first. The server reply comes back through getResult, which shows a success toast and closes the
 * screen, or shows a failure toast.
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
import com.welmera.cookbook.bean.FindPassNextBean;
import com.welmera.cookbook.util.ToastUtil;

public class ForgetPwdNextActivity extends BaseActivity {

	@InjectView(R.id.login_pwd)
	EditText login_pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwdnext);
		ButterKnife.inject(this);
		initBaseView();
		setBaseTitle(R.string.forget_pwd_title, 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.red);
	}

	@OnClick(R.id.next)
	public void confrimModifyPwd() {
		// getEditableText is read straight from the view bound by ButterKnife.inject in onCreate,
		// so this handler relies on onCreate having run.
		String newPwd = login_pwd.getEditableText().toString();
		if (TextUtils.isEmpty(newPwd)) {
			ToastUtil.DisplayToast(ForgetPwdNextActivity.this, "填写信息不能为空!");
		} else {
			// Only the lower bound is checked here: a 5-character password is rejected, while a
			// 6-character one, or any longer one, is submitted.
			if (newPwd.length() < 6) {
				ToastUtil.DisplayToast(ForgetPwdNextActivity.this, "建议密码长度6-20位!");
			} else {
				// 提交修改密码请求.
				userResetPwdApi(Constant.CURRENT_TOKEN, newPwd);
			}
		}
	}

	@Override
	public void getResult(String result, int from) {
		super.getResult(result, from);
		// Any other from value gets no toast here; only the base class call above sees it.
		if (from == Constant.API_REQUEST_SUCCESS) {
			Gson gson = new Gson();
			FindPassNextBean bean = gson.fromJson(result,
					FindPassNextBean.class);
			// A null parse result, such as from an empty body, shows no message at all.
			if (bean != null) {
				if (bean.getState() == 1) {
					int data = bean.getData();
					// Success needs both state 1 and data 1; state 1 with data 0 still shows the
					// failure toast and keeps the screen open.
					if (data == 1) {
						ToastUtil.DisplayToast(ForgetPwdNextActivity.this,
								"修改密码成功!");
						finish();
					} else {
						ToastUtil.DisplayToast(ForgetPwdNextActivity.this,
								"修改密码失败!");
					}
				} else {
					ToastUtil.DisplayToast(ForgetPwdNextActivity.this,
							"修改密码失败!");
				}
			}
		}
	}
}
