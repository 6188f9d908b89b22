/*
 * Binds the four TextView fields of a transfer list item holder by id, casts each view to its
 * field type, and sets all four back to null in unbind. A missing id, or a view that is not a
 * TextView, ends bind with an exception naming the field.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TransferListAdapter$ViewHolder$$ViewBinder<T extends TransferListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cw, "field 'txtCw'");
    target.txtCw = finder.castView(view, R.id.txt_cw, "field 'txtCw'");
    view = finder.findRequiredView(source, R.id.txt_req_date, "field 'txtReqDate'");
    target.txtReqDate = finder.castView(view, R.id.txt_req_date, "field 'txtReqDate'");
    view = finder.findRequiredView(source, R.id.txt_t_date, "field 'txtTDate'");
    target.txtTDate = finder.castView(view, R.id.txt_t_date, "field 'txtTDate'");
    view = finder.findRequiredView(source, R.id.txt_amount_fee, "field 'txtAmountFee'");
    target.txtAmountFee = finder.castView(view, R.id.txt_amount_fee, "field 'txtAmountFee'");
  }

  @Override public void unbind(T target) {
    target.txtCw = null;
    target.txtReqDate = null;
    target.txtTDate = null;
    target.txtAmountFee = null;
  }
}
