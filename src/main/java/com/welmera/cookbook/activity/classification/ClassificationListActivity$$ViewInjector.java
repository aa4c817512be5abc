/*
 * Binds the ExpandableListView with id base_elv into the base_elv field of
 * ClassificationListActivity, failing with the field name if that view is absent, and nulls the
 * field on reset.
 */
package com.welmera.cookbook.activity.classification;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class ClassificationListActivity$$ViewInjector<T extends ClassificationListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_elv, "field 'base_elv'");
        target.base_elv = finder.castView(view, R.id.base_elv, "field 'base_elv'");
    }

    @Override public void reset(T target) {
        target.base_elv = null;
    }
}
