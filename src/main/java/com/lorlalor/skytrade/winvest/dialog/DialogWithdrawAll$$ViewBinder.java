/*
 * Fills the view fields of a DialogWithdrawAll from its inflated layout, and clears them again.
 * bind looks up each of the five views by id and casts it to the field's type. It fails, naming
 * the quoted field, if a view is missing or has another type. unbind sets the same five fields to
 * null.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DialogWithdrawAll$$ViewBinder<T extends com.lorlalor.skytrade.winvest.dialog.DialogWithdrawAll> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    target.cbDoNotShowAgain = finder.castView(view, R.id.cb_do_not_show_again, "field 'cbDoNotShowAgain'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_withdraw_all, "field 'btnWithdrawAll'");
    target.btnWithdrawAll = finder.castView(view, R.id.btn_withdraw_all, "field 'btnWithdrawAll'");
    view = finder.findRequiredView(source, R.id.lv_withdraw, "field 'mListView'");
    // The list view is found under the id lv_withdraw but stored in the field mListView.
    target.mListView = finder.castView(view, R.id.lv_withdraw, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // After this the dialog holds no references to its views, and using them throws
    // NullPointerException.
    target.txtTitle = null;
    target.cbDoNotShowAgain = null;
    target.btnCancel = null;
    target.btnWithdrawAll = null;
    target.mListView = null;
  }
}
