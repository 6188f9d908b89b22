/*
 * Binds the four value TextView fields of a bid and ask row holder by id, casting each found view
 * to the field's type. unbind sets the same four fields back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class Value2RecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends Value2RecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids are checked one after another: if txt_value_50 is missing, txtValue0 and txtValue25
    // are already set when the exception naming txtValue50 is thrown.
    view = finder.findRequiredView(source, R.id.txt_value_0, "field 'txtValue0'");
    target.txtValue0 = finder.castView(view, R.id.txt_value_0, "field 'txtValue0'");
    view = finder.findRequiredView(source, R.id.txt_value_25, "field 'txtValue25'");
    target.txtValue25 = finder.castView(view, R.id.txt_value_25, "field 'txtValue25'");
    view = finder.findRequiredView(source, R.id.txt_value_50, "field 'txtValue50'");
    target.txtValue50 = finder.castView(view, R.id.txt_value_50, "field 'txtValue50'");
    view = finder.findRequiredView(source, R.id.txt_value_75, "field 'txtValue75'");
    target.txtValue75 = finder.castView(view, R.id.txt_value_75, "field 'txtValue75'");
  }

  @Override public void unbind(T target) {
    target.txtValue0 = null;
    target.txtValue25 = null;
    target.txtValue50 = null;
    target.txtValue75 = null;
  }
}
