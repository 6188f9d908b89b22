/*
 * Binds the views of the watchlist-editing screen into its fields and releases them again. bind
 * looks up each required view by id in the given source, casts it to the field's type and stores
 * it on the target, and unbind sets the same fields back to null. The close button is bound from
 * the btn_refresh id, which is also the id its click handler checks for.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActEditWatchlist$$ViewBinder<T extends ActEditWatchlist> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is looked up as required, so if an id is missing from the inflated layout, binding
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = (TextView) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view = (View) finder.findRequiredView(source, R.id.btn_change_name, "field 'btnChangeName'");
    target.btnChangeName = (TextView) finder.castView(view, R.id.btn_change_name, "field 'btnChangeName'");
    view = (View) finder.findRequiredView(source, R.id.lv_watchlist, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.lv_watchlist, "field 'mListView'");
  }

  /**
   * Clears each field that bind set, so the target no longer holds any view references.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.btnAdd = null;
    target.btnDelete = null;
    target.btnChangeName = null;
    target.mListView = null;
  }
}
