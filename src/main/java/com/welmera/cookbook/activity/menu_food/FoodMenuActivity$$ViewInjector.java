/*
 * Binds the food menu screen's views by id into the activity's fields and attaches debounced click
 * handlers. The search icon opens showSearch, the clear icon runs clearSearchEt, the top-right
 * text runs startSearch, and the two back icons run exit1 and exit2. reset nulls the seven stored
 * fields. Any missing id makes inject fail while the activity is being set up.
 */
package com.welmera.cookbook.activity.menu_food;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class FoodMenuActivity$$ViewInjector<T extends com.welmera.cookbook.activity.menu_food.FoodMenuActivity> implements ButterKnife.Injector<T> {
    @Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.search_middle_et, "field 'search_middle_et'");
        target.search_middle_et = finder.castView(view, R.id.search_middle_et, "field 'search_middle_et'");
        // The search icon is both stored in a field and given a click handler, so a single lookup
        // serves both uses.
        view = finder.findRequiredView(source, R.id.my_right_iv, "field 'my_right_iv' and method 'showSearch'");
        target.my_right_iv = finder.castView(view, R.id.my_right_iv, "field 'my_right_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.my_title_tv, "field 'my_title_tv'");
        target.my_title_tv = finder.castView(view, R.id.my_title_tv, "field 'my_title_tv'");
        view = finder.findRequiredView(source, R.id.rl_title1, "field 'rl_title1'");
        target.rl_title1 = finder.castView(view, R.id.rl_title1, "field 'rl_title1'");
        view = finder.findRequiredView(source, R.id.rl_title2, "field 'rl_title2'");
        target.rl_title2 = finder.castView(view, R.id.rl_title2, "field 'rl_title2'");
        // The clear icon, the top-right text and both back icons are looked up only to attach
        // handlers, so no field holds them.
        view = finder.findRequiredView(source, R.id.search_clear_iv, "method 'clearSearchEt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearSearchEt();
            }
        });
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'startSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startSearch();
            }
        });
        // Both back icons end in the activity's finish, through exit1 and exit2 respectively.
        view = finder.findRequiredView(source, R.id.my_back_iv, "method 'exit1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exit1();
            }
        });
        view = finder.findRequiredView(source, R.id.top_back_iv, "method 'exit2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exit2();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners set in inject stay on their views.
        target.pager = null;
        target.tabs = null;
        target.search_middle_et = null;
        target.my_right_iv = null;
        target.my_title_tv = null;
        target.rl_title1 = null;
        target.rl_title2 = null;
    }
}
