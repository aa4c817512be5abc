/*
 * Binds the upload activity's views and click handlers by resource id, looking each view up in
 * `source` and writing it into the matching field on `target`. A view tied to a handler gets a
 * debouncing click listener that calls that method on the captured target. Some views are only
 * stored, and some only get a listener. `reset` clears the stored fields again.
 */
package com.welmera.cookbook.activity.upload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

/**
 * T is bounded by GeneralUploadActivity so the injector can assign the activity's package-private
 * fields and call its handler methods directly from the same package.
 */
public class GeneralUploadActivity$$ViewInjector<T extends GeneralUploadActivity> implements ButterKnife.Injector<T> {
  @Override
      public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each assignment below replaces the view the previous
    // listener was attached to.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description naming the
    // field and method goes into that error message.
    view = finder.findRequiredView(source, R.id.show_effect_picIv, "field 'show_effect_picIv' and method 'addEffectPic2'");
    // castView converts the found view to the field's declared type, here ImageView; a view of
    // another type fails with the given field description.
    target.show_effect_picIv = finder.castView(view, R.id.show_effect_picIv, "field 'show_effect_picIv'");
    // Each DebouncingOnClickListener goes on the view just found; the debounce drops a rapid
    // second tap, so a handler that opens the picker or an editor is not started twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addEffectPic2();
        }
      });
    view = finder.findRequiredView(source, R.id.linear_draft_add, "field 'linear_draft_add' and method 'addEffectPic'");
    target.linear_draft_add = finder.castView(view, R.id.linear_draft_add, "field 'linear_draft_add'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addEffectPic();
        }
      });
    view = finder.findRequiredView(source, R.id.lieanr_add1, "field 'lieanr_add1' and method 'addCookName'");
    target.lieanr_add1 = finder.castView(view, R.id.lieanr_add1, "field 'lieanr_add1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addCookName();
        }
      });
    view = finder.findRequiredView(source, R.id.draft_add_nameEt, "field 'draft_add_nameEt' and method 'addCookName2'");
    target.draft_add_nameEt = finder.castView(view, R.id.draft_add_nameEt, "field 'draft_add_nameEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addCookName2();
        }
      });
    view = finder.findRequiredView(source, R.id.lieanr_add2, "field 'lieanr_add2' and method 'addFeel'");
    target.lieanr_add2 = finder.castView(view, R.id.lieanr_add2, "field 'lieanr_add2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addFeel();
        }
      });
    view = finder.findRequiredView(source, R.id.draft_add_feelEt, "field 'draft_add_feelEt' and method 'addFeel2'");
    target.draft_add_feelEt = finder.castView(view, R.id.draft_add_feelEt, "field 'draft_add_feelEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addFeel2();
        }
      });
    view = finder.findRequiredView(source, R.id.lieanr_add3, "field 'lieanr_add3' and method 'addMaterial'");
    target.lieanr_add3 = finder.castView(view, R.id.lieanr_add3, "field 'lieanr_add3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addMaterial();
        }
      });
    view = finder.findRequiredView(source, R.id.lieanr_add4, "field 'lieanr_add4' and method 'addTips'");
    target.lieanr_add4 = finder.castView(view, R.id.lieanr_add4, "field 'lieanr_add4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addTips();
        }
      });
    view = finder.findRequiredView(source, R.id.draft_add_tipEt, "field 'draft_add_tipEt' and method 'addTips2'");
    target.draft_add_tipEt = finder.castView(view, R.id.draft_add_tipEt, "field 'draft_add_tipEt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addTips2();
        }
      });
    // The ingredient ListView and the step RecyclerView are stored without click listeners; step
    // taps reach the activity through the adapter listener set in setLinearLayoutRecyclerView.
    view = finder.findRequiredView(source, R.id.ingredient_listview, "field 'ingredient_listview'");
    target.ingredient_listview = finder.castView(view, R.id.ingredient_listview, "field 'ingredient_listview'");
    view = finder.findRequiredView(source, R.id.step_order_rv, "field 'step_order_rv'");
    target.step_order_rv = finder.castView(view, R.id.step_order_rv, "field 'step_order_rv'");
    // The save, add-step, submit and delete controls are looked up only to attach listeners; the
    // activity has no field for them, so reset has nothing to clear for these four.
    view = finder.findRequiredView(source, R.id.top_right_tv, "method 'saveDraft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveDraft();
        }
      });
    view = finder.findRequiredView(source, R.id.step_add_stepRl, "method 'addStep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addStep();
        }
      });
    view = finder.findRequiredView(source, R.id.draft_submitBtn, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.draft_deleteBtn, "method 'delete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.delete();
        }
      });
  }

  /**
   * Clears every field assigned in inject; the listeners stay on the views and still hold the
   * target.
   */
  @Override public void reset(T target) {
    target.show_effect_picIv = null;
    target.linear_draft_add = null;
    target.lieanr_add1 = null;
    target.draft_add_nameEt = null;
    target.lieanr_add2 = null;
    target.draft_add_feelEt = null;
    target.lieanr_add3 = null;
    target.lieanr_add4 = null;
    target.draft_add_tipEt = null;
    target.ingredient_listview = null;
    target.step_order_rv = null;
  }
}
