/*
 * Connects FragmentGainLoss's filter field, two date fields, result list and type spinner to its
 * layout. bind looks up each required id and casts the view to the field's type, failing with an
 * error naming the field if an id is missing or of another type. unbind sets the same five fields
 * back to null so the fragment keeps no reference to a destroyed view.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentGainLoss$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio.FragmentGainLoss> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.field_all, "field 'fieldAll'");
    target.fieldAll = (TextView) finder.castView(view, R.id.field_all, "field 'fieldAll'");
    view = (View) finder.findRequiredView(source, R.id.field_calendar_start, "field 'fieldCalendarStart'");
    target.fieldCalendarStart = (TextView) finder.castView(view, R.id.field_calendar_start, "field 'fieldCalendarStart'");
    view = (View) finder.findRequiredView(source, R.id.field_calendar_end, "field 'fieldCalendarEnd'");
    target.fieldCalendarEnd = (TextView) finder.castView(view, R.id.field_calendar_end, "field 'fieldCalendarEnd'");
    view = (View) finder.findRequiredView(source, R.id.lv_gain_loss, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.lv_gain_loss, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.spinner_all, "field 'spinnerAll'");
    target.spinnerAll = (Spinner) finder.castView(view, R.id.spinner_all, "field 'spinnerAll'");
  }

  @Override
  public void unbind(T target) {
    // After this, the listeners set in onCreateView must not touch these fields until bind runs
    // again on a new view.
    target.fieldAll = null;
    target.fieldCalendarStart = null;
    target.fieldCalendarEnd = null;
    target.mListView = null;
    target.spinnerAll = null;
  }
}
