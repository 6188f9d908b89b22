/*
 * Binds the six TextView fields of the amend row holder to views found in a row, and releases them
 * again. bind looks up each id in source through the finder and casts the found view to the
 * field's declared type. unbind sets the same six fields to null so the holder no longer
 * references the row's views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class AmendRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends AmendRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if txt_cmd is absent from the
    // inflated row. Every id in this method must therefore exist in each layout bound to this
    // holder.
    view = finder.findRequiredView(source, R.id.txt_cmd, "field 'txtCmd'");
    target.txtCmd = finder.castView(view, R.id.txt_cmd, "field 'txtCmd'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
    view = finder.findRequiredView(source, R.id.txt_rest_qty, "field 'txtRestQty'");
    target.txtRestQty = finder.castView(view, R.id.txt_rest_qty, "field 'txtRestQty'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
    target.txtOrder = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
  }

  @Override public void unbind(T target) {
    target.txtCmd = null;
    target.txtPrice = null;
    target.txtQty = null;
    target.txtRestQty = null;
    target.txtTime = null;
    target.txtOrder = null;
  }
}
