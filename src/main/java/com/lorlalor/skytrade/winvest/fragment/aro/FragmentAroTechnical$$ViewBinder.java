/*
 * Copies views from an inflated layout into the fields of a FragmentAroTechnical, and clears them
 * again. bind looks up each view by its resource ID in the source, casts it to the field's
 * declared type and stores it. unbind sets every one of those fields back to null, so the fragment
 * keeps no view references once its view is gone. ButterKnife.bind(this, rootView) in the
 * fragment's onCreateView drives bind, and ButterKnife.unbind(this) in onDestroyView drives
 * unbind, so the fields are only usable between those two calls.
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
 * The type parameter lets the same binder fill a subclass, because it only writes fields declared
 * on FragmentAroTechnical. Those fields have no access modifier, so this binder has to live in the
 * same package to assign them.
 */
public class FragmentAroTechnical$$ViewBinder<T extends FragmentAroTechnical> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks one of these IDs makes
     * binding fail with an exception carrying the quoted field description instead of leaving a
     * null field. castView likewise reports a view whose class does not match the field type. The
     * assignments run in order, so a failure partway leaves the earlier fields set and the later
     * ones untouched.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.btnRightMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right_menu, "field 'btnRightMenu'"), R.id.btn_right_menu, "field 'btnRightMenu'");
        target.btnRefresh = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
        target.fieldCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'"), R.id.field_code, "field 'fieldCode'");
        target.btnSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");
        target.btnFavorite = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'"), R.id.btn_favorite, "field 'btnFavorite'");
        // viewBg is declared as a plain View, so the found view is assigned directly with no
        // castView check.
        target.viewBg = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.lvCode = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'"), R.id.lv_code, "field 'lvCode'");
        target.txtStockMargin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'"), R.id.txt_stock_margin, "field 'txtStockMargin'");
        target.txtDisclaimer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_disclaimer, "field 'txtDisclaimer'"), R.id.txt_disclaimer, "field 'txtDisclaimer'");
        target.txtLast = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'"), R.id.txt_last, "field 'txtLast'");
        target.txtChg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'"), R.id.txt_chg, "field 'txtChg'");
        target.txtChgPersen = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'"), R.id.txt_chg_persen, "field 'txtChgPersen'");
        target.txtPrev = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_prev, "field 'txtPrev'"), R.id.txt_prev, "field 'txtPrev'");
        target.txtVolume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'"), R.id.txt_volume, "field 'txtVolume'");
        // The field name and the ID differ here: imgChg is filled from R.id.img_arrow, so renaming
        // either side means updating this line.
        target.imgChg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_arrow, "field 'imgChg'"), R.id.img_arrow, "field 'imgChg'");
        target.txtSignal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_signal, "field 'txtSignal'"), R.id.txt_signal, "field 'txtSignal'");
        target.txtTrend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_trend, "field 'txtTrend'"), R.id.txt_trend, "field 'txtTrend'");
        target.imgPower = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_power, "field 'imgPower'"), R.id.img_power, "field 'imgPower'");
        target.txtLabel1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_label1, "field 'txtLabel1'"), R.id.txt_label1, "field 'txtLabel1'");
        target.txtValue1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_value1, "field 'txtValue1'"), R.id.txt_value1, "field 'txtValue1'");
        target.txtLabel2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_label2, "field 'txtLabel2'"), R.id.txt_label2, "field 'txtLabel2'");
        target.txtValue2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_value2, "field 'txtValue2'"), R.id.txt_value2, "field 'txtValue2'");
        target.txtLabel3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_label3, "field 'txtLabel3'"), R.id.txt_label3, "field 'txtLabel3'");
        target.txtValue3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_value3, "field 'txtValue3'"), R.id.txt_value3, "field 'txtValue3'");
        target.txtLabel4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_label4, "field 'txtLabel4'"), R.id.txt_label4, "field 'txtLabel4'");
        target.txtValue4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_value4, "field 'txtValue4'"), R.id.txt_value4, "field 'txtValue4'");
        // The four fields below are typed Button, so the layout must declare these IDs on Button
        // widgets or subclasses of Button, or the cast fails.
        target.btnChart = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_chart, "field 'btnChart'"), R.id.btn_chart, "field 'btnChart'");
        target.btnLibrary = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_library, "field 'btnLibrary'"), R.id.btn_library, "field 'btnLibrary'");
        target.btnBuy = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'"), R.id.btn_buy, "field 'btnBuy'");
        target.btnSell = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_sell, "field 'btnSell'"), R.id.btn_sell, "field 'btnSell'");
        // These three IDs are mixed-case (indicatorS, indicatorM, indicatorD) and must match the
        // layout's ID spelling exactly.
        target.txtIndicatorS = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'"), R.id.txt_indicatorS, "field 'txtIndicatorS'");
        target.txtIndicatorM = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'"), R.id.txt_indicatorM, "field 'txtIndicatorM'");
        target.txtIndicatorD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'"), R.id.txt_indicatorD, "field 'txtIndicatorD'");
    }

    /**
     * Nulls the same fields that bind set, and nothing else. This list has to be kept in step with
     * bind whenever a field is added or removed, otherwise a view keeps being referenced after its
     * hierarchy is destroyed.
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
        target.txtDisclaimer = null;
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
        target.btnChart = null;
        target.btnLibrary = null;
        target.btnBuy = null;
        target.btnSell = null;
        target.txtIndicatorS = null;
        target.txtIndicatorM = null;
        target.txtIndicatorD = null;
    }
}
