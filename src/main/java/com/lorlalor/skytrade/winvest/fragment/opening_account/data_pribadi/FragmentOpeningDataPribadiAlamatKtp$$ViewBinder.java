/*
 * Wires the views of the KTP address form into a FragmentOpeningDataPribadiAlamatKtp. bind looks
 * up each view by id in the source, casts it and stores it in the target's package-visible field.
 * It also attaches debounced click handlers that all forward to the target's single onViewClicked.
 * unbind clears the stored view fields again, so the fragment no longer holds the views after its
 * view is torn down.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiAlamatKtp$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.FragmentOpeningDataPribadiAlamatKtp> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the quoted text names the field in that failure. castView does the same for a view of the
    // wrong type.
    view = (View) finder.findRequiredView(source, R.id.et_alamat_ktp, "field 'etAlamatKtp'");
    target.etAlamatKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_alamat_ktp, "field 'etAlamatKtp'");
    view = (View) finder.findRequiredView(source, R.id.et_rt_ktp, "field 'etRtKtp'");
    target.etRtKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_rt_ktp, "field 'etRtKtp'");
    view = (View) finder.findRequiredView(source, R.id.et_rw_ktp, "field 'etRwKtp'");
    target.etRwKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_rw_ktp, "field 'etRwKtp'");
    view = (View) finder.findRequiredView(source, R.id.et_kelurahan_ktp, "field 'etKelurahanKtp'");
    target.etKelurahanKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kelurahan_ktp, "field 'etKelurahanKtp'");
    view = (View) finder.findRequiredView(source, R.id.et_kecamatan_ktp, "field 'etKecamatanKtp'");
    target.etKecamatanKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kecamatan_ktp, "field 'etKecamatanKtp'");
    // The city field is stored and also made clickable, so tapping it reaches onViewClicked, which
    // opens the city picker.
    view = (View) finder.findRequiredView(source, R.id.et_kota_ktp, "field 'etKotaKtp' and method 'onViewClicked'");
    target.etKotaKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kota_ktp, "field 'etKotaKtp'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The province view has the id et_kota_propinsi but fills the etPropinsiKtp field;
    // onViewClicked switches on this same id to open the province list.
    view = (View) finder.findRequiredView(source, R.id.et_kota_propinsi, "field 'etPropinsiKtp' and method 'onViewClicked'");
    target.etPropinsiKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kota_propinsi, "field 'etPropinsiKtp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_kode_pos_ktp, "field 'etKodePosKtp'");
    target.etKodePosKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kode_pos_ktp, "field 'etKodePosKtp'");
    view = (View) finder.findRequiredView(source, R.id.et_fax_ktp, "field 'etFaxKtp'");
    target.etFaxKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_fax_ktp, "field 'etFaxKtp'");
    view = (View) finder.findRequiredView(source, R.id.et_telepon_ktp, "field 'etTeleponKtp'");
    target.etTeleponKtp = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_telepon_ktp, "field 'etTeleponKtp'");
    view = (View) finder.findRequiredView(source, R.id.cb_alamat_ktp_beda, "field 'cbAlamatKtpBeda'");
    target.cbAlamatKtpBeda = (android.support.v7.widget.AppCompatCheckBox) finder.castView(view, R.id.cb_alamat_ktp_beda, "field 'cbAlamatKtpBeda'");
    // The back arrow and the next button get only a click handler and no field, so unbind has
    // nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etAlamatKtp = null;
    target.etRtKtp = null;
    target.etRwKtp = null;
    target.etKelurahanKtp = null;
    target.etKecamatanKtp = null;
    target.etKotaKtp = null;
    target.etPropinsiKtp = null;
    target.etKodePosKtp = null;
    target.etFaxKtp = null;
    target.etTeleponKtp = null;
    target.cbAlamatKtpBeda = null;
  }
}
