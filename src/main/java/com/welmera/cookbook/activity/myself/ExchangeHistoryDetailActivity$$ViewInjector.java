/*
 * Routes clicks on the top-right text view of ExchangeHistoryDetailActivity to its JumpToEditDraft
 * method through a debouncing listener. No fields are bound, so reset has nothing to clear.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class ExchangeHistoryDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.ExchangeHistoryDetailActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'JumpToEditDraft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.JumpToEditDraft();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
