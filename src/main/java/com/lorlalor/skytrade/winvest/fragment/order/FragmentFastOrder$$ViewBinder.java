package com.lorlalor.skytrade.winvest.fragment.order;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Assigns each view field of the fragment from the inflated layout by resource id. The quoted
 * names in the strings match the fragment's field names.
 */
public class FragmentFastOrder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.FragmentFastOrder> implements a_2.c_2<T> {
  /**
   * Each field is looked up and then assigned. Every field used in the fragment's onCreateView
   * must be set here, because that method dereferences them without null checks.
   */
  @Override public void bind(a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.a(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.c(source, R.id.field_code, "field 'fieldCode'");
    target.fieldCode = finder.a(view, R.id.field_code, "field 'fieldCode'");
    view = finder.c(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.a(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.c(source, R.id.btn_favorite, "field 'btnFavorite'");
    target.btnFavorite = finder.a(view, R.id.btn_favorite, "field 'btnFavorite'");
    view = finder.c(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = finder.a(view, R.id.btn_account, "field 'btnAccount'");
    view = finder.c(source, R.id.btn_port, "field 'btnPort'");
    target.btnPort = finder.a(view, R.id.btn_port, "field 'btnPort'");
    view = finder.c(source, R.id.btn_open_order, "field 'btnOpenOrder'");
    target.btnOpenOrder = finder.a(view, R.id.btn_open_order, "field 'btnOpenOrder'");
    view = finder.c(source, R.id.btn_right_menu, "field 'btnRightMenu'");
    target.btnRightMenu = finder.a(view, R.id.btn_right_menu, "field 'btnRightMenu'");
    view = finder.c(source, R.id.btn_calculator, "field 'btnCalculator'");
    target.btnCalculator = finder.a(view, R.id.btn_calculator, "field 'btnCalculator'");
    view = finder.c(source, R.id.field_left, "field 'fieldLeft'");
    target.fieldLeft = finder.a(view, R.id.field_left, "field 'fieldLeft'");
    view = finder.c(source, R.id.field_right, "field 'fieldRight'");
    target.fieldRight = finder.a(view, R.id.field_right, "field 'fieldRight'");
    view = finder.c(source, R.id.rv_fast_order, "field 'rvFastOrder'");
    target.rvFastOrder = finder.a(view, R.id.rv_fast_order, "field 'rvFastOrder'");
    view = finder.c(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = finder.a(view, R.id.btn_left, "field 'btnLeft'");
    view = finder.c(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.a(view, R.id.btn_right, "field 'btnRight'");
    view = finder.c(source, R.id.view_bg, "field 'viewBg'");
    // viewBg is declared as a plain View, so the looked-up view is stored as it is.
    target.viewBg = view;
    view = finder.c(source, R.id.lv_code, "field 'lvCode'");
    target.lvCode = finder.a(view, R.id.lv_code, "field 'lvCode'");
    view = finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.c(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.a(view, R.id.btn_close, "field 'btnClose'");
    view = finder.c(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.a(view, R.id.rl_top, "field 'rlTop'");
    view = finder.c(source, R.id.txt_title_notif, "field 'txtTitleNotif'");
    target.txtTitleNotif = finder.a(view, R.id.txt_title_notif, "field 'txtTitleNotif'");
    view = finder.c(source, R.id.txt_code_name, "field 'txtCodeName'");
    target.txtCodeName = finder.a(view, R.id.txt_code_name, "field 'txtCodeName'");
    view = finder.c(source, R.id.btn_order_list, "field 'btnOrderList'");
    target.btnOrderList = finder.a(view, R.id.btn_order_list, "field 'btnOrderList'");
    view = finder.c(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.a(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.c(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.a(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.c(source, R.id.txt_cash, "field 'txtCash'");
    target.txtCash = finder.a(view, R.id.txt_cash, "field 'txtCash'");
    view = finder.c(source, R.id.txt_stock_margin, "field 'txtStockMargin'");
    target.txtStockMargin = finder.a(view, R.id.txt_stock_margin, "field 'txtStockMargin'");
    view = finder.c(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.a(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.c(source, R.id.txt_max_sell, "field 'txtMaxSell'");
    target.txtMaxSell = finder.a(view, R.id.txt_max_sell, "field 'txtMaxSell'");
    view = finder.c(source, R.id.txt_max_limit, "field 'txtMaxLimit'");
    target.txtMaxLimit = finder.a(view, R.id.txt_max_limit, "field 'txtMaxLimit'");
    view = finder.c(source, R.id.txt_max_cash, "field 'txtMaxCash'");
    target.txtMaxCash = finder.a(view, R.id.txt_max_cash, "field 'txtMaxCash'");
    // The ids txt_sum_bid and txt_sum_offer feed txtTotalBid and txtTotalAsk. If either side is
    // renamed, this pairing must be kept.
    view = finder.c(source, R.id.txt_sum_bid, "field 'txtTotalBid'");
    target.txtTotalBid = finder.a(view, R.id.txt_sum_bid, "field 'txtTotalBid'");
    view = finder.c(source, R.id.txt_sum_offer, "field 'txtTotalAsk'");
    target.txtTotalAsk = finder.a(view, R.id.txt_sum_offer, "field 'txtTotalAsk'");
    view = finder.c(source, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    target.txtIndicatorS = finder.a(view, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    view = finder.c(source, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    target.txtIndicatorM = finder.a(view, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    view = finder.c(source, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    target.txtIndicatorD = finder.a(view, R.id.txt_indicatorD, "field 'txtIndicatorD'");
  }

  /**
   * Clears every bound field. After this, any code touching these fields throws
   * NullPointerException. A field added to bind must be cleared here too.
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
