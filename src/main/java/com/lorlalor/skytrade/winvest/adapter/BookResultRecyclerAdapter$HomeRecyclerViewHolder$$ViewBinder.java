/*
 * Binds the six TextView fields of the book-result row holder to the views with matching ids in a
 * row, and clears them again. bind finds each required view in source and casts it to the target
 * field's type. unbind nulls the same six fields so the holder no longer references the row.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class BookResultRecyclerAdapter$HomeRecyclerViewHolder$$ViewBinder<T extends BookResultRecyclerAdapter.HomeRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cmd, "field 'txtCmd'");
    target.txtCmd = finder.castView(view, R.id.txt_cmd, "field 'txtCmd'");
    view = finder.findRequiredView(source, R.id.txt_result, "field 'txtResult'");
    target.txtResult = finder.castView(view, R.id.txt_result, "field 'txtResult'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
    view = finder.findRequiredView(source, R.id.txt_booking_time, "field 'txtBookingTime'");
    target.txtBookingTime = finder.castView(view, R.id.txt_booking_time, "field 'txtBookingTime'");
    // findRequiredView fails with the quoted field name if txt_withdraw is missing. Each id here
    // must therefore exist in the book-result row layout this holder is used with.
    view = finder.findRequiredView(source, R.id.txt_withdraw, "field 'txtWithdraw'");
    target.txtWithdraw = finder.castView(view, R.id.txt_withdraw, "field 'txtWithdraw'");
  }

  @Override public void unbind(T target) {
    target.txtCmd = null;
    target.txtResult = null;
    target.txtPrice = null;
    target.txtQty = null;
    target.txtBookingTime = null;
    target.txtWithdraw = null;
  }
}
