/*
 * Binds DiscFragment's four view fields from the source view and attaches a debounced click on
 * integral_rule_tv that calls JumpToDRule. reset nulls the same four fields.
 */
package com.welmera.cookbook.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class DiscFragment$$ViewInjector<T extends DiscFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field in
    // that error. The find and cast order repeats for each field.
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rl_search'");
    target.rl_search = finder.castView(view, R.id.rl_search, "field 'rl_search'");
    view = finder.findRequiredView(source, R.id.rl_integral, "field 'rl_integral'");
    target.rl_integral = finder.castView(view, R.id.rl_integral, "field 'rl_integral'");
    view = finder.findRequiredView(source, R.id.disc_rv, "field 'disc_rv'");
    target.disc_rv = finder.castView(view, R.id.disc_rv, "field 'disc_rv'");
    view = finder.findRequiredView(source, R.id.integral_rule_tv, "field 'integral_rule_tv' and method 'JumpToDRule'");
    target.integral_rule_tv = finder.castView(view, R.id.integral_rule_tv, "field 'integral_rule_tv'");
    // The listener goes on the same view that was just cast. DebouncingOnClickListener drops a
    // click that arrives right after another.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToDRule();
        }
      });
  }

  /**
   * Clears every injected field so the fragment stops referencing views once ButterKnife.reset is
   * called.
   */
  @Override public void reset(T target) {
    target.rl_search = null;
    target.rl_integral = null;
    target.disc_rv = null;
    target.integral_rule_tv = null;
  }
}
