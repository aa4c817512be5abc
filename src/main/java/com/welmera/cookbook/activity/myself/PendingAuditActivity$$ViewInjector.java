/*
 * Binds PendingAuditActivity's two ListView fields, pending_mscp_listview and
 * pending_tiezi_listview, when ButterKnife.inject runs, and nulls both on reset.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class PendingAuditActivity$$ViewInjector<T extends PendingAuditActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required, so a layout missing either ID throws before the activity can
        // set an adapter on a null view.
        view = finder.findRequiredView(source, R.id.pending_mscp_listview, "field 'pending_mscp_listview'");
        target.pending_mscp_listview = finder.castView(view, R.id.pending_mscp_listview, "field 'pending_mscp_listview'");
        view = finder.findRequiredView(source, R.id.pending_tiezi_listview, "field 'pending_tiezi_listview'");
        target.pending_tiezi_listview = finder.castView(view, R.id.pending_tiezi_listview, "field 'pending_tiezi_listview'");
    }

    @Override
    public void reset(T target) {
        // reset mirrors inject by clearing the same two fields, so the views are not held after
        // unbinding.
        target.pending_mscp_listview = null;
        target.pending_tiezi_listview = null;
    }
}
