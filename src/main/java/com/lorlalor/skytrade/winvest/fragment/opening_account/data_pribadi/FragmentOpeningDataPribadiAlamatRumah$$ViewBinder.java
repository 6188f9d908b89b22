/*
 * Wires the address-form fragment to its layout: `bind` looks up each view by resource ID, casts
 * it into the matching field of the target fragment, and sends clicks on four views to the
 * fragment's single `onViewClicked`. `unbind` later clears the view fields, so the fragment's
 * references to its views only live between these two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiAlamatRumah$$ViewBinder<T extends FragmentOpeningDataPribadiAlamatRumah> implements ButterKnife.ViewBinder<T> {
    /**
     * Each `findRequiredView` call is the strict lookup, which fails on a missing ID rather than
     * returning null. The quoted text names the field or method that needed the view, so a failure
     * points to the right member.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etAlamat = finder.castView((View) finder.findRequiredView(source, R.id.et_alamat, "field 'etAlamat'"), R.id.et_alamat, "field 'etAlamat'");
    target.etRt = finder.castView((View) finder.findRequiredView(source, R.id.et_rt, "field 'etRt'"), R.id.et_rt, "field 'etRt'");
    target.etRw = finder.castView((View) finder.findRequiredView(source, R.id.et_rw, "field 'etRw'"), R.id.et_rw, "field 'etRw'");
    target.etKelurahan = finder.castView((View) finder.findRequiredView(source, R.id.et_kelurahan, "field 'etKelurahan'"), R.id.et_kelurahan, "field 'etKelurahan'");
    target.etKecamatan = finder.castView((View) finder.findRequiredView(source, R.id.et_kecamatan, "field 'etKecamatan'"), R.id.et_kecamatan, "field 'etKecamatan'");
    // `et_kota` is both a bound field and a click target, so the view is kept in the local `view`
    // and the listener is attached after the cast.
    view = (View) finder.findRequiredView(source, R.id.et_kota, "field 'etKota' and method 'onViewClicked'");
    target.etKota = finder.castView(view, R.id.et_kota, "field 'etKota'");
    // Every listener here forwards to the same `onViewClicked`, which tells the sources apart by
    // view ID. The debouncing listener drops repeated taps that arrive before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_propinsi, "field 'etPropinsi' and method 'onViewClicked'");
    target.etPropinsi = finder.castView(view, R.id.et_propinsi, "field 'etPropinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etKodePos = finder.castView((View) finder.findRequiredView(source, R.id.et_kode_pos, "field 'etKodePos'"), R.id.et_kode_pos, "field 'etKodePos'");
    target.etFax = finder.castView((View) finder.findRequiredView(source, R.id.et_fax, "field 'etFax'"), R.id.et_fax, "field 'etFax'");
    target.etTelepon = finder.castView((View) finder.findRequiredView(source, R.id.et_telepon, "field 'etTelepon'"), R.id.et_telepon, "field 'etTelepon'");
    // The back arrow and the next button only receive listeners and have no field in the fragment.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the ten field references are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.etAlamat = null;
    target.etRt = null;
    target.etRw = null;
    target.etKelurahan = null;
    target.etKecamatan = null;
    target.etKota = null;
    target.etPropinsi = null;
    target.etKodePos = null;
    target.etFax = null;
    target.etTelepon = null;
  }
}
