/*
 * Looks up the price, percent and volume text views of a calculator row by id and stores them in
 * the holder. Each lookup is required, and its message names the field. unbind clears the same
 * three fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the row views of CalculatorListAdapter (layout row_calculator); every id is required.
 */
public class CalculatorListAdapter$ViewHolder$$ViewBinder<T extends CalculatorListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_percent, "field 'txtPercent'");
    target.txtPercent = finder.castView(view, R.id.txt_percent, "field 'txtPercent'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
  }

  /**
   * Drops the references that bind set, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.txtPrice = null;
    target.txtPercent = null;
    target.txtVolume = null;
  }
}
