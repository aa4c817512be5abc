/*
 * Binds the views of the inflated mine-screen layout to MineFragment's fields and connects click
 * handlers on that layout to the fragment's navigation methods. inject resolves each id against
 * source through finder, casts the view and stores it on target. For views that only need a click
 * handler, it attaches a DebouncingOnClickListener that forwards to one target method. reset later
 * nulls every stored field. The target's fields are written directly, so inject must run before
 * the fragment reads them.
 */
package com.welmera.cookbook.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

/**
 * Parameterised on T so that one injector serves MineFragment and any subclass of it.
 */
public class MineFragment$$ViewInjector<T extends com.welmera.cookbook.fragment.MineFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view handed to ButterKnife.inject, and finder does the lookups inside it;
   * target is final because each anonymous listener captures it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so each id here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.avator, "field 'avator'");
    target.avator = finder.castView(view, R.id.avator, "field 'avator'");
    // tologin is both a field and a click target, so the same view reference is reused for the
    // listener before view is reassigned.
    view = finder.findRequiredView(source, R.id.tologin, "field 'tologin' and method 'JumpToLogin'");
    target.tologin = finder.castView(view, R.id.tologin, "field 'tologin'");
    // The debouncing listener collapses rapid repeated clicks, so JumpToLogin runs once per burst
    // rather than stacking several login screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.nick, "field 'nick'");
    target.nick = finder.castView(view, R.id.nick, "field 'nick'");
    view = finder.findRequiredView(source, R.id.attention, "field 'attention'");
    target.attention = finder.castView(view, R.id.attention, "field 'attention'");
    view = finder.findRequiredView(source, R.id.attention_count, "field 'attention_count'");
    target.attention_count = finder.castView(view, R.id.attention_count, "field 'attention_count'");
    view = finder.findRequiredView(source, R.id.fans, "field 'fans'");
    target.fans = finder.castView(view, R.id.fans, "field 'fans'");
    view = finder.findRequiredView(source, R.id.fans_count, "field 'fans_count'");
    target.fans_count = finder.castView(view, R.id.fans_count, "field 'fans_count'");
    view = finder.findRequiredView(source, R.id.menu_count, "field 'menu_count'");
    target.menu_count = finder.castView(view, R.id.menu_count, "field 'menu_count'");
    view = finder.findRequiredView(source, R.id.note_count, "field 'note_count'");
    target.note_count = finder.castView(view, R.id.note_count, "field 'note_count'");
    view = finder.findRequiredView(source, R.id.audit_count, "field 'audit_count'");
    target.audit_count = finder.castView(view, R.id.audit_count, "field 'audit_count'");
    view = finder.findRequiredView(source, R.id.drift_count, "field 'drift_count'");
    target.drift_count = finder.castView(view, R.id.drift_count, "field 'drift_count'");
    view = finder.findRequiredView(source, R.id.letter_num_tv, "field 'letter_num_tv'");
    target.letter_num_tv = finder.castView(view, R.id.letter_num_tv, "field 'letter_num_tv'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
    view = finder.findRequiredView(source, R.id.record_Tv, "field 'record_Tv'");
    target.record_Tv = finder.castView(view, R.id.record_Tv, "field 'record_Tv'");
    view = finder.findRequiredView(source, R.id.collect_Tv, "field 'collect_Tv'");
    target.collect_Tv = finder.castView(view, R.id.collect_Tv, "field 'collect_Tv'");
    // From here on, views get a click handler but no field, yet each lookup is still required, so
    // a missing container still fails at injection time.
    view = finder.findRequiredView(source, R.id.linear_attention, "method 'JumpToAttentions'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToAttentions();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_fans, "method 'JumpToFans'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToFans();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_menu, "method 'JumpToMenus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToMenus();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_note, "method 'JumpToNotes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToNotes();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_audit, "method 'JumpToAudits'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToAudits();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_drift, "method 'JumpToDrifts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToDrifts();
        }
      });
    // The rl_mine ids do not follow menu order: 1 opens points, 4 exchange history, 2 private
    // letters, 3 collections, 5 feedback, 6 settings, 7 messages, 8 invite. Check the id before
    // you move a handler.
    view = finder.findRequiredView(source, R.id.rl_mine1, "method 'JumpToIntegral'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToIntegral();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine4, "method 'JumpToExchangeHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToExchangeHistory();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine2, "method 'JumpToPrivateLetters'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToPrivateLetters();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine3, "method 'JumpToCollections'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToCollections();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine5, "method 'JumpToFeedBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToFeedBack();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine6, "method 'JumpToSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine7, "method 'JumpToMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_mine8, "method 'JumpToInvite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToInvite();
        }
      });
    // The arrow_white view opens the personal data screen.
    view = finder.findRequiredView(source, R.id.arrow_white, "method 'JumpToPersonalDat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.JumpToPersonalDat();
        }
      });
  }

  /**
   * Nulls only the fields set in inject, so the fragment no longer holds the old views; the
   * listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.avator = null;
    target.tologin = null;
    target.nick = null;
    target.attention = null;
    target.attention_count = null;
    target.fans = null;
    target.fans_count = null;
    target.menu_count = null;
    target.note_count = null;
    target.audit_count = null;
    target.drift_count = null;
    target.letter_num_tv = null;
    target.point = null;
    target.record_Tv = null;
    target.collect_Tv = null;
  }
}
