/*
 * Copies view references from a layout into the fields of an ActCalculator, and clears them again.
 * bind looks up each view id through the Finder, casts it to the field's type and stores it.
 * unbind sets the same fields back to null. ActCalculator calls ButterKnife.bind(this) right after
 * setContentView, so every field it touches later in onCreate has been filled by bind first.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type parameter lets the binder fill any subclass of ActCalculator. It writes the fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class ActCalculator$$ViewBinder<T extends ActCalculator> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first finds the view by id under source, then casts it to the declared
   * field type. Both Finder calls take a description, so a failure names the field. In ButterKnife
   * a missing id throws from findRequiredView and a view of the wrong type throws from castView,
   * so bind stops at the first failing field and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are the volume panel, the order book list, the list panel and the page indicator.
    // ActCalculator's setSelected and swipeItem show and hide these panels, and the list also gets
    // the swipe touch listener.
    view = finder.findRequiredView(source, R.id.ll_volume, "field 'llVolume'");
    target.llVolume = finder.castView(view, R.id.ll_volume, "field 'llVolume'");
    view = finder.findRequiredView(source, R.id.lv_stock, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_stock, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
    target.llIndicator = finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
    // ActCalculator routes clicks on these three selectors to setSelected with PRICE, VOLUME or
    // AMOUNT. resetBg recolors their backgrounds before one of them is highlighted.
    view = finder.findRequiredView(source, R.id.btn_enter_price, "field 'btnEnterPrice'");
    target.btnEnterPrice = finder.castView(view, R.id.btn_enter_price, "field 'btnEnterPrice'");
    view = finder.findRequiredView(source, R.id.btn_enter_volume, "field 'btnEnterVolume'");
    target.btnEnterVolume = finder.castView(view, R.id.btn_enter_volume, "field 'btnEnterVolume'");
    view = finder.findRequiredView(source, R.id.btn_enter_amount, "field 'btnEnterAmount'");
    target.btnEnterAmount = finder.castView(view, R.id.btn_enter_amount, "field 'btnEnterAmount'");
    // The amount panel is shown when AMOUNT is selected, and a swipe toggles it against the list.
    view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
    target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
    // Cancel and confirm both end the screen and return the shown price and volume text; they
    // differ only in the result code.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // processQuotePacket writes these quote fields: the stock code text, the last price, and its
    // change in points and percent, all colored by the price change.
    view = finder.findRequiredView(source, R.id.txt_stock_code, "field 'txtStockCode'");
    target.txtStockCode = finder.castView(view, R.id.txt_stock_code, "field 'txtStockCode'");
    view = finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
    target.txtChg = finder.castView(view, R.id.txt_chg, "field 'txtChg'");
    view = finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
    target.txtChgPersen = finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
    // setPrice, setVolume and setValue write the edited numbers into these displays.
    // calculateTotal writes price times volume times 100 into the total.
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.txt_total, "field 'txtTotal'");
    target.txtTotal = finder.castView(view, R.id.txt_total, "field 'txtTotal'");
    view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
    target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
    // Up and down step the current field by a price tick, one volume unit or 1,000,000 of value.
    // Back drops the last digit and close clears the field.
    view = finder.findRequiredView(source, R.id.img_up, "field 'imgUpButton'");
    target.imgUpButton = finder.castView(view, R.id.img_up, "field 'imgUpButton'");
    view = finder.findRequiredView(source, R.id.img_down, "field 'imgDownButton'");
    target.imgDownButton = finder.castView(view, R.id.img_down, "field 'imgDownButton'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBackButton'");
    target.imgBackButton = finder.castView(view, R.id.img_back, "field 'imgBackButton'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgCloseButton'");
    target.imgCloseButton = finder.castView(view, R.id.img_close, "field 'imgCloseButton'");
    // These are the digit keys. ActCalculator sends the 00 key to doButton as 10, which multiplies
    // the field by 100 instead of appending a digit.
    view = finder.findRequiredView(source, R.id.txt_btn0, "field 'txtBtn0'");
    target.txtBtn0 = finder.castView(view, R.id.txt_btn0, "field 'txtBtn0'");
    view = finder.findRequiredView(source, R.id.txt_btn00, "field 'txtBtn00'");
    target.txtBtn00 = finder.castView(view, R.id.txt_btn00, "field 'txtBtn00'");
    view = finder.findRequiredView(source, R.id.txt_btn1, "field 'txtBtn1'");
    target.txtBtn1 = finder.castView(view, R.id.txt_btn1, "field 'txtBtn1'");
    view = finder.findRequiredView(source, R.id.txt_btn2, "field 'txtBtn2'");
    target.txtBtn2 = finder.castView(view, R.id.txt_btn2, "field 'txtBtn2'");
    view = finder.findRequiredView(source, R.id.txt_btn3, "field 'txtBtn3'");
    target.txtBtn3 = finder.castView(view, R.id.txt_btn3, "field 'txtBtn3'");
    view = finder.findRequiredView(source, R.id.txt_btn4, "field 'txtBtn4'");
    target.txtBtn4 = finder.castView(view, R.id.txt_btn4, "field 'txtBtn4'");
    view = finder.findRequiredView(source, R.id.txt_btn5, "field 'txtBtn5'");
    target.txtBtn5 = finder.castView(view, R.id.txt_btn5, "field 'txtBtn5'");
    view = finder.findRequiredView(source, R.id.txt_btn6, "field 'txtBtn6'");
    target.txtBtn6 = finder.castView(view, R.id.txt_btn6, "field 'txtBtn6'");
    view = finder.findRequiredView(source, R.id.txt_btn7, "field 'txtBtn7'");
    target.txtBtn7 = finder.castView(view, R.id.txt_btn7, "field 'txtBtn7'");
    view = finder.findRequiredView(source, R.id.txt_btn8, "field 'txtBtn8'");
    target.txtBtn8 = finder.castView(view, R.id.txt_btn8, "field 'txtBtn8'");
    view = finder.findRequiredView(source, R.id.txt_btn9, "field 'txtBtn9'");
    target.txtBtn9 = finder.castView(view, R.id.txt_btn9, "field 'txtBtn9'");
    // The plus keys add 10, 50 or 100 to the volume, capped at 50,000. The div keys divide the
    // volume by 2 to 5 with integer division.
    view = finder.findRequiredView(source, R.id.txt_vol_plus10, "field 'txtVolPlus10'");
    target.txtVolPlus10 = finder.castView(view, R.id.txt_vol_plus10, "field 'txtVolPlus10'");
    view = finder.findRequiredView(source, R.id.txt_vol_plus50, "field 'txtVolPlus50'");
    target.txtVolPlus50 = finder.castView(view, R.id.txt_vol_plus50, "field 'txtVolPlus50'");
    view = finder.findRequiredView(source, R.id.txt_vol_plus100, "field 'txtVolPlus100'");
    target.txtVolPlus100 = finder.castView(view, R.id.txt_vol_plus100, "field 'txtVolPlus100'");
    view = finder.findRequiredView(source, R.id.txt_vol_div2, "field 'txtVolDiv2'");
    target.txtVolDiv2 = finder.castView(view, R.id.txt_vol_div2, "field 'txtVolDiv2'");
    view = finder.findRequiredView(source, R.id.txt_vol_div3, "field 'txtVolDiv3'");
    target.txtVolDiv3 = finder.castView(view, R.id.txt_vol_div3, "field 'txtVolDiv3'");
    view = finder.findRequiredView(source, R.id.txt_vol_div4, "field 'txtVolDiv4'");
    target.txtVolDiv4 = finder.castView(view, R.id.txt_vol_div4, "field 'txtVolDiv4'");
    view = finder.findRequiredView(source, R.id.txt_vol_div5, "field 'txtVolDiv5'");
    target.txtVolDiv5 = finder.castView(view, R.id.txt_vol_div5, "field 'txtVolDiv5'");
    // These shortcuts add from 1,000,000 up to 500,000,000 to the value, capped at 1,000,000,000.
    view = finder.findRequiredView(source, R.id.txt_val_1m, "field 'txtVal1m'");
    target.txtVal1m = finder.castView(view, R.id.txt_val_1m, "field 'txtVal1m'");
    view = finder.findRequiredView(source, R.id.txt_val_5m, "field 'txtVal5m'");
    target.txtVal5m = finder.castView(view, R.id.txt_val_5m, "field 'txtVal5m'");
    view = finder.findRequiredView(source, R.id.txt_val_10m, "field 'txtVal10m'");
    target.txtVal10m = finder.castView(view, R.id.txt_val_10m, "field 'txtVal10m'");
    view = finder.findRequiredView(source, R.id.txt_val_50m, "field 'txtVal50m'");
    target.txtVal50m = finder.castView(view, R.id.txt_val_50m, "field 'txtVal50m'");
    view = finder.findRequiredView(source, R.id.txt_val_100m, "field 'txtVal100m'");
    target.txtVal100m = finder.castView(view, R.id.txt_val_100m, "field 'txtVal100m'");
    view = finder.findRequiredView(source, R.id.txt_val_200m, "field 'txtVal200m'");
    target.txtVal200m = finder.castView(view, R.id.txt_val_200m, "field 'txtVal200m'");
    view = finder.findRequiredView(source, R.id.txt_val_500m, "field 'txtVal500m'");
    target.txtVal500m = finder.castView(view, R.id.txt_val_500m, "field 'txtVal500m'");
    // Both packet handlers fill these price limit labels from the packet's _p value.
    view = finder.findRequiredView(source, R.id.txt_limit_high, "field 'txtLimitHigh'");
    target.txtLimitHigh = finder.castView(view, R.id.txt_limit_high, "field 'txtLimitHigh'");
    view = finder.findRequiredView(source, R.id.txt_limit_low, "field 'txtLimitLow'");
    target.txtLimitLow = finder.castView(view, R.id.txt_limit_low, "field 'txtLimitLow'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the activity no longer
   * holds the views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.llVolume = null;
    target.mListView = null;
    target.llList = null;
    target.llIndicator = null;
    target.btnEnterPrice = null;
    target.btnEnterVolume = null;
    target.btnEnterAmount = null;
    target.llAmount = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.txtStockCode = null;
    target.txtLast = null;
    target.txtChg = null;
    target.txtChgPersen = null;
    target.txtPrice = null;
    target.txtVolume = null;
    target.txtTotal = null;
    target.txtValue = null;
    target.imgUpButton = null;
    target.imgDownButton = null;
    target.imgBackButton = null;
    target.imgCloseButton = null;
    target.txtBtn0 = null;
    target.txtBtn00 = null;
    target.txtBtn1 = null;
    target.txtBtn2 = null;
    target.txtBtn3 = null;
    target.txtBtn4 = null;
    target.txtBtn5 = null;
    target.txtBtn6 = null;
    target.txtBtn7 = null;
    target.txtBtn8 = null;
    target.txtBtn9 = null;
    target.txtVolPlus10 = null;
    target.txtVolPlus50 = null;
    target.txtVolPlus100 = null;
    target.txtVolDiv2 = null;
    target.txtVolDiv3 = null;
    target.txtVolDiv4 = null;
    target.txtVolDiv5 = null;
    target.txtVal1m = null;
    target.txtVal5m = null;
    target.txtVal10m = null;
    target.txtVal50m = null;
    target.txtVal100m = null;
    target.txtVal200m = null;
    target.txtVal500m = null;
    target.txtLimitHigh = null;
    target.txtLimitLow = null;
  }
}
