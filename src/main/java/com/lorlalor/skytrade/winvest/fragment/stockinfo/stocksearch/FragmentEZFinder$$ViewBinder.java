/*
 * Binds the eight TextView fields of FragmentEZFinder to views in its layout by id, and clears
 * them again on unbind. bind runs from onCreateView with the root view as source, so the fields
 * are set before that method registers click listeners on them. unbind runs from onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentEZFinder$$ViewBinder<T extends FragmentEZFinder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if an id is absent, and castView converts
   * the View to the field's TextView type. Every field is therefore non-null once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_moving_analysis, "field 'txtMovingAnalysis'");
    target.txtMovingAnalysis = finder.castView(view, R.id.txt_moving_analysis, "field 'txtMovingAnalysis'");
    view = finder.findRequiredView(source, R.id.txt_chase_limit, "field 'txtChaseLimit'");
    target.txtChaseLimit = finder.castView(view, R.id.txt_chase_limit, "field 'txtChaseLimit'");
    view = finder.findRequiredView(source, R.id.txt_trend_analysis, "field 'txtTrendAnalysis'");
    target.txtTrendAnalysis = finder.castView(view, R.id.txt_trend_analysis, "field 'txtTrendAnalysis'");
    view = finder.findRequiredView(source, R.id.txt_bid_offer_volume, "field 'txtBidOfferVolume'");
    target.txtBidOfferVolume = finder.castView(view, R.id.txt_bid_offer_volume, "field 'txtBidOfferVolume'");
    view = finder.findRequiredView(source, R.id.txt_volatility_price, "field 'txtVolatilityPrice'");
    target.txtVolatilityPrice = finder.castView(view, R.id.txt_volatility_price, "field 'txtVolatilityPrice'");
    view = finder.findRequiredView(source, R.id.txt_volatility_volume, "field 'txtVolatilityVolume'");
    target.txtVolatilityVolume = finder.castView(view, R.id.txt_volatility_volume, "field 'txtVolatilityVolume'");
    view = finder.findRequiredView(source, R.id.txt_time_period, "field 'txtTimePeriod'");
    target.txtTimePeriod = finder.castView(view, R.id.txt_time_period, "field 'txtTimePeriod'");
    view = finder.findRequiredView(source, R.id.txt_foreigner_dealer, "field 'txtForeignerDealer'");
    target.txtForeignerDealer = finder.castView(view, R.id.txt_foreigner_dealer, "field 'txtForeignerDealer'");
  }

  /**
   * Nulls all eight fields so the fragment holds no views from the destroyed layout.
   */
  @Override public void unbind(T target) {
    target.txtMovingAnalysis = null;
    target.txtChaseLimit = null;
    target.txtTrendAnalysis = null;
    target.txtBidOfferVolume = null;
    target.txtVolatilityPrice = null;
    target.txtVolatilityVolume = null;
    target.txtTimePeriod = null;
    target.txtForeignerDealer = null;
  }
}
