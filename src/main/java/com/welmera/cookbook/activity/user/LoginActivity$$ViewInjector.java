/*
 * Binds the login screen. It stores the phone and password fields on the target. Debouncing
 * listeners connect five views to target methods: forgot password, register, login, QQ login and
 * WeChat login. findRequiredView fails when an id is absent, so the layout must contain all seven
 * ids. reset clears only the two stored fields.
 */
package com.welmera.cookbook.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements
        ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_phone,
                "field 'login_phone'");
        target.login_phone = finder.castView(view, R.id.login_phone,
                "field 'login_phone'");
        // The single view variable is reused for every lookup; each listener captures target, not
        // view, so reassigning view does not change what earlier listeners call.
        view = finder
                .findRequiredView(source, R.id.login_pwd, "field 'login_pwd'");
        target.login_pwd = finder.castView(view, R.id.login_pwd,
                "field 'login_pwd'");
        view = finder.findRequiredView(source, R.id.forget_pwd,
                "method 'to_getPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.to_getPwd();
            }
        });
        // These ids are found only to attach listeners; none of them is stored on the target.
        view = finder.findRequiredView(source, R.id.toreg, "method 'toreg'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.toreg();
            }
        });
        view = finder.findRequiredView(source, R.id.login_Btn, "method 'login'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        view = finder.findRequiredView(source, R.id.login_qq_rl,
                "method 'logingByQQ'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.logingByQQ();
            }
        });
        view = finder.findRequiredView(source, R.id.login_wx_rl,
                "method 'logingByWX'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.logingByWX();
            }
        });
    }

    /**
     * Listeners are left on the views; only the two field references are cleared.
     */
    @Override
    public void reset(T target) {

        target.login_phone = null;
        target.login_pwd = null;
    }
}
