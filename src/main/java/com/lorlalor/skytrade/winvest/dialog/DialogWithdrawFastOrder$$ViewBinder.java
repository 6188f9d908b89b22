package com.lorlalor.skytrade.winvest.dialog;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * This fills DialogWithdrawFastOrder's package-private view fields, so it has to stay in the same
 * package. Each field needs both calls with the same id and field name.
 */
public class DialogWithdrawFastOrder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.dialog.DialogWithdrawFastOrder> implements a_2.c_2<T> {
  @Override
  public void bind(a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.c(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    target.cbDoNotShowAgain = finder.a(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    view = finder.c(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.a(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.c(source, R.id.btn_withdraw, "field 'btnWithdraw'");
    target.btnWithdraw = finder.a(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    view = finder.c(source, R.id.lv_withdraw, "field 'mListView'");
    target.mListView = finder.a(view, R.id.lv_withdraw, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.cbDoNotShowAgain = null;
    target.btnCancel = null;
    target.btnWithdraw = null;
    target.mListView = null;
  }
}
