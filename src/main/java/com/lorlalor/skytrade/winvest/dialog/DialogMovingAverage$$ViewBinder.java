/*
 * Attaches the moving-average dialog's eleven widgets: bind looks up each by its resource id in
 * the source and casts it into the dialog field of the matching name, and unbind resets all eleven
 * to null. The dialog's onCreate reaches bind through ButterKnife right after inflating
 * dialog_moving_average_analysis, and its checkbox handling depends on these fields being set.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;

public class DialogMovingAverage$$ViewBinder<T extends DialogMovingAverage> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Three groups follow, each checkbox first and then the input field or min/max pair it
		// enables in the dialog.
		target.cbExclusion = finder.castView((View) finder.findRequiredView((Object) source, R.id.cb_exclusion, "field 'cbExclusion'"), R.id.cb_exclusion, "field 'cbExclusion'");
		target.fieldExclusion = finder.castView((View) finder.findRequiredView((Object) source, R.id.field_exclusion, "field 'fieldExclusion'"), R.id.field_exclusion, "field 'fieldExclusion'");
		target.cbPrice = finder.castView((View) finder.findRequiredView((Object) source, R.id.cb_price, "field 'cbPrice'"), R.id.cb_price, "field 'cbPrice'");
		target.fieldPriceMin = finder.castView((View) finder.findRequiredView((Object) source, R.id.field_price_min, "field 'fieldPriceMin'"), R.id.field_price_min, "field 'fieldPriceMin'");
		target.fieldPriceMax = finder.castView((View) finder.findRequiredView((Object) source, R.id.field_price_max, "field 'fieldPriceMax'"), R.id.field_price_max, "field 'fieldPriceMax'");
		target.cbVolume = finder.castView((View) finder.findRequiredView((Object) source, R.id.cb_volume, "field 'cbVolume'"), R.id.cb_volume, "field 'cbVolume'");
		target.fieldVolumeMin = finder.castView((View) finder.findRequiredView((Object) source, R.id.field_volume_min, "field 'fieldVolumeMin'"), R.id.field_volume_min, "field 'fieldVolumeMin'");
		target.fieldVolumeMax = finder.castView((View) finder.findRequiredView((Object) source, R.id.field_volume_max, "field 'fieldVolumeMax'"), R.id.field_volume_max, "field 'fieldVolumeMax'");
		// All three buttons are required views, so the layout must declare every one of these
		// button ids or bind throws.
		target.btnCancel = finder.castView((View) finder.findRequiredView((Object) source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
		target.btnInitiate = finder.castView((View) finder.findRequiredView((Object) source, R.id.btn_initiate, "field 'btnInitiate'"), R.id.btn_initiate, "field 'btnInitiate'");
		target.btnConfirm = finder.castView((View) finder.findRequiredView((Object) source, R.id.btn_confirm, "field 'btnConfirm'"), R.id.btn_confirm, "field 'btnConfirm'");
	}

	@Override
	public void unbind(T target) {
		// Fields are cleared in the order bind set them; any id added to bind needs a matching
		// line here.
		target.cbExclusion = null;
		target.fieldExclusion = null;
		target.cbPrice = null;
		target.fieldPriceMin = null;
		target.fieldPriceMax = null;
		target.cbVolume = null;
		target.fieldVolumeMin = null;
		target.fieldVolumeMax = null;
		target.btnCancel = null;
		target.btnInitiate = null;
		target.btnConfirm = null;
	}

}
