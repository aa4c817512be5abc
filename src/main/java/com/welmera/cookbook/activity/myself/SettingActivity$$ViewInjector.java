/*
 * Binds SettingActivity's three text view fields and five click handlers to views found in source
 * through the ButterKnife Finder, and clears the fields again in reset. Each lookup is required,
 * so inject only works once a layout holding every one of these ids is in place. Each click goes
 * through a DebouncingOnClickListener that forwards to the matching public method on the target.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class SettingActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * For each field, a required lookup is followed by a cast to the field's declared type. The
   * quoted description names the field or method so that a missing id can be reported.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_accountTv, "field 'setting_accountTv'");
    target.setting_accountTv = finder.castView(view, R.id.setting_accountTv, "field 'setting_accountTv'");
    view = finder.findRequiredView(source, R.id.clean_cacheTv, "field 'clean_cacheTv'");
    target.clean_cacheTv = finder.castView(view, R.id.clean_cacheTv, "field 'clean_cacheTv'");
    view = finder.findRequiredView(source, R.id.setting_account_tipTv, "field 'setting_account_tipTv'");
    target.setting_account_tipTv = finder.castView(view, R.id.setting_account_tipTv, "field 'setting_account_tipTv'");
    // The rows and the logout button get click listeners only. No field keeps them, which is why
    // the single view variable can be reused.
    view = finder.findRequiredView(source, R.id.rl_mine1, "method 'setAccoutn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setAccoutn();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine2, "method 'modifyPass'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyPass();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine3, "method 'aboutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.aboutUs();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine4, "method 'clearChane'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearChane();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_btn, "method 'exitCurAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exitCurAccount();
        }
      });
  }

  /**
   * Only the three fields are nulled here. The click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.setting_accountTv = null;
    target.clean_cacheTv = null;
    target.setting_account_tipTv = null;
  }
}
