/*
 * Binds FragmentEventEducation's four view fields, the tab bar among them, when ButterKnife.bind
 * is called, and nulls them again when ButterKnife.unbind is called.
 */
package com.lorlalor.skytrade.winvest.fragment.customerservice;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class FragmentEventEducation$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentEventEducation>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id fails with the quoted field description; castView gives the view the field's
    // declared type.
    target.btnRefresh = finder.castView(finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
    target.txtTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
    target.tabEventEducation = finder.castView(finder.findRequiredView(source, R.id.tab_event_education, "field 'tabEventEducation'"), R.id.tab_event_education, "field 'tabEventEducation'");
    target.webview = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    // Nulling drops the fields' hold on the destroyed view hierarchy, and the fragment can then be
    // bound again.
    target.btnRefresh = null;
    target.txtTitle = null;
    target.tabEventEducation = null;
    target.webview = null;
  }
}
