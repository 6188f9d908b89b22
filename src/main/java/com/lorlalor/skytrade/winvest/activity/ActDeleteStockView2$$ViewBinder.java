/*
 * Connects the five views of the delete screen to the fields of ActDeleteStockView2. bind locates
 * each view by its layout id in source and casts it to the field's type, and unbind sets those
 * fields back to null. The activity's ButterKnife.bind call runs bind once setContentView has
 * inflated the layout.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife;

public class ActDeleteStockView2$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActDeleteStockView2>
    implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is absent, findRequiredView fails with an error that names the quoted field. The
   * close control assigned to btnClose is the view with id btn_refresh.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll'");
    target.btnSelectAll = (TextView) finder.castView(view, R.id.btn_select_all, "field 'btnSelectAll'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (Button) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = (View) finder.findRequiredView(source, R.id.lv_recent_stock_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.lv_recent_stock_view, "field 'mListView'");
  }

  /**
   * Sets back to null every field that bind filled, so the target drops its views.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.btnSelectAll = null;
    target.btnDelete = null;
    target.mListView = null;
  }
}
