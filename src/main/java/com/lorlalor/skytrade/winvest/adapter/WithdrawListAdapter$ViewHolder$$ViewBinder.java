/*
 * Connects the three fields of a WithdrawListAdapter row holder, name, price and volume, and side,
 * to their views by id, and unbind nulls them again. ButterKnife.bind in the holder's constructor
 * runs it.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class WithdrawListAdapter$ViewHolder$$ViewBinder<T extends WithdrawListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    target.txtName = finder.castView(finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"), R.id.txt_name, "field 'txtName'");

    target.txtPriceVolume = finder.castView(finder.findRequiredView(source, R.id.txt_price_volume, "field 'txtPriceVolume'"), R.id.txt_price_volume, "field 'txtPriceVolume'");

    // A missing txt_side id or a view that is not a TextView makes the lookup fail with a message
    // naming txtSide.
    target.txtSide = finder.castView(finder.findRequiredView(source, R.id.txt_side, "field 'txtSide'"), R.id.txt_side, "field 'txtSide'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.txtPriceVolume = null;
    target.txtSide = null;
  }
}
