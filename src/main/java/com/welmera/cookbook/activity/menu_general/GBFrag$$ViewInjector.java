/*
 * Binds the view with id super_rv in the given source to the target's super_rv field. ButterKnife
 * reports a missing view as an error, and reset clears the field again.
 */
package com.welmera.cookbook.activity.menu_general;

import android.view.View;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;

public class GBFrag$$ViewInjector<T extends GBFrag> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
