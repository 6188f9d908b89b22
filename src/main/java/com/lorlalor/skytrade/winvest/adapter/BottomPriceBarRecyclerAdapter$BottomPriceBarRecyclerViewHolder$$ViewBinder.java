/*
 * Wires the two widgets of a bottom price bar row into its view holder. bind looks up each id in
 * the inflated row and casts the view into the holder field, and unbind clears both fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BottomPriceBarRecyclerAdapter$BottomPriceBarRecyclerViewHolder$$ViewBinder<T extends BottomPriceBarRecyclerAdapter.BottomPriceBarRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the row layout must contain both txt_value
    // and progress_bar.
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.txtValue = null;
    target.progressBar = null;
  }
}
