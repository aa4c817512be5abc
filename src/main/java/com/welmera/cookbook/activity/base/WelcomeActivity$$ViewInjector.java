/*
 * Binds the welcome_vp ViewPager and the welcome_open RelativeLayout from the inflated layout into
 * a WelcomeActivity's viewPager and open fields, throwing through findRequiredView if either is
 * absent; reset nulls both fields.
 */
package com.welmera.cookbook.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class WelcomeActivity$$ViewInjector<T extends WelcomeActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.welcome_vp, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.welcome_vp, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.welcome_open, "field 'open'");
        target.open = finder.castView(view, R.id.welcome_open, "field 'open'");
    }

    public void reset(T target) {
        target.viewPager = null;
        target.open = null;
    }
}
