/*
 * Binds CategoryFragment's pager and tabs fields to the required views with the same ids when
 * ButterKnife injects, and sets both back to null on reset.
 */
package com.welmera.cookbook.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class CategoryFragment$$ViewInjector<T extends CategoryFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    }

    /**
     * Clears both fields so the fragment holds no old views.
     */
    @Override public void reset(T target) {
        target.pager = null;
        target.tabs = null;
    }
}
