/*
 * Attaches the single txtTransDate field of a date row holder to the txt_trans_date view, and
 * clears it in unbind. If that id is missing, bind fails with an exception naming the field.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TransDateRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends TransDateRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_trans_date, "field 'txtTransDate'");
    target.txtTransDate = finder.castView(view, R.id.txt_trans_date, "field 'txtTransDate'");
  }

  @Override public void unbind(T target) {
    target.txtTransDate = null;
  }
}
