/*
 * Connects the change-password form's current, new and confirmation inputs and its update button
 * from the inflated layout to FragmentChangePassword's fields, and clears them on unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.setting.accountsetting;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentChangePassword$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.setting.accountsetting.FragmentChangePassword> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if its id is missing from the
    // layout; castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.field_current_password, "field 'fieldCurrentPassword'");
    target.fieldCurrentPassword = finder.castView(view, R.id.field_current_password, "field 'fieldCurrentPassword'");
    // The new-password input is looked up under R.id.field_new_pin and stored in fieldNewPin, so
    // the change-password layout must declare a view with that id or bind fails.
    view = finder.findRequiredView(source, R.id.field_new_pin, "field 'fieldNewPin'");
    target.fieldNewPin = finder.castView(view, R.id.field_new_pin, "field 'fieldNewPin'");
    view = finder.findRequiredView(source, R.id.field_confirm_password, "field 'fieldConfirmPassword'");
    target.fieldConfirmPassword = finder.castView(view, R.id.field_confirm_password, "field 'fieldConfirmPassword'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
  }

  /**
   * Nulls every bound field so the fragment drops its references to the destroyed view tree.
   */
  @Override
  public void unbind(T target) {
    target.fieldCurrentPassword = null;
    target.fieldNewPin = null;
    target.fieldConfirmPassword = null;
    target.btnUpdate = null;
  }
}
