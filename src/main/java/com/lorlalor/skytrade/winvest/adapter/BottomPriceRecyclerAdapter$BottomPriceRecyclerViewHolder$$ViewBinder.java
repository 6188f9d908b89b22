/*
 * Connects the value and change-percent text views of a bottom price row to its holder. bind finds
 * and casts each view by id from the row, and unbind nulls both so the holder stops referencing
 * the row's views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BottomPriceRecyclerAdapter$BottomPriceRecyclerViewHolder$$ViewBinder<T extends BottomPriceRecyclerAdapter.BottomPriceRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Throws when the id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'");
    target.txtChangePercent = finder.castView(view, R.id.txt_change_percent, "field 'txtChangePercent'");
  }

  @Override public void unbind(T target) {
    target.txtValue = null;
    target.txtChangePercent = null;
  }
}
