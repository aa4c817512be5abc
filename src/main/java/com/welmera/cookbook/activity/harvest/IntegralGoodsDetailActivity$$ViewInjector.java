/*
 * Binds the item detail screen's views into IntegralGoodsDetailActivity's fields and wires its
 * exchange button, then clears those fields again in reset. Each binding is a pair of calls:
 * findRequiredView looks the id up in the source, and castView converts the result to the field's
 * declared type. The description string passed with each call ends up in the error thrown when a
 * required view is absent.
 */
package com.welmera.cookbook.activity.harvest;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class IntegralGoodsDetailActivity$$ViewInjector<T extends IntegralGoodsDetailActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source,
				R.id.integral_detail_iv, "field 'detail_imgIv'");
		// castView takes the target type from the assignment, so a layout view of a different
		// class fails here rather than at first use.
		target.detail_imgIv = finder.castView(view,
				R.id.integral_detail_iv, "field 'detail_imgIv'");
		view = finder.findRequiredView(source,
				R.id.integral_detail_name_tv1, "field 'detail_nameTv1'");
		target.detail_nameTv1 = finder.castView(view,
				R.id.integral_detail_name_tv1, "field 'detail_nameTv1'");
		view = finder.findRequiredView(source,
				R.id.integral_detail_integral_tv,
				"field 'detail_integralTv'");
		target.detail_integralTv = finder.castView(view,
				R.id.integral_detail_integral_tv,
				"field 'detail_integralTv'");
		view = finder.findRequiredView(source,
				R.id.integral_detail_surplus_tv, "field 'detail_surplusTv'");
		target.detail_surplusTv = finder.castView(view,
				R.id.integral_detail_surplus_tv, "field 'detail_surplusTv'");
		view = finder.findRequiredView(source,
				R.id.integral_detail_name_tv2, "field 'detail_nameTv2'");
		target.detail_nameTv2 = finder.castView(view,
				R.id.integral_detail_name_tv2, "field 'detail_nameTv2'");
		view = finder.findRequiredView(source,
				R.id.integral_detail_color_tv, "field 'detail_colorTv'");
		target.detail_colorTv = finder.castView(view,
				R.id.integral_detail_color_tv, "field 'detail_colorTv'");
		view = finder.findRequiredView(source,
				R.id.integral_property_lv, "field 'integral_property_lv'");
		target.integral_property_lv = finder.castView(view,
				R.id.integral_property_lv, "field 'integral_property_lv'");
		view = finder.findRequiredView(source,
				R.id.integral_detail_description_tv, "field 'detail_descriptionTv'");
		target.detail_descriptionTv = finder.castView(view,
				R.id.integral_detail_description_tv, "field 'detail_descriptionTv'");

		// The button is only looked up to attach a listener and is never stored in a field, so
		// reset has nothing to clear for it.
		view = finder.findRequiredView(source,
				R.id.integral_detail_exchange_btn, "method 'JumpToExchange'");
		// The debouncing listener drops taps that arrive before the previous one has been handled,
		// so a double tap opens the exchange screen only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.JumpToExchange();
			}
		});
	}

	@Override
	public void reset(T target) {
		target.detail_imgIv = null;
		target.detail_nameTv1 = null;
		target.detail_integralTv = null;
		target.detail_surplusTv = null;
		target.detail_nameTv2 = null;
		target.detail_colorTv = null;
		target.integral_property_lv = null;
		target.detail_descriptionTv = null;
	}
}
