/*
 * Binds FragmentMessageBox's five view fields (the refresh and delete controls, the title, the
 * select-all text and the list) when ButterKnife.bind is called, and nulls them when
 * ButterKnife.unbind is called.
 */
package com.lorlalor.skytrade.winvest.fragment.customerservice;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class FragmentMessageBox$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentMessageBox>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with its field description if the layout lacks that id.
    target.btnRefresh = finder.castView(finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.btnSelectAll = finder.castView(finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll'"), R.id.btn_select_all, "field 'btnSelectAll'");
    target.btnDelete = finder.castView(finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'");
    // The list field takes its view from the lv_message_box id, so the field name and the id
    // differ.
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.lv_message_box, "field 'mListView'"), R.id.lv_message_box, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    // Clearing all five fields releases the destroyed view.
    target.btnRefresh = null;
    target.txtTitle = null;
    target.btnSelectAll = null;
    target.btnDelete = null;
    target.mListView = null;
  }
}
