/*
 * Wires the settings screen's views into an ActSetting instance. bind finds each required view by
 * id and casts it into its field, and unbind nulls the same fields. The close button is bound to
 * the btn_refresh id, which ActSetting's onClick checks.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class ActSetting$$ViewBinder<T extends ActSetting> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_notification, "field 'btnNotification'");
    target.btnNotification = finder.castView(view, R.id.btn_notification, "field 'btnNotification'");
  }

  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.btnNotification = null;
  }
}
