/*
 * Fills the six view fields of a FragmentNewsStock from an inflated layout and clears them again.
 * bind looks up each view by its id, casts it to the field's widget type and assigns it, and
 * unbind nulls the same six fields. The description strings name the field in the error
 * ButterKnife raises when a required view is missing or has the wrong type.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.news;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentNewsStock$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.stockinfo.news.FragmentNewsStock> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // fieldDate is cast to EditText, not TextView, so the layout's field_date view must be an
    // EditText or a subclass of it.
    target.fieldType1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_type_1, "field 'fieldType1'"), R.id.field_type_1, "field 'fieldType1'");
    target.fieldType2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.field_type_2, "field 'fieldType2'"), R.id.field_type_2, "field 'fieldType2'");
    target.fieldDate = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_date, "field 'fieldDate'"), R.id.field_date, "field 'fieldDate'");
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_news_stock, "field 'mListView'"), R.id.lv_news_stock, "field 'mListView'");
    target.spinner1 = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'"), R.id.spinner_1, "field 'spinner1'");
    target.spinner2 = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_2, "field 'spinner2'"), R.id.spinner_2, "field 'spinner2'");
  }

  /**
   * Called through ButterKnife.unbind in the fragment's onDestroyView; it nulls every field that
   * bind set, so the fragment keeps no views after its view is gone.
   */
  @Override public void unbind(T target) {
    target.fieldType1 = null;
    target.fieldType2 = null;
    target.fieldDate = null;
    target.mListView = null;
    target.spinner1 = null;
    target.spinner2 = null;
  }
}
