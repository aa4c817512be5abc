/*
 * Binds the notice list screen's SuperRecyclerView to the activity's super_rv field when inject
 * runs against the inflated layout, and sets it back to null in reset.
 */
package com.welmera.cookbook.activity.public_message;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class PublicMsgListActivity$$ViewInjector<T extends com.welmera.cookbook.activity.public_message.PublicMsgListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
  }
}
