/*
 * Binds the five TextViews of a broker summary row (rank, broker, buy, sell and net) into the
 * holder and nulls them in unbind. StockBrokerSumListAdapter's ViewHolder calls bind for each row
 * it inflates, and getView writes into the fields afterwards, including the net text's color.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Binds the row views of StockBrokerSumListAdapter (layout row_stock_broker_sum); every id is required.
 */
public class StockBrokerSumListAdapter$ViewHolder$$ViewBinder<T extends StockBrokerSumListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the field named when row_stock_broker_sum lacks an id, so a gap
    // in the layout fails at inflation.
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = finder.castView(view, R.id.txt_num, "field 'txtNum'");
    view = finder.findRequiredView(source, R.id.txt_bk, "field 'txtBk'");
    target.txtBk = finder.castView(view, R.id.txt_bk, "field 'txtBk'");
    view = finder.findRequiredView(source, R.id.txt_buy, "field 'txtBuy'");
    target.txtBuy = finder.castView(view, R.id.txt_buy, "field 'txtBuy'");
    view = finder.findRequiredView(source, R.id.txt_sell, "field 'txtSell'");
    target.txtSell = finder.castView(view, R.id.txt_sell, "field 'txtSell'");
    view = finder.findRequiredView(source, R.id.txt_net, "field 'txtNet'");
    target.txtNet = finder.castView(view, R.id.txt_net, "field 'txtNet'");
  }

  @Override public void unbind(T target) {
    target.txtNum = null;
    target.txtBk = null;
    target.txtBuy = null;
    target.txtSell = null;
    target.txtNet = null;
  }
}
