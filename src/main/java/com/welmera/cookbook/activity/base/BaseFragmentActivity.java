/*
 * Gives fragment-hosting screens a shared header, a tinted status bar and a few follow and
 * user-info requests whose replies come back to getResult on this same activity. Subclasses call
 * setContentView, then initBaseView, then setBaseTitle, because the header fields stay null until
 * initBaseView looks them up. getResult here only reports failures; subclasses override it, call
 * super first, and parse successful replies themselves.
 */
package com.welmera.cookbook.activity.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.ErrorBean;
import com.welmera.cookbook.callback.GetResultCallBack;
import com.welmera.cookbook.network.AppClient;
import com.welmera.cookbook.util.NetWorkUtil;
import com.welmera.cookbook.util.SystemBarTintManager;
import com.welmera.cookbook.util.ToastUtil;

/**
 * 带Fragment页面的Acitvity基类（标题栏、状态栏及请求接口同BaseActivity）
 */
public class BaseFragmentActivity extends FragmentActivity implements GetResultCallBack {

    private static final String TAG = "BaseFragmentActivity";
    public ImageView back_iv; //返回按钮
    public TextView title_tv; //中间标题
    public TextView right_tv;  //右侧按钮

    /**
     * 初始化公共页面信息：返回按钮、标题信息
     */
    public void initBaseView() {
        // Looks the header views up in the current content view, so it must run after
        // setContentView; an id missing from the layout leaves its field null.
        back_iv = (ImageView) findViewById(R.id.top_back_iv);
        title_tv = (TextView) findViewById(R.id.top_title_tv);
        right_tv = (TextView) findViewById(R.id.top_right_tv);
    }

    /**
     * 初始化返回按钮
     */
    protected void initBackButton(int resid) {
        // The id must be in the current layout, otherwise findViewById returns null and
        // setOnClickListener throws.
        ImageView btnBack = (ImageView) findViewById(resid);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 标题设置
     */
    public void setBaseTitle(int mTitle, int rTitle) {
        title_tv.setText(mTitle);
        // Passing 0 as rTitle leaves the right button as the layout declared it; a non-zero string
        // id both shows it and sets its text.
        if (rTitle != 0) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rTitle);
        }
    }

    /**
     * 设置透明状态栏
     * @param color 颜色资源id
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(int color) {
        // The translucent flag is only set on API 19 and above, yet the tint manager below is
        // created on every version.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.setAttributes(winParams);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色
    }

    /**
     * 接口返回值处理：请求失败时提示网络异常，接口返回错误时提示错误信息
     */
    public void getResult(String result, int type) {
        Log.i(TAG, "BaseFragmentActivity,result=" + result + ",type=" + type);
        // Any other type, success included, passes through without a toast, leaving the parsing to
        // subclasses.
        if (type == Constant.API_REQUEST_FAILURE) {
            ToastUtil.DisplayToast(this, "网络请求异常!", Toast.LENGTH_LONG);
        }
        if (type == Constant.API_ERROR_REBACK) {
            // If Gson returns null, for example on an empty reply, the toast is skipped.
            ErrorBean bean = new Gson().fromJson(result, ErrorBean.class);
            if (bean != null) {
                ToastUtil.DisplayToast(this, "" + bean.getMsg(), Toast.LENGTH_LONG);
            }
        }
    }

    //判断网络连接
    private void isNetConnect() {
        // Only warns: the calling method still sends its request when the device is offline.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtil.DisplayToast(this, "当前网络未连接!");
        }
    }

    //关注其他用户
    public void focusOtherUserApi(String uid, String fid) {
        isNetConnect();
        AppClient.focusOthersUser(uid, fid, this);
    }

    //取消关注用户
    public void unfocusOtherUserApi(String uid, String fid) {
        isNetConnect();
        AppClient.unfocusOthersUser(uid, fid, this);
    }

    //获取其他用户基本信息
    public void getOtherGeneralInfoApi(String otherUid, String currentUid) {
        isNetConnect();
        AppClient.getOtherGeneralInfo(otherUid, currentUid, this);
    }
}
