/*
 * Binds only click handlers for FragmentOpeningPersetujuanLanjutEfek. Clicks on b_end and
 * b_continue both go to the fragment's onViewClicked, and the fragment tells them apart by id.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPersetujuanLanjutEfek$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningPersetujuanLanjutEfek> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.b_end, "method 'onViewClicked'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    ((View) finder.findRequiredView(source, R.id.b_continue, "method 'onViewClicked'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
  }

  /**
   * This is empty because bind stores no views in the fragment, so there is nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
