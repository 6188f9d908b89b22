/*
 * Binds ActChart's layout views into its package-private fields by resource id, and clears them
 * again. bind looks up each id in source through the Finder, stops with an error naming the field
 * when a required view is absent, casts the view to the field's type and stores it on target.
 * unbind sets every one of those same fields back to null. ActChart reaches bind through
 * ButterKnife.bind(this) in onCreate, right after setContentView, so the inflated layout must
 * already hold all of these ids.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * T is bounded by ActChart, so the binder accepts that activity or a subclass of it. The class
 * sits in ActChart's package because it writes the package-private view fields directly.
 */
public class ActChart$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActChart> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is used only to name the field in the error raised when the
        // id is not found in source.
        view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
        // castView converts to the type of the field being assigned. A view of another class fails
        // with an error naming this field rather than with a bare cast failure.
        target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
        view = finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'");
        target.fieldCode = finder.castView(view, R.id.field_code, "field 'fieldCode'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
        view = finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
        target.btnFavorite = finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
        view = finder.findRequiredView(source, R.id.txt_ma, "field 'txtMa'");
        target.txtMa = finder.castView(view, R.id.txt_ma, "field 'txtMa'");
        view = finder.findRequiredView(source, R.id.txt_stock_index, "field 'txtStockIndex'");
        target.txtStockIndex = finder.castView(view, R.id.txt_stock_index, "field 'txtStockIndex'");
        view = finder.findRequiredView(source, R.id.progress_bar_left, "field 'progressBarLeft'");
        target.progressBarLeft = finder.castView(view, R.id.progress_bar_left, "field 'progressBarLeft'");
        view = finder.findRequiredView(source, R.id.progress_bar_right, "field 'progressBarRight'");
        target.progressBarRight = finder.castView(view, R.id.progress_bar_right, "field 'progressBarRight'");
        view = finder.findRequiredView(source, R.id.layout_kline, "field 'layoutKline'");
        target.layoutKline = finder.castView(view, R.id.layout_kline, "field 'layoutKline'");
        view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        // viewBg is declared as a plain View, so the found view is stored without a cast.
        target.viewBg = view;
        view = finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
        target.lvCode = finder.castView(view, R.id.lv_code, "field 'lvCode'");
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
        target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
        view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
        target.llToolbar = finder.castView(view, R.id.ll_toolbar, "field 'llToolbar'");
        view = finder.findRequiredView(source, R.id.tab_daily, "field 'tabDaily'");
        target.tabDaily = finder.castView(view, R.id.tab_daily, "field 'tabDaily'");
        view = finder.findRequiredView(source, R.id.tab_weekly, "field 'tabWeekly'");
        target.tabWeekly = finder.castView(view, R.id.tab_weekly, "field 'tabWeekly'");
        view = finder.findRequiredView(source, R.id.tab_monthly, "field 'tabMonthly'");
        target.tabMonthly = finder.castView(view, R.id.tab_monthly, "field 'tabMonthly'");
        view = finder.findRequiredView(source, R.id.tab_setting, "field 'tabSetting'");
        target.tabSetting = finder.castView(view, R.id.tab_setting, "field 'tabSetting'");
        view = finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'");
        target.txtStockMargin = finder.castView(view, R.id.txt_stock_margin, "field 'txtStockMargin'");
        view = finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'");
        target.txtIndicatorS = finder.castView(view, R.id.txt_indicatorS, "field 'txtIndicatorS'");
        view = finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'");
        target.txtIndicatorM = finder.castView(view, R.id.txt_indicatorM, "field 'txtIndicatorM'");
        view = finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'");
        target.txtIndicatorD = finder.castView(view, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    }

    /**
     * Nulls the same 21 fields that bind fills, so the activity keeps no view references
     * afterwards. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.btnRefresh = null;
        target.fieldCode = null;
        target.btnSearch = null;
        target.btnFavorite = null;
        target.txtMa = null;
        target.txtStockIndex = null;
        target.progressBarLeft = null;
        target.progressBarRight = null;
        target.layoutKline = null;
        target.viewBg = null;
        target.lvCode = null;
        target.llTab = null;
        target.llToolbar = null;
        target.tabDaily = null;
        target.tabWeekly = null;
        target.tabMonthly = null;
        target.tabSetting = null;
        target.txtStockMargin = null;
        target.txtIndicatorS = null;
        target.txtIndicatorM = null;
        target.txtIndicatorD = null;
    }
}
