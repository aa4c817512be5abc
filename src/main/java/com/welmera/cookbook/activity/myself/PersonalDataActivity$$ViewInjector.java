/*
 * Binds the personal-data screen's views and click handlers to a PersonalDataActivity instance.
 * inject looks up five display views by id and assigns them straight into the activity's fields,
 * so those fields must not be private. It then attaches click listeners to the five rows with ids
 * rl_mine0 to rl_mine4. reset clears only the five field references; the listeners stay on the
 * views.
 */
package com.welmera.cookbook.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class PersonalDataActivity$$ViewInjector<T extends PersonalDataActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error naming the quoted field or method when the id is
     * missing from source, so the layout must contain every id used here. castView converts the
     * found view to the field's declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avator, "field 'avator'");
        target.avator = finder.castView(view, R.id.avator, "field 'avator'");
        view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nickname_tv'");
        target.nickname_tv = finder.castView(view, R.id.nickname_tv, "field 'nickname_tv'");
        view = finder.findRequiredView(source, R.id.gender_tv, "field 'gender_tv'");
        target.gender_tv = finder.castView(view, R.id.gender_tv, "field 'gender_tv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
        target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
        view = finder.findRequiredView(source, R.id.signature_tv, "field 'signature_tv'");
        target.signature_tv = finder.castView(view, R.id.signature_tv, "field 'signature_tv'");
        // Each row handler is a DebouncingOnClickListener, which merges clicks fired in quick
        // succession into one. That keeps a double tap from opening the picker, editor or gender
        // dialog twice. The local view variable is reused for every lookup.
        view = finder.findRequiredView(source, R.id.rl_mine0, "method 'setImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.setImg();
          }
        });
        view = finder.findRequiredView(source, R.id.rl_mine1, "method 'modifyNickName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.modifyNickName();
          }
        });
        view = finder.findRequiredView(source, R.id.rl_mine2, "method 'selectGender'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.selectGender();
          }
        });
        view = finder.findRequiredView(source, R.id.rl_mine3, "method 'modifyAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.modifyAddress();
          }
        });
        view = finder.findRequiredView(source, R.id.rl_mine4, "method 'modifySignature'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.modifySignature();
          }
        });
    }

    /**
     * Sets only the five field references to null. The row click listeners set up in inject are
     * left on their views.
     */
    @Override public void reset(T target) {
        target.avator = null;
        target.nickname_tv = null;
        target.gender_tv = null;
        target.address_tv = null;
        target.signature_tv = null;
    }
}
