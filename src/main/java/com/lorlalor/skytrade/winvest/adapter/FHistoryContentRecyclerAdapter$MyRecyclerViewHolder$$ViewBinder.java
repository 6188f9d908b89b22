/*
 * Connects an FHistoryContentRecyclerAdapter.MyRecyclerViewHolder to six text views of one row,
 * for amount, penalty, balance, code, price and quantity. bind finds each id in the source, casts
 * it to TextView and stores it in the holder. unbind sets the same six fields back to null so the
 * holder no longer refers to the row's views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FHistoryContentRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends FHistoryContentRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the row layout makes findRequiredView fail at that field, with the quoted
   * field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_amt, "field 'txtAmt'");
    target.txtAmt = finder.castView(view, R.id.txt_amt, "field 'txtAmt'");
    view = finder.findRequiredView(source, R.id.txt_penalty, "field 'txtPenalty'");
    target.txtPenalty = finder.castView(view, R.id.txt_penalty, "field 'txtPenalty'");
    view = finder.findRequiredView(source, R.id.txt_bal, "field 'txtBal'");
    target.txtBal = finder.castView(view, R.id.txt_bal, "field 'txtBal'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_qty, "field 'txtQty'");
    target.txtQty = finder.castView(view, R.id.txt_qty, "field 'txtQty'");
  }

  @Override public void unbind(T target) {
    target.txtAmt = null;
    target.txtPenalty = null;
    target.txtBal = null;
    target.txtCode = null;
    target.txtPrice = null;
    target.txtQty = null;
  }
}
