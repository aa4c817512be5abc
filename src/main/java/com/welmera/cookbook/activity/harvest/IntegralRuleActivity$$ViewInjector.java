/*
 * Binds the two points text views into IntegralRuleActivity's fields and clears them in reset. A
 * missing or wrongly typed view makes inject fail, with the description string in the error.
 */
package com.welmera.cookbook.activity.harvest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmera.cookbook.R;

public class IntegralRuleActivity$$ViewInjector<T extends IntegralRuleActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source,
				R.id.integral_rule_current_tv, "field 'integral_rule_current_tv'");
		target.integral_rule_current_tv = finder.castView(view,
				R.id.integral_rule_current_tv,"field 'integral_rule_current_tv'");
		view = finder.findRequiredView(source,
				R.id.integral_rule_cumulative_tv, "field 'integral_rule_cumulative_tv'");
		target.integral_rule_cumulative_tv = finder.castView(view,
				R.id.integral_rule_cumulative_tv,"field 'integral_rule_cumulative_tv'");
	}

	@Override
	public void reset(T target) {
		// Clearing the fields drops the activity's references to the views after unbinding.
		target.integral_rule_current_tv = null;
		target.integral_rule_cumulative_tv = null;
	}
}
