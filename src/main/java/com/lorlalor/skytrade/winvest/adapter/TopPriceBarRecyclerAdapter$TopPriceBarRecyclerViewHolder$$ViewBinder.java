/*
 * Binds the value text and progress bar of a price-bar row into TopPriceBarRecyclerAdapter's
 * holder, looking each view up by id in the row, and nulls both fields on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TopPriceBarRecyclerAdapter$TopPriceBarRecyclerViewHolder$$ViewBinder<T extends TopPriceBarRecyclerAdapter.TopPriceBarRecyclerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    // The cast assigns the found view to the ProgressBar field, so the progress_bar id must name a
    // ProgressBar in the row layout.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.txtValue = null;
    target.progressBar = null;
  }
}
