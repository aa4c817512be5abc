/*
 * Binds the SuperRecyclerView with id super_rv to OthersFocusActivity.super_rv on inject, and
 * clears that field on reset.
 */
package com.welmera.cookbook.activity.check_info;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;

// Generated code from Butter Knife. Do not modify!
public class OthersFocusActivity$$ViewInjector<T extends com.welmera.cookbook.activity.check_info.OthersFocusActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks super_rv, before the activity configures the list.
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
