/*
 * Attaches the views of an inflated layout to the package-visible view fields of
 * FragmentAroLibrary, and detaches them again. bind looks up each id in source through the Finder,
 * casts the result to the field's type and assigns it. unbind sets the same fields back to null.
 * The fragment calls bind through ButterKnife.bind right after inflating its layout in
 * onCreateView, and unbind through ButterKnife.unbind in onDestroyView, so the fields are only
 * usable between those two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.aro;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type parameter accepts FragmentAroLibrary or any subclass, so one binder serves them all;
 * only the fields declared on FragmentAroLibrary are touched.
 */
public class FragmentAroLibrary$$ViewBinder<T extends FragmentAroLibrary> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order and stops at the first id that is missing or has the wrong
   * type, leaving the fields after it unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to castView.
    View view;
    // findRequiredView fails with an exception when the layout has no such id, and the quoted
    // field description goes into that message; castView likewise reports a view whose class does
    // not match the field's type.
    view = (View) finder.findRequiredView(source, R.id.btn_right_menu, "field 'btnRightMenu'");
    target.btnRightMenu = (ImageView) finder.castView(view, R.id.btn_right_menu, "field 'btnRightMenu'");
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'");
    target.fieldCode = (EditText) finder.castView(view, R.id.field_code, "field 'fieldCode'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (LinearLayout) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
    target.btnFavorite = (LinearLayout) finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
    // viewBg is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    view = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = (View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
    target.lvCode = (ListView) finder.castView(view, R.id.lv_code, "field 'lvCode'");
    view = (View) finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'");
    target.txtStockMargin = (TextView) finder.castView(view, R.id.txt_stock_margin, "field 'txtStockMargin'");
    view = (View) finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = (TextView) finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = (View) finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
    target.txtChg = (TextView) finder.castView(view, R.id.txt_chg, "field 'txtChg'");
    view = (View) finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
    target.txtChgPersen = (TextView) finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
    view = (View) finder.findRequiredView(source, R.id.txt_prev, "field 'txtPrev'");
    target.txtPrev = (TextView) finder.castView(view, R.id.txt_prev, "field 'txtPrev'");
    view = (View) finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = (TextView) finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    // The layout id img_arrow is bound to the field imgChg; processQuotePacket later sets an up,
    // down or unchanged image on it.
    view = (View) finder.findRequiredView(source, R.id.img_arrow, "field 'imgChg'");
    target.imgChg = (ImageView) finder.castView(view, R.id.img_arrow, "field 'imgChg'");
    // txtSignal and txtTrend receive the signal and trend from the downloaded signal text in
    // doParsePacket.
    view = (View) finder.findRequiredView(source, R.id.txt_signal, "field 'txtSignal'");
    target.txtSignal = (TextView) finder.castView(view, R.id.txt_signal, "field 'txtSignal'");
    view = (View) finder.findRequiredView(source, R.id.txt_trend, "field 'txtTrend'");
    target.txtTrend = (TextView) finder.castView(view, R.id.txt_trend, "field 'txtTrend'");
    view = (View) finder.findRequiredView(source, R.id.img_power, "field 'imgPower'");
    target.imgPower = (ImageView) finder.castView(view, R.id.img_power, "field 'imgPower'");
    // The four label/value pairs are generic slots: doParsePacket fills pairs 1 and 2 and hides
    // pairs 3 and 4.
    view = (View) finder.findRequiredView(source, R.id.txt_label1, "field 'txtLabel1'");
    target.txtLabel1 = (TextView) finder.castView(view, R.id.txt_label1, "field 'txtLabel1'");
    view = (View) finder.findRequiredView(source, R.id.txt_value1, "field 'txtValue1'");
    target.txtValue1 = (TextView) finder.castView(view, R.id.txt_value1, "field 'txtValue1'");
    view = (View) finder.findRequiredView(source, R.id.txt_label2, "field 'txtLabel2'");
    target.txtLabel2 = (TextView) finder.castView(view, R.id.txt_label2, "field 'txtLabel2'");
    view = (View) finder.findRequiredView(source, R.id.txt_value2, "field 'txtValue2'");
    target.txtValue2 = (TextView) finder.castView(view, R.id.txt_value2, "field 'txtValue2'");
    view = (View) finder.findRequiredView(source, R.id.txt_label3, "field 'txtLabel3'");
    target.txtLabel3 = (TextView) finder.castView(view, R.id.txt_label3, "field 'txtLabel3'");
    view = (View) finder.findRequiredView(source, R.id.txt_value3, "field 'txtValue3'");
    target.txtValue3 = (TextView) finder.castView(view, R.id.txt_value3, "field 'txtValue3'");
    view = (View) finder.findRequiredView(source, R.id.txt_label4, "field 'txtLabel4'");
    target.txtLabel4 = (TextView) finder.castView(view, R.id.txt_label4, "field 'txtLabel4'");
    view = (View) finder.findRequiredView(source, R.id.txt_value4, "field 'txtValue4'");
    target.txtValue4 = (TextView) finder.castView(view, R.id.txt_value4, "field 'txtValue4'");
    view = (View) finder.findRequiredView(source, R.id.txt_last_update, "field 'txtLastUpdate'");
    target.txtLastUpdate = (TextView) finder.castView(view, R.id.txt_last_update, "field 'txtLastUpdate'");
    view = (View) finder.findRequiredView(source, R.id.txt_disclaimer, "field 'txtDisclaimer'");
    target.txtDisclaimer = (TextView) finder.castView(view, R.id.txt_disclaimer, "field 'txtDisclaimer'");
    view = (View) finder.findRequiredView(source, R.id.btn_chart, "field 'btnChart'");
    target.btnChart = (Button) finder.castView(view, R.id.btn_chart, "field 'btnChart'");
    view = (View) finder.findRequiredView(source, R.id.btn_library, "field 'btnLibrary'");
    target.btnLibrary = (Button) finder.castView(view, R.id.btn_library, "field 'btnLibrary'");
    view = (View) finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
    target.btnBuy = (Button) finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    view = (View) finder.findRequiredView(source, R.id.btn_sell, "field 'btnSell'");
    target.btnSell = (Button) finder.castView(view, R.id.btn_sell, "field 'btnSell'");
    // The S, M and D indicator views are all hidden by doMarginFlag, which then shows only
    // txtIndicatorM when the stock is margin or short.
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    target.txtIndicatorS = (TextView) finder.castView(view, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    target.txtIndicatorM = (TextView) finder.castView(view, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    target.txtIndicatorD = (TextView) finder.castView(view, R.id.txt_indicatorD, "field 'txtIndicatorD'");
  }

  /**
   * Clears exactly the fields that bind sets, so the fragment drops its references to the
   * destroyed view tree; a field added to bind must also be added here, or it keeps pointing at
   * the old view.
   */
  @Override
  public void unbind(T target) {
    target.btnRightMenu = null;
    target.btnRefresh = null;
    target.fieldCode = null;
    target.btnSearch = null;
    target.btnFavorite = null;
    target.viewBg = null;
    target.lvCode = null;
    target.txtStockMargin = null;
    target.txtLast = null;
    target.txtChg = null;
    target.txtChgPersen = null;
    target.txtPrev = null;
    target.txtVolume = null;
    target.imgChg = null;
    target.txtSignal = null;
    target.txtTrend = null;
    target.imgPower = null;
    target.txtLabel1 = null;
    target.txtValue1 = null;
    target.txtLabel2 = null;
    target.txtValue2 = null;
    target.txtLabel3 = null;
    target.txtValue3 = null;
    target.txtLabel4 = null;
    target.txtValue4 = null;
    target.txtLastUpdate = null;
    target.txtDisclaimer = null;
    target.btnChart = null;
    target.btnLibrary = null;
    target.btnBuy = null;
    target.btnSell = null;
    target.txtIndicatorS = null;
    target.txtIndicatorM = null;
    target.txtIndicatorD = null;
  }
}
