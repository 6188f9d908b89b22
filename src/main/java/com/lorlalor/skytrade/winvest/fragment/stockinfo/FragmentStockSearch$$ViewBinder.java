/*
 * Copies the stock search fragment's refresh button, title text and tab bar from the inflated
 * layout into its fields, and clears them again; FragmentStockSearch calls bind from onCreateView
 * and unbind from onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentStockSearch$$ViewBinder<T extends FragmentStockSearch> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.btnRefresh = finder.castView((View)finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    target.txtTitle = finder.castView((View)finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tabLayout = finder.castView((View)finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
  }

  /**
   * Nulls each bound view so the fragment keeps no reference to a destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.txtTitle = null;
    target.tabLayout = null;
  }
}
