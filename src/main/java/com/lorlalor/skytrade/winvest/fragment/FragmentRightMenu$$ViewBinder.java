/*
 * Wires FragmentRightMenu to its layout: bind finds three required views by resource id, casts
 * each to its field's type and stores it on the fragment, and unbind sets those same fields back
 * to null once the view is gone.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentRightMenu$$ViewBinder<T extends FragmentRightMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when a required view is absent or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.field_recent, "field 'fieldRecent'");
    target.fieldRecent = finder.castView(view, R.id.field_recent, "field 'fieldRecent'");
    view = finder.findRequiredView(source, R.id.lv_stock_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_stock_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'");
    target.spinner1 = finder.castView(view, R.id.spinner_1, "field 'spinner1'");
  }

  @Override
  public void unbind(T target) {
    target.fieldRecent = null;
    target.mListView = null;
    target.spinner1 = null;
  }
}
