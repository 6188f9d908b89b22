/*
 * Connects the seven widgets of the withdrawal form to FragmentFTransfer's package-visible fields
 * and disconnects them again. bind looks up each view by resource id within source and casts it to
 * the type of the target field. unbind sets every one of those fields back to null.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.transfer;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentFTransfer$$ViewBinder<T extends FragmentFTransfer> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field when the id is absent
   * from the inflated layout, so the layout must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.field_amount, "field 'fieldAmount'");
    target.fieldAmount = finder.castView(view, R.id.field_amount, "field 'fieldAmount'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txt_username, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txt_bankname, "field 'txtBankName'");
    target.txtBankName = finder.castView(view, R.id.txt_bankname, "field 'txtBankName'");
    view = finder.findRequiredView(source, R.id.txt_bankaccount, "field 'txtBankAccount'");
    target.txtBankAccount = finder.castView(view, R.id.txt_bankaccount, "field 'txtBankAccount'");
    view = finder.findRequiredView(source, R.id.txt_nob, "field 'txtNob'");
    target.txtNob = finder.castView(view, R.id.txt_nob, "field 'txtNob'");
  }

  /**
   * Runs through ButterKnife.unbind in onDestroyView; after it, the fragment's packet handlers
   * find these fields null.
   */
  @Override public void unbind(T target) {
    target.fieldAmount = null;
    target.btnSend = null;
    target.txtUsername = null;
    target.txtAccount = null;
    target.txtBankName = null;
    target.txtBankAccount = null;
    target.txtNob = null;
  }
}
