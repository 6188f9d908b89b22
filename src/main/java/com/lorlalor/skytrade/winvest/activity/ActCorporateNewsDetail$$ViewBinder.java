/*
 * Binds ActCorporateNewsDetail's two view fields, btnClose through the btn_refresh id and txtTitle
 * through txt_title, with findRequiredView failing on a missing view; unbind sets both back to
 * null.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

public class ActCorporateNewsDetail$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActCorporateNewsDetail> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.btnClose = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.btn_refresh, "field 'btnClose'"), com.lorlalor.skytrade.winvest.R.id.btn_refresh, "field 'btnClose'");
        target.txtTitle = finder.castView(finder.findRequiredView(source, com.lorlalor.skytrade.winvest.R.id.txt_title, "field 'txtTitle'"), com.lorlalor.skytrade.winvest.R.id.txt_title, "field 'txtTitle'");

    }

    @Override
    public void unbind(T target) {
        // Nulling both fields releases the view references once the activity is unbound.
        target.btnClose = null;
        target.txtTitle = null;

    }
}
