/*
 * Binds the four text views of an open-order row holder (code, last, average and available lot) to
 * their ids in the source view, and clears them on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DialogOpenOrderAdapter$ViewHolder$$ViewBinder<T extends DialogOpenOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from the layout, and castView throws if the view
    // cannot be cast to the field's type, naming the field in the message.
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = finder.findRequiredView(source, R.id.txt_avg, "field 'txtAvg'");
    target.txtAvg = finder.castView(view, R.id.txt_avg, "field 'txtAvg'");
    view = finder.findRequiredView(source, R.id.txt_avl_lot, "field 'txtAvlLot'");
    target.txtAvlLot = finder.castView(view, R.id.txt_avl_lot, "field 'txtAvlLot'");
  }

  @Override
  public void unbind(T target) {
    target.txtCode = null;
    target.txtLast = null;
    target.txtAvg = null;
    target.txtAvlLot = null;
  }
}
