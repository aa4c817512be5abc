/*
 * Binds mine_base_rv into the target activity and makes top_right_tv call JumpToEditDraft through
 * a debouncing listener that drops rapid repeat clicks. Both views are required, so inject fails
 * if either id is missing.
 */
package com.welmera.cookbook.activity.myself;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class PrivateLetterListActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.PrivateLetterListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_base_rv, "field 'mine_base_rv'");
    target.mine_base_rv = finder.castView(view, R.id.mine_base_rv, "field 'mine_base_rv'");
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'JumpToEditDraft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.JumpToEditDraft();
      }
    });
  }

  /**
   * Clears only the field binding; the click listener stays on its view.
   */
  @Override public void reset(T target) {
    target.mine_base_rv = null;
  }
}
