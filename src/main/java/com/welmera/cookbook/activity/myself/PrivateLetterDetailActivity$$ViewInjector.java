/*
 * Binds mine_base_rv and comments_et into the target activity and wires two click targets:
 * top_right_tv calls JumpToEditDraft and comments_submitBtn calls submitReply. Each view is
 * required, so inject fails if any of the four ids is missing from the source.
 */
package com.welmera.cookbook.activity.myself;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class PrivateLetterDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.PrivateLetterDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_base_rv, "field 'mine_base_rv'");
    target.mine_base_rv = finder.castView(view, R.id.mine_base_rv, "field 'mine_base_rv'");
    view = finder.findRequiredView(source, R.id.comments_et, "field 'comments_et'");
    target.comments_et = finder.castView(view, R.id.comments_et, "field 'comments_et'");
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'JumpToEditDraft'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.JumpToEditDraft();
      }
    });
    view = finder.findRequiredView(source, R.id.comments_submitBtn, "method 'submitReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitReply();
      }
    });
  }

  /**
   * Only the two field bindings are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mine_base_rv = null;
    target.comments_et = null;
  }
}
