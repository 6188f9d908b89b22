/*
 * Copies views from the inflated layout into the fragment's four tab labels and its list, and
 * clears them again. bind finds each view by id with findRequiredView, which throws an error
 * naming the quoted field if the id is missing. It then casts the view to the field's declared
 * type.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.broker;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FragmentStockBrokerSum$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.stockinfo.broker.FragmentStockBrokerSum> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_buy, "field 'tabBuy'");
    target.tabBuy = finder.castView(view, R.id.tab_buy, "field 'tabBuy'");
    view = finder.findRequiredView(source, R.id.tab_sell, "field 'tabSell'");
    target.tabSell = finder.castView(view, R.id.tab_sell, "field 'tabSell'");
    view = finder.findRequiredView(source, R.id.tab_net_buy, "field 'tabNetBuy'");
    target.tabNetBuy = finder.castView(view, R.id.tab_net_buy, "field 'tabNetBuy'");
    view = finder.findRequiredView(source, R.id.tab_net_sell, "field 'tabNetSell'");
    target.tabNetSell = finder.castView(view, R.id.tab_net_sell, "field 'tabNetSell'");
    view = finder.findRequiredView(source, R.id.lv_broker_sum, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_broker_sum, "field 'mListView'");
  }

  /**
   * Runs when the fragment calls ButterKnife.unbind in onDestroyView. After this, touching a tab
   * or the list before the next bind gives a NullPointerException.
   */
  @Override public void unbind(final T target) {
    target.tabBuy = null;
    target.tabSell = null;
    target.tabNetBuy = null;
    target.tabNetSell = null;
    target.mListView = null;
  }
}
