/*
 * Connects FragmentSell's view fields to the views of an inflated layout and later releases them.
 * ButterKnife.bind(this, root) in the fragment's onCreateView leads to bind, which finds each id
 * under the root, casts it to the field's widget type and stores it. ButterKnife.unbind in
 * onDestroyView leads to unbind, which sets the same 24 fields back to null. The two methods must
 * stay in step: a field added to one needs a matching line in the other, and the fragment may only
 * use these fields between the two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type bound lets this binder serve FragmentSell or any subclass, writing directly into its
 * package-private view fields, which is why both classes share one package.
 */
public class FragmentSell$$ViewBinder<T extends FragmentSell> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the inflated root given to ButterKnife.bind. findRequiredView fails with the
     * quoted field description when the layout has no such id, and castView fails with the same
     * description when the view is not of the field's type, so a layout change that drops or
     * retypes a view shows up at bind time. No line depends on another, so their order does not
     * matter.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line binds one field; the quoted text exists only to name that field in the error
        // message.
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.lvPrice = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'"), R.id.lv_price, "field 'lvPrice'");
        target.llIndicator = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'"), R.id.ll_indicator, "field 'llIndicator'");
        target.fieldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_price, "field 'fieldPrice'"), R.id.field_price, "field 'fieldPrice'");
        target.fieldVolume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_volume, "field 'fieldVolume'"), R.id.field_volume, "field 'fieldVolume'");
        target.cbPrevent = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_prevent, "field 'cbPrevent'"), R.id.cb_prevent, "field 'cbPrevent'");
        target.btnMaxSell = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_max_sell, "field 'btnMaxSell'"), R.id.btn_max_sell, "field 'btnMaxSell'");
        target.btnSell = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_sell, "field 'btnSell'"), R.id.btn_sell, "field 'btnSell'");
        target.txtNg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ng, "field 'txtNg'"), R.id.txt_ng, "field 'txtNg'");
        target.txtTn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_tn, "field 'txtTn'"), R.id.txt_tn, "field 'txtTn'");
        target.llNegotiated = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_negotiated, "field 'llNegotiated'"), R.id.ll_negotiated, "field 'llNegotiated'");
        target.txtCalendar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'"), R.id.txt_calendar, "field 'txtCalendar'");
        target.llValidDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_valid_date, "field 'llValidDate'"), R.id.ll_valid_date, "field 'llValidDate'");
        target.btnNotice = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice'"), R.id.btn_notice, "field 'btnNotice'");
        target.txtTitleNotif = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'"), R.id.txt_title_notif, "field 'txtTitleNotif'");
        target.txtCodeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'"), R.id.txt_code_name, "field 'txtCodeName'");
        target.btnOrderList = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'"), R.id.btn_order_list, "field 'btnOrderList'");
        target.rlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
        target.txtMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'"), R.id.txt_message, "field 'txtMessage'");
        target.txtTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'"), R.id.txt_total, "field 'txtTotal'");
        target.txtMaxSell = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_max_sell, "field 'txtMaxSell'"), R.id.txt_max_sell, "field 'txtMaxSell'");
        target.txtLast = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'"), R.id.txt_last, "field 'txtLast'");
        target.txtChg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'"), R.id.txt_chg, "field 'txtChg'");
        target.txtChgPersen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'"), R.id.txt_chg_persen, "field 'txtChgPersen'");
    }

    /**
     * Clears every field that bind set, so the fragment keeps no references into a destroyed view
     * hierarchy; after this each of these fields reads null until the next bind.
     */
    @Override
    public void unbind(T target) {
        target.txtTitle = null;
        target.lvPrice = null;
        target.llIndicator = null;
        target.fieldPrice = null;
        target.fieldVolume = null;
        target.cbPrevent = null;
        target.btnMaxSell = null;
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
    }
}
