/*
 * Binds ActChartSetting's seventeen view fields to the activity_chart_setting layout. bind looks
 * up each view by id with findRequiredView, which fails naming the quoted field if the view is
 * missing, and castView converts it to the field's declared type; unbind sets the same fields back
 * to null.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

public class ActChartSetting$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActChartSetting> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // btnClose is found by the btn_refresh id, the same id the activity's click handler treats
        // as close.
        target.btnClose = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_refresh, "field 'btnClose'"), com.lorlalor.skytrade.winvest.R.id.btn_refresh, "field 'btnClose'");
        target.txtTitle = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_title, "field 'txtTitle'"), com.lorlalor.skytrade.winvest.R.id.txt_title, "field 'txtTitle'");
        // The twelve inputs come in groups of three, numbered 0 to 2, for ma, macd, rsi and stoch;
        // their ids follow the same txt_<name><n> pattern, and the activity reads and writes them
        // in that order.
        target.txtMa0 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_ma0, "field 'txtMa0'"), com.lorlalor.skytrade.winvest.R.id.txt_ma0, "field 'txtMa0'");
        target.txtMa1 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_ma1, "field 'txtMa1'"), com.lorlalor.skytrade.winvest.R.id.txt_ma1, "field 'txtMa1'");
        target.txtMa2 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_ma2, "field 'txtMa2'"), com.lorlalor.skytrade.winvest.R.id.txt_ma2, "field 'txtMa2'");
        target.txtMacd0 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_macd0, "field 'txtMacd0'"), com.lorlalor.skytrade.winvest.R.id.txt_macd0, "field 'txtMacd0'");
        target.txtMacd1 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_macd1, "field 'txtMacd1'"), com.lorlalor.skytrade.winvest.R.id.txt_macd1, "field 'txtMacd1'");
        target.txtMacd2 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_macd2, "field 'txtMacd2'"), com.lorlalor.skytrade.winvest.R.id.txt_macd2, "field 'txtMacd2'");
        // Each castView call passes the id and description again, so a type mismatch is reported
        // against the same field.
        target.txtRsi0 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_rsi0, "field 'txtRsi0'"), com.lorlalor.skytrade.winvest.R.id.txt_rsi0, "field 'txtRsi0'");
        target.txtRsi1 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_rsi1, "field 'txtRsi1'"), com.lorlalor.skytrade.winvest.R.id.txt_rsi1, "field 'txtRsi1'");
        target.txtRsi2 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_rsi2, "field 'txtRsi2'"), com.lorlalor.skytrade.winvest.R.id.txt_rsi2, "field 'txtRsi2'");
        target.txtStoch0 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_stoch0, "field 'txtStoch0'"), com.lorlalor.skytrade.winvest.R.id.txt_stoch0, "field 'txtStoch0'");
        target.txtStoch1 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_stoch1, "field 'txtStoch1'"), com.lorlalor.skytrade.winvest.R.id.txt_stoch1, "field 'txtStoch1'");
        target.txtStoch2 = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_stoch2, "field 'txtStoch2'"), com.lorlalor.skytrade.winvest.R.id.txt_stoch2, "field 'txtStoch2'");
        // The three action buttons are bound here; the activity attaches its listener to them only
        // after bind has filled them.
        target.btnCancel = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_cancel, "field 'btnCancel'"), com.lorlalor.skytrade.winvest.R.id.btn_cancel, "field 'btnCancel'");
        target.btnOk = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_ok, "field 'btnOk'"), com.lorlalor.skytrade.winvest.R.id.btn_ok, "field 'btnOk'");
        target.btnDefault = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_default, "field 'btnDefault'"), com.lorlalor.skytrade.winvest.R.id.btn_default, "field 'btnDefault'");

    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null, so any later listener setup or text access on these
        // views would fail until bind runs again.
        target.btnClose = null;
        target.txtTitle = null;
        target.txtMa0 = null;
        target.txtMa1 = null;
        target.txtMa2 = null;
        target.txtMacd0 = null;
        target.txtMacd1 = null;
        target.txtMacd2 = null;
        target.txtRsi0 = null;
        target.txtRsi1 = null;
        target.txtRsi2 = null;
        target.txtStoch0 = null;
        target.txtStoch1 = null;
        target.txtStoch2 = null;
        target.btnCancel = null;
        target.btnOk = null;
        target.btnDefault = null;

    }
}
