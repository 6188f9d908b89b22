/*
 * Finds each of the fourteen views of a fast-order row by resource id, stores it in the matching
 * field of the row holder, and sets those fields back to null on unbind. ButterKnife.bind in the
 * holder's constructor calls bind. findRequiredView fails when an id is missing from the inflated
 * layout, and castView casts the view to the field's declared type; the quoted field name appears
 * in any error message.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FastOrderRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.adapter.FastOrderRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view passed to ButterKnife.bind; each lookup is independent, so the
   * order of the pairs carries no meaning, but every id must exist in recycler_item_fast_order or
   * binding stops with an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_buy, "field 'txtBuy'");
    target.txtBuy = finder.castView(view, R.id.txt_buy, "field 'txtBuy'");
    view = (View) finder.findRequiredView(source, R.id.txt_value_left, "field 'txtValueLeft'");
    target.txtValueLeft = finder.castView(view, R.id.txt_value_left, "field 'txtValueLeft'");
    view = (View) finder.findRequiredView(source, R.id.progress_bar_left, "field 'progressBarLeft'");
    target.progressBarLeft = finder.castView(view, R.id.progress_bar_left, "field 'progressBarLeft'");
    view = (View) finder.findRequiredView(source, R.id.txt_price_left, "field 'txtPriceLeft'");
    target.txtPriceLeft = finder.castView(view, R.id.txt_price_left, "field 'txtPriceLeft'");
    view = (View) finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = (View) finder.findRequiredView(source, R.id.txt_value_right, "field 'txtValueRight'");
    target.txtValueRight = finder.castView(view, R.id.txt_value_right, "field 'txtValueRight'");
    view = (View) finder.findRequiredView(source, R.id.progress_bar_right, "field 'progressBarRight'");
    target.progressBarRight = finder.castView(view, R.id.progress_bar_right, "field 'progressBarRight'");
    view = (View) finder.findRequiredView(source, R.id.txt_price_right, "field 'txtPriceRight'");
    target.txtPriceRight = finder.castView(view, R.id.txt_price_right, "field 'txtPriceRight'");
    view = (View) finder.findRequiredView(source, R.id.txt_sell, "field 'txtSell'");
    target.txtSell = finder.castView(view, R.id.txt_sell, "field 'txtSell'");
    view = (View) finder.findRequiredView(source, R.id.ll_left_selected, "field 'llLeftSelected'");
    target.llLeftSelected = finder.castView(view, R.id.ll_left_selected, "field 'llLeftSelected'");
    view = (View) finder.findRequiredView(source, R.id.ll_right_selected, "field 'llRightSelected'");
    target.llRightSelected = finder.castView(view, R.id.ll_right_selected, "field 'llRightSelected'");
    view = (View) finder.findRequiredView(source, R.id.txt_select_left, "field 'txtSelectLeft'");
    target.txtSelectLeft = finder.castView(view, R.id.txt_select_left, "field 'txtSelectLeft'");
    view = (View) finder.findRequiredView(source, R.id.txt_select_right, "field 'txtSelectRight'");
    target.txtSelectRight = finder.castView(view, R.id.txt_select_right, "field 'txtSelectRight'");
    view = (View) finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
  }

  /**
   * Clears exactly the fields filled in bind so the holder no longer refers to the row's views;
   * the holder must not be used for display after this until it is bound again.
   */
  @Override public void unbind(T target) {
    target.txtBuy = null;
    target.txtValueLeft = null;
    target.progressBarLeft = null;
    target.txtPriceLeft = null;
    target.txtPrice = null;
    target.txtValueRight = null;
    target.progressBarRight = null;
    target.txtPriceRight = null;
    target.txtSell = null;
    target.llLeftSelected = null;
    target.llRightSelected = null;
    target.txtSelectLeft = null;
    target.txtSelectRight = null;
    target.llSelect = null;
  }
}
