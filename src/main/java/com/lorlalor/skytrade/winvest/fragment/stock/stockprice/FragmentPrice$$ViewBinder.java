/*
 * Looks up each view that FragmentPrice needs in the inflated layout by resource id and assigns it
 * to the matching field, then clears those same sixteen fields on unbind. bind must run before the
 * fragment touches any of these fields, and unbind runs when the fragment's view is destroyed, so
 * between the two calls the fields hold live views and outside it they are null.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentPrice$$ViewBinder<T extends FragmentPrice> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field in the given description
   * string if the id is missing, so a layout without any one of these ids stops binding there.
   * castView converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_seller, "field 'lvSeller'");
    target.lvSeller = finder.castView(view, R.id.lv_seller, "field 'lvSeller'");
    view = finder.findRequiredView(source, R.id.lv_buyer, "field 'lvBuyer'");
    target.lvBuyer = finder.castView(view, R.id.lv_buyer, "field 'lvBuyer'");
    view = finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'");
    target.rvTop = finder.castView(view, R.id.rv_top, "field 'rvTop'");
    view = finder.findRequiredView(source, R.id.rv_bottom, "field 'rvBottom'");
    target.rvBottom = finder.castView(view, R.id.rv_bottom, "field 'rvBottom'");
    view = finder.findRequiredView(source, R.id.btn_ten_order, "field 'btnTenOrder'");
    target.btnTenOrder = finder.castView(view, R.id.btn_ten_order, "field 'btnTenOrder'");
    view = finder.findRequiredView(source, R.id.rv_bar_top, "field 'rvBarTop'");
    target.rvBarTop = finder.castView(view, R.id.rv_bar_top, "field 'rvBarTop'");
    view = finder.findRequiredView(source, R.id.rv_bar_bottom, "field 'rvBarBottom'");
    target.rvBarBottom = finder.castView(view, R.id.rv_bar_bottom, "field 'rvBarBottom'");
    view = finder.findRequiredView(source, R.id.txt_limit_high, "field 'txtLimitHigh'");
    target.txtLimitHigh = finder.castView(view, R.id.txt_limit_high, "field 'txtLimitHigh'");
    view = finder.findRequiredView(source, R.id.txt_limit_low, "field 'txtLimitLow'");
    target.txtLimitLow = finder.castView(view, R.id.txt_limit_low, "field 'txtLimitLow'");
    view = finder.findRequiredView(source, R.id.txt_high, "field 'txtHigh'");
    target.txtHigh = finder.castView(view, R.id.txt_high, "field 'txtHigh'");
    view = finder.findRequiredView(source, R.id.txt_low, "field 'txtLow'");
    target.txtLow = finder.castView(view, R.id.txt_low, "field 'txtLow'");
    view = finder.findRequiredView(source, R.id.txt_open, "field 'txtOpen'");
    target.txtOpen = finder.castView(view, R.id.txt_open, "field 'txtOpen'");
    view = finder.findRequiredView(source, R.id.txt_sum_bid, "field 'txtSumBid'");
    target.txtSumBid = finder.castView(view, R.id.txt_sum_bid, "field 'txtSumBid'");
    view = finder.findRequiredView(source, R.id.txt_sum_offer, "field 'txtSumOffer'");
    target.txtSumOffer = finder.castView(view, R.id.txt_sum_offer, "field 'txtSumOffer'");
    view = finder.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    // viewMiddle is declared as a plain View, so the found view is assigned without a cast.
    target.viewMiddle = view;
    view = finder.findRequiredView(source, R.id.sv_main, "field 'svMain'");
    target.svMain = finder.castView(view, R.id.sv_main, "field 'svMain'");
  }

  /**
   * Nulls every field set in bind so the fragment holds no references to a destroyed view
   * hierarchy; FragmentPrice.onDestroyView triggers this through ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.lvSeller = null;
    target.lvBuyer = null;
    target.rvTop = null;
    target.rvBottom = null;
    target.btnTenOrder = null;
    target.rvBarTop = null;
    target.rvBarBottom = null;
    target.txtLimitHigh = null;
    target.txtLimitLow = null;
    target.txtHigh = null;
    target.txtLow = null;
    target.txtOpen = null;
    target.txtSumBid = null;
    target.txtSumOffer = null;
    target.viewMiddle = null;
    target.svMain = null;
  }
}
