/*
 * Attaches a FragmentOpeningPerjanjianElektronik3 to its view. The radio group and agree button go
 * into the fragment's fields, and both iv_left and tv_next call onViewClicked through debounced
 * listeners. The fields hold views only between bind and unbind, which runs from the fragment's
 * onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPerjanjianElektronik3$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningPerjanjianElektronik3> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // This throws if rg_pilihan is absent or is not a RadioGroup, so the layout must keep this id
    // and type.
    target.rgPilihan = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_pilihan, "field 'rgPilihan'"), R.id.rg_pilihan, "field 'rgPilihan'");
    target.rbSetuju = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_setuju, "field 'rbSetuju'"), R.id.rb_setuju, "field 'rbSetuju'");
    ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(
        new DebouncingOnClickListener() {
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

  /**
   * This nulls only the two fields; the click listeners stay on views that are being discarded.
   */
  @Override
  public void unbind(T target) {
    target.rgPilihan = null;
    target.rbSetuju = null;
  }
}
