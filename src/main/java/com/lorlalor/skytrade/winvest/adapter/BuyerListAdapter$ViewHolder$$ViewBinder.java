/*
 * Binds the code and volume text views of a buyer row into its holder by id and casts them to
 * TextView. unbind nulls both fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BuyerListAdapter$ViewHolder$$ViewBinder<T extends BuyerListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the row layout lacks either id, bind throws.
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
  }

  @Override public void unbind(T target) {
    target.txtCode = null;
    target.txtVolume = null;
  }
}
