/*
 * Binds the mine_base_rv RecyclerView of a MineCooksActivity when ButterKnife.inject runs and
 * clears that field again on reset.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class MineCooksActivity$$ViewInjector<T extends MineCooksActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this ID, so the activity never receives a
        // null list view.
        view = finder.findRequiredView(source, R.id.mine_base_rv, "field 'mine_base_rv'");
        target.mine_base_rv = finder.castView(view, R.id.mine_base_rv, "field 'mine_base_rv'");
    }

    @Override
    public void reset(T target) {
        target.mine_base_rv = null;
    }
}
