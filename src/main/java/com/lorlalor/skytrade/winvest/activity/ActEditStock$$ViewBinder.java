/*
 * Binds the views of the edit-watchlist screen into the fields of an ActEditStock and releases
 * them again. bind looks up each required view by id and casts it to its field's type, and unbind
 * sets every bound field back to null.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActEditStock$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActEditStock> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// btnClose uses R.id.btn_refresh, the id that ActEditStock.onClick handles as close.
		target.btnClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'"), R.id.btn_refresh, "field 'btnClose'");

		target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");

		target.btnAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'"), R.id.btn_add, "field 'btnAdd'");

		target.btnDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'");

		target.btnMove = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_move, "field 'btnMove'"), R.id.btn_move, "field 'btnMove'");

		// mListView is bound from R.id.lv_stock; the field name and the id differ, so a layout
		// change must keep this id.
		target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_stock, "field 'mListView'"), R.id.lv_stock, "field 'mListView'");
	}

	@Override
	public void unbind(T target) {
		target.btnClose = null;
		target.txtTitle = null;
		target.btnAdd = null;
		target.btnDelete = null;
		target.btnMove = null;
		target.mListView = null;
	}
}
