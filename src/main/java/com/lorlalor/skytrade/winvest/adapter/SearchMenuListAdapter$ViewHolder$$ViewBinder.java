/*
 * Connects the single title TextView of a search-menu row to
 * SearchMenuListAdapter.ViewHolder.txtTitle by resource id, and clears it again on unbind. If the
 * row layout lacks txt_title, findRequiredView fails.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class SearchMenuListAdapter$ViewHolder$$ViewBinder<T extends SearchMenuListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
  }
}
