/*
 * Binds FragmentPattern's period text field, two buttons, grid and period spinner to their layout
 * ids, and clears them on unbind. bind runs before the spinner and listener setup in onCreateView,
 * and each lookup is required, so a missing id stops binding.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentPattern$$ViewBinder<T extends FragmentPattern> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.field_period, "field 'fieldPeriod'");
    target.fieldPeriod = finder.castView(view, R.id.field_period, "field 'fieldPeriod'");
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    view = finder.findRequiredView(source, R.id.btn_load, "field 'btnLoad'");
    target.btnLoad = finder.castView(view, R.id.btn_load, "field 'btnLoad'");
    view = finder.findRequiredView(source, R.id.rv_pattern, "field 'rvPattern'");
    target.rvPattern = finder.castView(view, R.id.rv_pattern, "field 'rvPattern'");
    view = finder.findRequiredView(source, R.id.spinner_period, "field 'spinnerPeriod'");
    target.spinnerPeriod = finder.castView(view, R.id.spinner_period, "field 'spinnerPeriod'");
  }

  /**
   * Nulls the five fields after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.fieldPeriod = null;
    target.btnSetting = null;
    target.btnLoad = null;
    target.rvPattern = null;
    target.spinnerPeriod = null;
  }
}
