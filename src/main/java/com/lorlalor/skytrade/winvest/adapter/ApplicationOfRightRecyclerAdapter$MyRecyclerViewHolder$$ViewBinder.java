/*
 * Binds the six TextView fields of the application-of-right row holder to the views with matching
 * ids in a row, and clears them again. bind finds each required view in source and casts it to the
 * field's type. unbind nulls the same fields so a released holder keeps no row views alive.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ApplicationOfRightRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends ApplicationOfRightRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name. Every id listed here
    // must therefore be present in the application-of-right row layout this holder is used with.
    view = finder.findRequiredView(source, R.id.txt_trading_qty, "field 'txtTradingQty'");
    target.txtTradingQty = finder.castView(view, R.id.txt_trading_qty, "field 'txtTradingQty'");
    view = finder.findRequiredView(source, R.id.txt_settle_qty, "field 'txtSettleQty'");
    target.txtSettleQty = finder.castView(view, R.id.txt_settle_qty, "field 'txtSettleQty'");
    view = finder.findRequiredView(source, R.id.txt_available_qty, "field 'txtAvailableQty'");
    target.txtAvailableQty = finder.castView(view, R.id.txt_available_qty, "field 'txtAvailableQty'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate'");
    target.txtStartDate = finder.castView(view, R.id.txt_start_date, "field 'txtStartDate'");
    view = finder.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate'");
    target.txtEndDate = finder.castView(view, R.id.txt_end_date, "field 'txtEndDate'");
  }

  @Override public void unbind(T target) {
    target.txtTradingQty = null;
    target.txtSettleQty = null;
    target.txtAvailableQty = null;
    target.txtPrice = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
  }
}
