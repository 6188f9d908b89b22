/*
 * Connects the five views of the delete screen to the fields of ActDeleteStockView1. bind finds
 * each view by its layout id in source and casts it to the field's type, and unbind nulls them
 * again. The activity's ButterKnife.bind call runs bind after setContentView has inflated the
 * layout.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife;

public class ActDeleteStockView1$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActDeleteStockView1>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name. The close control
   * assigned to btnClose is the view with id btn_refresh.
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
   * Nulls the same five fields that bind assigned, so the target releases its views.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.btnSelectAll = null;
    target.btnDelete = null;
    target.mListView = null;
  }
}
