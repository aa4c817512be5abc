/*
 * Looks up each view that CategoryDetailActivity needs in a source and casts it into the matching
 * field of the target activity. It also attaches click listeners that forward taps to the
 * activity's addAttention, addCollection, shareInfo and sendReplyMsg methods. inject must run
 * before the activity touches any of those fields. reset clears the eleven view fields again but
 * leaves the listeners on the views.
 */
package com.welmera.cookbook.activity.category;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class CategoryDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.category.CategoryDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * Every lookup here is required: a missing id makes findRequiredView fail, and the quoted
   * description names the field or method that needed the view in that error. castView then casts
   * to the field's declared type and reuses the same description if the type does not fit.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.middle_sv, "field 'middle_sv'");
    target.middle_sv = finder.castView(view, R.id.middle_sv, "field 'middle_sv'");
    view = finder.findRequiredView(source, R.id.category_comefrom_tv, "field 'category_comefrom_tv'");
    target.category_comefrom_tv = finder.castView(view, R.id.category_comefrom_tv, "field 'category_comefrom_tv'");
    view = finder.findRequiredView(source, R.id.category_comments_tv, "field 'category_comments_tv'");
    target.category_comments_tv = finder.castView(view, R.id.category_comments_tv, "field 'category_comments_tv'");
    view = finder.findRequiredView(source, R.id.category_imgIv, "field 'category_imgIv'");
    target.category_imgIv = finder.castView(view, R.id.category_imgIv, "field 'category_imgIv'");
    view = finder.findRequiredView(source, R.id.category_nameTv, "field 'category_nameTv'");
    target.category_nameTv = finder.castView(view, R.id.category_nameTv, "field 'category_nameTv'");
    view = finder.findRequiredView(source, R.id.category_titleTv, "field 'category_titleTv'");
    target.category_titleTv = finder.castView(view, R.id.category_titleTv, "field 'category_titleTv'");
    view = finder.findRequiredView(source, R.id.category_timeTv, "field 'category_timeTv'");
    target.category_timeTv = finder.castView(view, R.id.category_timeTv, "field 'category_timeTv'");
    // This view is both a field and a click target, so its description names both. The listener is
    // attached to the same view object that was just assigned to the field.
    view = finder.findRequiredView(source, R.id.category_attentionTv, "field 'category_attentionTv' and method 'addAttention'");
    target.category_attentionTv = finder.castView(view, R.id.category_attentionTv, "field 'category_attentionTv'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on the follow label
    // sends one request, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addAttention();
        }
      });
    view = finder.findRequiredView(source, R.id.category_lv, "field 'category_lv'");
    target.category_lv = finder.castView(view, R.id.category_lv, "field 'category_lv'");
    view = finder.findRequiredView(source, R.id.category_show_picList, "field 'category_show_picList'");
    target.category_show_picList = finder.castView(view, R.id.category_show_picList, "field 'category_show_picList'");
    view = finder.findRequiredView(source, R.id.category_comments_et, "field 'category_comments_et'");
    target.category_comments_et = finder.castView(view, R.id.category_comments_et, "field 'category_comments_et'");
    // These three views only get a listener and have no field in the activity, which is why reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.top_attention_iv, "method 'addCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addCollection();
        }
      });
    view = finder.findRequiredView(source, R.id.top_share_iv, "method 'shareInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shareInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.category_comments_submitBtn, "method 'sendReplyMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendReplyMsg();
        }
      });
  }

  /**
   * Only the view fields are nulled. The listeners set in inject stay on the views and still
   * capture the final target reference.
   */
  @Override public void reset(T target) {
    target.middle_sv = null;
    target.category_comefrom_tv = null;
    target.category_comments_tv = null;
    target.category_imgIv = null;
    target.category_nameTv = null;
    target.category_titleTv = null;
    target.category_timeTv = null;
    target.category_attentionTv = null;
    target.category_lv = null;
    target.category_show_picList = null;
    target.category_comments_et = null;
  }
}
