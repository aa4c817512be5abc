/*
 * Binds IngredientDetailActivity's image, title and rich-text views from its layout and wires the
 * top-right button to shareArticle. reset clears the three view fields but leaves the click
 * listener on the button.
 */
package com.welmera.cookbook.activity.menu_general;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

import zhou.widget.RichText;

public class IngredientDetailActivity$$ViewInjector<T extends com.welmera.cookbook.activity.menu_general.IngredientDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.detail_picIv, "field 'detail_picIv'");
        target.detail_picIv = finder.castView(view, R.id.detail_picIv, "field 'detail_picIv'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = finder.findRequiredView(source, R.id.detail_contentRtv, "field 'detail_contentRtv'");
        target.detail_contentRtv = finder.castView(view, R.id.detail_contentRtv, "field 'detail_contentRtv'");
        // The button is looked up only to attach a listener, so no field receives it.
        view = finder.findRequiredView(source, R.id.top_right_iv, "method 'shareArticle'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                  View p0
                ) {
                  target.shareArticle();
                }
            });
    }

    @Override public void reset(T target) {
        target.detail_picIv = null;
        target.top_title_tv = null;
        target.detail_contentRtv = null;
    }
}
