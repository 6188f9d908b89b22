package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Fills the view fields of FragmentStockSearch by view id. The fields are package-private so this
 * class in the same package can assign them.
 */
public class FragmentStockSearch$$ViewBinder<T extends FragmentStockSearch> implements a_2.c_2<T> {
  @Override public void bind(a_2.b_2 finder, T target, Object source) {
    target.btnRefresh = finder.a((View)finder.c(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    target.txtTitle = finder.a((View)finder.c(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tabLayout = finder.a((View)finder.c(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
  }

  /**
   * Sets the fields back to null, so the fragment holds no view from the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.txtTitle = null;
    target.tabLayout = null;
  }
}
