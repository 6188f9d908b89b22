/*
 * Fills the four view fields of a FragmentResearchAll from an inflated layout and clears them
 * again. bind finds each view by id, casts it and assigns it, and unbind nulls the same four
 * fields.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.news;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentResearchAll$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.stockinfo.news.FragmentResearchAll> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.fieldType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_type, "field 'fieldType'"), R.id.field_type, "field 'fieldType'");
    target.fieldDate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_date, "field 'fieldDate'"), R.id.field_date, "field 'fieldDate'");
    // The list is looked up under lv_news_all, so the layout inflated by the fragment must contain
    // that id.
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_news_all, "field 'mListView'"), R.id.lv_news_all, "field 'mListView'");
    target.spinnerType = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_type, "field 'spinnerType'"), R.id.spinner_type, "field 'spinnerType'");
  }

  /**
   * Runs from the fragment's onDestroyView, and every field that bind set is nulled here.
   */
  @Override public void unbind(T target) {
    target.fieldType = null;
    target.fieldDate = null;
    target.mListView = null;
    target.spinnerType = null;
  }
}
