/*
 * Binds BBFrag's super_rv field to the view with id super_rv inside the given source, where Butter
 * Knife's findRequiredView throws if that view is absent, and sets the field back to null on
 * reset.
 */
package com.welmera.cookbook.activity.menu_business;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class BBFrag$$ViewInjector<T extends com.welmera.cookbook.activity.menu_business.BBFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
