/*
 * Binds GeneralMenuActivity's pager, tab strip and search field by resource id. It attaches
 * debounced click listeners that forward to clearSearchEt and startSearch. reset clears the three
 * field references.
 */
package com.welmera.cookbook.activity.menu_general;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;

public class GeneralMenuActivity$$ViewInjector<T extends GeneralMenuActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.search_middle_et, "field 'search_middle_et'");
    target.search_middle_et = finder.castView(view, R.id.search_middle_et, "field 'search_middle_et'");
    // The clear icon and the top-right text are looked up only to attach listeners; neither is
    // stored on the target.
    view = finder.findRequiredView(source, R.id.search_clear_iv, "method 'clearSearchEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clearSearchEt();
        }
      });
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'startSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startSearch();
        }
      });
  }

  /**
   * Only the three fields are nulled; the two click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.tabs = null;
    target.search_middle_et = null;
  }
}
