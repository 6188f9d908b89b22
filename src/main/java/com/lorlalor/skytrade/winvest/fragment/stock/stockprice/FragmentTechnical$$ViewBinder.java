/*
 * Binds the six view fields of FragmentTechnical. bind finds each id in the inflated root through
 * the Finder, casts the view to TextView, ListView or ImageView and stores it on the target.
 * unbind sets every field back to null. The three tab TextViews, the button image and both lists
 * must exist in the layout, because every lookup is required.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentTechnical$$ViewBinder<T extends FragmentTechnical> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused, and each lookup result is cast right after it is found, before the
    // next lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tab_daily, "field 'tabDaily'");
    target.tabDaily = (TextView) finder.castView(view, R.id.tab_daily, "field 'tabDaily'");
    view = (View) finder.findRequiredView(source, R.id.tab_weekly, "field 'tabWeekly'");
    target.tabWeekly = (TextView) finder.castView(view, R.id.tab_weekly, "field 'tabWeekly'");
    view = (View) finder.findRequiredView(source, R.id.tab_monthly, "field 'tabMonthly'");
    target.tabMonthly = (TextView) finder.castView(view, R.id.tab_monthly, "field 'tabMonthly'");
    view = (View) finder.findRequiredView(source, R.id.lv_moving_average, "field 'lvMovingAverage'");
    target.lvMovingAverage = (ListView) finder.castView(view, R.id.lv_moving_average, "field 'lvMovingAverage'");
    view = (View) finder.findRequiredView(source, R.id.btn_technical_indicator, "field 'btnTechnicalIndicator'");
    target.btnTechnicalIndicator = (ImageView) finder.castView(view, R.id.btn_technical_indicator, "field 'btnTechnicalIndicator'");
    view = (View) finder.findRequiredView(source, R.id.lv_technical_indicators, "field 'lvTechnicalIndicators'");
    target.lvTechnicalIndicators = (ListView) finder.castView(view, R.id.lv_technical_indicators, "field 'lvTechnicalIndicators'");
  }

  @Override
  public void unbind(T target) {
    // The nulling runs through ButterKnife.unbind from the fragment's onDestroyView.
    target.tabDaily = null;
    target.tabWeekly = null;
    target.tabMonthly = null;
    target.lvMovingAverage = null;
    target.btnTechnicalIndicator = null;
    target.lvTechnicalIndicators = null;
  }
}
