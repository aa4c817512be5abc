/*
 * Binds the TextView with id htmlTv2 into a TestActivity's htmlTv2 field during inject, throwing
 * through findRequiredView if it is absent, and clears that field again in reset.
 */
package com.welmera.cookbook.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class TestActivity$$ViewInjector<T extends TestActivity> implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.htmlTv2, "field 'htmlTv2'");
        target.htmlTv2 = finder.castView(view, R.id.htmlTv2, "field 'htmlTv2'");
    }

    public void reset(T target) {
        target.htmlTv2 = null;
    }
}
