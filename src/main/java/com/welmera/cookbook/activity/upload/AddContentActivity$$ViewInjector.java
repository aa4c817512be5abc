/*
 * Binds the three views of AddContentActivity's layout onto its fields and attaches a debounced
 * click on the top-right text that calls saveContent. reset nulls the same three fields, so the
 * activity no longer refers to the views.
 */
package com.welmera.cookbook.activity.upload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class AddContentActivity$$ViewInjector<T extends AddContentActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
        target.content_et = finder.castView(view, R.id.content_et, "field 'content_et'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        // The top-right view is kept in a field and also gets the click listener, so its
        // description string names both the field and the method for the error raised if the view
        // is missing.
        view = finder.findRequiredView(source, R.id.top_right_tv, "field 'top_right_tv' and method 'saveContent'");
        target.top_right_tv = finder.castView(view, R.id.top_right_tv, "field 'top_right_tv'");
        // DebouncingOnClickListener suppresses a rapid second tap, so a double tap does not run
        // saveContent twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.saveContent();
                }
            });
    }

    /**
     * Clears exactly the fields set in inject; the click listener is left on the view.
     */
    @Override public void reset(T target) {
        target.content_et = null;
        target.top_title_tv = null;
        target.top_right_tv = null;
    }
}
