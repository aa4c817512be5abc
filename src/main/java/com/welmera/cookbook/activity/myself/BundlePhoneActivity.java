/*
 * Binds a phone number to the current account: the user requests a verification code, waits out a
 * countdown before asking again, then submits the phone and the code. sendCode starts a background
 * thread that posts one message a second to a Handler built in onCreate, and that Handler updates
 * the time button on the UI thread. The isOk flag, shared by the click path and the handler, lets
 * only one countdown run at a time. Server replies arrive in getResult, where a parsed User with
 * state 1 closes the page.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.user.ServiceAgreementActivity;
import com.welmera.cookbook.bean.User;
import com.welmera.cookbook.util.ContentUtil;
import com.welmera.cookbook.util.MD5Utils;
import com.welmera.cookbook.util.ToastUtil;

public class BundlePhoneActivity extends BaseActivity {
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.reg_phone)
    EditText telephone_Et;
    @InjectView(R.id.ver_code)
    EditText reg_code;

    Gson gson = new Gson();

    private Handler handler;
    private boolean isOk = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundle_phone);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(R.string.bundle_activity, 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);

        //获取验证码状态
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int num = msg.arg1;
                // Any positive count keeps the button disabled and shows the seconds left. The
                // final 0 message re-enables it and sets isOk back to true, so a new code can be
                // requested.
                if (num > 0) {
                    time.setEnabled(false);
                    time.setText(num + "秒后重发");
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
        String telephone = telephone_Et.getText().toString();
        if (MD5Utils.isMobileNO(telephone)) {
            // isOk is cleared before the request and is set back only by the 0 message, so taps
            // during the countdown do nothing.
            if (isOk) {
                isOk = false;
                getPhoneCodeApi(telephone);
                Log.i("TTSS", "获取注册码");
                thread = null;
                thread = new timeThread();
                thread.start();
            }
        } else {
            ContentUtil.makeToast(this, "请输入正确格式的手机号码");
        }
    }


    private timeThread thread;

    /**
     * 开启线程和主线程通信
     */
    private class timeThread extends Thread {
        @Override
        public void run() {
            //设置循环是为了30秒倒计时
            for (int i = 30; i >= 0; i--) {
                try {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    //该处的线程睡眠不要去掉，去掉的话，页面会一直在点那一刻处于30秒的状态
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.register_Btn)
    public void register() {
        String phone = telephone_Et.getText().toString();
        String code = reg_code.getText().toString();

        if (!MD5Utils.isMobileNO(phone)) {
            ContentUtil.makeToast(this, "请输入正确格式的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ContentUtil.makeToast(this, "验证码不能为空!");
        } else {
            Log.i("TEST", "Constant.CURRENT_ACCOUNT=" + Constant.CURRENT_ACCOUNT);
            showProcessDialog();
            postBundleInfoApi(Constant.CURRENT_UID, Constant.CURRENT_OPENID, phone, code);
        }
    }

    @OnClick(R.id.service_tip_rl)
    public void jumpToServiceAgreement() {
        Intent intent = new Intent(this, ServiceAgreementActivity.class);
        startActivity(intent);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "result=" + result);
        closeProcessDialog();
        //获取验证码返回处理
        if (type == Constant.API_REQUEST_CODE_SUCCESS) {
        }

        // Only a parsed User with state 1 counts as success; any other parse result shows a
        // parse-error toast and keeps the page open.
        if (type == Constant.API_REQUEST_SUCCESS) {
            Gson gson = new Gson();
            User data = gson.fromJson(result, User.class);
            if (data != null && data.getState() == 1) {
                ToastUtil.DisplayToast(this, "绑定成功!", 1);
                finish();
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }

        }
    }
}
