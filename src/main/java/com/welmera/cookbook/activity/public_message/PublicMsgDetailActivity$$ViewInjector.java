/*
 * Connects the notice detail screen's views to the activity's fields and routes three clicks to
 * its methods. Each view is looked up by resource id in the inflated layout, cast to the field's
 * declared type and stored. The collect button, share icon and submit button each get a debouncing
 * click listener that calls collectMsg, shareInfo or sendReplyMsg on the activity. reset nulls the
 * ten injected fields again. inject has to run after the activity's content view is set, or none
 * of these ids can be found.
 */
package com.welmera.cookbook.activity.public_message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class PublicMsgDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.public_message.PublicMsgDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * ButterKnife's findRequiredView fails with the quoted description when an id is absent from
   * source, and castView fails the same way if the view is not of the field's type, such as a
   * non-WebView under business_detail_contentTv.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.business_author_imgIv, "field 'business_author_imgIv'");
    target.business_author_imgIv = finder.castView(view, R.id.business_author_imgIv, "field 'business_author_imgIv'");
    view = finder.findRequiredView(source, R.id.business_detail_contentIv, "field 'business_detail_contentIv'");
    target.business_detail_contentIv = finder.castView(view, R.id.business_detail_contentIv, "field 'business_detail_contentIv'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
    // This one view is both stored in a field and given a click listener, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.business_collect_tv, "field 'business_collect_tv' and method 'collectMsg'");
    target.business_collect_tv = finder.castView(view, R.id.business_collect_tv, "field 'business_collect_tv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.collectMsg();
        }
      });
    view = finder.findRequiredView(source, R.id.business_detail_titleTv, "field 'business_detail_titleTv'");
    target.business_detail_titleTv = finder.castView(view, R.id.business_detail_titleTv, "field 'business_detail_titleTv'");
    view = finder.findRequiredView(source, R.id.business_author_nameTv, "field 'business_author_nameTv'");
    target.business_author_nameTv = finder.castView(view, R.id.business_author_nameTv, "field 'business_author_nameTv'");
    view = finder.findRequiredView(source, R.id.business_detail_timeTv, "field 'business_detail_timeTv'");
    target.business_detail_timeTv = finder.castView(view, R.id.business_detail_timeTv, "field 'business_detail_timeTv'");
    view = finder.findRequiredView(source, R.id.business_detail_contentTv, "field 'business_detail_contentTv'");
    target.business_detail_contentTv = finder.castView(view, R.id.business_detail_contentTv, "field 'business_detail_contentTv'");
    view = finder.findRequiredView(source, R.id.business_detail_replyLv, "field 'business_detail_replyLv'");
    target.business_detail_replyLv = finder.castView(view, R.id.business_detail_replyLv, "field 'business_detail_replyLv'");
    view = finder.findRequiredView(source, R.id.comments_et, "field 'comments_et'");
    target.comments_et = finder.castView(view, R.id.comments_et, "field 'comments_et'");
    // The share icon and the submit button below are only wired for clicks and get no field, which
    // is why reset does not touch them.
    view = finder.findRequiredView(source, R.id.top_share_iv, "method 'shareInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.shareInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.comments_submitBtn, "method 'sendReplyMsg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sendReplyMsg();
        }
      });
  }

  /**
   * Only field references are cleared here; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.business_author_imgIv = null;
    target.business_detail_contentIv = null;
    target.top_title_tv = null;
    target.business_collect_tv = null;
    target.business_detail_titleTv = null;
    target.business_author_nameTv = null;
    target.business_detail_timeTv = null;
    target.business_detail_contentTv = null;
    target.business_detail_replyLv = null;
    target.comments_et = null;
  }
}
