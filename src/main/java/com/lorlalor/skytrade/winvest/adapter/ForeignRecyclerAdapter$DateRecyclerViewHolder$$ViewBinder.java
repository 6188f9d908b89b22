/*
 * Binds the four text views of one foreign-summary row into a DateRecyclerViewHolder. bind finds
 * each required view by id in the source and casts it into the matching holder field, and unbind
 * clears the same four fields so the holder stops referencing the row's views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ForeignRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends ForeignRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_foreign_buy, "field 'txtForeignBuy'");
    target.txtForeignBuy = finder.castView(view, R.id.txt_foreign_buy, "field 'txtForeignBuy'");
    view = finder.findRequiredView(source, R.id.txt_foreign_sell, "field 'txtForeignSell'");
    target.txtForeignSell = finder.castView(view, R.id.txt_foreign_sell, "field 'txtForeignSell'");
    view = finder.findRequiredView(source, R.id.txt_net_buy, "field 'txtNetBuy'");
    target.txtNetBuy = finder.castView(view, R.id.txt_net_buy, "field 'txtNetBuy'");
    view = finder.findRequiredView(source, R.id.txt_total_foreign, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txt_total_foreign, "field 'txtTotal'");
  }

  /**
   * Clears exactly the fields that bind sets, so a field added to bind needs a matching null here.
   */
  @Override
  public void unbind(final T target) {
    target.txtForeignBuy = null;
    target.txtForeignSell = null;
    target.txtNetBuy = null;
    target.txtTotal = null;
  }
}
