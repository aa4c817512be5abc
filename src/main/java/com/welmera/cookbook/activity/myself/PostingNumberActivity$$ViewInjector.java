/*
 * Binds the RecyclerView with id mine_base_rv into the target's mine_base_rv field through
 * ButterKnife; inject fails when that view is absent from the source, and reset sets the field
 * back to null.
 */
package com.welmera.cookbook.activity.myself;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class PostingNumberActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.PostingNumberActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_base_rv, "field 'mine_base_rv'");
    target.mine_base_rv = finder.castView(view, R.id.mine_base_rv, "field 'mine_base_rv'");
  }

  @Override public void reset(T target) {
    target.mine_base_rv = null;
  }
}
