/*
 * Copies the five list views of a MineCollectionsActivity into its fields by resource id and
 * clears them again. inject finds each id in source, failing if it is absent, casts the view to
 * ListView and assigns it to target. reset nulls the same five fields so the activity stops
 * referencing the views.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class MineCollectionsActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.MineCollectionsActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes the field name, so a missing list or a non-ListView at that id is
        // reported by name.
        view = finder.findRequiredView(source, R.id.collection_mscp_listview, "field 'collection_mscp_listview'");
        target.collection_mscp_listview = finder.castView(view, R.id.collection_mscp_listview, "field 'collection_mscp_listview'");
        view = finder.findRequiredView(source, R.id.collection_video_listview, "field 'collection_video_listview'");
        target.collection_video_listview = finder.castView(view, R.id.collection_video_listview, "field 'collection_video_listview'");
        view = finder.findRequiredView(source, R.id.collection_cycp_listview, "field 'collection_cycp_listview'");
        target.collection_cycp_listview = finder.castView(view, R.id.collection_cycp_listview, "field 'collection_cycp_listview'");
        view = finder.findRequiredView(source, R.id.collection_spcp_listview, "field 'collection_spcp_listview'");
        target.collection_spcp_listview = finder.castView(view, R.id.collection_spcp_listview, "field 'collection_spcp_listview'");
        view = finder.findRequiredView(source, R.id.collection_notice_listview, "field 'collection_notice_listview'");
        target.collection_notice_listview = finder.castView(view, R.id.collection_notice_listview, "field 'collection_notice_listview'");
    }

    @Override
    public void reset(T target) {
        // Must clear exactly the fields inject set; adding a bound field means adding it to both
        // methods.
        target.collection_mscp_listview = null;
        target.collection_video_listview = null;
        target.collection_cycp_listview = null;
        target.collection_spcp_listview = null;
        target.collection_notice_listview = null;
    }
}
