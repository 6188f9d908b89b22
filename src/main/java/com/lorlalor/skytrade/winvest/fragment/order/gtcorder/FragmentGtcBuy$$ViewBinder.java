/*
 * Connects FragmentGtcBuy's view fields to the widgets of its inflated layout, and later detaches
 * them. ButterKnife calls bind once the layout exists, and bind gives each of 28 fields the view
 * whose R.id matches it. unbind later sets the same 28 fields to null. The fragment must not read
 * these fields before bind runs or after unbind, because they are plain references with no other
 * initialisation.
 */
package com.lorlalor.skytrade.winvest.fragment.order.gtcorder;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * Generic over T, so the binder also serves subclasses of FragmentGtcBuy. It writes straight into
 * the target's fields, which works only because those fields in the fragment are not private.
 */
public class FragmentGtcBuy$$ViewBinder<T extends FragmentGtcBuy> implements ButterKnife.ViewBinder<T> {
    /**
     * Called from onCreateView through ButterKnife.bind. Each view is found by its R.id and cast
     * to the field's declared type, so the layout's widget types must match these casts.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each lookup is found and cast before the next
        // one overwrites it.
        View v;
        // findRequiredView throws an exception that names the field when the id is absent from the
        // layout. Removing a widget from the layout therefore breaks binding of the whole
        // fragment, rather than leaving one field null.
        v = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        // castView turns a wrong widget type into an exception that names the field, instead of a
        // bare ClassCastException.
        target.txtTitle = (TextView) finder.castView(v, R.id.txt_title, "field 'txtTitle'");
        v = (View) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'");
        target.lvPrice = (ListView) finder.castView(v, R.id.lv_price, "field 'lvPrice'");
        v = (View) finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
        target.llIndicator = (LinearLayout) finder.castView(v, R.id.ll_indicator, "field 'llIndicator'");
        v = (View) finder.findRequiredView(source, R.id.field_price, "field 'fieldPrice'");
        target.fieldPrice = (TextView) finder.castView(v, R.id.field_price, "field 'fieldPrice'");
        v = (View) finder.findRequiredView(source, R.id.field_volume, "field 'fieldVolume'");
        target.fieldVolume = (TextView) finder.castView(v, R.id.field_volume, "field 'fieldVolume'");
        v = (View) finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
        target.txtTotal = (TextView) finder.castView(v, R.id.txt_total, "field 'txtTotal'");
        v = (View) finder.findRequiredView(source, R.id.txt_max_limit, "field 'txtMaxLimit'");
        target.txtMaxLimit = (TextView) finder.castView(v, R.id.txt_max_limit, "field 'txtMaxLimit'");
        v = (View) finder.findRequiredView(source, R.id.txt_max_cash, "field 'txtMaxCash'");
        target.txtMaxCash = (TextView) finder.castView(v, R.id.txt_max_cash, "field 'txtMaxCash'");
        v = (View) finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
        target.btnBuy = (Button) finder.castView(v, R.id.btn_buy, "field 'btnBuy'");
        v = (View) finder.findRequiredView(source, R.id.txt_ng, "field 'txtNg'");
        target.txtNg = (TextView) finder.castView(v, R.id.txt_ng, "field 'txtNg'");
        v = (View) finder.findRequiredView(source, R.id.txt_tn, "field 'txtTn'");
        target.txtTn = (TextView) finder.castView(v, R.id.txt_tn, "field 'txtTn'");
        v = (View) finder.findRequiredView(source, R.id.ll_negotiated, "field 'llNegotiated'");
        target.llNegotiated = (LinearLayout) finder.castView(v, R.id.ll_negotiated, "field 'llNegotiated'");
        v = (View) finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'");
        target.txtCalendar = (TextView) finder.castView(v, R.id.txt_calendar, "field 'txtCalendar'");
        v = (View) finder.findRequiredView(source, R.id.ll_valid_date, "field 'llValidDate'");
        target.llValidDate = (LinearLayout) finder.castView(v, R.id.ll_valid_date, "field 'llValidDate'");
        v = (View) finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice'");
        target.btnNotice = (Button) finder.castView(v, R.id.btn_notice, "field 'btnNotice'");
        v = (View) finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'");
        target.txtTitleNotif = (TextView) finder.castView(v, R.id.txt_title_notif, "field 'txtTitleNotif'");
        v = (View) finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'");
        target.txtCodeName = (TextView) finder.castView(v, R.id.txt_code_name, "field 'txtCodeName'");
        v = (View) finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
        target.txtMessage = (TextView) finder.castView(v, R.id.txt_message, "field 'txtMessage'");
        // btn_order_list is bound as a TextView, so any TextView subclass in the layout, Button
        // included, satisfies this cast.
        v = (View) finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'");
        target.btnOrderList = (TextView) finder.castView(v, R.id.btn_order_list, "field 'btnOrderList'");
        // The rl_bottom id is cast to LinearLayout, so changing that widget to another layout type
        // in the XML would fail here.
        v = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = (LinearLayout) finder.castView(v, R.id.rl_bottom, "field 'rlBottom'");
        v = (View) finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
        target.txtLast = (TextView) finder.castView(v, R.id.txt_last, "field 'txtLast'");
        v = (View) finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
        target.txtChg = (TextView) finder.castView(v, R.id.txt_chg, "field 'txtChg'");
        v = (View) finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
        target.txtChgPersen = (TextView) finder.castView(v, R.id.txt_chg_persen, "field 'txtChgPersen'");
        // The two spinners are bound like the text fields; their adapters and listeners are
        // attached later, in the fragment's onCreateView.
        v = (View) finder.findRequiredView(source, R.id.spinner_price, "field 'spinnerPrice'");
        target.spinnerPrice = (Spinner) finder.castView(v, R.id.spinner_price, "field 'spinnerPrice'");
        v = (View) finder.findRequiredView(source, R.id.spinner_equal, "field 'spinnerEqual'");
        target.spinnerEqual = (Spinner) finder.castView(v, R.id.spinner_equal, "field 'spinnerEqual'");
        v = (View) finder.findRequiredView(source, R.id.field_if, "field 'fieldIf'");
        target.fieldIf = (TextView) finder.castView(v, R.id.field_if, "field 'fieldIf'");
        v = (View) finder.findRequiredView(source, R.id.field_equal, "field 'fieldEqual'");
        target.fieldEqual = (TextView) finder.castView(v, R.id.field_equal, "field 'fieldEqual'");
        v = (View) finder.findRequiredView(source, R.id.field_ifprice, "field 'fieldIfprice'");
        target.fieldIfprice = (TextView) finder.castView(v, R.id.field_ifprice, "field 'fieldIfprice'");
    }

    /**
     * Clears every field that bind set, in the same order, so the fragment keeps no references to
     * widgets after its view is destroyed. From then on, every access to these fields yields null.
     */
    @Override public void unbind(T target) {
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
