/*
 * Connects both buttons of the page to the fragment's single click handler, which tells them apart
 * by view id. The binding happens when ButterKnife.bind runs in onCreateView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Routes clicks on iv_left and tv_next to onViewClicked; no view is stored.
 */
public class FragmentOpeningTidakMemilikiRekeningBCA$$ViewBinder<T extends FragmentOpeningTidakMemilikiRekeningBCA> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap cannot push the next page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
