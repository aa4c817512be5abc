/*
 * Binds the RecyclerView of AddIngredientActivity and attaches debounced click handlers: the
 * top-right view calls saveInfo and the insert row calls insertItem. Only base_rv is stored as a
 * field, so reset clears just that one.
 */
package com.welmera.cookbook.activity.upload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class AddIngredientActivity$$ViewInjector<T extends AddIngredientActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_rv, "field 'base_rv'");
        target.base_rv = finder.castView(view, R.id.base_rv, "field 'base_rv'");
        // The top-right and insert views are looked up only to attach listeners; the view variable
        // is reused and no field keeps them.
        view = finder.findRequiredView(source, R.id.top_right_tv, "method 'saveInfo'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.saveInfo();
                }
            });
        view = finder.findRequiredView(source, R.id.insert_rl, "method 'insertItem'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.insertItem();
                }
            });
    }

    @Override public void reset(T target) {
        target.base_rv = null;
    }
}
