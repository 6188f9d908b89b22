/*
 * Fills the title text of a MenuListAdapter item-row holder from its row view on bind, and nulls
 * it on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class MenuListAdapter$ItemViewHolder$$ViewBinder<T extends MenuListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The title id is required; if it is absent the bind fails and names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
  }
}
