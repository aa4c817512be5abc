/*
 * Binds FeedBackActivity's feedback text view into its field and sends clicks on the submit button
 * to submit through a debouncing listener. reset clears the stored field afterwards.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class FeedBackActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.FeedBackActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without this id makes inject fail here, before the click listener is set.
    view = finder.findRequiredView(source, R.id.feedback_et, "field 'feedback_et'");
    target.feedback_et = finder.castView(view, R.id.feedback_et, "field 'feedback_et'");
    view = finder.findRequiredView(source, R.id.feedback_btn, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.submit();
        }
      });
  }

  @Override public void reset(T target) {
    target.feedback_et = null;
  }
}
