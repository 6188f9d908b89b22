/*
 * Binds the eight text fields of a StockOrderHistoryRecyclerAdapter row holder to views found by
 * id inside source, and nulls them again on unbind. Each lookup uses findRequiredView, which fails
 * with the quoted field name when an id is missing. castView then turns the found View into the
 * field's TextView type.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class StockOrderHistoryRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.adapter.StockOrderHistoryRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so the first missing id stops bind and leaves every later field
    // unset.
    view = finder.findRequiredView(source, R.id.txt_cmd, "field 'txtCmd'");
    target.txtCmd = finder.castView(view, R.id.txt_cmd, "field 'txtCmd'");
    view = finder.findRequiredView(source, R.id.txt_result, "field 'txtResult'");
    target.txtResult = finder.castView(view, R.id.txt_result, "field 'txtResult'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
    view = finder.findRequiredView(source, R.id.txt_done_price, "field 'txtDonePrice'");
    target.txtDonePrice = finder.castView(view, R.id.txt_done_price, "field 'txtDonePrice'");
    view = finder.findRequiredView(source, R.id.txt_done_qty, "field 'txtDoneQty'");
    target.txtDoneQty = finder.castView(view, R.id.txt_done_qty, "field 'txtDoneQty'");
    view = finder.findRequiredView(source, R.id.txt_set_date, "field 'txtSetDate'");
    target.txtSetDate = finder.castView(view, R.id.txt_set_date, "field 'txtSetDate'");
    view = finder.findRequiredView(source, R.id.txt_valid_date, "field 'txtValidDate'");
    target.txtValidDate = finder.castView(view, R.id.txt_valid_date, "field 'txtValidDate'");
  }

  @Override public void unbind(T target) {
    // After unbind the holder references none of the row's views, and reading any field gives
    // null.
    target.txtCmd = null;
    target.txtResult = null;
    target.txtPrice = null;
    target.txtQty = null;
    target.txtDonePrice = null;
    target.txtDoneQty = null;
    target.txtSetDate = null;
    target.txtValidDate = null;
  }
}
