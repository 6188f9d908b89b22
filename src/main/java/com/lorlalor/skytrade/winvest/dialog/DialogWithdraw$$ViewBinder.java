/*
 * Fills the view fields of a DialogWithdraw from its inflated layout, and clears them again. bind
 * runs when the dialog calls ButterKnife.bind after setContentView. For each field it does one
 * lookup by id, then casts the view to the field's declared type. unbind sets the same eight
 * fields back to null.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DialogWithdraw$$ViewBinder<T extends com.lorlalor.skytrade.winvest.dialog.DialogWithdraw> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error. castView fails in the same way when the found view is not of
    // the field's type.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    target.cbDoNotShowAgain = finder.castView(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.txt_stock, "field 'txtStock'");
    target.txtStock = finder.castView(view, R.id.txt_stock, "field 'txtStock'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
    // The fields are assigned directly, so they must stay non-private and in this package for
    // these assignments to compile.
    target.txtTotal = finder.castView(view, R.id.txt_total, "field 'txtTotal'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the dialog's references to its views. Any use of a view field
    // after this throws NullPointerException.
    target.txtTitle = null;
    target.cbDoNotShowAgain = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.txtStock = null;
    target.txtPrice = null;
    target.txtVolume = null;
    target.txtTotal = null;
  }
}
