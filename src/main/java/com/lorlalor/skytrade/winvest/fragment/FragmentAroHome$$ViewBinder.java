/*
 * Implements ButterKnife's ViewBinder pair for FragmentAroHome. bind connects fifteen view fields
 * to views of an inflated layout, and unbind drops the same fifteen references.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * Assigns each view field of FragmentAroHome from its id. It must run, through ButterKnife.bind,
 * before the fragment touches any of these fields. Field names and types must match those declared
 * in the fragment, and the fields must not be private so that this class can assign them.
 */
public class FragmentAroHome$$ViewBinder<T extends FragmentAroHome> implements ButterKnife.ViewBinder<T> {
    /**
     * Each statement finds a required view by id in source and then casts it to the field's type.
     * The quoted field text lets a failed lookup or cast name the field. Because each lookup is
     * required, a layout missing any of these ids makes bind fail instead of leaving that field
     * null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.llBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        target.tabIndices = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_indices, "field 'tabIndices'"), R.id.tab_indices, "field 'tabIndices'");
        target.tabCurrency = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_currency, "field 'tabCurrency'"), R.id.tab_currency, "field 'tabCurrency'");
        target.tabCommodity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_commodity, "field 'tabCommodity'"), R.id.tab_commodity, "field 'tabCommodity'");
        // lv_item becomes mListView, the list the fragment fills with index, currency or commodity
        // rows.
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_item, "field 'mListView'"), R.id.lv_item, "field 'mListView'");
        target.btnLogin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'");
        target.btnShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'"), R.id.btn_share, "field 'btnShare'");
        target.btnHome = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_home, "field 'btnHome'"), R.id.btn_home, "field 'btnHome'");
        target.btnCall = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_call, "field 'btnCall'"), R.id.btn_call, "field 'btnCall'");
        // lv_running_trade is a second, separate ListView that holds the rows built from the daily
        // text.
        target.mRunningListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_running_trade, "field 'mRunningListView'"), R.id.lv_running_trade, "field 'mRunningListView'");
        // The COMPOSITE line of the foreign text is written into this value, the icon and the two
        // change views that follow; txtIhsgTotal at the end is bound as well.
        target.txtIhsgValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ihsg_value, "field 'txtIhsgValue'"), R.id.txt_ihsg_value, "field 'txtIhsgValue'");
        target.imgIhsgValue = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_ihsg_value, "field 'imgIhsgValue'"), R.id.img_ihsg_value, "field 'imgIhsgValue'");
        target.txtIhsgChg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ihsg_chg, "field 'txtIhsgChg'"), R.id.txt_ihsg_chg, "field 'txtIhsgChg'");
        target.txtIhsgChgPersen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ihsg_chg_persen, "field 'txtIhsgChgPersen'"), R.id.txt_ihsg_chg_persen, "field 'txtIhsgChgPersen'");
        target.txtIhsgTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ihsg_total, "field 'txtIhsgTotal'"), R.id.txt_ihsg_total, "field 'txtIhsgTotal'");
    }

    /**
     * Nulls every field that bind set, so the fragment stops holding views from a destroyed
     * layout. A field added to bind must also be added here.
     */
    @Override
    public void unbind(T target) {
        target.llBottom = null;
        target.tabIndices = null;
        target.tabCurrency = null;
        target.tabCommodity = null;
        target.mListView = null;
        target.btnLogin = null;
        target.btnShare = null;
        target.btnHome = null;
        target.btnCall = null;
        target.mRunningListView = null;
        target.txtIhsgValue = null;
        target.imgIhsgValue = null;
        target.txtIhsgChg = null;
        target.txtIhsgChgPersen = null;
        target.txtIhsgTotal = null;
    }
}
