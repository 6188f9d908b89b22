/*
 * Connects the change-PIN form's three PIN inputs and its update button from the inflated layout
 * to FragmentChangePIN's fields, and clears them on unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.setting.accountsetting;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentChangePIN$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.setting.accountsetting.FragmentChangePIN> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a layout without one of these ids makes bind fail with the quoted
    // field name, and castView converts the view to the field's declared EditText or Button type.
    view = finder.findRequiredView(source, R.id.field_current_pin, "field 'fieldCurrentPin'");
    target.fieldCurrentPin = finder.castView(view, R.id.field_current_pin, "field 'fieldCurrentPin'");
    view = finder.findRequiredView(source, R.id.field_new_pin, "field 'fieldNewPin'");
    target.fieldNewPin = finder.castView(view, R.id.field_new_pin, "field 'fieldNewPin'");
    view = finder.findRequiredView(source, R.id.field_confirm_pin, "field 'fieldConfirmPin'");
    target.fieldConfirmPin = finder.castView(view, R.id.field_confirm_pin, "field 'fieldConfirmPin'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
  }

  /**
   * Clearing the fields after onDestroyView keeps the fragment from holding the old view tree
   * while FragmentAccountSetting keeps this instance for later page swaps.
   */
  @Override
  public void unbind(T target) {
    target.fieldCurrentPin = null;
    target.fieldNewPin = null;
    target.fieldConfirmPin = null;
    target.btnUpdate = null;
  }
}
