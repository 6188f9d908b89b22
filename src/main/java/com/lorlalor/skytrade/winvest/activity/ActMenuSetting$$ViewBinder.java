/*
 * Fills ActMenuSetting's six view fields from its layout and nulls them on unbind. The ids do not
 * all match the field names: R.id.btn_refresh is bound to btnClose and R.id.btn_edit to btnDone,
 * which is why ActMenuSetting's onClick switches on those ids to close and to save.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class ActMenuSetting$$ViewBinder<T extends ActMenuSetting> implements ButterKnife.ViewBinder<T> {
  /**
   * As in the other binder, a missing id or a view of another type fails here when the activity
   * calls ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_stock_price_setting, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_stock_price_setting, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll'");
    target.btnSelectAll = finder.castView(view, R.id.btn_select_all, "field 'btnSelectAll'");
    view = finder.findRequiredView(source, R.id.btn_default, "field 'btnDefault'");
    target.btnDefault = finder.castView(view, R.id.btn_default, "field 'btnDefault'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnDone'");
    target.btnDone = finder.castView(view, R.id.btn_edit, "field 'btnDone'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.btnSelectAll = null;
    target.btnDefault = null;
    target.btnClose = null;
    target.txtTitle = null;
    target.btnDone = null;
  }
}
