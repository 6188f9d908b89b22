/*
 * Connects the account setting screen's tab strip, refresh control and title label from the
 * inflated layout to the fragment's fields, and clears them again on unbind.
 */
package com.lorlalor.skytrade.winvest.fragment.setting;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentAccountSetting$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.setting.FragmentAccountSetting> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain all three views; castView then converts each view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tab_account_setting, "field 'tabAccountSetting'");
    target.tabAccountSetting = finder.castView(view, R.id.tab_account_setting, "field 'tabAccountSetting'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  /**
   * Nulls the fields so the fragment holds no views after its layout is torn down;
   * FragmentAccountSetting reaches this through ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.tabAccountSetting = null;
    target.btnRefresh = null;
    target.txtTitle = null;
  }
}
