/*
 * Connects the fields of FragmentAdvancedOrder to the views of an inflated layout and clears them
 * again. bind looks up each view by its resource ID in source, casts it to the field's declared
 * type and stores it on the target. unbind sets the same seventeen fields back to null. The
 * fragment calls bind from onCreateView through ButterKnife.bind and unbind from onDestroyView, so
 * the fields are only usable between those two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAdvancedOrder$$ViewBinder<T extends FragmentAdvancedOrder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. If the layout lacks one of these IDs, or the view there is of
     * another class, ButterKnife fails with an exception whose message carries the quoted field
     * description, and the fields after it stay unassigned. The layout and this list must
     * therefore change together.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.btnRefresh = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
        target.fieldCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'"), R.id.field_code, "field 'fieldCode'");
        target.btnSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");
        target.btnFavorite = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'"), R.id.btn_favorite, "field 'btnFavorite'");
        target.btnAccount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'"), R.id.btn_account, "field 'btnAccount'");
        target.btnPort = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_port, "field 'btnPort'"), R.id.btn_port, "field 'btnPort'");
        target.btnOpenOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_open_order, "field 'btnOpenOrder'"), R.id.btn_open_order, "field 'btnOpenOrder'");
        target.tabOrder = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_order, "field 'tabOrder'"), R.id.tab_order, "field 'tabOrder'");
        target.btnRightMenu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right_menu, "field 'btnRightMenu'"), R.id.btn_right_menu, "field 'btnRightMenu'");
        target.txtAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'"), R.id.txt_account, "field 'txtAccount'");
        target.txtCash = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'"), R.id.txt_cash, "field 'txtCash'");
        target.txtStockMargin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'"), R.id.txt_stock_margin, "field 'txtStockMargin'");
        target.txtIndicatorS = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'"), R.id.txt_indicatorS, "field 'txtIndicatorS'");
        target.txtIndicatorM = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'"), R.id.txt_indicatorM, "field 'txtIndicatorM'");
        target.txtIndicatorD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'"), R.id.txt_indicatorD, "field 'txtIndicatorD'");
        // viewBg is declared as a plain View, so it is stored without a cast.
        target.viewBg = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.lvCode = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'"), R.id.lv_code, "field 'lvCode'");
    }

    /**
     * Clears every field that bind sets, so the fragment keeps no view references after its view
     * is destroyed. Any field added to bind belongs here too.
     */
    public void unbind(T target) {
        target.btnRefresh = null;
        target.fieldCode = null;
        target.btnSearch = null;
        target.btnFavorite = null;
        target.btnAccount = null;
        target.btnPort = null;
        target.btnOpenOrder = null;
        target.tabOrder = null;
        target.btnRightMenu = null;
        target.txtAccount = null;
        target.txtCash = null;
        target.txtStockMargin = null;
        target.txtIndicatorS = null;
        target.txtIndicatorM = null;
        target.txtIndicatorD = null;
        target.viewBg = null;
        target.lvCode = null;
    }
}
