package com.lorlalor.skytrade.winvest.dialog;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * This fills DialogWithdraw's package-private view fields, so it has to stay in the same package.
 * Each field takes two calls that share one id and one field name, and a new field needs both
 * calls with matching names.
 */
public class DialogWithdraw$$ViewBinder<T extends com.lorlalor.skytrade.winvest.dialog.DialogWithdraw> implements a_2.c_2<T> {
  @Override
  public void bind(a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.c(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    target.cbDoNotShowAgain = finder.a(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    view = finder.c(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.a(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.c(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.a(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.c(source, R.id.txt_stock, "field 'txtStock'");
    target.txtStock = finder.a(view, R.id.txt_stock, "field 'txtStock'");
    view = finder.c(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.a(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.c(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.a(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.c(source, R.id.txt_total, "field 'txtTotal'");
    target.txtTotal = finder.a(view, R.id.txt_total, "field 'txtTotal'");
  }

  @Override
  public void unbind(T target) {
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
