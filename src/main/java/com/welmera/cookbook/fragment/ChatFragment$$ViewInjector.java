/*
 * Binds ChatFragment's super_rv field to the required view with id super_rv on inject and clears
 * it to null on reset, mirroring AskFragment's injector.
 */
package com.welmera.cookbook.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class ChatFragment$$ViewInjector<T extends ChatFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.super_rv, "field 'super_rv'");
        target.super_rv = finder.castView(view, R.id.super_rv, "field 'super_rv'");
    }

    @Override public void reset(T target) {
        target.super_rv = null;
    }
}
