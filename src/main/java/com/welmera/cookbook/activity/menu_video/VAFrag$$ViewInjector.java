/*
 * Looks up the view with id super_rv in the source, failing if it is absent, casts it into the
 * target's super_rv field, and reset drops that reference again.
 */
package com.welmera.cookbook.activity.menu_video;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class VAFrag$$ViewInjector<T extends VAFrag> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
        target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
    }

    @Override public void reset(T target) {
        target.super_rv = null;
    }
}
