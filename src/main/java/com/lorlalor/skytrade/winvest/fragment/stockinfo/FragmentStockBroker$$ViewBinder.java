/*
 * Wires FragmentStockBroker's view fields to the views of its inflated layout by resource id, and
 * clears them again; the fragment's ButterKnife.bind and ButterKnife.unbind calls drive the two
 * methods below.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentStockBroker$$ViewBinder<T extends FragmentStockBroker> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up as required, so ButterKnife fails with the quoted field name if the
     * layout lacks that id; castView then converts it to the field's declared type.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.tab_broker, "field 'tabBroker'");
        target.tabBroker = finder.castView(view, R.id.tab_broker, "field 'tabBroker'");
        view = finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'");
        target.fieldSearch = finder.castView(view, R.id.field_search, "field 'fieldSearch'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
        view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
        target.btnFavorite = finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
        view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        // viewBg is declared as a plain View, so the found view is stored without a cast.
        target.viewBg = view;
        view = finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
        target.lvCode = finder.castView(view, R.id.lv_code, "field 'lvCode'");
    }

    /**
     * Nulls every bound field so the fragment stops holding views after onDestroyView calls
     * ButterKnife.unbind.
     */
    @Override public void unbind(T target) {
        target.btnRefresh = null;
        target.txtTitle = null;
        target.tabBroker = null;
        target.fieldSearch = null;
        target.btnSearch = null;
        target.btnFavorite = null;
        target.viewBg = null;
        target.lvCode = null;
    }
}
