/*
 * Binds ten fields of FragmentStockIndexChart to views found by resource id in the given source: a
 * refresh button, two text labels, the K-line chart layout, two progress bars, the search field
 * and three period tabs. The unbind method clears the same fields.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentStockIndexChart$$ViewBinder<T extends FragmentStockIndexChart> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field uses findRequiredView, so binding stops with an error naming the field if its id is
   * absent from the layout. castView then casts the view to that field's declared type.
   * FragmentStockIndexChart calls ButterKnife.bind with its inflated view before it touches any of
   * these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.btnRefresh = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    target.txtMa = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ma, "field 'txtMa'"), R.id.txt_ma, "field 'txtMa'");
    target.txtStockIndex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_stock_index, "field 'txtStockIndex'"), R.id.txt_stock_index, "field 'txtStockIndex'");
    target.layoutKline = (InteractiveKLineLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_kline, "field 'layoutKline'"), R.id.layout_kline, "field 'layoutKline'");
    target.progressBarLeft = (MaterialProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_left, "field 'progressBarLeft'"), R.id.progress_bar_left, "field 'progressBarLeft'");
    target.progressBarRight = (MaterialProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_right, "field 'progressBarRight'"), R.id.progress_bar_right, "field 'progressBarRight'");
    target.fieldSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'"), R.id.field_search, "field 'fieldSearch'");
    target.tabDaily = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_daily, "field 'tabDaily'"), R.id.tab_daily, "field 'tabDaily'");
    target.tabWeekly = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_weekly, "field 'tabWeekly'"), R.id.tab_weekly, "field 'tabWeekly'");
    target.tabMonthly = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_monthly, "field 'tabMonthly'"), R.id.tab_monthly, "field 'tabMonthly'");
  }

  /**
   * Sets every field that bind filled back to null, so the fragment holds no views once the
   * binding is released. FragmentStockIndexChart.onDestroyView reaches this through
   * ButterKnife.unbind, after its own teardown has used the views for the last time.
   */
  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.txtMa = null;
    target.txtStockIndex = null;
    target.layoutKline = null;
    target.progressBarLeft = null;
    target.progressBarRight = null;
    target.fieldSearch = null;
    target.tabDaily = null;
    target.tabWeekly = null;
    target.tabMonthly = null;
  }
}
