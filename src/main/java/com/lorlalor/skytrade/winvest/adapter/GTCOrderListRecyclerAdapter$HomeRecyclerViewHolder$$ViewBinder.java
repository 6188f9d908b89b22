/*
 * Binds the nine text views of a GTC order row into a HomeRecyclerViewHolder: command, status,
 * price, quantity, remaining and done quantity, validity date, order and error message. bind
 * requires each id to be present in the source and casts the found view into the holder field,
 * naming that field in the error when a lookup or cast fails. unbind releases all nine by setting
 * them to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class GTCOrderListRecyclerAdapter$HomeRecyclerViewHolder$$ViewBinder<T extends GTCOrderListRecyclerAdapter.HomeRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cmd, "field 'txtCmd'");
    target.txtCmd = finder.castView(view, R.id.txt_cmd, "field 'txtCmd'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
    view = finder.findRequiredView(source, R.id.txt_rest_qty, "field 'txtRestQty'");
    target.txtRestQty = finder.castView(view, R.id.txt_rest_qty, "field 'txtRestQty'");
    view = finder.findRequiredView(source, R.id.txt_done_qty, "field 'txtDoneQty'");
    target.txtDoneQty = finder.castView(view, R.id.txt_done_qty, "field 'txtDoneQty'");
    view = finder.findRequiredView(source, R.id.txt_valid_date, "field 'txtValidDate'");
    target.txtValidDate = finder.castView(view, R.id.txt_valid_date, "field 'txtValidDate'");
    view = finder.findRequiredView(source, R.id.txt_order, "field 'txtOrder'");
    target.txtOrder = finder.castView(view, R.id.txt_order, "field 'txtOrder'");
    view = finder.findRequiredView(source, R.id.txt_error_message, "field 'txtErrorMessage'");
    target.txtErrorMessage = finder.castView(view, R.id.txt_error_message, "field 'txtErrorMessage'");
  }

  /**
   * The list of nulled fields matches bind exactly, which keeps the holder from holding views
   * after unbinding.
   */
  @Override
  public void unbind(final T target) {
    target.txtCmd = null;
    target.txtStatus = null;
    target.txtPrice = null;
    target.txtQty = null;
    target.txtRestQty = null;
    target.txtDoneQty = null;
    target.txtValidDate = null;
    target.txtOrder = null;
    target.txtErrorMessage = null;
  }
}
