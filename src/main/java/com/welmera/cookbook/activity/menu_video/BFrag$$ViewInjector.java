/*
 * Binds the view with id mine_base_rv in the given source to the target's mine_base_rv field, cast
 * to the field's type, and reset sets that field back to null.
 */
package com.welmera.cookbook.activity.menu_video;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class BFrag$$ViewInjector<T extends BFrag> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mine_base_rv, "field 'mine_base_rv'");
        target.mine_base_rv = finder.castView(view, R.id.mine_base_rv, "field 'mine_base_rv'");
    }

    @Override public void reset(T target) {
        target.mine_base_rv = null;
    }
}
