/*
 * Looks up the txt_date view in a date row and stores it in the holder's txtDate field when
 * TimeRecyclerAdapter's holder is built, and unbind sets that field back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TimeRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends TimeRecyclerAdapter.DateRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the row has no txt_date view.
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
  }

  @Override public void unbind(T target) {
    target.txtDate = null;
  }
}
