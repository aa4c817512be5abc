/*
 * Binds GeneralSearchReasultActivity's two views from its layout: inject looks up super_rv and
 * top_title_tv by id and casts them into the target's fields, and reset sets both back to null.
 * inject has to run after the layout is set, as onCreate does.
 */
package com.welmera.cookbook.activity.menu_general;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;

public class GeneralSearchReasultActivity$$ViewInjector<T extends com.welmera.cookbook.activity.menu_general.GeneralSearchReasultActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error carrying this description if the id is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
        target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    }

    @Override public void reset(T target) {
        target.super_rv = null;
        target.top_title_tv = null;
    }
}
