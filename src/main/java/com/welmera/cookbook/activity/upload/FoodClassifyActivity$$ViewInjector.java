/*
 * Binds FoodClassifyActivity's super_rv field to the view with that id when inject runs, failing
 * if the layout lacks it, and clears the field again in reset.
 */
package com.welmera.cookbook.activity.upload;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class FoodClassifyActivity$$ViewInjector<T extends com.welmera.cookbook.activity.upload.FoodClassifyActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
