/*
 * Binds the three sort tab labels and the ranking list of FragmentBrokerRanking by id, and nulls
 * them on unbind. Each lookup is required, so a layout missing one of these ids fails at bind time
 * rather than later.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.broker;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentBrokerRanking$$ViewBinder<T extends FragmentBrokerRanking> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tabFreq = finder.castView((View)finder.findRequiredView(source, R.id.tab_freq, "field 'tabFreq'"), R.id.tab_freq, "field 'tabFreq'");
    target.tabVolume = finder.castView((View)finder.findRequiredView(source, R.id.tab_volume, "field 'tabVolume'"), R.id.tab_volume, "field 'tabVolume'");
    target.tabValue = finder.castView((View)finder.findRequiredView(source, R.id.tab_value, "field 'tabValue'"), R.id.tab_value, "field 'tabValue'");
    target.mListView = finder.castView((View)finder.findRequiredView(source, R.id.lv_broker_ranking, "field 'mListView'"), R.id.lv_broker_ranking, "field 'mListView'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView, after which the fragment must not touch
   * these fields until they are bound again.
   */
  @Override public void unbind(T target) {
    target.tabFreq = null;
    target.tabVolume = null;
    target.tabValue = null;
    target.mListView = null;
  }
}
