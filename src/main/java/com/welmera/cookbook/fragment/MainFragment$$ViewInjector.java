/*
 * Wires MainFragment to its inflated view tree through ButterKnife's Finder. inject looks up each
 * required view by id, casts it to the declared field type and stores it on the target. It then
 * attaches click listeners that call the fragment's navigation methods. reset nulls only the ten
 * view fields; the click listeners stay on the views. Fields are usable only after inject has run
 * on a tree that contains every listed id.
 */
package com.welmera.cookbook.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;
import com.welmera.cookbook.selfview.MyScrollView;

/**
 * T is bounded by MainFragment, so the same injector also serves any subclass whose inherited
 * fields and methods it sets and calls.
 */
public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call throws if the id is absent from source, and its description string
   * names the field or method in that error. A layout missing any of these ids therefore fails at
   * injection rather than later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_sv, "field 'main_sv'");
    // castView's generic result is inferred from the field's declared type, so a view of the wrong
    // class fails here instead of at first use.
    target.main_sv = finder.castView(view, R.id.main_sv, "field 'main_sv'");
    view = finder.findRequiredView(source, R.id.rl_integral, "field 'rl_integral'");
    target.rl_integral = finder.castView(view, R.id.rl_integral, "field 'rl_integral'");
    view = finder.findRequiredView(source, R.id.grid1, "field 'grid1'");
    target.grid1 = finder.castView(view, R.id.grid1, "field 'grid1'");
    view = finder.findRequiredView(source, R.id.grid2, "field 'grid2'");
    target.grid2 = finder.castView(view, R.id.grid2, "field 'grid2'");
    view = finder.findRequiredView(source, R.id.news_img, "field 'news_img'");
    target.news_img = finder.castView(view, R.id.news_img, "field 'news_img'");
    view = finder.findRequiredView(source, R.id.news_title, "field 'news_title'");
    target.news_title = finder.castView(view, R.id.news_title, "field 'news_title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.news2_img, "field 'news2_img'");
    target.news2_img = finder.castView(view, R.id.news2_img, "field 'news2_img'");
    view = finder.findRequiredView(source, R.id.news2_title, "field 'news2_title'");
    target.news2_title = finder.castView(view, R.id.news2_title, "field 'news2_title'");
    view = finder.findRequiredView(source, R.id.content2, "field 'content2'");
    target.content2 = finder.castView(view, R.id.content2, "field 'content2'");
    // Ids bound only to methods are still looked up as required, but no field keeps the view; only
    // the listener holds the reference to target.
    view = finder.findRequiredView(source, R.id.linear_more1, "method 'JumpToAllClassification'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToAllClassification();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_more2, "method 'JumpToNotice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToNotice();
        }
      });
    view = finder.findRequiredView(source, R.id.main_fragment_public1, "method 'jumpToPublic1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.jumpToPublic1();
        }
      });
    view = finder.findRequiredView(source, R.id.main_fragment_public2, "method 'jumpToPublic2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.jumpToPublic2();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_more3, "method 'JumpToXrank'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToXrank();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_more4, "method 'JumpToScoreboard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToScoreboard();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cate2, "method 'JumpToGeneral'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToGeneral();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cate3, "method 'JumpToBusiness'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToBusiness();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cate4, "method 'JumpToFood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToFood();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_cate6, "method 'JumpToVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.JumpToVideo();
        }
      });
  }

  /**
   * Clears only the field references set in inject. Any later access to these fields on target
   * gets null until inject runs again.
   */
  @Override public void reset(T target) {
    target.main_sv = null;
    target.rl_integral = null;
    target.grid1 = null;
    target.grid2 = null;
    target.news_img = null;
    target.news_title = null;
    target.content = null;
    target.news2_img = null;
    target.news2_title = null;
    target.content2 = null;
  }
}
