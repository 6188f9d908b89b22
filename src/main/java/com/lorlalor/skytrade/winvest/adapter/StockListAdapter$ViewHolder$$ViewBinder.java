/*
 * Binds the five text fields of a StockListAdapter row holder to views found by id inside source.
 * Each findRequiredView call fails when its id is absent, and castView converts the found View to
 * the field's TextView type.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class StockListAdapter$ViewHolder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.adapter.StockListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_index, "field 'txtIndex'");
    target.txtIndex = finder.castView(view, R.id.txt_index, "field 'txtIndex'");
    view = finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'");
    target.txtChange = finder.castView(view, R.id.txt_change, "field 'txtChange'");
    view = finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'");
    target.txtChangePercent = finder.castView(view, R.id.txt_change_percent, "field 'txtChangePercent'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
  }

  @Override public void unbind(T target) {
    // Nulls every field bound above, so the holder keeps no reference to the row's views.
    target.txtTime = null;
    target.txtIndex = null;
    target.txtChange = null;
    target.txtChangePercent = null;
    target.txtVolume = null;
  }
}
