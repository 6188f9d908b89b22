/*
 * Binds the eight TextViews of an OrderListRecyclerAdapter row holder: price, quantity, done
 * price, done quantity, rest quantity, market, input user and index. bind looks each view up by
 * resource id in the source view, casts it to the field's type, and fails with the quoted field
 * name if the row layout lacks that id. unbind nulls the same eight fields so the holder stops
 * referencing the row's views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

// Found by ButterKnife through its class name.
public class OrderListRecyclerAdapter$OrderListRecyclerViewHolder$$ViewBinder<T extends OrderListRecyclerAdapter.OrderListRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
      // The lookups run in order, so if one id is missing, the fields assigned before it keep
      // their views while the later ones are left unset.
      target.txtPrice = finder.castView((View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'"),
              R.id.txt_price, "field 'txtPrice'");
      target.txtQty = finder.castView((View) finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'"),
              R.id.txt_qty, "field 'txtQty'");
      target.txtDonePrice = finder.castView((View) finder.findRequiredView(source, R.id.txt_done_price, "field 'txtDonePrice'"),
              R.id.txt_done_price, "field 'txtDonePrice'");
      target.txtDoneQty = finder.castView((View) finder.findRequiredView(source, R.id.txt_done_qty, "field 'txtDoneQty'"),
              R.id.txt_done_qty, "field 'txtDoneQty'");
      target.txtRestQty = finder.castView((View) finder.findRequiredView(source, R.id.txt_rest_qty, "field 'txtRestQty'"),
              R.id.txt_rest_qty, "field 'txtRestQty'");
      target.txtMkt = finder.castView((View) finder.findRequiredView(source, R.id.txt_mkt, "field 'txtMkt'"),
              R.id.txt_mkt, "field 'txtMkt'");
      target.txtInputUser = finder.castView((View) finder.findRequiredView(source, R.id.txt_input_user, "field 'txtInputUser'"),
              R.id.txt_input_user, "field 'txtInputUser'");
      target.txtIdx = finder.castView((View) finder.findRequiredView(source, R.id.txt_idx, "field 'txtIdx'"),
              R.id.txt_idx, "field 'txtIdx'");
  }

  @Override
  public void unbind(T target) {
      target.txtPrice = null;
      target.txtQty = null;
      target.txtDonePrice = null;
      target.txtDoneQty = null;
      target.txtRestQty = null;
      target.txtMkt = null;
      target.txtInputUser = null;
      target.txtIdx = null;
  }
}
