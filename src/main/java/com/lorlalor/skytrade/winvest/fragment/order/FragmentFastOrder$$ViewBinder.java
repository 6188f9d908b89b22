/*
 * Copies views out of an inflated fast-order layout into the matching package-private fields of a
 * FragmentFastOrder, and clears them again. ButterKnife.bind calls bind once the fragment's root
 * view exists. ButterKnife.unbind calls unbind when the view is torn down, so the fields are
 * usable only between those two calls. Each lookup is keyed by a layout id, and the quoted string
 * names the field in the error the finder raises when that id is absent.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type parameter lets one binder serve FragmentFastOrder and any subclass of it, since bind
 * and unbind only touch fields declared on FragmentFastOrder.
 */
public class FragmentFastOrder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.FragmentFastOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every binding takes the same two steps. findRequiredView resolves the id inside source and
   * fails rather than returning null when the layout lacks it. castView then converts the result
   * to the field's declared type. Reusing the single local view keeps the sequence flat, and each
   * of the 35 pairs is independent of the others.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'");
    target.fieldCode = finder.castView(view, R.id.field_code, "field 'fieldCode'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
    target.btnFavorite = finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    view = finder.findRequiredView(source, R.id.btn_port, "field 'btnPort'");
    target.btnPort = finder.castView(view, R.id.btn_port, "field 'btnPort'");
    view = finder.findRequiredView(source, R.id.btn_open_order, "field 'btnOpenOrder'");
    target.btnOpenOrder = finder.castView(view, R.id.btn_open_order, "field 'btnOpenOrder'");
    view = finder.findRequiredView(source, R.id.btn_right_menu, "field 'btnRightMenu'");
    target.btnRightMenu = finder.castView(view, R.id.btn_right_menu, "field 'btnRightMenu'");
    view = finder.findRequiredView(source, R.id.btn_calculator, "field 'btnCalculator'");
    target.btnCalculator = finder.castView(view, R.id.btn_calculator, "field 'btnCalculator'");
    view = finder.findRequiredView(source, R.id.field_left, "field 'fieldLeft'");
    target.fieldLeft = finder.castView(view, R.id.field_left, "field 'fieldLeft'");
    view = finder.findRequiredView(source, R.id.field_right, "field 'fieldRight'");
    target.fieldRight = finder.castView(view, R.id.field_right, "field 'fieldRight'");
    view = finder.findRequiredView(source, R.id.rv_fast_order, "field 'rvFastOrder'");
    target.rvFastOrder = finder.castView(view, R.id.rv_fast_order, "field 'rvFastOrder'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    // viewBg is declared as a plain View, so no cast step is needed and the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
    target.lvCode = finder.castView(view, R.id.lv_code, "field 'lvCode'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'");
    target.txtTitleNotif = finder.castView(view, R.id.txt_title_notif, "field 'txtTitleNotif'");
    view = finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'");
    target.txtCodeName = finder.castView(view, R.id.txt_code_name, "field 'txtCodeName'");
    view = finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'");
    target.btnOrderList = finder.castView(view, R.id.btn_order_list, "field 'btnOrderList'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'");
    target.txtCash = finder.castView(view, R.id.txt_cash, "field 'txtCash'");
    view = finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'");
    target.txtStockMargin = finder.castView(view, R.id.txt_stock_margin, "field 'txtStockMargin'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.txt_max_sell, "field 'txtMaxSell'");
    target.txtMaxSell = finder.castView(view, R.id.txt_max_sell, "field 'txtMaxSell'");
    view = finder.findRequiredView(source, R.id.txt_max_limit, "field 'txtMaxLimit'");
    target.txtMaxLimit = finder.castView(view, R.id.txt_max_limit, "field 'txtMaxLimit'");
    view = finder.findRequiredView(source, R.id.txt_max_cash, "field 'txtMaxCash'");
    target.txtMaxCash = finder.castView(view, R.id.txt_max_cash, "field 'txtMaxCash'");
    // The layout ids here and below use sum_bid and sum_offer, while the fields are txtTotalBid
    // and txtTotalAsk; a rename on either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.txt_sum_bid, "field 'txtTotalBid'");
    target.txtTotalBid = finder.castView(view, R.id.txt_sum_bid, "field 'txtTotalBid'");
    view = finder.findRequiredView(source, R.id.txt_sum_offer, "field 'txtTotalAsk'");
    target.txtTotalAsk = finder.castView(view, R.id.txt_sum_offer, "field 'txtTotalAsk'");
    view = finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    target.txtIndicatorS = finder.castView(view, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    view = finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    target.txtIndicatorM = finder.castView(view, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    view = finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    target.txtIndicatorD = finder.castView(view, R.id.txt_indicatorD, "field 'txtIndicatorD'");
  }

  /**
   * Sets each of the 35 fields assigned in bind back to null, so the fragment stops referencing
   * views after its hierarchy is destroyed. FragmentFastOrder triggers this through
   * ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.fieldCode = null;
    target.btnSearch = null;
    target.btnFavorite = null;
    target.btnAccount = null;
    target.btnPort = null;
    target.btnOpenOrder = null;
    target.btnRightMenu = null;
    target.btnCalculator = null;
    target.fieldLeft = null;
    target.fieldRight = null;
    target.rvFastOrder = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.viewBg = null;
    target.lvCode = null;
    target.txtTitle = null;
    target.btnClose = null;
    target.rlTop = null;
    target.txtTitleNotif = null;
    target.txtCodeName = null;
    target.btnOrderList = null;
    target.rlBottom = null;
    target.txtAccount = null;
    target.txtCash = null;
    target.txtStockMargin = null;
    target.txtMessage = null;
    target.txtMaxSell = null;
    target.txtMaxLimit = null;
    target.txtMaxCash = null;
    target.txtTotalBid = null;
    target.txtTotalAsk = null;
    target.txtIndicatorS = null;
    target.txtIndicatorM = null;
    target.txtIndicatorD = null;
  }
}
