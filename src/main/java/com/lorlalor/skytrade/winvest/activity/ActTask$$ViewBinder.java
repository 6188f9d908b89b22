/*
 * Looks up the seven views of ActTask by resource id when bind runs and nulls them in unbind. The
 * activity's fields therefore hold live views only between those two calls.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ActTask$$ViewBinder<T extends ActTask> implements ViewBinder<T> {
    /**
     * Each lookup is required and fails with the quoted field name when the layout lacks the id.
     * castView checks that the view fits the field's TextView or Button type.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bg_content, "field 'bgContent'");
        // bgContent is declared as a plain View, so the found view is stored directly without a
        // castView check.
        target.bgContent = view;
        view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
        target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
        view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder'");
        target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'");
        view = finder.findRequiredView(source, R.id.btn_s_price, "field 'btnSPrice'");
        target.btnSPrice = finder.castView(view, R.id.btn_s_price, "field 'btnSPrice'");
        view = finder.findRequiredView(source, R.id.btn_watchlist, "field 'btnWatchlist'");
        target.btnWatchlist = finder.castView(view, R.id.btn_watchlist, "field 'btnWatchlist'");
        view = finder.findRequiredView(source, R.id.btn_chart, "field 'btnChart'");
        target.btnChart = finder.castView(view, R.id.btn_chart, "field 'btnChart'");
        view = finder.findRequiredView(source, R.id.btn_s_news, "field 'btnSNews'");
        target.btnSNews = finder.castView(view, R.id.btn_s_news, "field 'btnSNews'");
    }

    @Override public void unbind(T target) {
        target.bgContent = null;
        target.txtCode = null;
        target.btnOrder = null;
        target.btnSPrice = null;
        target.btnWatchlist = null;
        target.btnChart = null;
        target.btnSNews = null;
    }
}
