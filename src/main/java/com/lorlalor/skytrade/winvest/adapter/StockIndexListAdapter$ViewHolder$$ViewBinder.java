/*
 * Binds the two text fields of a StockIndexListAdapter holder to txt_code and txt_name inside
 * source, failing if either id is absent. unbind sets both fields back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class StockIndexListAdapter$ViewHolder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.adapter.StockIndexListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
  }

  @Override public void unbind(T target) {
    target.txtCode = null;
    target.txtName = null;
  }
}
