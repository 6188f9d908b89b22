/*
 * Binds the five text views of a broker ranking row (number, txtBk, frequency, volume and value)
 * into the holder by id, casting each to the field's type. unbind releases all five.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BrokerRankingListAdapter$ViewHolder$$ViewBinder<T extends BrokerRankingListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking any of these ids fails at bind time rather
    // than leaving a null text view for later.
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = finder.castView(view, R.id.txt_num, "field 'txtNum'");
    view = finder.findRequiredView(source, R.id.txt_bk, "field 'txtBk'");
    target.txtBk = finder.castView(view, R.id.txt_bk, "field 'txtBk'");
    view = finder.findRequiredView(source, R.id.txt_freq, "field 'txtFreq'");
    target.txtFreq = finder.castView(view, R.id.txt_freq, "field 'txtFreq'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
  }

  @Override public void unbind(T target) {
    target.txtNum = null;
    target.txtBk = null;
    target.txtFreq = null;
    target.txtVolume = null;
    target.txtValue = null;
  }
}
