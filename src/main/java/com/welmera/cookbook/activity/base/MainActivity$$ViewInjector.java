/*
 * Looks up every view MainActivity needs from the given source by resource id, stores each one in
 * the activity's matching field, and hooks the add button's clicks to toastChoose. inject must run
 * before the activity touches any of these fields, and reset sets the thirteen view fields back to
 * null. Every lookup is required: if an id is missing, the Finder throws, and the quoted field or
 * method text names the member that failed.
 */
package com.welmera.cookbook.activity.base;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class MainActivity$$ViewInjector<T extends com.welmera.cookbook.activity.base.MainActivity> implements ButterKnife.Injector<T> {
  /**
   * One local view variable is reused for each lookup. castView converts it to the field's
   * declared type, so a view whose class does not match the field fails here instead of later in
   * the activity.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rl_main'");
    target.rl_main = finder.castView(view, R.id.rl_main, "field 'rl_main'");
    view = finder.findRequiredView(source, R.id.rl_disc, "field 'rl_disc'");
    target.rl_disc = finder.castView(view, R.id.rl_disc, "field 'rl_disc'");
    view = finder.findRequiredView(source, R.id.rl_category, "field 'rl_category'");
    target.rl_category = finder.castView(view, R.id.rl_category, "field 'rl_category'");
    view = finder.findRequiredView(source, R.id.rl_mine, "field 'rl_mine'");
    target.rl_mine = finder.castView(view, R.id.rl_mine, "field 'rl_mine'");
    view = finder.findRequiredView(source, R.id.main_Tv, "field 'main_Tv'");
    target.main_Tv = finder.castView(view, R.id.main_Tv, "field 'main_Tv'");
    view = finder.findRequiredView(source, R.id.disc_Tv, "field 'disc_Tv'");
    target.disc_Tv = finder.castView(view, R.id.disc_Tv, "field 'disc_Tv'");
    view = finder.findRequiredView(source, R.id.category_Tv, "field 'category_Tv'");
    target.category_Tv = finder.castView(view, R.id.category_Tv, "field 'category_Tv'");
    view = finder.findRequiredView(source, R.id.mine_Tv, "field 'mine_Tv'");
    target.mine_Tv = finder.castView(view, R.id.mine_Tv, "field 'mine_Tv'");
    view = finder.findRequiredView(source, R.id.main_Iv, "field 'main_Iv'");
    target.main_Iv = finder.castView(view, R.id.main_Iv, "field 'main_Iv'");
    view = finder.findRequiredView(source, R.id.disc_Iv, "field 'disc_Iv'");
    target.disc_Iv = finder.castView(view, R.id.disc_Iv, "field 'disc_Iv'");
    view = finder.findRequiredView(source, R.id.category_Iv, "field 'category_Iv'");
    target.category_Iv = finder.castView(view, R.id.category_Iv, "field 'category_Iv'");
    view = finder.findRequiredView(source, R.id.mine_Iv, "field 'mine_Iv'");
    target.mine_Iv = finder.castView(view, R.id.mine_Iv, "field 'mine_Iv'");
    // rl_add is used only for its click listener and is not kept in a field, so reset has nothing
    // to clear for it. DebouncingOnClickListener ignores clicks that follow the first one in quick
    // succession, so a fast double tap calls toastChoose once.
    view = finder.findRequiredView(source, R.id.rl_add, "method 'toastChoose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toastChoose();
        }
      });
  }

  /**
   * Only the fields are nulled; the listener set on rl_add stays attached to that view.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.rl_main = null;
    target.rl_disc = null;
    target.rl_category = null;
    target.rl_mine = null;
    target.main_Tv = null;
    target.disc_Tv = null;
    target.category_Tv = null;
    target.mine_Tv = null;
    target.main_Iv = null;
    target.disc_Iv = null;
    target.category_Iv = null;
    target.mine_Iv = null;
  }
}
