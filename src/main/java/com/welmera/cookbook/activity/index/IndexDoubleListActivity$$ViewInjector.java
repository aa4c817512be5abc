/*
 * Binds the RecyclerView with id index_rank_rv into the target's index_rank_rv field on inject,
 * using findRequiredView so a layout without that id fails the binding, and sets the field back to
 * null on reset.
 */
package com.welmera.cookbook.activity.index;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class IndexDoubleListActivity$$ViewInjector<T extends com.welmera.cookbook.activity.index.IndexDoubleListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_rank_rv, "field 'index_rank_rv'");
    target.index_rank_rv = finder.castView(view, R.id.index_rank_rv, "field 'index_rank_rv'");
  }

  @Override public void reset(T target) {
    target.index_rank_rv = null;
  }
}
