/*
 * Copies the views of an ActMain layout into the activity's fields and clears them again. bind
 * looks up each of fourteen ids in the source and casts it to the field's declared type. unbind
 * sets the same fourteen fields back to null, so ActMain may use these fields only between the two
 * calls.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class ActMain$$ViewBinder<T extends ActMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails when the view is absent, and the
   * quoted field text goes into that failure message. castView then casts the view to the field
   * type, so a layout whose view type differs from the field fails here at bind time instead of at
   * first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_menu, "field 'btnMenu'");
    target.btnMenu = finder.castView(view, R.id.btn_menu, "field 'btnMenu'");
    view = finder.findRequiredView(source, R.id.btn_fast_order, "field 'btnFastOrder'");
    target.btnFastOrder = finder.castView(view, R.id.btn_fast_order, "field 'btnFastOrder'");
    view = finder.findRequiredView(source, R.id.btn_stock_order, "field 'btnStockOrder'");
    target.btnStockOrder = finder.castView(view, R.id.btn_stock_order, "field 'btnStockOrder'");
    view = finder.findRequiredView(source, R.id.btn_stock_price, "field 'btnStockPrice'");
    target.btnStockPrice = finder.castView(view, R.id.btn_stock_price, "field 'btnStockPrice'");
    view = finder.findRequiredView(source, R.id.btn_chart, "field 'btnChart'");
    target.btnChart = finder.castView(view, R.id.btn_chart, "field 'btnChart'");
    view = finder.findRequiredView(source, R.id.btn_running_trade, "field 'btnRunningTrade'");
    target.btnRunningTrade = finder.castView(view, R.id.btn_running_trade, "field 'btnRunningTrade'");
    view = finder.findRequiredView(source, R.id.btn_watch_list, "field 'btnWatchList'");
    target.btnWatchList = finder.castView(view, R.id.btn_watch_list, "field 'btnWatchList'");
    view = finder.findRequiredView(source, R.id.btn_news, "field 'btnNews'");
    target.btnNews = finder.castView(view, R.id.btn_news, "field 'btnNews'");
    view = finder.findRequiredView(source, R.id.btn_portfolio, "field 'btnPortfolio'");
    target.btnPortfolio = finder.castView(view, R.id.btn_portfolio, "field 'btnPortfolio'");
    view = finder.findRequiredView(source, R.id.btn_stock_recommend, "field 'btnStockRecommend'");
    target.btnStockRecommend = finder.castView(view, R.id.btn_stock_recommend, "field 'btnStockRecommend'");
    view = finder.findRequiredView(source, R.id.btn_aro_library, "field 'btnAroLibrary'");
    target.btnAroLibrary = finder.castView(view, R.id.btn_aro_library, "field 'btnAroLibrary'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange'");
    target.btnChange = finder.castView(view, R.id.btn_change, "field 'btnChange'");
    // The two scroll views are bound like the buttons; ActMain switches their visibility to swap
    // the bottom menu strip and the info strip.
    view = finder.findRequiredView(source, R.id.hsv_bottom_menu, "field 'hsvBottomMenu'");
    target.hsvBottomMenu = finder.castView(view, R.id.hsv_bottom_menu, "field 'hsvBottomMenu'");
    view = finder.findRequiredView(source, R.id.hsv_info, "field 'hsvInfo'");
    target.hsvInfo = finder.castView(view, R.id.hsv_info, "field 'hsvInfo'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity no longer holds the views
   * after unbinding; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.btnMenu = null;
    target.btnFastOrder = null;
    target.btnStockOrder = null;
    target.btnStockPrice = null;
    target.btnChart = null;
    target.btnRunningTrade = null;
    target.btnWatchList = null;
    target.btnNews = null;
    target.btnPortfolio = null;
    target.btnStockRecommend = null;
    target.btnAroLibrary = null;
    target.btnChange = null;
    target.hsvBottomMenu = null;
    target.hsvInfo = null;
  }
}
