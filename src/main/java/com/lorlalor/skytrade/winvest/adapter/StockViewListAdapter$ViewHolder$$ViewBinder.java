/*
 * Fills a StockViewListAdapter.ViewHolder's five TextViews and one ImageView from an inflated row,
 * and clears them again. ButterKnife.bind in the holder's constructor reaches bind, which pairs
 * each layout id with the field of the same role.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class StockViewListAdapter$ViewHolder$$ViewBinder<T extends StockViewListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's type. A missing view makes
   * findRequiredView fail, and the quoted field name is the text used in that failure.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
    target.txtChg = finder.castView(view, R.id.txt_chg, "field 'txtChg'");
    view = finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
    target.txtChgPersen = finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
  }

  /**
   * Sets every bound field back to null so the holder keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.txtCode = null;
    target.txtLast = null;
    target.txtChg = null;
    target.txtChgPersen = null;
    target.txtVolume = null;
    target.imgArrow = null;
  }
}
