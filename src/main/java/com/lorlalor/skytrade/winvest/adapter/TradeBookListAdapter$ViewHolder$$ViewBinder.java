/*
 * Connects TradeBookListAdapter's holder to the price, frequency, volume and value texts of a
 * trade-book row and disconnects them on unbind. Binding runs once per inflated row, when getView
 * constructs the holder.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TradeBookListAdapter$ViewHolder$$ViewBinder<T extends TradeBookListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up by id and cast to TextView, and an absent id stops binding
    // with the quoted field name.
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_freq, "field 'txtFreq'");
    target.txtFreq = finder.castView(view, R.id.txt_freq, "field 'txtFreq'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
  }

  @Override public void unbind(T target) {
    target.txtPrice = null;
    target.txtFreq = null;
    target.txtVolume = null;
    target.txtValue = null;
  }
}
