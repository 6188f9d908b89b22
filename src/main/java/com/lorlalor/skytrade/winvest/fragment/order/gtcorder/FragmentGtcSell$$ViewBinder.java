/*
 * Binds the view fields of FragmentGtcSell to the views in its inflated layout by resource ID, and
 * later clears those same fields. bind looks up each view through ButterKnife's Finder, casts it
 * to the field's declared type and assigns it straight into the target. unbind sets every field
 * that bind assigned back to null. FragmentGtcSell calls bind from onCreateView and unbind from
 * onDestroyView, so its view fields hold views only between those two calls.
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
 * The type parameter lets this binder serve FragmentGtcSell or any subclass of it, because it only
 * touches fields declared on FragmentGtcSell.
 */
public class FragmentGtcSell$$ViewBinder<T extends FragmentGtcSell> implements ButterKnife.ViewBinder<T>
{
    /**
     * source is the root view inflated in onCreateView. Every lookup is required: if an ID is
     * missing from that layout, findRequiredView fails with an error that names the field from the
     * description string. The fragment's layout must therefore contain every ID listed here.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // One scratch variable is reused for each lookup and is not kept after the cast.
        View view;
        // castView checks the found view against the field's type and reports the same description
        // if the type does not match.
        view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'");
        target.lvPrice = (ListView) finder.castView(view, R.id.lv_price, "field 'lvPrice'");
        view = (View) finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
        target.llIndicator = (LinearLayout) finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
        // onCreateView attaches click listeners to fieldPrice and fieldVolume right after
        // ButterKnife.inject, so these bindings must be in place by then.
        view = (View) finder.findRequiredView(source, R.id.field_price, "field 'fieldPrice'");
        target.fieldPrice = (TextView) finder.castView(view, R.id.field_price, "field 'fieldPrice'");
        view = (View) finder.findRequiredView(source, R.id.field_volume, "field 'fieldVolume'");
        target.fieldVolume = (TextView) finder.castView(view, R.id.field_volume, "field 'fieldVolume'");
        view = (View) finder.findRequiredView(source, R.id.btn_sell, "field 'btnSell'");
        target.btnSell = (Button) finder.castView(view, R.id.btn_sell, "field 'btnSell'");
        view = (View) finder.findRequiredView(source, R.id.txt_ng, "field 'txtNg'");
        target.txtNg = (TextView) finder.castView(view, R.id.txt_ng, "field 'txtNg'");
        view = (View) finder.findRequiredView(source, R.id.txt_tn, "field 'txtTn'");
        target.txtTn = (TextView) finder.castView(view, R.id.txt_tn, "field 'txtTn'");
        view = (View) finder.findRequiredView(source, R.id.ll_negotiated, "field 'llNegotiated'");
        target.llNegotiated = (LinearLayout) finder.castView(view, R.id.ll_negotiated, "field 'llNegotiated'");
        view = (View) finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'");
        target.txtCalendar = (TextView) finder.castView(view, R.id.txt_calendar, "field 'txtCalendar'");
        view = (View) finder.findRequiredView(source, R.id.ll_valid_date, "field 'llValidDate'");
        target.llValidDate = (LinearLayout) finder.castView(view, R.id.ll_valid_date, "field 'llValidDate'");
        view = (View) finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice'");
        target.btnNotice = (Button) finder.castView(view, R.id.btn_notice, "field 'btnNotice'");
        view = (View) finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'");
        target.txtTitleNotif = (TextView) finder.castView(view, R.id.txt_title_notif, "field 'txtTitleNotif'");
        view = (View) finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'");
        target.txtCodeName = (TextView) finder.castView(view, R.id.txt_code_name, "field 'txtCodeName'");
        // btnOrderList is declared as a TextView, so the btn_order_list view must be a TextView or
        // a subclass of it; a Button also qualifies.
        view = (View) finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'");
        target.btnOrderList = (TextView) finder.castView(view, R.id.btn_order_list, "field 'btnOrderList'");
        // rlBottom is declared as a LinearLayout, so the rl_bottom view in the layout must be a
        // LinearLayout.
        view = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = (LinearLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = (View) finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'");
        target.txtMessage = (TextView) finder.castView(view, R.id.txt_message, "field 'txtMessage'");
        view = (View) finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
        target.txtTotal = (TextView) finder.castView(view, R.id.txt_total, "field 'txtTotal'");
        view = (View) finder.findRequiredView(source, R.id.txt_max_sell, "field 'txtMaxSell'");
        target.txtMaxSell = (TextView) finder.castView(view, R.id.txt_max_sell, "field 'txtMaxSell'");
        view = (View) finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
        target.txtLast = (TextView) finder.castView(view, R.id.txt_last, "field 'txtLast'");
        view = (View) finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
        target.txtChg = (TextView) finder.castView(view, R.id.txt_chg, "field 'txtChg'");
        view = (View) finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
        target.txtChgPersen = (TextView) finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
        // Both spinners are bound as Spinner here; FragmentGtcSell sets their adapters and
        // selection listeners only after bind has returned.
        view = (View) finder.findRequiredView(source, R.id.spinner_price, "field 'spinnerPrice'");
        target.spinnerPrice = (Spinner) finder.castView(view, R.id.spinner_price, "field 'spinnerPrice'");
        view = (View) finder.findRequiredView(source, R.id.spinner_equal, "field 'spinnerEqual'");
        target.spinnerEqual = (Spinner) finder.castView(view, R.id.spinner_equal, "field 'spinnerEqual'");
        view = (View) finder.findRequiredView(source, R.id.field_if, "field 'fieldIf'");
        target.fieldIf = (TextView) finder.castView(view, R.id.field_if, "field 'fieldIf'");
        view = (View) finder.findRequiredView(source, R.id.field_equal, "field 'fieldEqual'");
        target.fieldEqual = (TextView) finder.castView(view, R.id.field_equal, "field 'fieldEqual'");
        view = (View) finder.findRequiredView(source, R.id.field_ifprice, "field 'fieldIfprice'");
        target.fieldIfprice = (TextView) finder.castView(view, R.id.field_ifprice, "field 'fieldIfprice'");
    }

    /**
     * Only the fragment's references are dropped; the views themselves are left as they are.
     * Fragment code that runs afterwards, such as a delayed post or a packet handler, finds these
     * fields null.
     */
    @Override
    public void unbind(T target)
    {
        target.txtTitle = null;
        target.lvPrice = null;
        target.llIndicator = null;
        target.fieldPrice = null;
        target.fieldVolume = null;
        target.btnSell = null;
        target.txtNg = null;
        target.txtTn = null;
        target.llNegotiated = null;
        target.txtCalendar = null;
        target.llValidDate = null;
        target.btnNotice = null;
        target.txtTitleNotif = null;
        target.txtCodeName = null;
        target.btnOrderList = null;
        target.rlBottom = null;
        target.txtMessage = null;
        target.txtTotal = null;
        target.txtMaxSell = null;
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
