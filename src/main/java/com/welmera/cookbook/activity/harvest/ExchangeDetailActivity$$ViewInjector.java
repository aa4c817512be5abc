/*
 * Wires the views and two click handlers of ExchangeDetailActivity after its layout is inflated,
 * and releases the view fields on reset. inject looks up each id as required and casts it into the
 * matching field. For the address row and the confirm button, it also attaches a
 * DebouncingOnClickListener that calls JumpToModifyAddress or JumpToConfirm on the target. The
 * debouncing listener drops repeat clicks that arrive before it re-enables itself on the main
 * thread, so a fast double tap triggers the handler once.
 */
package com.welmera.cookbook.activity.harvest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class ExchangeDetailActivity$$ViewInjector<T extends ExchangeDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only appears in the error when the view is missing; the field
        // names here differ from the id names, so the text names the field.
        view = finder.findRequiredView(source, R.id.exchange_detail_imgIv, "field 'exchange_imgIv'");
        target.exchange_imgIv = finder.castView(view, R.id.exchange_detail_imgIv, "field 'exchange_imgIv'");
        view = finder.findRequiredView(source, R.id.exchange_detail_nameTv, "field 'exchange_nameTv'");
        target.exchange_nameTv = finder.castView(view, R.id.exchange_detail_nameTv, "field 'exchange_nameTv'");
        view = finder.findRequiredView(source, R.id.exchange_detail_integralTv, "field 'exchange_integralTv'");
        target.exchange_integralTv = finder.castView(view, R.id.exchange_detail_integralTv, "field 'exchange_integralTv'");
        view = finder.findRequiredView(source, R.id.exchange_detail_sumTv, "field 'exchange_sumTv'");
        target.exchange_sumTv = finder.castView(view, R.id.exchange_detail_sumTv, "field 'exchange_sumTv'");
        // This row is both stored in exchange_detailrl and given a click listener, which is why
        // the description names the field and the method.
        view = finder.findRequiredView(source, R.id.exchange_detail_rl, "field 'exchange_detailrl' and method 'JumpToModifyAddress'");
        target.exchange_detailrl = finder.castView(view, R.id.exchange_detail_rl, "field 'exchange_detailrl'");
        // target is final so the anonymous listener can call back into the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.JumpToModifyAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.exchange_detail_receiverTv, "field 'exchange_receiverTv'");
        target.exchange_receiverTv = finder.castView(view, R.id.exchange_detail_receiverTv, "field 'exchange_receiverTv'");
        view = finder.findRequiredView(source, R.id.exchange_detail_rPhoneTv, "field 'exchange_rPhoneTv'");
        target.exchange_rPhoneTv = finder.castView(view, R.id.exchange_detail_rPhoneTv, "field 'exchange_rPhoneTv'");
        view = finder.findRequiredView(source, R.id.exchange_detail_rAddressTv, "field 'exchange_rAddressTv'");
        target.exchange_rAddressTv = finder.castView(view, R.id.exchange_detail_rAddressTv, "field 'exchange_rAddressTv'");
        // The confirm button has no field, so it is looked up only to attach its listener.
        view = finder.findRequiredView(source, R.id.exchange_detail_confirmBtn, "method 'JumpToConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.JumpToConfirm();
            }
        });
    }

    /**
     * Only the bound fields are nulled here; the click listeners set on the views in inject are
     * not removed.
     */
    @Override public void reset(T target) {
        target.exchange_imgIv = null;
        target.exchange_nameTv = null;
        target.exchange_integralTv = null;
        target.exchange_sumTv = null;
        target.exchange_detailrl = null;
        target.exchange_receiverTv = null;
        target.exchange_rPhoneTv = null;
        target.exchange_rAddressTv = null;
    }
}
