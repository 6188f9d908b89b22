/*
 * Connects the fourteen view fields of ActStockSearchDetail to views in an inflated layout, and
 * clears them again. bind looks up each view by resource id in source through ButterKnife's
 * Finder, casts it to the field's type and stores it on target. unbind sets the same fields to
 * null. The target's fields can only be used after bind has run and before unbind.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

@SuppressWarnings("unchecked") public class ActStockSearchDetail$$ViewBinder<T extends ActStockSearchDetail> implements ViewBinder<T> {
  /**
   * Each view is required, so findRequiredView fails when source lacks the id, and the quoted
   * field name is the text used in that failure. castView converts the found View to the field's
   * declared type, so a layout widget of a different kind fails here rather than later when the
   * activity uses it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.field_type_1, "field 'fieldType1'");
    target.fieldType1 = finder.castView(view, R.id.field_type_1, "field 'fieldType1'");
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    // The list view with id lv_search_stock is stored in mListView, and the message names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.lv_search_stock, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_search_stock, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.field_disparity, "field 'fieldDisparity'");
    target.fieldDisparity = finder.castView(view, R.id.field_disparity, "field 'fieldDisparity'");
    view = finder.findRequiredView(source, R.id.cb_disparity, "field 'cbDisparity'");
    target.cbDisparity = finder.castView(view, R.id.cb_disparity, "field 'cbDisparity'");
    view = finder.findRequiredView(source, R.id.field_min, "field 'fieldMin'");
    target.fieldMin = finder.castView(view, R.id.field_min, "field 'fieldMin'");
    view = finder.findRequiredView(source, R.id.field_max, "field 'fieldMax'");
    target.fieldMax = finder.castView(view, R.id.field_max, "field 'fieldMax'");
    view = finder.findRequiredView(source, R.id.ll_disparity, "field 'llDisparity'");
    target.llDisparity = finder.castView(view, R.id.ll_disparity, "field 'llDisparity'");
    view = finder.findRequiredView(source, R.id.ll_disparity_percent, "field 'llDisparityPercent'");
    target.llDisparityPercent = finder.castView(view, R.id.ll_disparity_percent, "field 'llDisparityPercent'");
    view = finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'");
    target.spinner1 = finder.castView(view, R.id.spinner_1, "field 'spinner1'");
    view = finder.findRequiredView(source, R.id.spinner_disparity, "field 'spinnerDisparity'");
    target.spinnerDisparity = finder.castView(view, R.id.spinner_disparity, "field 'spinnerDisparity'");
  }

  /**
   * Releases the views by nulling every field that bind set, so the activity must not touch them
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.btnRefresh = null;
    target.fieldType1 = null;
    target.btnSetting = null;
    target.mListView = null;
    target.fieldDisparity = null;
    target.cbDisparity = null;
    target.fieldMin = null;
    target.fieldMax = null;
    target.llDisparity = null;
    target.llDisparityPercent = null;
    target.spinner1 = null;
    target.spinnerDisparity = null;
  }
}
