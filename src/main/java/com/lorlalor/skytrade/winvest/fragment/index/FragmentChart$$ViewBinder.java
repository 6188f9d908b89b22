/*
 * Connects FragmentChart's view fields to the views of an inflated layout by resource id, and
 * clears the same six fields again on unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentChart$$ViewBinder<T extends FragmentChart> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails, naming the quoted field, when the id is absent from source.
   * castView converts the found view to the field's declared type, so a layout missing any of the
   * six views cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_ma, "field 'txtMa'");
    target.txtMa = finder.castView(view, R.id.txt_ma, "field 'txtMa'");
    view = finder.findRequiredView(source, R.id.txt_stock_index, "field 'txtStockIndex'");
    target.txtStockIndex = finder.castView(view, R.id.txt_stock_index, "field 'txtStockIndex'");
    view = finder.findRequiredView(source, R.id.layout_kline, "field 'layoutKline'");
    target.layoutKline = finder.castView(view, R.id.layout_kline, "field 'layoutKline'");
    view = finder.findRequiredView(source, R.id.tab_daily, "field 'tabDaily'");
    target.tabDaily = finder.castView(view, R.id.tab_daily, "field 'tabDaily'");
    view = finder.findRequiredView(source, R.id.tab_weekly, "field 'tabWeekly'");
    target.tabWeekly = finder.castView(view, R.id.tab_weekly, "field 'tabWeekly'");
    view = finder.findRequiredView(source, R.id.tab_monthly, "field 'tabMonthly'");
    target.tabMonthly = finder.castView(view, R.id.tab_monthly, "field 'tabMonthly'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fields stay null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.txtMa = null;
    target.txtStockIndex = null;
    target.layoutKline = null;
    target.tabDaily = null;
    target.tabWeekly = null;
    target.tabMonthly = null;
  }
}
