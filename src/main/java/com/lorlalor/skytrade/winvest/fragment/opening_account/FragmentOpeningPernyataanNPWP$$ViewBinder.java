/*
 * Links a FragmentOpeningPernyataanNPWP to its layout. The two checkboxes cb_npwp_1 and cb_npwp_2
 * are stored in the fragment's fields, and iv_left and tv_next both route to onViewClicked. unbind
 * clears both checkbox fields again.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPernyataanNPWP$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningPernyataanNPWP> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // This throws when the view is missing or is not an AppCompatCheckBox, so the layout needs
    // both ids with that type.
    target.cbNpwp1 = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_npwp_1, "field 'cbNpwp1'"), R.id.cb_npwp_1, "field 'cbNpwp1'");
    target.cbNpwp2 = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_npwp_2, "field 'cbNpwp2'"), R.id.cb_npwp_2, "field 'cbNpwp2'");
    ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
    ((View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'")).setOnClickListener(
        new DebouncingOnClickListener() {
          // A debounced tv_next keeps a quick double tap from adding
          // FragmentOpeningDataPribadiAlamatKtp to the back stack twice.
          @Override
          public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.cbNpwp1 = null;
    target.cbNpwp2 = null;
  }
}
