/*
 * Wires the five widgets of the fast-order settings dialog: bind looks up each required view by
 * resource id in the source and casts it into the matching field, and unbind clears those same
 * fields. ButterKnife.bind(this) in the dialog's onCreate reaches bind after setContentView, so
 * the layout must contain every listed id.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorlalor.skytrade.winvest.R;

public class DialogFastOrderSetting$$ViewBinder<T extends DialogFastOrderSetting> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// findRequiredView fails with the quoted field description if the id is absent from the
		// layout, instead of leaving the field null.
		target.cbDoNotShowOrderConfirmation = finder.castView((View) finder.findRequiredView((Object) source, R.id.cb_do_not_show_order_confirmation, "field 'cbDoNotShowOrderConfirmation'"), R.id.cb_do_not_show_order_confirmation, "field 'cbDoNotShowOrderConfirmation'");
		target.cbPreventSameOrder = finder.castView((View) finder.findRequiredView((Object) source, R.id.cb_prevent_same_order, "field 'cbPreventSameOrder'"), R.id.cb_prevent_same_order, "field 'cbPreventSameOrder'");
		target.cbDoNotShowOrderCount = finder.castView((View) finder.findRequiredView((Object) source, R.id.cb_do_not_show_order_count, "field 'cbDoNotShowOrderCount'"), R.id.cb_do_not_show_order_count, "field 'cbDoNotShowOrderCount'");
		target.btnCancel = finder.castView((View) finder.findRequiredView((Object) source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
		target.btnSave = finder.castView((View) finder.findRequiredView((Object) source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the references lets the widgets be released along with the dialog's view tree;
		// the fields cleared here must stay in step with those set in bind.
		target.cbDoNotShowOrderConfirmation = null;
		target.cbPreventSameOrder = null;
		target.cbDoNotShowOrderCount = null;
		target.btnCancel = null;
		target.btnSave = null;
	}

}
