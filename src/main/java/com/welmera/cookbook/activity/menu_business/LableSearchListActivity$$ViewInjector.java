/*
 * Binds the list view and title text of a LableSearchListActivity layout into its fields; reset
 * nulls both, and either id missing from the layout makes inject fail.
 */
package com.welmera.cookbook.activity.menu_business;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class LableSearchListActivity$$ViewInjector<T extends LableSearchListActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
		target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
		view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
		target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
	}

	@Override
	public void reset(T target) {
		target.super_rv = null;
		target.top_title_tv = null;
	}
}
