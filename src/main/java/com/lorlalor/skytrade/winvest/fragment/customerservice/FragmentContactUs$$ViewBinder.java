/*
 * Binds FragmentContactUs's four view fields, the tab bar among them, when ButterKnife.bind is
 * called, and nulls them when ButterKnife.unbind is called.
 */
package com.lorlalor.skytrade.winvest.fragment.customerservice;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class FragmentContactUs$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentContactUs>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with its field description if the inflated layout lacks that id; the cast
    // follows the field's declared type.
    target.btnRefresh = finder.castView(finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tabContactUs = finder.castView(finder.findRequiredView(source, R.id.tab_contact_us, "field 'tabContactUs'"), R.id.tab_contact_us, "field 'tabContactUs'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the destroyed view be released while the fragment lives on.
    target.btnRefresh = null;
    target.txtTitle = null;
    target.tabContactUs = null;
    target.webview = null;
  }
}
