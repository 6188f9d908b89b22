/*
 * Stores the code and name TextViews of a drop-down suggestion row in its holder, and unbind nulls
 * them. A missing view, or one of the wrong type, makes bind throw with the field named.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the row views of StockDropDownListAdapter (layout row_stock_drop_down); every id is required.
 */
public class StockDropDownListAdapter$ViewHolder$$ViewBinder<T extends StockDropDownListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
  }

  /**
   * Afterwards the holder's fields are null.
   */
  @Override public void unbind(T target) {
    target.txtCode = null;
    target.txtName = null;
  }
}
