/*
 * Finds the title, value, second value and percent TextViews of a home summary row and stores them
 * in the holder; unbind nulls the same four fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the row views of HomeListAdapter (layout row_home); every id is required.
 */
public class HomeListAdapter$ViewHolder$$ViewBinder<T extends HomeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not a
    // TextView; both name the field in the message.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.txt_value_1, "field 'txtValue1'");
    target.txtValue1 = finder.castView(view, R.id.txt_value_1, "field 'txtValue1'");
    view = finder.findRequiredView(source, R.id.txt_value_percent, "field 'txtValuePercent'");
    target.txtValuePercent = finder.castView(view, R.id.txt_value_percent, "field 'txtValuePercent'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtValue = null;
    target.txtValue1 = null;
    target.txtValuePercent = null;
  }
}
