/*
 * Binds rg_tujuan_investasi into the rgTujuanInvestasi field of
 * FragmentOpeningDataPekerjaanTujuanInvestasi and sends debounced clicks on iv_left and tv_next to
 * its onViewClicked. unbind sets only the group field to null.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPekerjaanTujuanInvestasi$$ViewBinder<T extends FragmentOpeningDataPekerjaanTujuanInvestasi> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_tujuan_investasi, "field 'rgTujuanInvestasi'");
    target.rgTujuanInvestasi = finder.castView(view, R.id.rg_tujuan_investasi, "field 'rgTujuanInvestasi'");
    // The individual radio buttons are not bound here. The fragment tells them apart by id inside
    // the group's change listener.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The listeners on iv_left and tv_next are left in place.
   */
  @Override
  public void unbind(T target) {
    target.rgTujuanInvestasi = null;
  }
}
