/*
 * First step of password recovery: sendCode requests an SMS code for a valid phone number and
 * starts a countdown thread, and register submits phone and code. getResult parses the reply,
 * stores uid and token in Constant and opens ForgetPwdNextActivity. The countdown thread posts one
 * message per second to a main-thread handler that updates the resend label. isOk is shared
 * between sendCode and that handler: it blocks new code requests until the count reaches zero.
 */
package com.welmera.cookbook.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.FindPassBean;
import com.welmera.cookbook.util.ContentUtil;
import com.welmera.cookbook.util.MD5Utils;
import com.welmera.cookbook.util.ToastUtil;

public class ForgetPwdOneActivity extends BaseActivity {

	@InjectView(R.id.time)
	TextView time;
	@InjectView(R.id.forget_phone)
	EditText telephone_Et;
	@InjectView(R.id.forget_code)
	EditText forget_code;
	Gson gson = new Gson();
	Dialog dialog;

	private Handler handler;
	private timeThread thread;
	/**
	 * True when a new code may be requested; sendCode clears it and the handler sets it again when
	 * it receives a count of 0.
	 */
	private boolean isOk = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwdone);
		ButterKnife.inject(this);
		initBaseView();
		setBaseTitle(R.string.forget_pwd_title, 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.red);

		// Created in onCreate on the main thread, so messages from timeThread are handled there
		// and may touch the view.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				int time_return = msg.arg1;
				// arg1 holds seconds left: 30 down to 1 keep the label disabled and show the
				// number; 0 re-enables it and reopens sending.
				if (time_return > 0) {
					time.setEnabled(false);
					time.setText(time_return + "秒后重发");
				} else {
					isOk = true;
					time.setEnabled(true);
					time.setText("重新获取");
				}
			}
		};

	}

	@OnClick(R.id.time)
	public void sendCode() {
		String phoneNumber = telephone_Et.getText().toString();
		if (MD5Utils.isMobileNO(phoneNumber)) {
			// While a countdown runs isOk stays false, so extra taps neither call the API nor
			// start another thread.
			if (isOk) {
				isOk = false;
				/**
				 * 发送验证码到手机上
				 */
				getPhoneCodeApi(phoneNumber);
				// Each send creates a fresh thread; the earlier reference is only dropped, and
				// isOk ensures no earlier thread is still counting at this point.
				thread = null;
				thread = new timeThread();
				thread.start();
			}
		} else {
			ContentUtil.makeToast(ForgetPwdOneActivity.this, "请输入正确格式的手机号码");
		}
	}

	@OnClick(R.id.next)
	public void register() {
		String phoneNumber = telephone_Et.getText().toString();
		String verificationcode = forget_code.getText().toString();
		if (!MD5Utils.isMobileNO(phoneNumber)) {
			ContentUtil.makeToast(ForgetPwdOneActivity.this, "请输入正确格式的手机号码");
		} else if (TextUtils.isEmpty(verificationcode)) {
			ContentUtil.makeToast(ForgetPwdOneActivity.this, "请输入正确的验证码");
		} else {
			userFindPwdApi(phoneNumber, verificationcode);

		}
	}

	@Override
	public void getResult(String result, int from) {
		super.getResult(result, from);
		// A null parse result or a state other than 1 shows the parse-error toast and keeps the
		// screen open.
		if (from == Constant.API_REQUEST_SUCCESS) {
			Gson gson = new Gson();
			FindPassBean bean = gson.fromJson(result, FindPassBean.class);
			if (bean != null && bean.getState() == 1) {
				Intent in = new Intent(ForgetPwdOneActivity.this,
						ForgetPwdNextActivity.class);
				// uid and token are stored before the next screen starts because
				// ForgetPwdNextActivity reads the token from Constant when it submits.
				Constant.CURRENT_UID = bean.getData().getUid();
				Constant.CURRENT_TOKEN = bean.getData().getToken();
				startActivity(in);
				finish();
			} else {
				ToastUtil.DisplayToast(ForgetPwdOneActivity.this, "数据解析异常!");
			}
		}
	}

	/**
	 * 计时线程
	 */
	private class timeThread extends Thread {
		@Override
		public void run() {
			// Sends 31 messages (30 down to 0), one per second, so a resend is possible after
			// about 30 seconds. It stops early once the screen is finishing.
			for (int i = 30; i >= 0 && !isFinishing(); i--) {
				try {
					// 将修改UI控件的值传递给主线程的messageQueue
					Message msg = handler.obtainMessage();
					// arg1 carries the count to the handler; for example the first message carries
					// 30 and the last carries 0.
					msg.arg1 = i;
					handler.sendMessage(msg);
					// An interrupt ends only the current sleep early; the catch lets the loop go
					// on with the next count.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
