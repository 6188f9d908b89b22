/*
 * Binds the six text views of a foreign-transaction row into a MyRecyclerViewHolder: three volume
 * fields and three value fields. bind looks up each view by id in the source and casts it into the
 * holder field. The quoted field name is what the error reports if a view is missing or of the
 * wrong type. unbind sets all six back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ForeignTransactionRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends ForeignTransactionRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_bvol, "field 'txtBvol'");
    target.txtBvol = finder.castView(view, R.id.txt_bvol, "field 'txtBvol'");
    view = finder.findRequiredView(source, R.id.txt_svol, "field 'txtSvol'");
    target.txtSvol = finder.castView(view, R.id.txt_svol, "field 'txtSvol'");
    view = finder.findRequiredView(source, R.id.txt_nvol, "field 'txtNvol'");
    target.txtNvol = finder.castView(view, R.id.txt_nvol, "field 'txtNvol'");
    view = finder.findRequiredView(source, R.id.txt_bval, "field 'txtBval'");
    target.txtBval = finder.castView(view, R.id.txt_bval, "field 'txtBval'");
    view = finder.findRequiredView(source, R.id.txt_sval, "field 'txtSval'");
    target.txtSval = finder.castView(view, R.id.txt_sval, "field 'txtSval'");
    view = finder.findRequiredView(source, R.id.txt_nval, "field 'txtNval'");
    target.txtNval = finder.castView(view, R.id.txt_nval, "field 'txtNval'");
  }

  /**
   * Mirrors bind field for field, so no view from the row is still held after unbind.
   */
  @Override
  public void unbind(final T target) {
    target.txtBvol = null;
    target.txtSvol = null;
    target.txtNvol = null;
    target.txtBval = null;
    target.txtSval = null;
    target.txtNval = null;
  }
}
