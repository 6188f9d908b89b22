package com.lorlalor.skytrade.winvest.fragment.portfolio;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the six views of fragment_transfer by id onto FragmentTransfer's fields. Those fields are
 * package-private so this class can assign them.
 */
public class FragmentTransfer$$ViewBinder<T extends FragmentTransfer> implements a_2.c_2<T> {
  @Override public void bind(final a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.a(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.c(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = finder.a(view, R.id.btn_account, "field 'btnAccount'");
    view = finder.c(source, R.id.tab_transfer, "field 'tabTransfer'");
    target.tabTransfer = finder.a(view, R.id.tab_transfer, "field 'tabTransfer'");
    view = finder.c(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.a(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.c(source, R.id.txt_cash, "field 'txtCash'");
    target.txtCash = finder.a(view, R.id.txt_cash, "field 'txtCash'");
  }

  /**
   * This clears every bound view reference. The fragment must not touch these fields afterwards.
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
