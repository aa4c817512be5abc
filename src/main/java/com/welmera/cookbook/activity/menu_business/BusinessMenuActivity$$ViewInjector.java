/*
 * Binds the views of a BusinessMenuActivity layout to the activity's fields and routes clicks to
 * its handler methods. inject looks each id up in source through the ButterKnife Finder, casts it
 * into the matching target field, and for clickable ids attaches a debouncing listener that calls
 * the named method. reset nulls only the fields; the listeners stay on the views. The quoted
 * descriptions only label the binding in the Finder's error if a required id is absent from the
 * layout.
 */
package com.welmera.cookbook.activity.menu_business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class BusinessMenuActivity$$ViewInjector<T extends BusinessMenuActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails instead of returning null when the id is missing, so every id
		// here must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
		target.pager = finder.castView(view, R.id.pager, "field 'pager'");
		view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
		target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
		view = finder.findRequiredView(source, R.id.search_middle_et, "field 'search_middle_et'");
		target.search_middle_et = finder.castView(view, R.id.search_middle_et, "field 'search_middle_et'");
		// my_right_iv is the one id bound both as a field and as a click target, so one lookup
		// feeds both the cast and the listener.
		view = finder.findRequiredView(source, R.id.my_right_iv, "field 'my_right_iv' and method 'showSearch'");
		target.my_right_iv = finder.castView(view, R.id.my_right_iv, "field 'my_right_iv'");
		// The debouncing listener drops extra clicks that arrive while an earlier one is still
		// being handled, so a fast double tap calls showSearch once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showSearch();
			}
		});
		view = finder.findRequiredView(source, R.id.my_title_tv, "field 'my_title_tv'");
		target.my_title_tv = finder.castView(view, R.id.my_title_tv, "field 'my_title_tv'");
		view = finder.findRequiredView(source, R.id.rl_title1, "field 'rl_title1'");
		target.rl_title1 = finder.castView(view, R.id.rl_title1, "field 'rl_title1'");
		view = finder.findRequiredView(source, R.id.rl_title2, "field 'rl_title2'");
		target.rl_title2 = finder.castView(view, R.id.rl_title2, "field 'rl_title2'");
		// This id and the three that follow are wired only to methods and have no field, which is
		// why reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.search_clear_iv, "method 'clearSearchEt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clearSearchEt();
			}
		});
		view = finder.findRequiredView(source, R.id.top_right_tv, "method 'startSearch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.startSearch();
			}
		});
		view = finder.findRequiredView(source, R.id.my_back_iv, "method 'exit1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.exit1();
			}
		});
		view = finder.findRequiredView(source, R.id.top_back_iv, "method 'exit2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.exit2();
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only the seven injected fields are cleared; the listeners set in inject keep their
		// reference to target through the views.
		target.pager = null;
		target.tabs = null;
		target.search_middle_et = null;
		target.my_right_iv = null;
		target.my_title_tv = null;
		target.rl_title1 = null;
		target.rl_title2 = null;
	}
}
