/*
 * Fills the time and code text fields of a LeftTradeHistoryRecyclerAdapter holder from its item
 * view on bind, and nulls them on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class LeftTradeHistoryRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends LeftTradeHistoryRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids are required; a missing one fails the bind with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
  }

  @Override public void unbind(T target) {
    target.txtTime = null;
    target.txtCode = null;
  }
}
