/*
 * Binds the views and click handlers of CategoryUploadActivity. inject looks up each view by id in
 * the source and stores it in the activity's matching field. It also wires the two type tabs and
 * the top-right button to selectType1, selectType2 and submit. reset later drops the stored view
 * fields. inject must run before any of those fields are read, since they stay null until then.
 */
package com.welmera.cookbook.activity.upload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class CategoryUploadActivity$$ViewInjector<T extends com.welmera.cookbook.activity.upload.CategoryUploadActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description when the id is absent from
    // the layout, so every view looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.select_chatTv, "field 'select_chatTv' and method 'selectType1'");
    target.select_chatTv = finder.castView(view, R.id.select_chatTv, "field 'select_chatTv'");
    // The debouncing listener keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectType1();
        }
      });
    view = finder.findRequiredView(source, R.id.select_answerTv, "field 'select_answerTv' and method 'selectType2'");
    target.select_answerTv = finder.castView(view, R.id.select_answerTv, "field 'select_answerTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectType2();
        }
      });
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.edit_titleEt, "field 'edit_titleEt'");
    target.edit_titleEt = finder.castView(view, R.id.edit_titleEt, "field 'edit_titleEt'");
    view = finder.findRequiredView(source, R.id.edit_contentEt, "field 'edit_contentEt'");
    target.edit_contentEt = finder.castView(view, R.id.edit_contentEt, "field 'edit_contentEt'");
    // The submit button is looked up only to attach its click handler and has no field, which is
    // why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void reset(T target) {
    target.select_chatTv = null;
    target.select_answerTv = null;
    target.container = null;
    target.edit_titleEt = null;
    target.edit_contentEt = null;
  }
}
