/*
 * Binds the detail screen's views to their target fields and wires four views to click methods,
 * looking each one up by its layout ID in the source passed to inject. Every lookup goes through
 * findRequiredView, so a layout missing any of these IDs fails inside inject instead of leaving a
 * null field. castView then casts each found view to its field's type. reset undoes only the field
 * assignments and sets the ten view fields to null, while the click listeners stay on the views.
 */
package com.welmera.cookbook.activity.menu_food;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

/**
 * Typed to FoodDetailActivity so the assignments below can write that class's package-visible view
 * fields and call its click methods directly.
 */
public class FoodDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.menu_food.FoodDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error raised when the ID is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.business_author_imgIv, "field 'business_author_imgIv'");
    target.business_author_imgIv = finder.castView(view, R.id.business_author_imgIv, "field 'business_author_imgIv'");
    view = finder.findRequiredView(source, R.id.business_detail_contentIv, "field 'business_detail_contentIv'");
    target.business_detail_contentIv = finder.castView(view, R.id.business_detail_contentIv, "field 'business_detail_contentIv'");
    view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
    target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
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
    // One lookup serves both roles: the view is stored in business_collect_tv and also gets the
    // collectMsg listener, which is why the description names both the field and the method.
    view = finder.findRequiredView(source, R.id.business_collect_tv, "field 'business_collect_tv' and method 'collectMsg'");
    target.business_collect_tv = finder.castView(view, R.id.business_collect_tv, "field 'business_collect_tv'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // handled click, so a quick double tap calls collectMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.collectMsg();
      }
    });
    // Views that only carry a click handler are looked up but not kept in any field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.business_linear, "method 'jumpToOthers'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToOthers();
      }
    });
    view = finder.findRequiredView(source, R.id.top_share_iv, "method 'shareInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.comments_submitBtn, "method 'sendReplyMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendReplyMsg();
      }
    });
  }

  /**
   * Nulls the fields so the target no longer holds the views; it does not remove the listeners set
   * in inject.
   */
  @Override public void reset(T target) {
    target.business_author_imgIv = null;
    target.business_detail_contentIv = null;
    target.top_title_tv = null;
    target.business_detail_titleTv = null;
    target.business_author_nameTv = null;
    target.business_detail_timeTv = null;
    target.business_detail_contentTv = null;
    target.business_detail_replyLv = null;
    target.comments_et = null;
    target.business_collect_tv = null;
  }
}
