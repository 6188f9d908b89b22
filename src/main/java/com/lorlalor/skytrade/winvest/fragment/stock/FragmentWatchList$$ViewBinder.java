/*
 * Binds the nine view fields of a FragmentWatchList to views found by id in a layout source, and
 * clears them again on unbind. Each field is looked up with findRequiredView and then cast to the
 * field's type. The string argument names the field, so that ButterKnife's error message can say
 * which field failed when a view is missing or of the wrong type.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentWatchList$$ViewBinder<T extends FragmentWatchList>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Fields are filled in the order written. If an id is missing, findRequiredView throws and
   * binding stops at that field, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_type, "field 'btnType'");
    target.btnType = finder.castView(view, R.id.btn_type, "field 'btnType'");
    view = finder.findRequiredView(source, R.id.lv_basic_watchlist, "field 'lvBasicWatchlist'");
    target.lvBasicWatchlist = finder.castView(view, R.id.lv_basic_watchlist, "field 'lvBasicWatchlist'");
    view = finder.findRequiredView(source, R.id.lv_bar_watchlist, "field 'lvBarWatchlist'");
    target.lvBarWatchlist = finder.castView(view, R.id.lv_bar_watchlist, "field 'lvBarWatchlist'");
    view = finder.findRequiredView(source, R.id.lv_chart_watchlist, "field 'lvChartWatchlist'");
    target.lvChartWatchlist = finder.castView(view, R.id.lv_chart_watchlist, "field 'lvChartWatchlist'");
    view = finder.findRequiredView(source, R.id.field_type, "field 'fieldType'");
    target.fieldType = finder.castView(view, R.id.field_type, "field 'fieldType'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinnerType'");
    target.spinnerType = finder.castView(view, R.id.spinner_type, "field 'spinnerType'");
  }

  /**
   * Sets every field that bind filled back to null, so the fragment holds no views once its view
   * is gone. FragmentWatchList calls ButterKnife.unbind from onDestroyView to get here.
   */
  @Override public void unbind(T target) {
    target.btnType = null;
    target.lvBasicWatchlist = null;
    target.lvBarWatchlist = null;
    target.lvChartWatchlist = null;
    target.fieldType = null;
    target.btnRefresh = null;
    target.txtTitle = null;
    target.btnEdit = null;
    target.spinnerType = null;
  }
}
