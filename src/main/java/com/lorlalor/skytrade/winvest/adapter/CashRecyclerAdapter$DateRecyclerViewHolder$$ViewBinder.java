/*
 * Attaches the txtTanggal and net amount text views of a cash row to their holder by id, casting
 * each to TextView. unbind nulls both fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CashRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends CashRecyclerAdapter.DateRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so recycler_item_cash must define each id or bind throws.
    view = finder.findRequiredView(source, R.id.txt_tanggal, "field 'txtTanggal'");
    target.txtTanggal = finder.castView(view, R.id.txt_tanggal, "field 'txtTanggal'");
    view = finder.findRequiredView(source, R.id.txt_net_amount, "field 'txtNetAmount'");
    target.txtNetAmount = finder.castView(view, R.id.txt_net_amount, "field 'txtNetAmount'");
  }

  @Override public void unbind(T target) {
    target.txtTanggal = null;
    target.txtNetAmount = null;
  }
}
