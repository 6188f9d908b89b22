package com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Fills the five view fields of FragmentPattern from the layout by R.id. unbind must null the same
 * five fields.
 */
public class FragmentPattern$$ViewBinder<T extends FragmentPattern> implements a_2.c_2<T> {
  @Override public void bind(final a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.field_period, "field 'fieldPeriod'");
    target.fieldPeriod = finder.a(view, R.id.field_period, "field 'fieldPeriod'");
    view = finder.c(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = finder.a(view, R.id.btn_setting, "field 'btnSetting'");
    view = finder.c(source, R.id.btn_load, "field 'btnLoad'");
    target.btnLoad = finder.a(view, R.id.btn_load, "field 'btnLoad'");
    view = finder.c(source, R.id.rv_pattern, "field 'rvPattern'");
    target.rvPattern = finder.a(view, R.id.rv_pattern, "field 'rvPattern'");
    view = finder.c(source, R.id.spinner_period, "field 'spinnerPeriod'");
    target.spinnerPeriod = finder.a(view, R.id.spinner_period, "field 'spinnerPeriod'");
  }

  @Override public void unbind(T target) {
    target.fieldPeriod = null;
    target.btnSetting = null;
    target.btnLoad = null;
    target.rvPattern = null;
    target.spinnerPeriod = null;
  }
}
