/*
 * Connects ActAroDisclaimer's view fields to its layout: bind looks up each required view by id
 * and casts it to the field's type, and unbind clears the same three fields.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

public class ActAroDisclaimer$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActAroDisclaimer> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // btnClose is found through the btn_refresh id, so the close control in the layout carries
        // that id; findRequiredView fails with the quoted field description if the view is absent.
        target.btnClose = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_refresh, "field 'btnClose'"), com.lorlalor.skytrade.winvest.R.id.btn_refresh, "field 'btnClose'");
        target.txtTitle = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_title, "field 'txtTitle'"), com.lorlalor.skytrade.winvest.R.id.txt_title, "field 'txtTitle'");
        target.btnOk = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_ok, "field 'btnOk'"), com.lorlalor.skytrade.winvest.R.id.btn_ok, "field 'btnOk'");

    }

    @Override
    public void unbind(T target) {
        target.btnClose = null;
        target.txtTitle = null;
        target.btnOk = null;

    }
}
