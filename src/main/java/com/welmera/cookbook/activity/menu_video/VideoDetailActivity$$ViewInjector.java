/*
 * Binds the views of VideoDetailActivity's layout to its fields and wires four of them to click
 * handlers. inject looks up each id through the Finder in the given source, casts the view to the
 * field's type and stores it on target. For top_attention_iv, top_share_iv, video_paly_buttonIv
 * and video_comments_submitBtn it also attaches a listener that calls the matching activity
 * method. reset nulls the same thirteen fields, so the activity must not touch them after that.
 */
package com.welmera.cookbook.activity.menu_video;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

/**
 * Typed on T so one injector serves VideoDetailActivity and any subclass of it; it writes the
 * fields directly, which works only because they are not private and live in this package.
 */
public class VideoDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.menu_video.VideoDetailActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup, and each step overwrites it before casting
        // and attaching a listener, so each listener lands on the view found just before it.
        View view;
        // findRequiredView fails with an error that includes this description when the id is
        // absent from the source, so a layout missing any of these ids stops injection there
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.top_attention_iv, "field 'top_attention_iv' and method 'addCollection'");
        target.top_attention_iv = finder.castView(view, R.id.top_attention_iv, "field 'top_attention_iv'");
        // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double
        // tap calls addCollection once rather than sending two collection requests.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                // target is final so the anonymous listener can call back into the activity; the
                // clicked view p0 is ignored.
                target.addCollection();
              }
            });
        view = finder.findRequiredView(source, R.id.top_share_iv, "field 'top_share_iv' and method 'shareInfo'");
        target.top_share_iv = finder.castView(view, R.id.top_share_iv, "field 'top_share_iv'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.shareInfo();
              }
            });
        view = finder.findRequiredView(source, R.id.video_paly_buttonIv, "field 'video_paly_buttonIv' and method 'startVieo'");
        target.video_paly_buttonIv = finder.castView(view, R.id.video_paly_buttonIv, "field 'video_paly_buttonIv'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.startVieo();
              }
            });
        // From here to the submit button, views only become fields and get no click handling.
        view = finder.findRequiredView(source, R.id.video_pic_iv, "field 'video_pic_iv'");
        target.video_pic_iv = finder.castView(view, R.id.video_pic_iv, "field 'video_pic_iv'");
        view = finder.findRequiredView(source, R.id.video_detail_nameTv, "field 'video_detail_nameTv'");
        target.video_detail_nameTv = finder.castView(view, R.id.video_detail_nameTv, "field 'video_detail_nameTv'");
        view = finder.findRequiredView(source, R.id.video_detail_resourceTv, "field 'video_detail_resourceTv'");
        target.video_detail_resourceTv = finder.castView(view, R.id.video_detail_resourceTv, "field 'video_detail_resourceTv'");
        view = finder.findRequiredView(source, R.id.video_detail_msgTv, "field 'video_detail_msgTv'");
        target.video_detail_msgTv = finder.castView(view, R.id.video_detail_msgTv, "field 'video_detail_msgTv'");
        view = finder.findRequiredView(source, R.id.video_detail_materialGv, "field 'video_detail_materialGv'");
        target.video_detail_materialGv = finder.castView(view, R.id.video_detail_materialGv, "field 'video_detail_materialGv'");
        view = finder.findRequiredView(source, R.id.video_detail_stepLv, "field 'video_detail_stepLv'");
        target.video_detail_stepLv = finder.castView(view, R.id.video_detail_stepLv, "field 'video_detail_stepLv'");
        view = finder.findRequiredView(source, R.id.video_detail_stepTv, "field 'video_detail_stepTv'");
        target.video_detail_stepTv = finder.castView(view, R.id.video_detail_stepTv, "field 'video_detail_stepTv'");
        view = finder.findRequiredView(source, R.id.video_detail_replyLv, "field 'video_detail_replyLv'");
        target.video_detail_replyLv = finder.castView(view, R.id.video_detail_replyLv, "field 'video_detail_replyLv'");
        view = finder.findRequiredView(source, R.id.video_comments_et, "field 'video_comments_et'");
        target.video_comments_et = finder.castView(view, R.id.video_comments_et, "field 'video_comments_et'");
        // The submit button gets the same debounced listener, which keeps one quick double tap
        // from posting the same comment twice.
        view = finder.findRequiredView(source, R.id.video_comments_submitBtn, "field 'video_comments_submitBtn' and method 'sendReplyMsg'");
        target.video_comments_submitBtn = finder.castView(view, R.id.video_comments_submitBtn, "field 'video_comments_submitBtn'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                target.sendReplyMsg();
              }
            });
      }

  /**
   * Clears every field that inject set, in the same order; a click handler or reply callback
   * running afterwards would see null views.
   */
  @Override public void reset(T target) {
    target.top_attention_iv = null;
    target.top_share_iv = null;
    target.video_paly_buttonIv = null;
    target.video_pic_iv = null;
    target.video_detail_nameTv = null;
    target.video_detail_resourceTv = null;
    target.video_detail_msgTv = null;
    target.video_detail_materialGv = null;
    target.video_detail_stepLv = null;
    target.video_detail_stepTv = null;
    target.video_detail_replyLv = null;
    target.video_comments_et = null;
    target.video_comments_submitBtn = null;
  }
}
