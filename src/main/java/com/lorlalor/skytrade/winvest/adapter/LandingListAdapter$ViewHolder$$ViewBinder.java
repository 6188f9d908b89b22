/*
 * Fills a LandingListAdapter row holder's title, price and change text plus the change container
 * from a row view, and clears all four on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class LandingListAdapter$ViewHolder$$ViewBinder<T extends LandingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking one of the ids fails here, quoting the field.
   * llChange is cast to the holder's LinearLayout type, the rest to TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'");
    target.txtChange = finder.castView(view, R.id.txt_change, "field 'txtChange'");
    view = finder.findRequiredView(source, R.id.ll_change, "field 'llChange'");
    target.llChange = finder.castView(view, R.id.ll_change, "field 'llChange'");
  }

  /**
   * Dropping the view references lets the holder outlive its row without keeping it alive.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtPrice = null;
    target.txtChange = null;
    target.llChange = null;
  }
}
