/*
 * Binds the SuperRecyclerView with id super_rv into the target's super_rv field on inject, with
 * findRequiredView making that id mandatory in the layout, and clears the field to null on reset.
 */
package com.welmera.cookbook.activity.index;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class IndexDoubleTestActivity$$ViewInjector<T extends com.welmera.cookbook.activity.index.IndexDoubleTestActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
