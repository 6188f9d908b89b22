/*
 * Binds the five TextView fields of the book-list row holder to the views with matching ids in a
 * row, and releases them again. bind finds each required view in source and casts it to the
 * field's type. unbind nulls the same five fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class BookListRecyclerAdapter$HomeRecyclerViewHolder$$ViewBinder<T extends BookListRecyclerAdapter.HomeRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cmd, "field 'txtCmd'");
    target.txtCmd = finder.castView(view, R.id.txt_cmd, "field 'txtCmd'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
    // findRequiredView fails with the quoted description if txt_booking_date is missing. The row
    // layout must therefore provide every id listed here.
    view = finder.findRequiredView(source, R.id.txt_booking_date, "field 'txtBookingDate'");
    target.txtBookingDate = finder.castView(view, R.id.txt_booking_date, "field 'txtBookingDate'");
    view = finder.findRequiredView(source, R.id.txt_booking, "field 'txtBooking'");
    target.txtBooking = finder.castView(view, R.id.txt_booking, "field 'txtBooking'");
  }

  @Override public void unbind(T target) {
    target.txtCmd = null;
    target.txtPrice = null;
    target.txtQty = null;
    target.txtBookingDate = null;
    target.txtBooking = null;
  }
}
