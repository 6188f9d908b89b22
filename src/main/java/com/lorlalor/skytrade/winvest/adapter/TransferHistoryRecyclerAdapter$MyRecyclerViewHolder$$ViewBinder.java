/*
 * Wires the eight TextView fields of a transfer history row holder to views in an inflated row,
 * and releases them in unbind. Each field is looked up by its id with findRequiredView and then
 * cast to the field's type with castView. Every one of the eight ids therefore has to exist in the
 * row layout, and each of those views must be a TextView.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TransferHistoryRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends TransferHistoryRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order: if txt_fee is missing, txtAmount is already set when the
    // exception for txtFee is thrown.
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_fee, "field 'txtFee'");
    target.txtFee = finder.castView(view, R.id.txt_fee, "field 'txtFee'");
    view = finder.findRequiredView(source, R.id.txt_bank, "field 'txtBank'");
    target.txtBank = finder.castView(view, R.id.txt_bank, "field 'txtBank'");
    view = finder.findRequiredView(source, R.id.txt_bank_ac, "field 'txtBankAc'");
    target.txtBankAc = finder.castView(view, R.id.txt_bank_ac, "field 'txtBankAc'");
    view = finder.findRequiredView(source, R.id.txt_type, "field 'txtType'");
    target.txtType = finder.castView(view, R.id.txt_type, "field 'txtType'");
    view = finder.findRequiredView(source, R.id.txt_req_date, "field 'txtReqDate'");
    target.txtReqDate = finder.castView(view, R.id.txt_req_date, "field 'txtReqDate'");
    view = finder.findRequiredView(source, R.id.txt_prss_date, "field 'txtPrssDate'");
    target.txtPrssDate = finder.castView(view, R.id.txt_prss_date, "field 'txtPrssDate'");
    view = finder.findRequiredView(source, R.id.txt_req_time, "field 'txtReqTime'");
    target.txtReqTime = finder.castView(view, R.id.txt_req_time, "field 'txtReqTime'");
  }

  /**
   * Setting all eight fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.txtAmount = null;
    target.txtFee = null;
    target.txtBank = null;
    target.txtBankAc = null;
    target.txtType = null;
    target.txtReqDate = null;
    target.txtPrssDate = null;
    target.txtReqTime = null;
  }
}
