/*
 * Copies each view of the stock chart fragment's layout into the matching field of the target, and
 * later clears those fields. bind looks up each id in the source through the Finder, which fails
 * with the quoted field description when a required id is absent, and casts the result to the
 * field's type. unbind sets the same eighteen fields to null so the fragment holds no views once
 * its layout is gone. The two methods must name the same fields, and each field type must match
 * the widget declared for its id in the layout.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding for FragmentStockChart. bind fills the fields from the inflated layout during
 * ButterKnife.inject, and unbind clears them during ButterKnife.reset. It assigns the fields
 * directly, so they must not be private.
 */
public class FragmentStockChart$$ViewBinder<T extends FragmentStockChart> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once per inflated layout, before the target uses any of these fields; source is the
     * view tree that is searched. Each line is independent, so their order does not matter, but a
     * missing id stops binding at that line and leaves the later fields unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView checks the found view against the field's type and reports the id and field
        // description on a mismatch, so changing btn_refresh to another widget in the layout fails
        // here rather than at first use.
        target.btnRefresh = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
        target.fieldCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'"), R.id.field_code, "field 'fieldCode'");
        target.btnSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");
        target.btnFavorite = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'"), R.id.btn_favorite, "field 'btnFavorite'");
        target.txtMa = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ma, "field 'txtMa'"), R.id.txt_ma, "field 'txtMa'");
        target.txtStockIndex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_stock_index, "field 'txtStockIndex'"), R.id.txt_stock_index, "field 'txtStockIndex'");
        target.layoutKline = (InteractiveKLineLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_kline, "field 'layoutKline'"), R.id.layout_kline, "field 'layoutKline'");
        target.progressBarLeft = (MaterialProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_left, "field 'progressBarLeft'"), R.id.progress_bar_left, "field 'progressBarLeft'");
        target.progressBarRight = (MaterialProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar_right, "field 'progressBarRight'"), R.id.progress_bar_right, "field 'progressBarRight'");
        // viewBg is declared as a plain View, so it only needs the lookup and no cast.
        target.viewBg = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.lvCode = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'"), R.id.lv_code, "field 'lvCode'");
        target.tabDaily = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_daily, "field 'tabDaily'"), R.id.tab_daily, "field 'tabDaily'");
        target.tabWeekly = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_weekly, "field 'tabWeekly'"), R.id.tab_weekly, "field 'tabWeekly'");
        target.tabMonthly = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_monthly, "field 'tabMonthly'"), R.id.tab_monthly, "field 'tabMonthly'");
        target.txtStockMargin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'"), R.id.txt_stock_margin, "field 'txtStockMargin'");
        target.txtIndicatorS = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'"), R.id.txt_indicatorS, "field 'txtIndicatorS'");
        target.txtIndicatorM = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'"), R.id.txt_indicatorM, "field 'txtIndicatorM'");
        target.txtIndicatorD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'"), R.id.txt_indicatorD, "field 'txtIndicatorD'");
    }

    /**
     * Called when the fragment's view is destroyed; nulling drops the references to the old view
     * tree, and a later bind fills every field again.
     */
    @Override
    public void unbind(T target) {
        target.btnRefresh = null;
        target.fieldCode = null;
        target.btnSearch = null;
        target.btnFavorite = null;
        target.txtMa = null;
        target.txtStockIndex = null;
        target.layoutKline = null;
        target.progressBarLeft = null;
        target.progressBarRight = null;
        target.viewBg = null;
        target.lvCode = null;
        target.tabDaily = null;
        target.tabWeekly = null;
        target.tabMonthly = null;
        target.txtStockMargin = null;
        target.txtIndicatorS = null;
        target.txtIndicatorM = null;
        target.txtIndicatorD = null;
    }
}
