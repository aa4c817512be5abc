/*
 * Binds the first password-recovery screen. It stores the countdown label, phone field and code
 * field on the target. It wires the label to sendCode and the next button to register. reset
 * clears the three stored references.
 */
package com.welmera.cookbook.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class ForgetPwdOneActivity$$ViewInjector<T extends ForgetPwdOneActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The time view is both a stored field and a click target, so the same found view is cast
        // and given its listener before the variable is reused for the next lookup.
        view = finder.findRequiredView(source, R.id.time,
                "field 'time' and method 'sendCode'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.sendCode();
            }
        });
        view = finder.findRequiredView(source, R.id.forget_phone,
                "field 'telephone_Et'");
        target.telephone_Et = finder.castView(view, R.id.forget_phone,
                "field 'telephone_Et'");
        view = finder.findRequiredView(source, R.id.forget_code, "field 'forget_code'");
        target.forget_code = finder.castView(view, R.id.forget_code, "field 'forget_code'");
        // The next button is looked up only to attach the register listener; it is never stored on
        // the target, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.next, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override
    public void reset(T target) {

        // Only field references are cleared; the click listeners stay attached to the views.
        target.time = null;
        target.telephone_Et = null;
        target.forget_code = null;
    }
}
