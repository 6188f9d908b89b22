/*
 * Looks up the five required views of a FragmentAutomatic layout by resource ID, casts each one
 * and stores it in the matching field of the fragment. unbind clears the same five fields so that
 * the fragment holds no views after its view is destroyed.
 */
package com.lorlalor.skytrade.winvest.fragment.order.automaticorder;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAutomatic$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.automaticorder.FragmentAutomatic> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this ID; the quoted field name is
    // only used in that error message.
    view = finder.findRequiredView(source, R.id.btn_create_new_order, "field 'btnCreateNewOrder'");
    target.btnCreateNewOrder = finder.castView(view, R.id.btn_create_new_order, "field 'btnCreateNewOrder'");
    view = finder.findRequiredView(source, R.id.btn_delete_all, "field 'btnDeleteAll'");
    target.btnDeleteAll = finder.castView(view, R.id.btn_delete_all, "field 'btnDeleteAll'");
    view = finder.findRequiredView(source, R.id.lv_automatic, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_automatic, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_all_on, "field 'btnAllOn'");
    target.btnAllOn = finder.castView(view, R.id.btn_all_on, "field 'btnAllOn'");
    view = finder.findRequiredView(source, R.id.btn_all_off, "field 'btnAllOff'");
    target.btnAllOff = finder.castView(view, R.id.btn_all_off, "field 'btnAllOff'");
  }

  @Override public void unbind(T target) {
    // Nulls every field that bind assigned, and no others.
    target.btnCreateNewOrder = null;
    target.btnDeleteAll = null;
    target.mListView = null;
    target.btnAllOn = null;
    target.btnAllOff = null;
  }
}
