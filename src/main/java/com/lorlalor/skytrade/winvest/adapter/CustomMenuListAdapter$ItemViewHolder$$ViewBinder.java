/*
 * Attaches the single txtTitle text view of a menu item row holder by looking up txt_title in the
 * source and casting it, and clears that field again on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class CustomMenuListAdapter$ItemViewHolder$$ViewBinder<T extends CustomMenuListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
  }
}
