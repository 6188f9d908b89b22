/*
 * Connects a FragmentOpeningPerjanjianElektronik1 to its inflated layout. bind stores the
 * rg_pilihan group and the rb_setuju button in the fragment's fields. It also sends clicks on
 * iv_left and tv_next to the fragment's one onViewClicked method, which tells them apart by view
 * id. unbind nulls both fields, so the fragment keeps no views once its view is gone.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPerjanjianElektronik1$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningPerjanjianElektronik1> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type, so a layout mismatch fails here at bind time.
    target.rgPilihan = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_pilihan, "field 'rgPilihan'"), R.id.rg_pilihan, "field 'rgPilihan'");
    target.rbSetuju = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_setuju, "field 'rbSetuju'"), R.id.rb_setuju, "field 'rbSetuju'");
    ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(
        new DebouncingOnClickListener() {
          // The debouncing listener drops a repeat click that arrives before the previous one is
          // handled, so a double tap does not push the next step twice.
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    ((View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.rgPilihan = null;
    target.rbSetuju = null;
  }
}
