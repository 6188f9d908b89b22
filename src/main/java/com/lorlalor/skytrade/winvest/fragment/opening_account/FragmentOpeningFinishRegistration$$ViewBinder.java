/*
 * Generated ButterKnife binder for FragmentOpeningFinishRegistration. bind finds the required
 * b_home view and passes its clicks to target.onViewClicked() through a debouncing listener, which
 * drops rapid repeat clicks. unbind is empty because no view fields are stored.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningFinishRegistration$$ViewBinder<T extends FragmentOpeningFinishRegistration> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.b_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
