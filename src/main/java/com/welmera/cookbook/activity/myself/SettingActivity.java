/*
 * Settings screen that shows the signed-in phone, a phone-binding tip and the combined size of the
 * app's cache and files directories. Its rows route to phone binding, password change, the about
 * page, cache clearing and logout. onCreate inflates the layout, binds the views, sets up the
 * title bar, then fills the labels from the shared Constant fields IS_LOGIN and CURRENT_PHONE.
 * Logout sends userLogOutApi with CURRENT_TOKEN, and the reply comes back through getResult. On
 * success, getResult clears the stored login preferences, sets a result code for the caller and
 * closes the screen.
 */
package com.welmera.cookbook.activity.myself;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.user.ModifyPassActivity;
import com.welmera.cookbook.adapter.IndexRankAdapter;
import com.welmera.cookbook.bean.LoginOutBean;
import com.welmera.cookbook.bean.RankBean;
import com.welmera.cookbook.selfview.FileUtils;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.PreferenceUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.setting_accountTv)
    TextView setting_accountTv;

    @InjectView(R.id.clean_cacheTv)
    TextView clean_cacheTv;

    @InjectView(R.id.setting_account_tipTv)
    TextView setting_account_tipTv;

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
    private List<RankBean> rankBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        // Binding has to follow setContentView, because every lookup is required. initView and
        // showCacheSize read the bound fields right after.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_setting, 0);
        initView();
        showCacheSize();
    }

    /**
     * The tip text is set only when CURRENT_PHONE is empty, and setAccoutn checks for this exact
     * string, so the two literals must match. When not logged in, the account label is made
     * INVISIBLE, so it still keeps its layout space.
     */
    private void initView() {
        if (Constant.IS_LOGIN) {
            setting_accountTv.setText(Constant.CURRENT_PHONE);
        } else {
            setting_accountTv.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(Constant.CURRENT_PHONE)) {
            setting_account_tipTv.setText("绑定手机");
        }
    }

    @OnClick(R.id.rl_mine1)
    public void setAccoutn() {
        // The row opens BundlePhoneActivity only while the tip shows the binding text. Otherwise
        // the click does nothing.
        if (setting_account_tipTv.getText().toString().equals("绑定手机")) {
            Intent intent = new Intent(this, BundlePhoneActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_mine2)
    public void modifyPass() {
        // The password screen opens only when DialogUtil.checkLogin returns true.
        if (DialogUtil.checkLogin(SettingActivity.this)) {
            Intent intent = new Intent(SettingActivity.this, ModifyPassActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_mine3)
    public void aboutUs() {
        Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_mine4)
    public void clearChane() {
        showCleanDialog();
    }

    @OnClick(R.id.feedback_btn)
    public void exitCurAccount() {
        // This uses the inherited checkLogin, not DialogUtil's. The logout reply is handled
        // asynchronously in getResult, not here.
        if (checkLogin(SettingActivity.this)) {
            userLogOutApi(Constant.CURRENT_TOKEN);
        }
    }

    /**
     * The total is the sum of both directory sizes, for example 3000 + 500 = 3500, and that sum is
     * what getFormatSize formats for the label.
     */
    private void showCacheSize() {
        long size1 = FileUtils.getDirSize(getCacheDir());
        long size2 = FileUtils.getDirSize(getFilesDir());
        long size = size1 + size2;
        String result = FileUtils.getFormatSize(size);
        clean_cacheTv.setText(result);
    }

    private void showCleanDialog() {
        new AlertDialog.Builder(this)
                .setTitle("清除缓存")
                .setMessage("确认清除？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both directories are deleted before showCacheSize runs again, so the
                        // label shows whatever size is left afterwards.
                        FileUtils.getInst().delete(getCacheDir());
                        FileUtils.getInst().delete(getFilesDir());
                        showCacheSize();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Only replies with type API_REQUEST_SUCCESS are handled. Success needs all three checks: a
     * parsed bean, state 1 and a true data flag. Any other parsed reply only shows the failure
     * toast.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == Constant.API_REQUEST_SUCCESS) {
            Gson gson = new Gson();
            LoginOutBean data = gson.fromJson(result, LoginOutBean.class);
            if (data != null && data.getState() == 1 && data.isData()) {
                ToastUtil.DisplayToast(this, "退出登录成功!");
                PreferenceUtil.putBooleanSharePreference(this, Constant.PREFERENCE_LOGIN_STATE, false);
                PreferenceUtil.putSharePreference(this, Constant.PREFERENCE_CURRENT_UID, "");
                PreferenceUtil.putSharePreference(this, Constant.CONFIG_WX_AVATOR_IMG, "");
                // SETTING_RESULTCODE is set before finish, so the activity that opened this screen
                // receives it in its result callback.
                setResult(Constant.SETTING_RESULTCODE);

                finish();
            } else {
                ToastUtil.DisplayToast(this, "退出登录失败!");
            }
        }
    }
}
