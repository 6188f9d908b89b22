/*
 * Fills an IndexCodeListAdapter row holder's name text and check image from a row view on bind,
 * and nulls both on unbind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class IndexCodeListAdapter$ViewHolder$$ViewBinder<T extends IndexCodeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id fails the bind, naming the field, and castView casts each view to its field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
  }

  @Override public void unbind(T target) {
    target.txtName = null;
    target.imgCheck = null;
  }
}
