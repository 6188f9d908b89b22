/*
 * Binds FragmentAnnouncement's three view fields from its inflated layout when ButterKnife.bind is
 * called, and clears them again when ButterKnife.unbind is called.
 */
package com.lorlalor.skytrade.winvest.fragment.customerservice;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAnnouncement$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentAnnouncement>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given field description when the id is missing, and castView
    // gives the view the field's declared type.
    target.btnRefresh = finder.castView(finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops their references to the destroyed view.
    target.btnRefresh = null;
    target.txtTitle = null;
    target.webview = null;
  }
}
