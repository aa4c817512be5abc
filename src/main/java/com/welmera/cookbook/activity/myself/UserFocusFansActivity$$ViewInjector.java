/*
 * Binds UserFocusFansActivity's super_rv field to the required view with that id in source, and
 * nulls it in reset. inject needs the layout containing super_rv to be set first.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;

public class UserFocusFansActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.UserFocusFansActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
