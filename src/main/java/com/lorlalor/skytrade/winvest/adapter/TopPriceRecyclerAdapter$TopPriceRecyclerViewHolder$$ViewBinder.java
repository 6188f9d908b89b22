/*
 * Fills TopPriceRecyclerAdapter's holder with the value text and change-percent text of a price
 * row, found by id in the row view, and clears both on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TopPriceRecyclerAdapter$TopPriceRecyclerViewHolder$$ViewBinder<T extends TopPriceRecyclerAdapter.TopPriceRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    // If txt_change_percent is absent from the row, binding fails with a message naming
    // txtChangePercent.
    view = finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'");
    target.txtChangePercent = finder.castView(view, R.id.txt_change_percent, "field 'txtChangePercent'");
  }

  @Override public void unbind(T target) {
    target.txtValue = null;
    target.txtChangePercent = null;
  }
}
