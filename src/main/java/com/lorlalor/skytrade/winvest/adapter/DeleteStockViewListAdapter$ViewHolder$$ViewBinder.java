/*
 * Connects the three views of a watchlist deletion row holder, the selection image and the name
 * and count texts, to their ids in the source view. bind fails with an exception naming the field
 * when a view is missing or of another type. unbind sets all three fields back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class DeleteStockViewListAdapter$ViewHolder$$ViewBinder<T extends DeleteStockViewListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_selected, "field 'imgSelected'");
    target.imgSelected = finder.castView(view, R.id.img_selected, "field 'imgSelected'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txt_count, "field 'txtCount'");
  }

  @Override
  public void unbind(T target) {
    target.imgSelected = null;
    target.txtName = null;
    target.txtCount = null;
  }
}
