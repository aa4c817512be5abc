/*
 * Connects the registration screen to a RegisterActivity. It finds each required view by id and
 * stores the code button and three text fields in the target. The code button, the register button
 * and the terms row get debouncing click listeners that call sendCode, register and
 * jumpToServiceAgreement. reset nulls the four stored views, but the listeners stay attached.
 */
package com.welmera.cookbook.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class RegisterActivity$$ViewInjector<T extends com.welmera.cookbook.activity.user.RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The time view is both a stored field and a click target, so one lookup serves both, and its
    // description names both.
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'sendCode'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_phone, "field 'telephone_Et'");
    target.telephone_Et = finder.castView(view, R.id.reg_phone, "field 'telephone_Et'");
    view = finder.findRequiredView(source, R.id.ver_code, "field 'reg_code'");
    target.reg_code = finder.castView(view, R.id.ver_code, "field 'reg_code'");
    view = finder.findRequiredView(source, R.id.reg_pwd, "field 'reg_pwd'");
    target.reg_pwd = finder.castView(view, R.id.reg_pwd, "field 'reg_pwd'");
    view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.register();
        }
      });
    // The terms row is only a click target, so it sets no field of the target.
    view = finder.findRequiredView(source, R.id.service_tip_rl, "method 'jumpToServiceAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToServiceAgreement();
        }
      });
  }

  @Override public void reset(T target) {
    target.time = null;
    target.telephone_Et = null;
    target.reg_code = null;
    target.reg_pwd = null;
  }
}
