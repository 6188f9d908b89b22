/*
 * Generated ButterKnife binder that wires FragmentPReturn's five view fields to its layout. bind
 * resolves and casts each id, and unbind nulls each field.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentPReturn$$ViewBinder<T extends FragmentPReturn> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing, and castView fails
   * with it if the view's type does not match the field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    target.txtCalendarStart = (TextView) finder.castView(view, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    view = (View) finder.findRequiredView(source, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    target.txtCalendarEnd = (TextView) finder.castView(view, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    view = (View) finder.findRequiredView(source, R.id.tab_daily, "field 'tabDaily'");
    target.tabDaily = (TextView) finder.castView(view, R.id.tab_daily, "field 'tabDaily'");
    view = (View) finder.findRequiredView(source, R.id.tab_monthly, "field 'tabMonthly'");
    target.tabMonthly = (TextView) finder.castView(view, R.id.tab_monthly, "field 'tabMonthly'");
    view = (View) finder.findRequiredView(source, R.id.lv_preturn, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.lv_preturn, "field 'mListView'");
  }

  /**
   * Called through ButterKnife.unbind in FragmentPReturn.onDestroyView, so the fragment does not
   * keep destroyed views.
   */
  @Override public void unbind(T target) {
    target.txtCalendarStart = null;
    target.txtCalendarEnd = null;
    target.tabDaily = null;
    target.tabMonthly = null;
    target.mListView = null;
  }
}
