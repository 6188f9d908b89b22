/*
 * Binds the views of the edit-favorites screen into the fields of an ActEditQuickMenu and releases
 * them again. bind looks up each view by resource id in the given source and casts it to the type
 * of the field that receives it. unbind sets every one of those fields back to null.
 * ActEditQuickMenu calls ButterKnife.bind only after setContentView, so the layout already holds
 * every id looked up here.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActEditQuickMenu$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActEditQuickMenu> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// btnClose is read from the id R.id.btn_refresh, not a close id; ActEditQuickMenu.onClick
		// also treats R.id.btn_refresh as the close action, so the two must keep using the same
		// id.
		target.btnClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'"), R.id.btn_refresh, "field 'btnClose'");

		// Each lookup goes through findRequiredView, which stops binding with an error naming the
		// field in quotes if the id is absent from the layout. castView does the same if the view
		// found is not of the field's type.
		target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");

		// The RecyclerView bound here holds the favorites grid, which the activity sets up with a
		// three-column layout manager.
		target.rvQuickMenu = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_quick_menu, "field 'rvQuickMenu'"), R.id.rv_quick_menu, "field 'rvQuickMenu'");

		target.btnDone = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_done, "field 'btnDone'"), R.id.btn_done, "field 'btnDone'");

		target.btnClearAll = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_clear_all, "field 'btnClearAll'"), R.id.btn_clear_all, "field 'btnClearAll'");

		target.btnExpand = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_expand, "field 'btnExpand'"), R.id.btn_expand, "field 'btnExpand'");

		target.btnSearch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'");

		// The seven tab views from here on each pick one section of the entry list when clicked.
		target.tabStock = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_stock, "field 'tabStock'"), R.id.tab_stock, "field 'tabStock'");

		target.tabStockInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_stock_info, "field 'tabStockInfo'"), R.id.tab_stock_info, "field 'tabStockInfo'");

		target.tabOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_order, "field 'tabOrder'"), R.id.tab_order, "field 'tabOrder'");

		target.tabPortfolio = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_portfolio, "field 'tabPortfolio'"), R.id.tab_portfolio, "field 'tabPortfolio'");

		target.tabCustomerService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_customer_service, "field 'tabCustomerService'"), R.id.tab_customer_service, "field 'tabCustomerService'");

		target.tabSetting = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_setting, "field 'tabSetting'"), R.id.tab_setting, "field 'tabSetting'");

		target.tabRecent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_recent, "field 'tabRecent'"), R.id.tab_recent, "field 'tabRecent'");

		// fieldSearch and txtTitleItem share one slot in the layout: the activity shows one of
		// them and sets the other to GONE.
		target.fieldSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'"), R.id.field_search, "field 'fieldSearch'");

		target.txtTitleItem = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title_item, "field 'txtTitleItem'"), R.id.txt_title_item, "field 'txtTitleItem'");

		// lvItem is the list of all entries that the user taps to add or remove favorites.
		target.lvItem = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_item, "field 'lvItem'"), R.id.lv_item, "field 'lvItem'");
	}

	@Override
	public void unbind(T target) {
		// Every field set in bind is cleared here, so the activity holds no views after unbinding;
		// a field added to bind needs a matching line here.
		target.btnClose = null;
		target.txtTitle = null;
		target.rvQuickMenu = null;
		target.btnDone = null;
		target.btnClearAll = null;
		target.btnExpand = null;
		target.btnSearch = null;
		target.tabStock = null;
		target.tabStockInfo = null;
		target.tabOrder = null;
		target.tabPortfolio = null;
		target.tabCustomerService = null;
		target.tabSetting = null;
		target.tabRecent = null;
		target.fieldSearch = null;
		target.txtTitleItem = null;
		target.lvItem = null;
	}
}
