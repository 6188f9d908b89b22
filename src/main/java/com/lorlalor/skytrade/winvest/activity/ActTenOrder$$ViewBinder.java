/*
 * Binds the views of an ActTenOrder layout to the activity's fields and clears them again. bind
 * looks up each view by id in source, casts it to the field's type and assigns it; unbind sets the
 * same fields back to null. The fields are package-private in ActTenOrder, which is why a class in
 * the same package can assign them directly.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActTenOrder$$ViewBinder<T extends ActTenOrder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so if any of these ids is missing from the
     * inflated layout, ButterKnife throws and the quoted field description appears in the error
     * message. Because T only has to extend ActTenOrder, a subclass is bound through the same
     * code. The casts are unchecked until runtime, so a view whose class does not match its field
     * fails here.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id btn_refresh fills the field btnClose, so whatever view carries that id in the
        // layout becomes the close control that ActTenOrder.onClick handles.
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
        target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
        view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
        target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
        view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
        target.btnFavorite = finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
        view = finder.findRequiredView(source, R.id.lv_ten_top, "field 'lvTenTop'");
        target.lvTenTop = finder.castView(view, R.id.lv_ten_top, "field 'lvTenTop'");
        view = finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
        target.txtLast = finder.castView(view, R.id.txt_last, "field 'txtLast'");
        view = finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
        target.txtChg = finder.castView(view, R.id.txt_chg, "field 'txtChg'");
        view = finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
        target.txtChgPersen = finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
        view = finder.findRequiredView(source, R.id.txt_prev, "field 'txtPrev'");
        target.txtPrev = finder.castView(view, R.id.txt_prev, "field 'txtPrev'");
        view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
        target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
        view = finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'");
        target.txtStockMargin = finder.castView(view, R.id.txt_stock_margin, "field 'txtStockMargin'");
        view = finder.findRequiredView(source, R.id.txt_sum_bid, "field 'txtSumBid'");
        target.txtSumBid = finder.castView(view, R.id.txt_sum_bid, "field 'txtSumBid'");
        view = finder.findRequiredView(source, R.id.txt_sum_offer, "field 'txtSumOffer'");
        target.txtSumOffer = finder.castView(view, R.id.txt_sum_offer, "field 'txtSumOffer'");
        view = finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'");
        target.txtIndicatorS = finder.castView(view, R.id.txt_indicatorS, "field 'txtIndicatorS'");
        view = finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'");
        target.txtIndicatorM = finder.castView(view, R.id.txt_indicatorM, "field 'txtIndicatorM'");
        view = finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'");
        target.txtIndicatorD = finder.castView(view, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    }

    /**
     * Nulling every bound field stops the activity from keeping views after ButterKnife.unbind. It
     * also means any later access to these fields, such as a packet handled after onDestroy, sees
     * null.
     */
    @Override public void unbind(T target) {
        target.btnClose = null;
        target.txtCode = null;
        target.btnFavorite = null;
        target.lvTenTop = null;
        target.txtLast = null;
        target.txtChg = null;
        target.txtChgPersen = null;
        target.txtPrev = null;
        target.txtVolume = null;
        target.txtStockMargin = null;
        target.txtSumBid = null;
        target.txtSumOffer = null;
        target.txtIndicatorS = null;
        target.txtIndicatorM = null;
        target.txtIndicatorD = null;
    }
}
