/*
 * Binds the check-mark ImageView and the code TextView of a stock-code row to
 * SectorialStockListAdapter.ViewHolder by resource id, and findRequiredView fails if either id is
 * absent from the layout. unbind sets both fields back to null so the holder drops its view
 * references.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class SectorialStockListAdapter$ViewHolder$$ViewBinder<T extends SectorialStockListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
  }

  @Override public void unbind(T target) {
    target.imgCheck = null;
    target.txtCode = null;
  }
}
