/*
 * Shows the about-us page: onCreate sets up the header, opens the progress dialog and requests the
 * content, and getResult closes the dialog and renders the returned HTML into the text view.
 */
package com.welmera.cookbook.activity.myself;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.BannerDetailBean;
import com.welmera.cookbook.util.ToastUtil;

/**
 * 关于我们：getAboutUsInfo返回的图文内容(BannerDetailBean.data.content, HTML)
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.about_us, 0);
        showProcessDialog();
        getAboutUsInfo();
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed for every reply type, so the dialog never stays up after a failure that the base
        // class has already reported.
        closeProcessDialog();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                // A missing data object makes the getter chain throw, which lands in the catch
                // below.
                BannerDetailBean data = new Gson().fromJson(result, BannerDetailBean.class);
                ((TextView) findViewById(R.id.about_us_contentTv)).setText(Html.fromHtml(data.getData().getContent()));
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
