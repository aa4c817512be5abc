/*
 * Binds super_rv and top_title_tv on the search result screen by id, and fails if either view is
 * missing. reset sets both fields back to null. No click handlers are bound here.
 */
package com.welmera.cookbook.activity.menu_video;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class VideoSearchReasultActivity$$ViewInjector<T extends VideoSearchReasultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
    target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
  }

  @Override public void reset(T target) {
    target.super_rv = null;
    target.top_title_tv = null;
  }
}
