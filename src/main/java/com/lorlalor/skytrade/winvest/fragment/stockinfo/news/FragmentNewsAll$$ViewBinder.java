/*
 * Copies the news screen's type label, date field, list and type spinner from the inflated layout
 * into the fragment's fields, and nulls them again on unbind. Each lookup uses findRequiredView,
 * so a layout missing any of the four ids makes bind throw an error naming the quoted field.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.news;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentNewsAll$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.stockinfo.news.FragmentNewsAll> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.field_type, "field 'fieldType'");
    target.fieldType = finder.castView(view, R.id.field_type, "field 'fieldType'");
    view = finder.findRequiredView(source, R.id.field_date, "field 'fieldDate'");
    target.fieldDate = finder.castView(view, R.id.field_date, "field 'fieldDate'");
    view = finder.findRequiredView(source, R.id.lv_news_all, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_news_all, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinnerType'");
    target.spinnerType = finder.castView(view, R.id.spinner_type, "field 'spinnerType'");
  }

  /**
   * Only the view fields are cleared. The fragment's adapters stay alive, so they can be attached
   * to the next view.
   */
  @Override public void unbind(final T target) {
    target.fieldType = null;
    target.fieldDate = null;
    target.mListView = null;
    target.spinnerType = null;
  }
}
