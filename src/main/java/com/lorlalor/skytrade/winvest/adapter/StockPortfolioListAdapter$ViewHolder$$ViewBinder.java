/*
 * Binds the eight text fields of a StockPortfolioListAdapter row holder to views found by id
 * inside source, and nulls them on unbind. findRequiredView fails with the quoted field name when
 * an id is missing. castView converts each found View to TextView, the type of every target field.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class StockPortfolioListAdapter$ViewHolder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.adapter.StockPortfolioListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding follows the holder's field order, so a failure at any id leaves that field and every
    // later one unset.
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_signal, "field 'txtSignal'");
    target.txtSignal = finder.castView(view, R.id.txt_signal, "field 'txtSignal'");
    view = finder.findRequiredView(source, R.id.txt_avg, "field 'txtAvg'");
    target.txtAvg = finder.castView(view, R.id.txt_avg, "field 'txtAvg'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = finder.findRequiredView(source, R.id.txt_pts, "field 'txtPts'");
    target.txtPts = finder.castView(view, R.id.txt_pts, "field 'txtPts'");
    view = finder.findRequiredView(source, R.id.txt_lot, "field 'txtLot'");
    target.txtLot = finder.castView(view, R.id.txt_lot, "field 'txtLot'");
    view = finder.findRequiredView(source, R.id.txt_percent, "field 'txtPercent'");
    target.txtPercent = finder.castView(view, R.id.txt_percent, "field 'txtPercent'");
  }

  @Override public void unbind(T target) {
    // Clears every field bound above so the holder no longer references the row's views.
    target.txtCode = null;
    target.txtSignal = null;
    target.txtAvg = null;
    target.txtValue = null;
    target.txtLast = null;
    target.txtPts = null;
    target.txtLot = null;
    target.txtPercent = null;
  }
}
