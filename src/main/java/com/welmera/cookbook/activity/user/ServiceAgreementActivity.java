/*
 * Shows the service terms page. It loads the terms layout, sets the title and back button, and
 * tints the status bar red.
 */
package com.welmera.cookbook.activity.user;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;

/**
 * 服务条款
 */
public class ServiceAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        ButterKnife.inject(this);
        initBaseView();
        setBaseTitle(R.string.u_register_service_agreement, 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);
        initView();
    }

    private void initView() {

    }
}
