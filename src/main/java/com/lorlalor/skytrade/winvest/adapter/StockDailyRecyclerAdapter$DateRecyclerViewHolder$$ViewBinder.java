/*
 * Connects each of the nine view fields of a StockDailyRecyclerAdapter row holder to its view
 * inside source, and clears them again. bind looks up every id through the Finder, then casts the
 * found View to the field's declared type. unbind sets each field back to null so the holder stops
 * referencing the row's views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class StockDailyRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.adapter.StockDailyRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row missing any of these ids makes bind fail instead of
    // leaving a null field. The quoted string names the field in that failure's message, and the
    // first failure leaves every later field unset.
    view = finder.findRequiredView(source, R.id.txt_close, "field 'txtClose'");
    target.txtClose = finder.castView(view, R.id.txt_close, "field 'txtClose'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'");
    target.txtChange = finder.castView(view, R.id.txt_change, "field 'txtChange'");
    view = finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'");
    target.txtChangePercent = finder.castView(view, R.id.txt_change_percent, "field 'txtChangePercent'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.txt_open, "field 'txtOpen'");
    target.txtOpen = finder.castView(view, R.id.txt_open, "field 'txtOpen'");
    view = finder.findRequiredView(source, R.id.txt_high, "field 'txtHigh'");
    target.txtHigh = finder.castView(view, R.id.txt_high, "field 'txtHigh'");
    view = finder.findRequiredView(source, R.id.txt_low, "field 'txtLow'");
    target.txtLow = finder.castView(view, R.id.txt_low, "field 'txtLow'");
  }

  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound. After this, reading any of them on the
    // same holder gives null.
    target.txtClose = null;
    target.imgArrow = null;
    target.txtChange = null;
    target.txtChangePercent = null;
    target.txtVolume = null;
    target.txtValue = null;
    target.txtOpen = null;
    target.txtHigh = null;
    target.txtLow = null;
  }
}
