/*
 * Wires the three text views of a corporate-news row holder to their views in the row layout. bind
 * looks each view up by id in the source and casts it into the holder field, and unbind nulls the
 * same fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class CorporateNewsRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends CorporateNewsRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.txt_stock_name, "field 'txtStockName'");
    target.txtStockName = finder.castView(view, R.id.txt_stock_name, "field 'txtStockName'");
    view = finder.findRequiredView(source, R.id.txt_cor_name, "field 'txtCorName'");
    target.txtCorName = finder.castView(view, R.id.txt_cor_name, "field 'txtCorName'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
  }

  @Override
  public void unbind(T target) {
    target.txtStockName = null;
    target.txtCorName = null;
    target.txtCode = null;
  }
}
