/*
 * Binds an FHistoryRecyclerAdapter.MyRecyclerViewHolder to a row's date and detail text views,
 * each looked up by id and cast to TextView. A missing id fails binding at that field, and unbind
 * nulls both fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FHistoryRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends FHistoryRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_detail, "field 'txtDetail'");
    target.txtDetail = finder.castView(view, R.id.txt_detail, "field 'txtDetail'");
  }

  @Override public void unbind(T target) {
    target.txtDate = null;
    target.txtDetail = null;
  }
}
