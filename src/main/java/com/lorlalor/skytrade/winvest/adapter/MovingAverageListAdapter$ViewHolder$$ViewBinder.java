/*
 * Stores the name and two value TextViews of a moving-average row in its holder, and unbind nulls
 * them. bind runs once per inflated row, from the holder's constructor.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the row views of MovingAverageListAdapter (layout row_moving_average); every id is required.
 */
public class MovingAverageListAdapter$ViewHolder$$ViewBinder<T extends MovingAverageListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of the three ids is missing from row_moving_average, findRequiredView throws and
    // names the quoted field.
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.txt_value_1, "field 'txtValue1'");
    target.txtValue1 = finder.castView(view, R.id.txt_value_1, "field 'txtValue1'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtValue = null;
    target.txtValue1 = null;
  }
}
