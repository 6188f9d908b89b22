/*
 * Binds the two view fields of a PatternRecyclerAdapter row holder: bind finds each view in the
 * source and casts it into its field, and unbind nulls both fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class PatternRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends PatternRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field's name, so a missing view reports which field it was meant for.
    view = finder.findRequiredView(source, R.id.img_pattern, "field 'imgPattern'");
    target.imgPattern = finder.castView(view, R.id.img_pattern, "field 'imgPattern'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.imgPattern = null;
    target.txtTitle = null;
  }
}
