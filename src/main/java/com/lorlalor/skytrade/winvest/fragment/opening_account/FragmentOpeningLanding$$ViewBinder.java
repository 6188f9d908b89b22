/*
 * Attaches clicks on iv_left and tv_next to FragmentOpeningLanding.onViewClicked when the fragment
 * binds its view. No view fields are kept, so unbind has nothing to clear.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningLanding$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningLanding> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws at bind time if the layout lacks the id, naming onViewClicked in the
    // message.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
  }
}
