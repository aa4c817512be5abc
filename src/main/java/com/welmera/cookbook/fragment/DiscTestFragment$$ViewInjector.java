/*
 * Binds DiscTestFragment's single XRecyclerView field and throws if that view is missing. reset
 * nulls the field again.
 */
package com.welmera.cookbook.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welmera.cookbook.R;

public class DiscTestFragment$$ViewInjector<T extends DiscTestFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_xrv, "field 'base_xrv'");
    // The cast is to the field's declared XRecyclerView type.
    target.base_xrv = finder.castView(view, R.id.base_xrv, "field 'base_xrv'");
  }

  @Override public void reset(T target) {
    target.base_xrv = null;
  }
}
