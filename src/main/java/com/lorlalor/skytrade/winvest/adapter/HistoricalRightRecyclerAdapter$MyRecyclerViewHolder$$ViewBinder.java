/*
 * Binds the five text views of a historical right-column row into the holder: command, quantity,
 * price, amount and market. bind requires each id and casts the view into the named field. unbind
 * nulls the same five fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class HistoricalRightRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends HistoricalRightRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cmd, "field 'txtCmd'");
    target.txtCmd = finder.castView(view, R.id.txt_cmd, "field 'txtCmd'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_amount, "field 'txtAmount'");
    target.txtAmount = finder.castView(view, R.id.txt_amount, "field 'txtAmount'");
    view = finder.findRequiredView(source, R.id.txt_mkt, "field 'txtMkt'");
    target.txtMkt = finder.castView(view, R.id.txt_mkt, "field 'txtMkt'");
  }

  /**
   * Must clear every field that bind assigns, so the holder drops all five row views.
   */
  @Override
  public void unbind(final T target) {
    target.txtCmd = null;
    target.txtQty = null;
    target.txtPrice = null;
    target.txtAmount = null;
    target.txtMkt = null;
  }
}
