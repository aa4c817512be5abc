/*
 * Copies the views with ids pager and tabs from the source into the matching fields of a
 * DiylMenuActivity, casting each to its field's type. reset nulls both fields so the activity
 * holds no view references.
 */
package com.welmera.cookbook.activity.user_defined;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;

public class DiylMenuActivity$$ViewInjector<T extends com.welmera.cookbook.activity.user_defined.DiylMenuActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the layout must
    // already be set.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  @Override public void reset(T target) {
    target.pager = null;
    target.tabs = null;
  }
}
