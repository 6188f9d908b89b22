/*
 * Wires ActBuySell's ten view fields to the activity_buy_sell views: bind finds each required view
 * by id, failing with the quoted field name if one is missing, and unbind sets the same ten fields
 * back to null.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

public class ActBuySell$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActBuySell> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // castView converts the found view to the declared field type, here ImageView for btnUp,
        // so a layout view of another type stops binding.
        target.btnUp = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_up, "field 'btnUp'"), com.lorlalor.skytrade.winvest.R.id.btn_up, "field 'btnUp'");
        target.btnBuy = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_buy, "field 'btnBuy'"), com.lorlalor.skytrade.winvest.R.id.btn_buy, "field 'btnBuy'");
        target.btnWithdraw = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_withdraw, "field 'btnWithdraw'"), com.lorlalor.skytrade.winvest.R.id.btn_withdraw, "field 'btnWithdraw'");
        target.btnSell = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_sell, "field 'btnSell'"), com.lorlalor.skytrade.winvest.R.id.btn_sell, "field 'btnSell'");
        target.btnDown = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_down, "field 'btnDown'"), com.lorlalor.skytrade.winvest.R.id.btn_down, "field 'btnDown'");
        // bgContent is declared as a plain View, so it is assigned straight from findRequiredView
        // with no cast.
        target.bgContent = finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.bg_content, "field 'bgContent'");
        target.imgPrice = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.img_price, "field 'imgPrice'"), com.lorlalor.skytrade.winvest.R.id.img_price, "field 'imgPrice'");
        target.txtPrice = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_price, "field 'txtPrice'"), com.lorlalor.skytrade.winvest.R.id.txt_price, "field 'txtPrice'");
        target.txtChg = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_chg, "field 'txtChg'"), com.lorlalor.skytrade.winvest.R.id.txt_chg, "field 'txtChg'");
        target.txtChgPersen = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_chg_persen, "field 'txtChgPersen'"), com.lorlalor.skytrade.winvest.R.id.txt_chg_persen, "field 'txtChgPersen'");

    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the references to the layout's views; after this the
        // activity's fields are null until bind runs again.
        target.btnUp = null;
        target.btnBuy = null;
        target.btnWithdraw = null;
        target.btnSell = null;
        target.btnDown = null;
        target.bgContent = null;
        target.imgPrice = null;
        target.txtPrice = null;
        target.txtChg = null;
        target.txtChgPersen = null;

    }
}
