/*
 * Binds the detail screen's views into the fields of a BusinessDetailActivity and wires its click
 * handlers. inject looks up each view by id in source, casts it to the field's type and assigns
 * it, and for four views attaches a click listener that calls a method on the target. reset later
 * nulls the ten fields that inject assigned. ButterKnife.inject(this) in the activity's onCreate
 * runs inject, so the layout must already be set.
 */
package com.welmera.cookbook.activity.menu_business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class BusinessDetailActivity$$ViewInjector<T extends BusinessDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Reuses one local view for every lookup; each id is fetched from source, stored or given a
     * listener, and then the variable is overwritten by the next lookup.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view does not fit the field's declared type; both use the quoted description in their
        // error message.
        view = finder.findRequiredView(source, R.id.business_author_imgIv, "field 'business_author_imgIv'");
        target.business_author_imgIv = finder.castView(view, R.id.business_author_imgIv, "field 'business_author_imgIv'");
        view = finder.findRequiredView(source, R.id.business_detail_contentIv, "field 'business_detail_contentIv'");
        target.business_detail_contentIv = finder.castView(view, R.id.business_detail_contentIv, "field 'business_detail_contentIv'");
        view = finder.findRequiredView(source, R.id.top_title_tv, "field 'top_title_tv'");
        target.top_title_tv = finder.castView(view, R.id.top_title_tv, "field 'top_title_tv'");
        view = finder.findRequiredView(source, R.id.business_detail_titleTv, "field 'business_detail_titleTv'");
        target.business_detail_titleTv = finder.castView(view, R.id.business_detail_titleTv, "field 'business_detail_titleTv'");
        view = finder.findRequiredView(source, R.id.business_author_nameTv, "field 'business_author_nameTv'");
        target.business_author_nameTv = finder.castView(view, R.id.business_author_nameTv, "field 'business_author_nameTv'");
        view = finder.findRequiredView(source, R.id.business_detail_timeTv, "field 'business_detail_timeTv'");
        target.business_detail_timeTv = finder.castView(view, R.id.business_detail_timeTv, "field 'business_detail_timeTv'");
        view = finder.findRequiredView(source, R.id.business_detail_contentTv, "field 'business_detail_contentTv'");
        target.business_detail_contentTv = finder.castView(view, R.id.business_detail_contentTv, "field 'business_detail_contentTv'");
        // This id backs both a field and a click method, so its description names both.
        view = finder.findRequiredView(source, R.id.business_collect_tv, "field 'business_collect_tv' and method 'collectMsg'");
        target.business_collect_tv = finder.castView(view, R.id.business_collect_tv, "field 'business_collect_tv'");
        // The listener captures the final target, so a click always calls back into the activity
        // that was injected. DebouncingOnClickListener drops repeated clicks that arrive before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.collectMsg();
            }
        });
        view = finder.findRequiredView(source, R.id.business_detail_replyLv, "field 'business_detail_replyLv'");
        target.business_detail_replyLv = finder.castView(view, R.id.business_detail_replyLv, "field 'business_detail_replyLv'");
        view = finder.findRequiredView(source, R.id.comments_et, "field 'comments_et'");
        target.comments_et = finder.castView(view, R.id.comments_et, "field 'comments_et'");
        // Views bound only to a method are not stored in a field, so reset has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.business_linear, "method 'jumpToOthers'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.jumpToOthers();
            }
        });
        view = finder.findRequiredView(source, R.id.top_share_iv, "method 'shareInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.shareInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.comments_submitBtn, "method 'sendReplyMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.sendReplyMsg();
            }
        });
    }

    /**
     * Clears exactly the ten view fields set in inject. Click listeners stay attached to their
     * views.
     */
    @Override public void reset(T target) {
        target.business_author_imgIv = null;
        target.business_detail_contentIv = null;
        target.top_title_tv = null;
        target.business_detail_titleTv = null;
        target.business_author_nameTv = null;
        target.business_detail_timeTv = null;
        target.business_detail_contentTv = null;
        target.business_collect_tv = null;
        target.business_detail_replyLv = null;
        target.comments_et = null;
    }
}
