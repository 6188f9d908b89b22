/*
 * Binds the two TextViews of a seller row, txt_code and txt_volume, to
 * SellerListAdapter.ViewHolder by resource id. findRequiredView fails with the quoted field name
 * if either id is absent, and unbind nulls both fields so the holder releases the views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class SellerListAdapter$ViewHolder$$ViewBinder<T extends SellerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
