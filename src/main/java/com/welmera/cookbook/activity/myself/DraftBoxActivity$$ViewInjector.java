/*
 * Binds DraftBoxActivity's draft RecyclerView into its field and routes clicks on the top-right
 * text view to JumpToEditDraft through a debouncing listener. reset nulls the one stored field, so
 * the activity holds no view after unbinding.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class DraftBoxActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.DraftBoxActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_draftbox_rv, "field 'mine_draftbox_rv'");
    target.mine_draftbox_rv = finder.castView(view, R.id.mine_draftbox_rv, "field 'mine_draftbox_rv'");
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'JumpToEditDraft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.JumpToEditDraft();
        }
      });
  }

  @Override public void reset(T target) {
    target.mine_draftbox_rv = null;
  }
}
