/*
 * Copies the eight header views of a MineActivity into its fields and later clears them. inject
 * looks each resource id up in source through the finder, casts the found View to the field's
 * declared type and stores it on target. reset sets the same eight fields back to null, so the
 * activity stops holding the views. The quoted field name sent with each lookup is the text used
 * to report a missing view or a wrong type. Fields are assigned directly, so MineActivity must
 * keep them non-private and under these exact names.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class MineActivity$$ViewInjector<T extends com.welmera.cookbook.activity.myself.MineActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup; it holds each view only until the cast on the
        // following line.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so inject either
        // sets every field or stops partway.
        view = finder.findRequiredView(source, R.id.category_comefrom_tv, "field 'category_comefrom_tv'");
        target.category_comefrom_tv = finder.castView(view, R.id.category_comefrom_tv, "field 'category_comefrom_tv'");
        view = finder.findRequiredView(source, R.id.category_comments_tv, "field 'category_comments_tv'");
        target.category_comments_tv = finder.castView(view, R.id.category_comments_tv, "field 'category_comments_tv'");
        view = finder.findRequiredView(source, R.id.category_imgIv, "field 'category_imgIv'");
        target.category_imgIv = finder.castView(view, R.id.category_imgIv, "field 'category_imgIv'");
        view = finder.findRequiredView(source, R.id.category_nameTv, "field 'category_nameTv'");
        target.category_nameTv = finder.castView(view, R.id.category_nameTv, "field 'category_nameTv'");
        view = finder.findRequiredView(source, R.id.category_titleTv, "field 'category_titleTv'");
        target.category_titleTv = finder.castView(view, R.id.category_titleTv, "field 'category_titleTv'");
        view = finder.findRequiredView(source, R.id.category_timeTv, "field 'category_timeTv'");
        target.category_timeTv = finder.castView(view, R.id.category_timeTv, "field 'category_timeTv'");
        view = finder.findRequiredView(source, R.id.category_attentionTv, "field 'category_attentionTv'");
        target.category_attentionTv = finder.castView(view, R.id.category_attentionTv, "field 'category_attentionTv'");
        view = finder.findRequiredView(source, R.id.category_comments_et, "field 'category_comments_et'");
        target.category_comments_et = finder.castView(view, R.id.category_comments_et, "field 'category_comments_et'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields inject set, so adding a bound field means adding it to both
        // methods.
        target.category_comefrom_tv = null;
        target.category_comments_tv = null;
        target.category_imgIv = null;
        target.category_nameTv = null;
        target.category_titleTv = null;
        target.category_timeTv = null;
        target.category_attentionTv = null;
        target.category_comments_et = null;
    }
}
