/*
 * Wires the search screen's views into an ActSearchStock instance. bind looks up each required
 * view by its layout id in the source and casts it into the matching target field, and unbind sets
 * those same fields back to null. bind has to run after the layout is inflated, because
 * findRequiredView fails when an id is missing from the source.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class ActSearchStock$$ViewBinder<T extends ActSearchStock> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'");
    target.fieldCode = finder.castView(view, R.id.field_code, "field 'fieldCode'");
    view = finder.findRequiredView(source, R.id.field_type, "field 'fieldType'");
    target.fieldType = finder.castView(view, R.id.field_type, "field 'fieldType'");
    view = finder.findRequiredView(source, R.id.lv_search_stock, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_search_stock, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_index, "field 'llIndex'");
    target.llIndex = finder.castView(view, R.id.ll_index, "field 'llIndex'");
    // The close button field is bound to the btn_refresh id, which is why the activity's onClick
    // checks R.id.btn_refresh to close the screen.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.fieldCode = null;
    target.fieldType = null;
    target.mListView = null;
    target.llIndex = null;
    target.btnClose = null;
    target.txtTitle = null;
  }
}
