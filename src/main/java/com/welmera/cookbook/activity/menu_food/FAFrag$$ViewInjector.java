/*
 * Binds the fragment's super_rv field to the view with id super_rv when inject runs, failing if
 * that view is absent, and sets it back to null in reset.
 */
package com.welmera.cookbook.activity.menu_food;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;

public class FAFrag$$ViewInjector<T extends FAFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
