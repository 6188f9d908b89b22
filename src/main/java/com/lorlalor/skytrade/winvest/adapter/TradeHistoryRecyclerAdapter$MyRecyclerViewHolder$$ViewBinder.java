/*
 * Connects the seven TextView fields of a trade history row holder to views in an inflated row,
 * and releases them again. bind looks each one up by its id and casts it to the field's type, so
 * the row layout must contain every id listed here; unbind sets the same seven fields back to
 * null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TradeHistoryRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends TradeHistoryRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent, so a row
    // layout without txt_cmd stops bind here before any later field is set.
    view = finder.findRequiredView(source, R.id.txt_cmd, "field 'txtCmd'");
    target.txtCmd = finder.castView(view, R.id.txt_cmd, "field 'txtCmd'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_mkt, "field 'txtMkt'");
    target.txtMkt = finder.castView(view, R.id.txt_mkt, "field 'txtMkt'");
    view = finder.findRequiredView(source, R.id.txt_trade, "field 'txtTrade'");
    target.txtTrade = finder.castView(view, R.id.txt_trade, "field 'txtTrade'");
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
    target.txtOrder = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
  }

  @Override public void unbind(T target) {
    target.txtCmd = null;
    target.txtQty = null;
    target.txtPrice = null;
    target.txtAmount = null;
    target.txtMkt = null;
    target.txtTrade = null;
    target.txtOrder = null;
  }
}
