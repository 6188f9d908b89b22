/*
 * Wires the views of a DialogPattern through ButterKnife. bind looks up twelve required views by
 * resource id in the given source and stores each one, cast to its widget type, in the matching
 * package-private field of the target. unbind sets the same twelve fields back to null.
 * DialogPattern.onCreate calls ButterKnife.bind(this) before registering its listeners, and those
 * listeners read these fields, so they must be filled by then. An id added to or removed from the
 * layout needs a matching change in both methods and in DialogPattern's fields.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;

public class DialogPattern$$ViewBinder<T extends DialogPattern> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// One local is reused for every lookup, and its value matters only until the following
		// castView.
		View view;
		view = (View) finder.findRequiredView(source, R.id.cb_exclusion, "field 'cbExclusion'");
		target.cbExclusion = (CheckBox) finder.castView(view, R.id.cb_exclusion, "field 'cbExclusion'");
		view = (View) finder.findRequiredView(source, R.id.field_exclusion, "field 'fieldExclusion'");
		target.fieldExclusion = (EditText) finder.castView(view, R.id.field_exclusion, "field 'fieldExclusion'");
		view = (View) finder.findRequiredView(source, R.id.cb_price, "field 'cbPrice'");
		target.cbPrice = (CheckBox) finder.castView(view, R.id.cb_price, "field 'cbPrice'");
		view = (View) finder.findRequiredView(source, R.id.field_price_min, "field 'fieldPriceMin'");
		target.fieldPriceMin = (EditText) finder.castView(view, R.id.field_price_min, "field 'fieldPriceMin'");
		view = (View) finder.findRequiredView(source, R.id.field_price_max, "field 'fieldPriceMax'");
		target.fieldPriceMax = (EditText) finder.castView(view, R.id.field_price_max, "field 'fieldPriceMax'");
		view = (View) finder.findRequiredView(source, R.id.cb_volume, "field 'cbVolume'");
		target.cbVolume = (CheckBox) finder.castView(view, R.id.cb_volume, "field 'cbVolume'");
		view = (View) finder.findRequiredView(source, R.id.field_volume_min, "field 'fieldVolumeMin'");
		target.fieldVolumeMin = (EditText) finder.castView(view, R.id.field_volume_min, "field 'fieldVolumeMin'");
		view = (View) finder.findRequiredView(source, R.id.field_volume_max, "field 'fieldVolumeMax'");
		target.fieldVolumeMax = (EditText) finder.castView(view, R.id.field_volume_max, "field 'fieldVolumeMax'");
		view = (View) finder.findRequiredView(source, R.id.field_similarity, "field 'fieldSimilarity'");
		// Cast to AutoCompleteTextView rather than EditText, because DialogPattern calls
		// setAdapter and showDropDown on this field.
		target.fieldSimilarity = (AutoCompleteTextView) finder.castView(view, R.id.field_similarity, "field 'fieldSimilarity'");
		view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
		target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
		view = (View) finder.findRequiredView(source, R.id.btn_initiate, "field 'btnInitiate'");
		target.btnInitiate = (Button) finder.castView(view, R.id.btn_initiate, "field 'btnInitiate'");
		view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
		target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
	}

	@Override
	public void unbind(T target) {
		target.cbExclusion = null;
		target.fieldExclusion = null;
		target.cbPrice = null;
		target.fieldPriceMin = null;
		target.fieldPriceMax = null;
		target.cbVolume = null;
		target.fieldVolumeMin = null;
		target.fieldVolumeMax = null;
		target.fieldSimilarity = null;
		target.btnCancel = null;
		target.btnInitiate = null;
		target.btnConfirm = null;
	}
}
