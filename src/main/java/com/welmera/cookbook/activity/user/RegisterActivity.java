/*
 * Registers a new account by phone number. sendCode asks for a verification code and starts a
 * timeThread that posts a falling count to a Handler built in onCreate. The handler shows the
 * seconds left on the time view; at zero it re-enables the view and reopens the isOk gate.
 * register checks the phone, code and password, shows a progress dialog and sends them through
 * userRegisterApi. getResult closes that dialog and closes the screen when the parsed User has
 * state 1.
 */
package com.welmera.cookbook.activity.user;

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
import com.welmera.cookbook.bean.User;
import com.welmera.cookbook.util.ContentUtil;
import com.welmera.cookbook.util.MD5Utils;
import com.welmera.cookbook.util.ToastUtil;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @InjectView(R.id.time)
    TextView time;// 重新获取
    @InjectView(R.id.reg_phone)
    EditText telephone_Et;// 输入手机号
    @InjectView(R.id.ver_code)
    EditText reg_code;// 输入验证码
    @InjectView(R.id.reg_pwd)
    EditText reg_pwd;// 输入密码
    /**
     * Created on the main thread in onCreate, so the countdown thread's messages are handled on
     * the thread that may change the views.
     */
    private Handler handler;
    private timeThread thread;
    /**
     * Gate that lets only one code request and countdown run at a time. sendCode closes it and the
     * handler's zero message reopens it, both on the main thread.
     */
    private boolean isOk = true;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(R.string.u_register, 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);

        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                int num = msg.arg1;
                // E.g. a message carrying 30 shows "30秒后重发" with the view disabled, so taps on it
                // do nothing until the count reaches 0.
                if (num > 0) {
                    time.setEnabled(false);
                    time.setText(num + "秒后重发");
                } else {
                    // 计数完毕
                    isOk=true;
                    time.setEnabled(true);
                    time.setText("重新获取");
                }
            }
        };
    }
    /**
     * 发送验证码
     */
    @OnClick(R.id.time)
    public void sendCode(){
        String telephone=telephone_Et.getText().toString();
        // An invalid number only shows a hint and leaves the gate untouched, so the user can
        // correct it and tap again.
        if (MD5Utils.isMobileNO(telephone)){
            // While a countdown runs, a tap does nothing and shows no message.
            if(isOk) {
                isOk = false;
                /*获取验证码*/
                getPhoneCodeApi(telephone);
                Log.i("TTSS","获取注册码");
                thread = null;
                thread = new timeThread();
                thread.start();
            }
        }else{
            ContentUtil.makeToast(this,"请输入正确格式的手机号码");
        }
    }
    /**
     * 注册
     */
    @OnClick(R.id.register_Btn)
    public void register(){
        String phone = telephone_Et.getText().toString();
        String code = reg_code.getText().toString();
        String pwd = reg_pwd.getText().toString();
        // Checks stop at the first failure, so each tap shows a single hint.
        if (!MD5Utils.isMobileNO(phone)) {
            ContentUtil.makeToast(this, "请输入正确格式的手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ContentUtil.makeToast(this, "请输入正确的验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ContentUtil.makeToast(this, "密码不能为空");
        }else {
            showProcessDialog();
            userRegisterApi(phone, pwd, code);
        }
    }
    /**
     * 跳转到服务条款页
     */
    @OnClick(R.id.service_tip_rl)
    public void jumpToServiceAgreement(){

        Intent intent=new Intent(this, ServiceAgreementActivity.class);
        startActivity(intent);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS","result="+result);
        // Closed before the type check, so the dialog also goes away for failed requests.
        closeProcessDialog();

        if(type == Constant.API_REQUEST_SUCCESS){
            Gson gson = new Gson();
            User data = null;
            // A parse failure is only logged; data stays null and the branch below reports it the
            // same way as an empty reply.
            try {
                data = gson.fromJson(result, User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data != null) {
                if(data.getState() == 1){
                    // The extra argument is passed through to ToastUtil, and finish then closes
                    // the registration screen.
                    ToastUtil.DisplayToast(this, "注册成功!", 1);
                    finish();
                }else{
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } else {
                ToastUtil.DisplayToast(this, "数据解析异常!");
            }
        }
        if(type == Constant.API_REQUEST_CODE_SUCCESS){

        }
    }

    private class timeThread extends Thread {
        @Override
        public void run() {
            // Sends 30 down to 0, one value a second. The 0 message arrives about 30 seconds after
            // the start and reopens the gate. It stops early once the screen is finishing.
            for (int i = 30; i >= 0 && !isFinishing(); i--) {
                try {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
