/*
 * Connects the twenty-eight view fields of FragmentAdvancedBuy to the views in its inflated
 * layout. ButterKnife.bind in the fragment's onCreateView leads to bind, which looks up each id in
 * source through the Finder and casts the view to the field's declared type. ButterKnife.unbind in
 * onDestroyView leads to unbind, which clears the same fields. The two methods must list the same
 * fields, so a view added to one needs a matching line in the other.
 */
package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type bound keeps T tied to FragmentAdvancedBuy so the binder can assign its package-private
 * view fields directly.
 */
public class FragmentAdvancedBuy$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.advancedorder.FragmentAdvancedBuy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'");
    target.lvPrice = finder.castView(view, R.id.lv_price, "field 'lvPrice'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
    target.llIndicator = finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
    view = finder.findRequiredView(source, R.id.field_price, "field 'fieldPrice'");
    target.fieldPrice = finder.castView(view, R.id.field_price, "field 'fieldPrice'");
    view = finder.findRequiredView(source, R.id.field_volume, "field 'fieldVolume'");
    target.fieldVolume = finder.castView(view, R.id.field_volume, "field 'fieldVolume'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txt_total, "field 'txtTotal'");
    view = finder.findRequiredView(source, R.id.txt_max_limit, "field 'txtMaxLimit'");
    target.txtMaxLimit = finder.castView(view, R.id.txt_max_limit, "field 'txtMaxLimit'");
    view = finder.findRequiredView(source, R.id.txt_max_cash, "field 'txtMaxCash'");
    target.txtMaxCash = finder.castView(view, R.id.txt_max_cash, "field 'txtMaxCash'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view = finder.findRequiredView(source, R.id.txt_ng, "field 'txtNg'");
    target.txtNg = finder.castView(view, R.id.txt_ng, "field 'txtNg'");
    view = finder.findRequiredView(source, R.id.txt_tn, "field 'txtTn'");
    target.txtTn = finder.castView(view, R.id.txt_tn, "field 'txtTn'");
    // The negotiated, valid-date and notice views are bound even though the fragment shows them
    // only when its arguments ask for them.
    view = finder.findRequiredView(source, R.id.ll_negotiated, "field 'llNegotiated'");
    target.llNegotiated = finder.castView(view, R.id.ll_negotiated, "field 'llNegotiated'");
    view = finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'");
    target.txtCalendar = finder.castView(view, R.id.txt_calendar, "field 'txtCalendar'");
    view = finder.findRequiredView(source, R.id.ll_valid_date, "field 'llValidDate'");
    target.llValidDate = finder.castView(view, R.id.ll_valid_date, "field 'llValidDate'");
    view = finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice'");
    target.btnNotice = finder.castView(view, R.id.btn_notice, "field 'btnNotice'");
    view = finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'");
    target.txtTitleNotif = finder.castView(view, R.id.txt_title_notif, "field 'txtTitleNotif'");
    view = finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'");
    target.txtCodeName = finder.castView(view, R.id.txt_code_name, "field 'txtCodeName'");
    view = finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txt_message, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'");
    target.btnOrderList = finder.castView(view, R.id.btn_order_list, "field 'btnOrderList'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
    target.txtChg = finder.castView(view, R.id.txt_chg, "field 'txtChg'");
    view = finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
    target.txtChgPersen = finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
    // The spinners and the IF fields at the end back the price-source and condition choices that
    // the fragment turns into order codes.
    view = finder.findRequiredView(source, R.id.spinner_price, "field 'spinnerPrice'");
    target.spinnerPrice = finder.castView(view, R.id.spinner_price, "field 'spinnerPrice'");
    view = finder.findRequiredView(source, R.id.spinner_equal, "field 'spinnerEqual'");
    target.spinnerEqual = finder.castView(view, R.id.spinner_equal, "field 'spinnerEqual'");
    view = finder.findRequiredView(source, R.id.field_if, "field 'fieldIf'");
    target.fieldIf = finder.castView(view, R.id.field_if, "field 'fieldIf'");
    view = finder.findRequiredView(source, R.id.field_equal, "field 'fieldEqual'");
    target.fieldEqual = finder.castView(view, R.id.field_equal, "field 'fieldEqual'");
    view = finder.findRequiredView(source, R.id.field_ifprice, "field 'fieldIfprice'");
    target.fieldIfprice = finder.castView(view, R.id.field_ifprice, "field 'fieldIfprice'");
  }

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
