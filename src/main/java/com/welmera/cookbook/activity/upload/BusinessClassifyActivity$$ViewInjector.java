/*
 * Binds the SuperRecyclerView of BusinessClassifyActivity to super_rv on inject and clears it on
 * reset; no click handler is attached here, as taps go through the adapter's listener.
 */
package com.welmera.cookbook.activity.upload;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;

public class BusinessClassifyActivity$$ViewInjector<T extends BusinessClassifyActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
        target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
    }

    @Override public void reset(T target) {
        target.super_rv = null;
    }
}
