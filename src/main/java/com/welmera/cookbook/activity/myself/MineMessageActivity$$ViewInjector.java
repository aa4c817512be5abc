/*
 * Binds mine_base_rv on a MineMessageActivity and routes taps on top_right_tv to its
 * JumpToEditDraft method. reset clears only the list field.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class MineMessageActivity$$ViewInjector<T extends MineMessageActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mine_base_rv, "field 'mine_base_rv'");
        target.mine_base_rv = finder.castView(view, R.id.mine_base_rv, "field 'mine_base_rv'");
        // This view is also required, so a layout missing either ID makes inject throw.
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'JumpToEditDraft'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, so a double tap does
        // not open two draft editors.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                        android.view.View p0
                ) {
                    target.JumpToEditDraft();
                }
            });
    }

    @Override
    public void reset(T target) {
        target.mine_base_rv = null;
    }
}
