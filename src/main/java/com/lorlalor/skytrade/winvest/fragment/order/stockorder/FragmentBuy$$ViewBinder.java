/*
 * Wires FragmentBuy's twenty-six view fields to the views of its inflated layout, then clears them
 * again. Each field goes through the same two steps. First the view is found under its resource
 * id, then it is cast to the field's declared type. Both steps fail with an exception that names
 * the field when the id is absent or the view has another type. The field order in bind and unbind
 * follows the field declarations in FragmentBuy, which keeps a missing pair easy to spot.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

/**
 * Assigns each view field of FragmentBuy from the layout by id. ButterKnife.bind in onCreateView
 * calls bind, and onDestroyView calls unbind. The binder writes the fields directly from the same
 * package, so they cannot be private. Adding a view field needs one line in bind and one in
 * unbind.
 */
public class FragmentBuy$$ViewBinder<T extends FragmentBuy> implements ButterKnife.ViewBinder<T> {


    /**
     * Runs once per inflated layout. The source is the root view that onCreateView passes to
     * ButterKnife.bind, so every lookup searches only that view tree. The string in each call only
     * labels the error message, so it should follow the field name when a field is renamed.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView rejects a missing id rather than returning null. castView turns the
        // View into the field's type, for example TextView here and ListView on the next line. A
        // layout that changes a view's class must change the field type to match.
        target.txtTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.lvPrice = finder.castView((android.view.View) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'"), R.id.lv_price, "field 'lvPrice'");
        target.llIndicator = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'"), R.id.ll_indicator, "field 'llIndicator'");
        target.fieldPrice = finder.castView((android.view.View) finder.findRequiredView(source, R.id.field_price, "field 'fieldPrice'"), R.id.field_price, "field 'fieldPrice'");
        target.fieldVolume = finder.castView((android.view.View) finder.findRequiredView(source, R.id.field_volume, "field 'fieldVolume'"), R.id.field_volume, "field 'fieldVolume'");
        target.txtTotal = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'"), R.id.txt_total, "field 'txtTotal'");
        target.txtMaxLimit = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_max_limit, "field 'txtMaxLimit'"), R.id.txt_max_limit, "field 'txtMaxLimit'");
        target.txtMaxCash = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_max_cash, "field 'txtMaxCash'"), R.id.txt_max_cash, "field 'txtMaxCash'");
        // cbPrevent must be a CheckBox in the layout, since FragmentBuy attaches an
        // OnCheckedChangeListener to it right after binding.
        target.cbPrevent = finder.castView((android.view.View) finder.findRequiredView(source, R.id.cb_prevent, "field 'cbPrevent'"), R.id.cb_prevent, "field 'cbPrevent'");
        target.btnMaxLimit = finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_max_limit, "field 'btnMaxLimit'"), R.id.btn_max_limit, "field 'btnMaxLimit'");
        target.btnMaxCash = finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_max_cash, "field 'btnMaxCash'"), R.id.btn_max_cash, "field 'btnMaxCash'");
        target.btnBuy = finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'"), R.id.btn_buy, "field 'btnBuy'");
        target.txtNg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_ng, "field 'txtNg'"), R.id.txt_ng, "field 'txtNg'");
        target.txtTn = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_tn, "field 'txtTn'"), R.id.txt_tn, "field 'txtTn'");
        target.llNegotiated = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_negotiated, "field 'llNegotiated'"), R.id.ll_negotiated, "field 'llNegotiated'");
        target.txtCalendar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'"), R.id.txt_calendar, "field 'txtCalendar'");
        target.llValidDate = finder.castView((android.view.View) finder.findRequiredView(source, R.id.ll_valid_date, "field 'llValidDate'"), R.id.ll_valid_date, "field 'llValidDate'");
        target.btnNotice = finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice'"), R.id.btn_notice, "field 'btnNotice'");
        target.txtTitleNotif = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'"), R.id.txt_title_notif, "field 'txtTitleNotif'");
        target.txtCodeName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'"), R.id.txt_code_name, "field 'txtCodeName'");
        target.txtMessage = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'"), R.id.txt_message, "field 'txtMessage'");
        target.btnOrderList = finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'"), R.id.btn_order_list, "field 'btnOrderList'");
        // rlBottom is declared as LinearLayout in FragmentBuy, so the view with id rl_bottom must
        // be a LinearLayout or a subclass of it.
        target.rlBottom = finder.castView((android.view.View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
        target.txtLast = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'"), R.id.txt_last, "field 'txtLast'");
        target.txtChg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'"), R.id.txt_chg, "field 'txtChg'");
        target.txtChgPersen = finder.castView((android.view.View) finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'"), R.id.txt_chg_persen, "field 'txtChgPersen'");
    }

    /**
     * Called from FragmentBuy.onDestroyView after super.onDestroyView, so the fragment stops
     * holding the destroyed views. Until onCreateView binds again, any code that reads these
     * fields sees null, such as a posted Runnable or a packet handler that runs late.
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
        target.cbPrevent = null;
        target.btnMaxLimit = null;
        target.btnMaxCash = null;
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
    }
}
