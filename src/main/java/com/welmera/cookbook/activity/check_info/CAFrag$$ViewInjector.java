/*
 * Binds the two views a CAFrag needs, its RecyclerView and SwipeRefreshLayout, by looking them up
 * by id in the given source and writing them into the fragment's package-visible fields.
 */
package com.welmera.cookbook.activity.check_info;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class CAFrag$$ViewInjector<T extends CAFrag> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, so inject never leaves these fields null.
        view = finder.findRequiredView(source, R.id.mine_base_rv, "field 'mine_base_rv'");
        target.mine_base_rv = finder.castView(view, R.id.mine_base_rv, "field 'mine_base_rv'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'");
        target.swipe_refresh_widget = finder.castView(view, R.id.swipe_refresh_widget, "field 'swipe_refresh_widget'");
    }

    @Override public void reset(T target) {
        target.mine_base_rv = null;
        target.swipe_refresh_widget = null;
    }
}
