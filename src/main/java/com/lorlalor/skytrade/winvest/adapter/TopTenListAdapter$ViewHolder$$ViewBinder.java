/*
 * Binds the four value texts of a top-ten row into TopTenListAdapter's holder and releases them on
 * unbind. The ids txt_value_1 to txt_value_4 map in order to txtValue1 to txtValue4, which getView
 * fills with name, account, status and date.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class TopTenListAdapter$ViewHolder$$ViewBinder<T extends TopTenListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name when its id is absent, so all four views must
    // exist in the row layout.
    view = finder.findRequiredView(source, R.id.txt_value_1, "field 'txtValue1'");
    target.txtValue1 = finder.castView(view, R.id.txt_value_1, "field 'txtValue1'");
    view = finder.findRequiredView(source, R.id.txt_value_2, "field 'txtValue2'");
    target.txtValue2 = finder.castView(view, R.id.txt_value_2, "field 'txtValue2'");
    view = finder.findRequiredView(source, R.id.txt_value_3, "field 'txtValue3'");
    target.txtValue3 = finder.castView(view, R.id.txt_value_3, "field 'txtValue3'");
    view = finder.findRequiredView(source, R.id.txt_value_4, "field 'txtValue4'");
    target.txtValue4 = finder.castView(view, R.id.txt_value_4, "field 'txtValue4'");
  }

  @Override public void unbind(T target) {
    target.txtValue1 = null;
    target.txtValue2 = null;
    target.txtValue3 = null;
    target.txtValue4 = null;
  }
}
