/*
 * Copies thirteen views from the inflated layout into the fields of DialogCandle, and clears them
 * again on unbind. The views are three filter checkboxes with their input fields: exclusion with
 * one field, price with a min and max, and volume with a min and max. The rest are an ignore
 * checkbox, the tail-option dropdown field and three buttons. bind finds each id as a required
 * view and casts it to the declared type of its target field. unbind sets the same thirteen fields
 * to null, after which the dialog's handlers can no longer use them.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DialogCandle$$ViewBinder<T extends com.lorlalor.skytrade.winvest.dialog.DialogCandle> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each checkbox is bound next to the fields it controls. DialogCandle enables or disables
        // those fields when the checkbox changes.
        view = finder.findRequiredView(source, R.id.cb_exclusion, "field 'cbExclusion'");
        target.cbExclusion = finder.castView(view, R.id.cb_exclusion, "field 'cbExclusion'");
        view = finder.findRequiredView(source, R.id.field_exclusion, "field 'fieldExclusion'");
        target.fieldExclusion = finder.castView(view, R.id.field_exclusion, "field 'fieldExclusion'");
        view = finder.findRequiredView(source, R.id.cb_price, "field 'cbPrice'");
        target.cbPrice = finder.castView(view, R.id.cb_price, "field 'cbPrice'");
        view = finder.findRequiredView(source, R.id.field_price_min, "field 'fieldPriceMin'");
        target.fieldPriceMin = finder.castView(view, R.id.field_price_min, "field 'fieldPriceMin'");
        view = finder.findRequiredView(source, R.id.field_price_max, "field 'fieldPriceMax'");
        target.fieldPriceMax = finder.castView(view, R.id.field_price_max, "field 'fieldPriceMax'");
        view = finder.findRequiredView(source, R.id.cb_volume, "field 'cbVolume'");
        target.cbVolume = finder.castView(view, R.id.cb_volume, "field 'cbVolume'");
        view = finder.findRequiredView(source, R.id.field_volume_min, "field 'fieldVolumeMin'");
        target.fieldVolumeMin = finder.castView(view, R.id.field_volume_min, "field 'fieldVolumeMin'");
        view = finder.findRequiredView(source, R.id.field_volume_max, "field 'fieldVolumeMax'");
        target.fieldVolumeMax = finder.castView(view, R.id.field_volume_max, "field 'fieldVolumeMax'");
        view = finder.findRequiredView(source, R.id.cb_ignore_pos, "field 'cbIgnorePos'");
        target.cbIgnorePos = finder.castView(view, R.id.cb_ignore_pos, "field 'cbIgnorePos'");
        // field1 is cast to AutoCompleteTextView, so the layout view with id field_1 must be one,
        // since the dialog calls showDropDown on it.
        view = finder.findRequiredView(source, R.id.field_1, "field 'field1'");
        target.field1 = finder.castView(view, R.id.field_1, "field 'field1'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.btn_initiate, "field 'btnInitiate'");
        target.btnInitiate = finder.castView(view, R.id.btn_initiate, "field 'btnInitiate'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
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
        target.cbIgnorePos = null;
        target.field1 = null;
        target.btnCancel = null;
        target.btnInitiate = null;
        target.btnConfirm = null;
    }
}
