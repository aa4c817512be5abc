/*
 * Binds BundlePhoneActivity's views from the layout. Three views are stored in the activity's
 * fields, and clicks on three views are routed to its sendCode, register and
 * jumpToServiceAgreement methods through debouncing listeners. inject runs once the content view
 * exists, and reset clears the stored fields again.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class BundlePhoneActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.BundlePhoneActivity>
    implements ButterKnife.Injector<T> {

  /**
   * Each lookup is required, so a layout lacking any of these ids fails here, with the quoted
   * description, before any listener is attached.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'sendCode'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    // The same time view is both stored in a field and made the send-code button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.sendCode();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_phone, "field 'telephone_Et'");
    target.telephone_Et = finder.castView(view, R.id.reg_phone, "field 'telephone_Et'");
    view = finder.findRequiredView(source, R.id.ver_code, "field 'reg_code'");
    target.reg_code = finder.castView(view, R.id.ver_code, "field 'reg_code'");
    view = finder.findRequiredView(source, R.id.register_Btn, "method 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.service_tip_rl, "method 'jumpToServiceAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.jumpToServiceAgreement();
        }
      });
  }

  @Override public void reset(T target) {
    target.time = null;
    target.telephone_Et = null;
    target.reg_code = null;
  }
}
