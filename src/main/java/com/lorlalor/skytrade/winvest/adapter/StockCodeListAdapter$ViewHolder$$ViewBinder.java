/*
 * Maps the code TextView of a stock-code row to StockCodeListAdapter.ViewHolder.txtCode by
 * resource id, failing through findRequiredView if txt_code is absent, and nulls the field again
 * on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class StockCodeListAdapter$ViewHolder$$ViewBinder<T extends StockCodeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
  }

  @Override public void unbind(T target) {
    target.txtCode = null;
  }
}
