/*
 * Connects the five fields of a WatchlistListAdapter row holder to views in the default watchlist
 * row: bind finds each view by id and casts it, and unbind nulls the same fields. Unlike the bar
 * and chart binders, there is no txtPrice, and the change views use the ids txt_change and
 * txt_change_percent.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class WatchlistListAdapter$ViewHolder$$ViewBinder<T extends WatchlistListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Each lookup fails, naming the field in its message, if the row layout lacks that id or the
    // view has another type.
    target.txtCode = finder.castView(finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'"), R.id.txt_code, "field 'txtCode'");

    target.txtValue = finder.castView(finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'"), R.id.txt_value, "field 'txtValue'");

    target.imgChange = finder.castView(finder.findRequiredView(source, R.id.img_change, "field 'imgChange'"), R.id.img_change, "field 'imgChange'");

    target.txtChange = finder.castView(finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'"), R.id.txt_change, "field 'txtChange'");

    target.txtChangePercent = finder.castView(finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'"), R.id.txt_change_percent, "field 'txtChangePercent'");
  }

  @Override public void unbind(T target) {
    target.txtCode = null;
    target.txtValue = null;
    target.imgChange = null;
    target.txtChange = null;
    target.txtChangePercent = null;
  }
}
