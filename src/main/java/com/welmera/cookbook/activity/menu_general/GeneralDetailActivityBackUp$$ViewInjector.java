/*
 * Binds the views and click handlers of GeneralDetailActivityBackUp. inject looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on the target. It
 * also puts debounced click listeners on the submit button and the two top-bar icons, and each
 * listener calls one public method on the target. inject has to run after the target's layout has
 * been set, or the id lookups fail. reset later clears the stored field references.
 */
package com.welmera.cookbook.activity.menu_general;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class GeneralDetailActivityBackUp$$ViewInjector<T extends GeneralDetailActivityBackUp> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error that quotes the description string when the id is not in
   * source, so a layout missing any of these ids stops injection at that view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.general_pic_iv, "field 'general_pic_iv'");
    target.general_pic_iv = finder.castView(view, R.id.general_pic_iv, "field 'general_pic_iv'");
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
    view = finder.findRequiredView(source, R.id.general_detail_replyLv, "field 'general_detail_replyLv'");
    target.general_detail_replyLv = finder.castView(view, R.id.general_detail_replyLv, "field 'general_detail_replyLv'");
    view = finder.findRequiredView(source, R.id.general_comments_et, "field 'general_comments_et'");
    target.general_comments_et = finder.castView(view, R.id.general_comments_et, "field 'general_comments_et'");
    // The submit button is both stored as a field and given a listener, so one lookup serves both
    // and its description names the field and the method.
    view = finder.findRequiredView(source, R.id.general_comments_submitBtn, "field 'general_comments_submitBtn' and method 'sendReplyMsg'");
    target.general_comments_submitBtn = finder.castView(view, R.id.general_comments_submitBtn, "field 'general_comments_submitBtn'");
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled on the main thread, so a fast double tap sends one reply, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sendReplyMsg();
        }
      });
    // top_attention_iv and top_share_iv get listeners only; no target field holds them, so reset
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
  }

  /**
   * Only the twelve field references are set to null; the three click listeners stay on their
   * views and still point at target until those views are discarded.
   */
  @Override public void reset(T target) {
    target.general_pic_iv = null;
    target.general_author_imgIv = null;
    target.general_detail_nameTv = null;
    target.general_author_nameTv = null;
    target.general_detail_msgTv = null;
    target.general_menu_feelTv = null;
    target.general_detail_tipTv = null;
    target.general_detail_materialGv = null;
    target.general_detail_stepLv = null;
    target.general_detail_replyLv = null;
    target.general_comments_et = null;
    target.general_comments_submitBtn = null;
  }
}
