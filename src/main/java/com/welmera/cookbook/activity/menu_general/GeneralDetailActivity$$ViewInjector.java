/*
 * Binds every view field that the recipe detail screen uses, and hooks up four of its click
 * handlers, by looking up each layout id in the given source. The finder resolves and casts each
 * view, and inject assigns it straight onto the target activity's fields. Four views also get a
 * debounced click listener that calls one activity method: two of them are also fields, and two
 * are bound by method only. reset later nulls the fields that inject assigned, so the pair must be
 * called in that order for each view hierarchy.
 */
package com.welmera.cookbook.activity.menu_general;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

/**
 * The type bound lets inject write the activity's package-private view fields directly, with no
 * reflection.
 */
public class GeneralDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.menu_general.GeneralDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws if the id is not in the source, and the quoted description names
   * the missing field or method in that error. A layout lacking any of these ids therefore fails
   * at injection, not later at first use.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.general_pic_iv, "field 'general_pic_iv'");
    target.general_pic_iv = finder.castView(view, R.id.general_pic_iv, "field 'general_pic_iv'");
    // This view carries both a field and a click method, so its description lists both for the
    // lookup error. The cast below only names the field.
    view = finder.findRequiredView(source, R.id.top_attention_iv, "field 'top_attention_iv' and method 'addCollection'");
    target.top_attention_iv = finder.castView(view, R.id.top_attention_iv, "field 'top_attention_iv'");
    // The listener must be set before the shared local view is reassigned by the next lookup. The
    // listener captures the final target, not the view. DebouncingOnClickListener drops further
    // clicks until the current one has been handled, so a double tap calls addCollection once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.addCollection();
        }
      });
    view = finder.findRequiredView(source, R.id.general_author_imgIv, "field 'general_author_imgIv'");
    target.general_author_imgIv = finder.castView(view, R.id.general_author_imgIv, "field 'general_author_imgIv'");
    view = finder.findRequiredView(source, R.id.general_detail_nameTv, "field 'general_detail_nameTv'");
    target.general_detail_nameTv = finder.castView(view, R.id.general_detail_nameTv, "field 'general_detail_nameTv'");
    view = finder.findRequiredView(source, R.id.general_author_nameTv, "field 'general_author_nameTv'");
    target.general_author_nameTv = finder.castView(view, R.id.general_author_nameTv, "field 'general_author_nameTv'");
    view = finder.findRequiredView(source, R.id.general_detail_msgTv, "field 'general_detail_msgTv'");
    target.general_detail_msgTv = finder.castView(view, R.id.general_detail_msgTv, "field 'general_detail_msgTv'");
    view = finder.findRequiredView(source, R.id.general_menu_feelTv, "field 'general_menu_feelTv'");
    target.general_menu_feelTv = finder.castView(view, R.id.general_menu_feelTv, "field 'general_menu_feelTv'");
    view = finder.findRequiredView(source, R.id.general_detail_tipTv, "field 'general_detail_tipTv'");
    target.general_detail_tipTv = finder.castView(view, R.id.general_detail_tipTv, "field 'general_detail_tipTv'");
    view = finder.findRequiredView(source, R.id.general_detail_materialGv, "field 'general_detail_materialGv'");
    target.general_detail_materialGv = finder.castView(view, R.id.general_detail_materialGv, "field 'general_detail_materialGv'");
    view = finder.findRequiredView(source, R.id.general_detail_stepLv, "field 'general_detail_stepLv'");
    target.general_detail_stepLv = finder.castView(view, R.id.general_detail_stepLv, "field 'general_detail_stepLv'");
    view = finder.findRequiredView(source, R.id.general_detail_stepTv, "field 'general_detail_stepTv'");
    target.general_detail_stepTv = finder.castView(view, R.id.general_detail_stepTv, "field 'general_detail_stepTv'");
    view = finder.findRequiredView(source, R.id.general_detail_replyLv, "field 'general_detail_replyLv'");
    target.general_detail_replyLv = finder.castView(view, R.id.general_detail_replyLv, "field 'general_detail_replyLv'");
    view = finder.findRequiredView(source, R.id.general_comments_et, "field 'general_comments_et'");
    target.general_comments_et = finder.castView(view, R.id.general_comments_et, "field 'general_comments_et'");
    // The submit button is bound the same way as the attention icon: as a field plus a debounced
    // sendReplyMsg handler.
    view = finder.findRequiredView(source, R.id.general_comments_submitBtn, "field 'general_comments_submitBtn' and method 'sendReplyMsg'");
    target.general_comments_submitBtn = finder.castView(view, R.id.general_comments_submitBtn, "field 'general_comments_submitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.sendReplyMsg();
        }
      });
    // This is a method-only binding: no field is assigned, so reset has nothing to clear for
    // linear2 or top_share_iv.
    view = finder.findRequiredView(source, R.id.linear2, "method 'jumpToOthers'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.jumpToOthers();
        }
      });
    view = finder.findRequiredView(source, R.id.top_share_iv, "method 'shareInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.shareInfo();
        }
      });
  }

  /**
   * This nulls exactly the 14 fields that inject assigned. Listeners set on the views are left in
   * place, and only the activity's references are dropped.
   */
  @Override public void reset(T target) {
    target.general_pic_iv = null;
    target.top_attention_iv = null;
    target.general_author_imgIv = null;
    target.general_detail_nameTv = null;
    target.general_author_nameTv = null;
    target.general_detail_msgTv = null;
    target.general_menu_feelTv = null;
    target.general_detail_tipTv = null;
    target.general_detail_materialGv = null;
    target.general_detail_stepLv = null;
    target.general_detail_stepTv = null;
    target.general_detail_replyLv = null;
    target.general_comments_et = null;
    target.general_comments_submitBtn = null;
  }
}
