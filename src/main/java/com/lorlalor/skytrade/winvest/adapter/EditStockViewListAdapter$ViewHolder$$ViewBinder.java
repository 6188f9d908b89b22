/*
 * Looks up the name and count TextViews of one edit-stock-view row and stores them in the holder,
 * and unbind clears them again. getView can only write into the holder after bind has run.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the row views of EditStockViewListAdapter (layout row_edit_stock_view); every id is required.
 */
public class EditStockViewListAdapter$ViewHolder$$ViewBinder<T extends EditStockViewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted field name ends up in that error.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txt_count, "field 'txtCount'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtCount = null;
  }
}
