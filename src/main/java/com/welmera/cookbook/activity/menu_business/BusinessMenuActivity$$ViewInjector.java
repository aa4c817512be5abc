package com.welmera.cookbook.activity.menu_business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;

/**
 * Binds the annotated fields and click handlers. findRequiredView fails at inject time if an id is
 * missing from the layout. The description string is used in that error message.
 */
public class BusinessMenuActivity$$ViewInjector<T extends BusinessMenuActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.pager, "field 'pager'");
		target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
		view = (View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
		target.tabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'tabs'");
		view = (View) finder.findRequiredView(source, R.id.search_middle_et, "field 'search_middle_et'");
		target.search_middle_et = (EditText) finder.castView(view, R.id.search_middle_et, "field 'search_middle_et'");
		// my_right_iv is both a field and a click target, so one lookup serves both.
		view = (View) finder.findRequiredView(source, R.id.my_right_iv, "field 'my_right_iv' and method 'showSearch'");
		target.my_right_iv = (ImageView) finder.castView(view, R.id.my_right_iv, "field 'my_right_iv'");
		// The debouncing listener drops a repeat tap that arrives before the previous one is
		// handled, so a double tap runs showSearch once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showSearch();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.my_title_tv, "field 'my_title_tv'");
		target.my_title_tv = (TextView) finder.castView(view, R.id.my_title_tv, "field 'my_title_tv'");
		view = (View) finder.findRequiredView(source, R.id.rl_title1, "field 'rl_title1'");
		target.rl_title1 = (RelativeLayout) finder.castView(view, R.id.rl_title1, "field 'rl_title1'");
		view = (View) finder.findRequiredView(source, R.id.rl_title2, "field 'rl_title2'");
		target.rl_title2 = (RelativeLayout) finder.castView(view, R.id.rl_title2, "field 'rl_title2'");
		// Views bound only for clicks get no field. They are found just to attach the listener.
		view = (View) finder.findRequiredView(source, R.id.search_clear_iv, "method 'clearSearchEt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clearSearchEt();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.top_right_tv, "method 'startSearch'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.startSearch();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.my_back_iv, "method 'exit1'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.exit1();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.top_back_iv, "method 'exit2'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.exit2();
			}
		});
	}

	/**
	 * Only fields are cleared here. The click listeners stay on the views.
	 */
	@Override
	public void reset(T target) {
		target.pager = null;
		target.tabs = null;
		target.search_middle_et = null;
		target.my_right_iv = null;
		target.my_title_tv = null;
		target.rl_title1 = null;
		target.rl_title2 = null;
	}
}
