/*
 * Binds the search list screen's views. inject looks up the list and title views by id, casts them
 * into the activity's fields, and wires the top-right button to JumpToEditDraft through a
 * debouncing listener. reset nulls both fields again. A required view that is missing from the
 * layout makes the lookup fail.
 */
package com.welmera.cookbook.activity.menu_food;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class FoodLableSearchListActivity$$ViewInjector<T extends com.welmera.cookbook.activity.menu_food.FoodLableSearchListActivity> implements ButterKnife.Injector<T> {
    @Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
        target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        // This button is looked up only to attach its click handler, so no field keeps it and
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'JumpToEditDraft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.JumpToEditDraft();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.super_rv = null;
        target.top_title_tv = null;
    }
}
