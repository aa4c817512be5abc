/*
 * Connects the other-user profile layout to CheckOthersInfoActivity. inject finds eleven views by
 * id in source, casts each one to its field's type and stores it on the target. It also attaches
 * click listeners that forward to leaveMsgTo, addAttenTion, jumpToFocus and jumpToFans. reset
 * clears the same eleven fields, so the target's fields must not be private and its layout must
 * hold every id looked up here.
 */
package com.welmera.cookbook.activity.check_info;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;

// Generated code from Butter Knife. Do not modify!
public class CheckOthersInfoActivity$$ViewInjector<T extends com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity> implements ButterKnife.Injector<T> {

  /**
   * Runs once per target, after its layout is in place. source is where views are searched for,
   * and the quoted strings only name the binding in the exception thrown when an id is absent.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so a layout without R.id.pager fails here
    // at once rather than on first use.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.user_imgIv, "field 'user_imgIv'");
    target.user_imgIv = finder.castView(view, R.id.user_imgIv, "field 'user_imgIv'");
    view = finder.findRequiredView(source, R.id.user_isleave_msgTv, "field 'user_isleave_msgTv' and method 'leaveMsgTo'");
    target.user_isleave_msgTv = finder.castView(view, R.id.user_isleave_msgTv, "field 'user_isleave_msgTv'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls leaveMsgTo once. The same view serves both as a field and as a click
    // target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.leaveMsgTo();
        }
      });
    view = finder.findRequiredView(source, R.id.user_nameTv, "field 'user_nameTv'");
    target.user_nameTv = finder.castView(view, R.id.user_nameTv, "field 'user_nameTv'");
    view = finder.findRequiredView(source, R.id.user_addressTv, "field 'user_addressTv'");
    target.user_addressTv = finder.castView(view, R.id.user_addressTv, "field 'user_addressTv'");
    view = finder.findRequiredView(source, R.id.user_is_attentionTv, "field 'user_is_attentionTv' and method 'addAttenTion'");
    target.user_is_attentionTv = finder.castView(view, R.id.user_is_attentionTv, "field 'user_is_attentionTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addAttenTion();
        }
      });
    view = finder.findRequiredView(source, R.id.attention_count, "field 'attention_count'");
    target.attention_count = finder.castView(view, R.id.attention_count, "field 'attention_count'");
    view = finder.findRequiredView(source, R.id.fans_count, "field 'fans_count'");
    target.fans_count = finder.castView(view, R.id.fans_count, "field 'fans_count'");
    view = finder.findRequiredView(source, R.id.integral_count, "field 'integral_count'");
    target.integral_count = finder.castView(view, R.id.integral_count, "field 'integral_count'");
    view = finder.findRequiredView(source, R.id.user_homepageTv, "field 'user_homepageTv'");
    target.user_homepageTv = finder.castView(view, R.id.user_homepageTv, "field 'user_homepageTv'");
    // linear_focus and linear_fans are bound only to methods, so they get no field and reset has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.linear_focus, "method 'jumpToFocus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToFocus();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_fans, "method 'jumpToFans'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToFans();
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order, so the target stops holding
   * the views. The click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.tabs = null;
    target.user_imgIv = null;
    target.user_isleave_msgTv = null;
    target.user_nameTv = null;
    target.user_addressTv = null;
    target.user_is_attentionTv = null;
    target.attention_count = null;
    target.fans_count = null;
    target.integral_count = null;
    target.user_homepageTv = null;
  }
}
