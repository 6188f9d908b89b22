/*
 * Binds the five value TextView fields of a quote row holder. Each id is looked up with
 * findRequiredView, cast with castView and assigned to the matching field, and unbind sets all
 * five back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class Value1RecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends Value1RecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so recycler_item_1, or any other layout this holder is built from,
    // must contain all five ids; otherwise bind throws with the field named in the message.
    view = finder.findRequiredView(source, R.id.txt_value_0, "field 'txtValue0'");
    target.txtValue0 = finder.castView(view, R.id.txt_value_0, "field 'txtValue0'");
    view = finder.findRequiredView(source, R.id.txt_value_20, "field 'txtValue20'");
    target.txtValue20 = finder.castView(view, R.id.txt_value_20, "field 'txtValue20'");
    view = finder.findRequiredView(source, R.id.txt_value_40, "field 'txtValue40'");
    target.txtValue40 = finder.castView(view, R.id.txt_value_40, "field 'txtValue40'");
    view = finder.findRequiredView(source, R.id.txt_value_60, "field 'txtValue60'");
    target.txtValue60 = finder.castView(view, R.id.txt_value_60, "field 'txtValue60'");
    view = finder.findRequiredView(source, R.id.txt_value_80, "field 'txtValue80'");
    target.txtValue80 = finder.castView(view, R.id.txt_value_80, "field 'txtValue80'");
  }

  @Override public void unbind(T target) {
    target.txtValue0 = null;
    target.txtValue20 = null;
    target.txtValue40 = null;
    target.txtValue60 = null;
    target.txtValue80 = null;
  }
}
