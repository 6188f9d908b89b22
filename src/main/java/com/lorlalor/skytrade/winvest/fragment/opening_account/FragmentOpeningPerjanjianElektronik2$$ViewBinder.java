/*
 * Binds a FragmentOpeningPerjanjianElektronik2 to its layout. It fills the rgPilihan and rbSetuju
 * fields by id and points clicks on iv_left and tv_next at the fragment's shared onViewClicked
 * handler. unbind clears the same two fields that bind set, which keeps the fragment from holding
 * destroyed views.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPerjanjianElektronik2$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningPerjanjianElektronik2> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // A missing id or a view of the wrong type throws at this point, with the field name in the
    // message, rather than failing later in onViewClicked.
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
          // Clicks on tv_next are debounced like iv_left, so a fast second tap is ignored instead
          // of opening FragmentOpeningPerjanjianElektronik3 twice.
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
