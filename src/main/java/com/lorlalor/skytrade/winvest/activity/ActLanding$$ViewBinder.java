/*
 * Connects ActLanding's view fields to the inflated layout. bind looks up each layout id in source
 * through the finder, casts the view it finds to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null. ButterKnife.bind(activity), which
 * ActLanding.onCreate calls after setContentView, drives bind, so every id must already exist in
 * the view hierarchy at that point.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * The generic bound lets one binder serve ActLanding or a subclass of it. Because it writes the
 * target's fields directly, those fields must stay non-private and in this package.
 */
public class ActLanding$$ViewBinder<T extends ActLanding> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires the view and fails with an error quoting the description string,
    // such as field 'tabIndices', when the id is absent. It then casts the view and fails the same
    // way if the view's class does not fit the field type, so a layout that drops or retypes one
    // of these views fails here rather than later.
    view = finder.findRequiredView(source, R.id.tab_indices, "field 'tabIndices'");
    target.tabIndices = finder.castView(view, R.id.tab_indices, "field 'tabIndices'");
    view = finder.findRequiredView(source, R.id.tab_currency, "field 'tabCurrency'");
    target.tabCurrency = finder.castView(view, R.id.tab_currency, "field 'tabCurrency'");
    view = finder.findRequiredView(source, R.id.tab_commodity, "field 'tabCommodity'");
    target.tabCommodity = finder.castView(view, R.id.tab_commodity, "field 'tabCommodity'");
    view = finder.findRequiredView(source, R.id.lv_item, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_item, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view = finder.findRequiredView(source, R.id.btn_open_account, "field 'btnOpenAccount'");
    target.btnOpenAccount = finder.castView(view, R.id.btn_open_account, "field 'btnOpenAccount'");
    view = finder.findRequiredView(source, R.id.lv_running_trade, "field 'mRunningListView'");
    target.mRunningListView = finder.castView(view, R.id.lv_running_trade, "field 'mRunningListView'");
    view = finder.findRequiredView(source, R.id.txt_ihsg_value, "field 'txtIhsgValue'");
    target.txtIhsgValue = finder.castView(view, R.id.txt_ihsg_value, "field 'txtIhsgValue'");
    view = finder.findRequiredView(source, R.id.img_ihsg_value, "field 'imgIhsgValue'");
    target.imgIhsgValue = finder.castView(view, R.id.img_ihsg_value, "field 'imgIhsgValue'");
    view = finder.findRequiredView(source, R.id.txt_ihsg_chg, "field 'txtIhsgChg'");
    target.txtIhsgChg = finder.castView(view, R.id.txt_ihsg_chg, "field 'txtIhsgChg'");
    view = finder.findRequiredView(source, R.id.txt_ihsg_chg_persen, "field 'txtIhsgChgPersen'");
    target.txtIhsgChgPersen = finder.castView(view, R.id.txt_ihsg_chg_persen, "field 'txtIhsgChgPersen'");
    view = finder.findRequiredView(source, R.id.txt_ihsg_total, "field 'txtIhsgTotal'");
    target.txtIhsgTotal = finder.castView(view, R.id.txt_ihsg_total, "field 'txtIhsgTotal'");
  }

  /**
   * Clears all fifteen references assigned in bind so the target stops holding the views; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tabIndices = null;
    target.tabCurrency = null;
    target.tabCommodity = null;
    target.mListView = null;
    target.btnLogin = null;
    target.btnShare = null;
    target.btnHome = null;
    target.btnCall = null;
    target.btnOpenAccount = null;
    target.mRunningListView = null;
    target.txtIhsgValue = null;
    target.imgIhsgValue = null;
    target.txtIhsgChg = null;
    target.txtIhsgChgPersen = null;
    target.txtIhsgTotal = null;
  }
}
