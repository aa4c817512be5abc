/*
 * Binds the receiver name, phone and address fields into ModifyAddressActivity and routes the
 * confirm button to ConfirmModifyMsg. The button gets a debouncing listener, so rapid double taps
 * submit only once. reset clears the three text fields; the button, never stored, keeps its
 * listener.
 */
package com.welmera.cookbook.activity.harvest;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmera.cookbook.R;

public class ModifyAddressActivity$$ViewInjector<T extends ModifyAddressActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source,
				R.id.modify_receiver_nameEt, "field 'receiver_nameEt'");
		target.receiver_nameEt = finder.castView(view,
				R.id.modify_receiver_nameEt,"field 'receiver_nameEt'");
		view = finder.findRequiredView(source,
				R.id.modify_receiver_phoneEt, "field 'receiver_phoneEt'");
		target.receiver_phoneEt = finder.castView(view,
				R.id.modify_receiver_phoneEt,"field 'receiver_phoneEt'");
		view = finder.findRequiredView(source,
				R.id.modify_receiver_addressEt, "field 'receiver_addressEt'");
		target.receiver_addressEt = finder.castView(view,
				R.id.modify_receiver_addressEt,"field 'receiver_addressEt'");
		// The confirm button is looked up only to attach its listener, which calls the activity's
		// handler directly.
		view = finder.findRequiredView(source,
				R.id.modify_confirmBtn, "method 'ConfirmModifyMsg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.ConfirmModifyMsg();
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only the three injected EditText fields exist to clear.
		target.receiver_nameEt = null;
		target.receiver_phoneEt = null;
		target.receiver_addressEt = null;
	}
}
