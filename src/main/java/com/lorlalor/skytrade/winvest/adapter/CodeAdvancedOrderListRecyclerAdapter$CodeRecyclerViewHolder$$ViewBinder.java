/*
 * Fills the four text fields of an order-list row holder from its item view, and clears them
 * again. ButterKnife runs bind when the holder's constructor calls ButterKnife.bind with the item
 * view as the source, and unbind sets the same four fields back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class CodeAdvancedOrderListRecyclerAdapter$CodeRecyclerViewHolder$$ViewBinder<T extends CodeAdvancedOrderListRecyclerAdapter.CodeRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field gets a required lookup and then a cast to the field's TextView type. The quoted
    // name labels the field if the id is absent or the view has another type.
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_side, "field 'txtSide'");
    target.txtSide = finder.castView(view, R.id.txt_side, "field 'txtSide'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_status, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txt_status, "field 'txtStatus'");
  }

  @Override
  public void unbind(T target) {
    target.txtCode = null;
    target.txtSide = null;
    target.txtTime = null;
    target.txtStatus = null;
  }
}
