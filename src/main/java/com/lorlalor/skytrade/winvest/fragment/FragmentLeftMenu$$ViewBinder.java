/*
 * Connects FragmentLeftMenu's view fields to the views of an inflated layout, and later releases
 * them. bind looks up each resource id in source through the Finder, checks the view's widget type
 * with castView and stores it in the matching field of target. unbind sets the same fields back to
 * null. The fields must stay visible within this package, because these assignments are made from
 * outside FragmentLeftMenu.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type parameter lets one binder fill FragmentLeftMenu and any subclass of it, since every
 * field it writes is declared on FragmentLeftMenu.
 */
public class FragmentLeftMenu$$ViewBinder<T extends FragmentLeftMenu> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the 24 views is required. findRequiredView fails with an error naming the field when
   * the id is missing from source, and castView fails when the view found is not the declared
   * widget type. A layout change that drops or retypes one of these ids therefore stops binding of
   * the whole menu instead of leaving one field null. The quoted field strings serve only those
   * error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; each found view is written to exactly one field
    // before the next lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = (LinearLayout) finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = (View) finder.findRequiredView(source, R.id.btn_home, "field 'btnHome'");
    target.btnHome = (ImageView) finder.castView(view, R.id.btn_home, "field 'btnHome'");
    view = (View) finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = (ImageView) finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    view = (View) finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = (ImageView) finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view = (View) finder.findRequiredView(source, R.id.btn_menu_search, "field 'btnMenuSearch'");
    target.btnMenuSearch = (Button) finder.castView(view, R.id.btn_menu_search, "field 'btnMenuSearch'");
    view = (View) finder.findRequiredView(source, R.id.tab_stock, "field 'tabStock'");
    target.tabStock = (TextView) finder.castView(view, R.id.tab_stock, "field 'tabStock'");
    view = (View) finder.findRequiredView(source, R.id.tab_stock_info, "field 'tabStockInfo'");
    target.tabStockInfo = (TextView) finder.castView(view, R.id.tab_stock_info, "field 'tabStockInfo'");
    view = (View) finder.findRequiredView(source, R.id.tab_order, "field 'tabOrder'");
    target.tabOrder = (TextView) finder.castView(view, R.id.tab_order, "field 'tabOrder'");
    view = (View) finder.findRequiredView(source, R.id.tab_portfolio, "field 'tabPortfolio'");
    target.tabPortfolio = (TextView) finder.castView(view, R.id.tab_portfolio, "field 'tabPortfolio'");
    view = (View) finder.findRequiredView(source, R.id.tab_customer_service, "field 'tabCustomerService'");
    target.tabCustomerService = (TextView) finder.castView(view, R.id.tab_customer_service, "field 'tabCustomerService'");
    view = (View) finder.findRequiredView(source, R.id.tab_setting, "field 'tabSetting'");
    target.tabSetting = (TextView) finder.castView(view, R.id.tab_setting, "field 'tabSetting'");
    view = (View) finder.findRequiredView(source, R.id.tab_recent, "field 'tabRecent'");
    target.tabRecent = (TextView) finder.castView(view, R.id.tab_recent, "field 'tabRecent'");
    // The id lv_menu is stored in mListView, the one field whose name does not follow its id. The
    // fragment uses this list as its sectioned menu.
    view = (View) finder.findRequiredView(source, R.id.lv_menu, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.lv_menu, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.ll_main_menu, "field 'llMainMenu'");
    target.llMainMenu = (LinearLayout) finder.castView(view, R.id.ll_main_menu, "field 'llMainMenu'");
    view = (View) finder.findRequiredView(source, R.id.field_search_menu, "field 'fieldSearchMenu'");
    target.fieldSearchMenu = (EditText) finder.castView(view, R.id.field_search_menu, "field 'fieldSearchMenu'");
    view = (View) finder.findRequiredView(source, R.id.btn_prev, "field 'btnPrev'");
    target.btnPrev = (ImageView) finder.castView(view, R.id.btn_prev, "field 'btnPrev'");
    view = (View) finder.findRequiredView(source, R.id.lv_search_menu, "field 'lvSearchMenu'");
    target.lvSearchMenu = (ListView) finder.castView(view, R.id.lv_search_menu, "field 'lvSearchMenu'");
    view = (View) finder.findRequiredView(source, R.id.ll_search_menu, "field 'llSearchMenu'");
    target.llSearchMenu = (LinearLayout) finder.castView(view, R.id.ll_search_menu, "field 'llSearchMenu'");
    view = (View) finder.findRequiredView(source, R.id.ll_full_menu, "field 'llFullMenu'");
    target.llFullMenu = (LinearLayout) finder.castView(view, R.id.ll_full_menu, "field 'llFullMenu'");
    // The cast is to the support-library RecyclerView imported above, so the layout must declare
    // that same class for castView to accept it.
    view = (View) finder.findRequiredView(source, R.id.rv_quick_menu, "field 'rvQuickMenu'");
    target.rvQuickMenu = (RecyclerView) finder.castView(view, R.id.rv_quick_menu, "field 'rvQuickMenu'");
    view = (View) finder.findRequiredView(source, R.id.btn_full_menu, "field 'btnFullMenu'");
    target.btnFullMenu = (Button) finder.castView(view, R.id.btn_full_menu, "field 'btnFullMenu'");
    view = (View) finder.findRequiredView(source, R.id.btn_edit_quick_menu, "field 'btnEditQuickMenu'");
    target.btnEditQuickMenu = (Button) finder.castView(view, R.id.btn_edit_quick_menu, "field 'btnEditQuickMenu'");
    view = (View) finder.findRequiredView(source, R.id.ll_quick_menu, "field 'llQuickMenu'");
    target.llQuickMenu = (LinearLayout) finder.castView(view, R.id.ll_quick_menu, "field 'llQuickMenu'");
  }

  /**
   * Clears all 24 references so the target no longer holds views from a destroyed layout.
   * FragmentLeftMenu reaches this through ButterKnife.unbind in onDestroyView. Until the next
   * bind, every one of these fields reads null.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.btnLogin = null;
    target.btnHome = null;
    target.btnSetting = null;
    target.btnExit = null;
    target.btnMenuSearch = null;
    target.tabStock = null;
    target.tabStockInfo = null;
    target.tabOrder = null;
    target.tabPortfolio = null;
    target.tabCustomerService = null;
    target.tabSetting = null;
    target.tabRecent = null;
    target.mListView = null;
    target.llMainMenu = null;
    target.fieldSearchMenu = null;
    target.btnPrev = null;
    target.lvSearchMenu = null;
    target.llSearchMenu = null;
    target.llFullMenu = null;
    target.rvQuickMenu = null;
    target.btnFullMenu = null;
    target.btnEditQuickMenu = null;
    target.llQuickMenu = null;
  }
}
