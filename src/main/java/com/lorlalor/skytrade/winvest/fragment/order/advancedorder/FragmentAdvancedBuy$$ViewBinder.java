package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Assigns each view of the layout to the fragment field with the same id. It writes the fields
 * directly, so they must stay non-private and this class must stay in the fragment's package.
 */
public class FragmentAdvancedBuy$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.advancedorder.FragmentAdvancedBuy> implements a_2.c_2<T> {
  @Override
  public void bind(a_2.b_2 finder, final T target, Object source) {
    View view;
    // Every id here must exist in the layout the fragment inflates. A new bound field needs its
    // pair of lines here and a matching null in unbind.
    view = finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.c(source, R.id.lv_price, "field 'lvPrice'");
    target.lvPrice = finder.a(view, R.id.lv_price, "field 'lvPrice'");
    view = finder.c(source, R.id.ll_indicator, "field 'llIndicator'");
    target.llIndicator = finder.a(view, R.id.ll_indicator, "field 'llIndicator'");
    view = finder.c(source, R.id.field_price, "field 'fieldPrice'");
    target.fieldPrice = finder.a(view, R.id.field_price, "field 'fieldPrice'");
    view = finder.c(source, R.id.field_volume, "field 'fieldVolume'");
    target.fieldVolume = finder.a(view, R.id.field_volume, "field 'fieldVolume'");
    view = finder.c(source, R.id.txt_total, "field 'txtTotal'");
    target.txtTotal = finder.a(view, R.id.txt_total, "field 'txtTotal'");
    view = finder.c(source, R.id.txt_max_limit, "field 'txtMaxLimit'");
    target.txtMaxLimit = finder.a(view, R.id.txt_max_limit, "field 'txtMaxLimit'");
    view = finder.c(source, R.id.txt_max_cash, "field 'txtMaxCash'");
    target.txtMaxCash = finder.a(view, R.id.txt_max_cash, "field 'txtMaxCash'");
    view = finder.c(source, R.id.btn_buy, "field 'btnBuy'");
    target.btnBuy = finder.a(view, R.id.btn_buy, "field 'btnBuy'");
    view = finder.c(source, R.id.txt_ng, "field 'txtNg'");
    target.txtNg = finder.a(view, R.id.txt_ng, "field 'txtNg'");
    view = finder.c(source, R.id.txt_tn, "field 'txtTn'");
    target.txtTn = finder.a(view, R.id.txt_tn, "field 'txtTn'");
    view = finder.c(source, R.id.ll_negotiated, "field 'llNegotiated'");
    target.llNegotiated = finder.a(view, R.id.ll_negotiated, "field 'llNegotiated'");
    view = finder.c(source, R.id.txt_calendar, "field 'txtCalendar'");
    target.txtCalendar = finder.a(view, R.id.txt_calendar, "field 'txtCalendar'");
    view = finder.c(source, R.id.ll_valid_date, "field 'llValidDate'");
    target.llValidDate = finder.a(view, R.id.ll_valid_date, "field 'llValidDate'");
    view = finder.c(source, R.id.btn_notice, "field 'btnNotice'");
    target.btnNotice = finder.a(view, R.id.btn_notice, "field 'btnNotice'");
    view = finder.c(source, R.id.txt_title_notif, "field 'txtTitleNotif'");
    target.txtTitleNotif = finder.a(view, R.id.txt_title_notif, "field 'txtTitleNotif'");
    view = finder.c(source, R.id.txt_code_name, "field 'txtCodeName'");
    target.txtCodeName = finder.a(view, R.id.txt_code_name, "field 'txtCodeName'");
    view = finder.c(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.a(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.c(source, R.id.btn_order_list, "field 'btnOrderList'");
    target.btnOrderList = finder.a(view, R.id.btn_order_list, "field 'btnOrderList'");
    view = finder.c(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.a(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.c(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = finder.a(view, R.id.txt_last, "field 'txtLast'");
    view = finder.c(source, R.id.txt_chg, "field 'txtChg'");
    target.txtChg = finder.a(view, R.id.txt_chg, "field 'txtChg'");
    view = finder.c(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
    target.txtChgPersen = finder.a(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
    view = finder.c(source, R.id.spinner_price, "field 'spinnerPrice'");
    target.spinnerPrice = finder.a(view, R.id.spinner_price, "field 'spinnerPrice'");
    view = finder.c(source, R.id.spinner_equal, "field 'spinnerEqual'");
    target.spinnerEqual = finder.a(view, R.id.spinner_equal, "field 'spinnerEqual'");
    view = finder.c(source, R.id.field_if, "field 'fieldIf'");
    target.fieldIf = finder.a(view, R.id.field_if, "field 'fieldIf'");
    view = finder.c(source, R.id.field_equal, "field 'fieldEqual'");
    target.fieldEqual = finder.a(view, R.id.field_equal, "field 'fieldEqual'");
    view = finder.c(source, R.id.field_ifprice, "field 'fieldIfprice'");
    target.fieldIfprice = finder.a(view, R.id.field_ifprice, "field 'fieldIfprice'");
  }

  /**
   * Clears every field set in bind. After this, any code still holding the fragment sees null
   * views.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.lvPrice = null;
    target.llIndicator = null;
    target.fieldPrice = null;
    target.fieldVolume = null;
    target.txtTotal = null;
    target.txtMaxLimit = null;
    target.txtMaxCash = null;
    target.btnBuy = null;
    target.txtNg = null;
    target.txtTn = null;
    target.llNegotiated = null;
    target.txtCalendar = null;
    target.llValidDate = null;
    target.btnNotice = null;
    target.txtTitleNotif = null;
    target.txtCodeName = null;
    target.txtMessage = null;
    target.btnOrderList = null;
    target.rlBottom = null;
    target.txtLast = null;
    target.txtChg = null;
    target.txtChgPersen = null;
    target.spinnerPrice = null;
    target.spinnerEqual = null;
    target.fieldIf = null;
    target.fieldEqual = null;
    target.fieldIfprice = null;
  }
}
