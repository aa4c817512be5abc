/*
 * Binds the RecyclerView with id index_classification_rv into the index_classification_rv field of
 * ClassificationActivity once its layout is set, and clears that field on reset. The lookup is
 * required, so a missing id fails with a message naming the field.
 */
package com.welmera.cookbook.activity.classification;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class ClassificationActivity$$ViewInjector<T extends ClassificationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.index_classification_rv, "field 'index_classification_rv'");
        target.index_classification_rv = finder.castView(view, R.id.index_classification_rv, "field 'index_classification_rv'");
    }

    @Override public void reset(T target) {
        target.index_classification_rv = null;
    }
}
