/*
 * Binds the txtDate field of a date row holder to the txt_date view of the source, with a lookup
 * that fails when the view is missing, and nulls the field on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DateRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends DateRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
  }

  @Override
  public void unbind(T target) {
    target.txtDate = null;
  }
}
