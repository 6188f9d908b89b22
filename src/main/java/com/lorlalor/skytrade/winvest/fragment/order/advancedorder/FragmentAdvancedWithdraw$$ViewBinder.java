/*
 * Connects the views of the inflated order layout to the package-private view fields of
 * FragmentAdvancedWithdraw, and later clears them. bind looks up each id in the given source view
 * and casts it to the field's declared type, so the fragment can use every field as soon as
 * ButterKnife.bind returns in onCreateView. unbind sets the same eighteen fields back to null.
 * That is why the fragment's delayed tasks check rlBottom for null before touching it. A view
 * field added to the fragment and the layout needs a matching line in both methods.
 */
package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

/**
 * The type parameter lets one binder serve FragmentAdvancedWithdraw and any subclass of it, since
 * it writes only fields declared on that class.
 */
public class FragmentAdvancedWithdraw$$ViewBinder<T extends FragmentAdvancedWithdraw> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, quoting the description string, when the id is absent from the
        // layout. castView throws when the found view is not of the target type. A layout change
        // that drops or retypes one of these ids therefore breaks bind before any later field is
        // set.
        target.rvCode = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'"), R.id.rv_code, "field 'rvCode'");
        target.rvContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
        target.hsvContent = (MyHorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'"), R.id.hsv_content, "field 'hsvContent'");
        target.imgScrollLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'"), R.id.img_scroll_left, "field 'imgScrollLeft'");
        target.imgScrollRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'"), R.id.img_scroll_right, "field 'imgScrollRight'");
        target.lvPrice = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_price, "field 'lvPrice'"), R.id.lv_price, "field 'lvPrice'");
        target.fieldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_price, "field 'fieldPrice'"), R.id.field_price, "field 'fieldPrice'");
        target.fieldVolume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_volume, "field 'fieldVolume'"), R.id.field_volume, "field 'fieldVolume'");
        target.fieldRestVolume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_rest_volume, "field 'fieldRestVolume'"), R.id.field_rest_volume, "field 'fieldRestVolume'");
        target.txtMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_message, "field 'txtMessage'"), R.id.txt_message, "field 'txtMessage'");
        target.cbDoNotChangeVol = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_do_not_change_vol, "field 'cbDoNotChangeVol'"), R.id.cb_do_not_change_vol, "field 'cbDoNotChangeVol'");
        target.btnAmend = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_amend, "field 'btnAmend'"), R.id.btn_amend, "field 'btnAmend'");
        target.btnWithdraw = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw'"), R.id.btn_withdraw, "field 'btnWithdraw'");
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.txtTitleNotif = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title_notif, "field 'txtTitleNotif'"), R.id.txt_title_notif, "field 'txtTitleNotif'");
        target.txtCodeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_code_name, "field 'txtCodeName'"), R.id.txt_code_name, "field 'txtCodeName'");
        // The view under btn_order_list is held as a TextView, so the layout may use any TextView
        // subclass for it, a Button included.
        target.btnOrderList = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_order_list, "field 'btnOrderList'"), R.id.btn_order_list, "field 'btnOrderList'");
        // llBottom is the form the fragment shows while an order row is selected. rlBottom is the
        // reply notification it shows for ten seconds.
        target.rlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    }

    /**
     * Runs from the fragment's onDestroyView through ButterKnife.unbind. Afterwards every view
     * field is null, so packet handlers that touch views throw and end in their own catch blocks
     * until the view is bound again.
     */
    @Override
    public void unbind(T target) {
        target.rvCode = null;
        target.rvContent = null;
        target.hsvContent = null;
        target.imgScrollLeft = null;
        target.imgScrollRight = null;
        target.lvPrice = null;
        target.fieldPrice = null;
        target.fieldVolume = null;
        target.fieldRestVolume = null;
        target.txtMessage = null;
        target.cbDoNotChangeVol = null;
        target.btnAmend = null;
        target.btnWithdraw = null;
        target.llBottom = null;
        target.txtTitleNotif = null;
        target.txtCodeName = null;
        target.btnOrderList = null;
        target.rlBottom = null;
    }
}
