/*
 * Looks up six views by id in the inflated layout and stores them in FragmentTransfer's
 * package-visible fields, then clears those same fields on unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentTransfer$$ViewBinder<T extends FragmentTransfer> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails with the given field description if the id is
   * missing, and castView checks the found view against the field's declared type, so btn_refresh
   * must be a LinearLayout here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    view = finder.findRequiredView(source, R.id.tab_transfer, "field 'tabTransfer'");
    target.tabTransfer = finder.castView(view, R.id.tab_transfer, "field 'tabTransfer'");
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'");
    target.txtCash = finder.castView(view, R.id.txt_cash, "field 'txtCash'");
  }

  /**
   * Drops the references to all six views bound above, so the fragment no longer holds the
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.txtTitle = null;
    target.btnAccount = null;
    target.tabTransfer = null;
    target.txtAccount = null;
    target.txtCash = null;
  }
}
