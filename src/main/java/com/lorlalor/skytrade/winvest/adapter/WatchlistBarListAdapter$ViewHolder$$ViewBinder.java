/*
 * Connects the six fields of a WatchlistBarListAdapter row holder to views in an inflated row.
 * bind looks each one up by id in the source view and casts it to the field's type, and unbind
 * sets the same six fields back to null. The holder's constructor calls ButterKnife.bind, so this
 * runs once for each newly inflated row.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class WatchlistBarListAdapter$ViewHolder$$ViewBinder<T extends WatchlistBarListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // If the layout has no R.id.txt_code, findRequiredView fails with a message naming "field
    // 'txtCode'"; if the view has another type, castView fails the same way.
    target.txtCode = finder.castView(finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'"), R.id.txt_code, "field 'txtCode'");

    target.txtPrice = finder.castView(finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"), R.id.txt_price, "field 'txtPrice'");

    target.imgChange = finder.castView(finder.findRequiredView(source, R.id.img_change, "field 'imgChange'"), R.id.img_change, "field 'imgChange'");

    target.txtChange = finder.castView(finder.findRequiredView(source, R.id.txt_chg, "field 'txtChange'"), R.id.txt_chg, "field 'txtChange'");

    target.txtChangePercent = finder.castView(finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChangePercent'"), R.id.txt_chg_persen, "field 'txtChangePercent'");

    target.txtValue = finder.castView(finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'"), R.id.txt_value, "field 'txtValue'");
  }

  @Override public void unbind(T target) {
    target.txtCode = null;
    target.txtPrice = null;
    target.imgChange = null;
    target.txtChange = null;
    target.txtChangePercent = null;
    target.txtValue = null;
  }
}
