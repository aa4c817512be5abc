/*
 * Binds the new-password screen. inject finds the password field and the next button in the source
 * and stores the field on the target. It routes the button's taps to the target's confirm method.
 * reset clears the stored field reference.
 */
package com.welmera.cookbook.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class ForgetPwdNextActivity$$ViewInjector<T extends ForgetPwdNextActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_pwd,
                "field 'login_pwd'");
        target.login_pwd = finder.castView(view, R.id.login_pwd, "field 'login_pwd'");
        view = finder.findRequiredView(source, R.id.next, "method 'confrimModifyPwd'");
        // The debouncing listener drops a tap that arrives while an earlier tap is still being
        // handled, so one burst of taps gives only one confirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.confrimModifyPwd();
            }
        });
    }

    @Override
    public void reset(T target) {

        target.login_pwd = null;
    }
}
