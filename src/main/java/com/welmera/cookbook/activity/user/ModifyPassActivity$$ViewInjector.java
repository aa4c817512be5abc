/*
 * Wires the password change screen's three text fields and its confirm button to a
 * ModifyPassActivity. inject looks up each required view by id in the source and casts it into the
 * matching target field. It gives the button a debouncing click listener that calls
 * ConfirmModifyMsg. reset clears the three field references again.
 */
package com.welmera.cookbook.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class ModifyPassActivity$$ViewInjector<T extends com.welmera.cookbook.activity.user.ModifyPassActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method in the error the finder raises when the
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.modify_pass_originEt, "field 'modify_pass_originEt'");
    target.modify_pass_originEt = finder.castView(view, R.id.modify_pass_originEt, "field 'modify_pass_originEt'");
    view = finder.findRequiredView(source, R.id.modify_pass_newEt, "field 'modify_pass_newEt'");
    target.modify_pass_newEt = finder.castView(view, R.id.modify_pass_newEt, "field 'modify_pass_newEt'");
    view = finder.findRequiredView(source, R.id.modify_pass_confirmEt, "field 'modify_pass_confirmEt'");
    target.modify_pass_confirmEt = finder.castView(view, R.id.modify_pass_confirmEt, "field 'modify_pass_confirmEt'");
    view = finder.findRequiredView(source, R.id.modify_confirmBtn, "method 'ConfirmModifyMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ConfirmModifyMsg();
        }
      });
  }

  @Override public void reset(T target) {
    target.modify_pass_originEt = null;
    target.modify_pass_newEt = null;
    target.modify_pass_confirmEt = null;
  }
}
