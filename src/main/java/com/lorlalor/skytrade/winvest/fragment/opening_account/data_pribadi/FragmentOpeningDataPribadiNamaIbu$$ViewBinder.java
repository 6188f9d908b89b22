/*
 * Binds the FragmentOpeningDataPribadiNamaIbu fragment to its layout. bind finds each required
 * view by id and stores etNamaIbu, etAgama, both radio buttons and their group in the fragment.
 * Clicks on the agama field, the back icon and the next button go to onViewClicked, which branches
 * on view id. unbind nulls the five fields and leaves the listeners in place.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife.ViewBinder;
import butterknife.ButterKnife.Finder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiNamaIbu$$ViewBinder<T extends FragmentOpeningDataPribadiNamaIbu> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    target.etNamaIbu = finder.castView((View) finder.findRequiredView(source, R.id.et_nama_ibu, "field 'etNamaIbu'"), R.id.et_nama_ibu, "field 'etNamaIbu'");
    // One lookup serves both the field binding and the click listener, so the error message names
    // both uses if the view is missing.
    view = (View) finder.findRequiredView(source, R.id.et_agama, "field 'etAgama' and method 'onViewClicked'");
    target.etAgama = finder.castView(view, R.id.et_agama, "field 'etAgama'");
    // The debouncing listener drops a click that arrives before clicks are re-enabled, so a double
    // tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbLaki = finder.castView((View) finder.findRequiredView(source, R.id.rb_laki, "field 'rbLaki'"), R.id.rb_laki, "field 'rbLaki'");
    target.rbPerempuan = finder.castView((View) finder.findRequiredView(source, R.id.rb_perempuan, "field 'rbPerempuan'"), R.id.rb_perempuan, "field 'rbPerempuan'");
    target.rgJenisKelamin = finder.castView((View) finder.findRequiredView(source, R.id.rg_jenis_kelamin, "field 'rgJenisKelamin'"), R.id.rg_jenis_kelamin, "field 'rgJenisKelamin'");
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etNamaIbu = null;
    target.etAgama = null;
    target.rbLaki = null;
    target.rbPerempuan = null;
    target.rgJenisKelamin = null;
  }
}
