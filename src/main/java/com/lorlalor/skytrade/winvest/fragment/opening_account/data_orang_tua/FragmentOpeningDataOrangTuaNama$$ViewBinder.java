/*
 * Binds the fragment's three input fields from the inflated layout and sends clicks on the back
 * and next views to onViewClicked; unbind clears the fields once the view is destroyed.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_orang_tua;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Stores the three input views; the back and next views only get a listener, and onViewClicked
 * tells them apart by id.
 */
public class FragmentOpeningDataOrangTuaNama$$ViewBinder<T extends FragmentOpeningDataOrangTuaNama> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from the layout, and the quoted description
   * names the field or method in that error. So a layout without one of these five ids cannot be
   * bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_nama_lengkap, "field 'etNamaLengkap'");
    target.etNamaLengkap = finder.castView(view, R.id.et_nama_lengkap, "field 'etNamaLengkap'");
    view = finder.findRequiredView(source, R.id.rg_hubungan, "field 'rgHubungan'");
    target.rgHubungan = finder.castView(view, R.id.rg_hubungan, "field 'rgHubungan'");
    view = finder.findRequiredView(source, R.id.et_npwp, "field 'etNpwp'");
    target.etNpwp = finder.castView(view, R.id.et_npwp, "field 'etNpwp'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on Next does not push
    // the next step twice.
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

  /**
   * Only the stored fields are set back to null; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.etNamaLengkap = null;
    target.rgHubungan = null;
    target.etNpwp = null;
  }
}
