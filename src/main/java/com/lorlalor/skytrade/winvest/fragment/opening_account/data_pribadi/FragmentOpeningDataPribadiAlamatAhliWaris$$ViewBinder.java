/*
 * Binds the heir-address layout into FragmentOpeningDataPribadiAlamatAhliWaris. It fills six
 * AppCompatEditText fields for street, RT, RW, kelurahan, kecamatan and city. The city field, back
 * and next send clicks to the fragment's onViewClicked. unbind nulls all six fields.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiAlamatAhliWaris$$ViewBinder<T extends FragmentOpeningDataPribadiAlamatAhliWaris> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with its quoted description if the id is missing from
    // fragment_opening_data_pribadi_alamat_ahli_waris.
    view = (View) finder.findRequiredView(source, R.id.et_alamat_ahli_waris, "field 'etAlamatAhliWaris'");
    target.etAlamatAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_alamat_ahli_waris, "field 'etAlamatAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.et_rt_ahli_waris, "field 'etRtAhliWaris'");
    target.etRtAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_rt_ahli_waris, "field 'etRtAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.et_rw_ahli_waris, "field 'etRwAhliWaris'");
    target.etRwAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_rw_ahli_waris, "field 'etRwAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.et_kelurahan_ahli_waris, "field 'etKelurahanAhliWaris'");
    target.etKelurahanAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_kelurahan_ahli_waris, "field 'etKelurahanAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.et_kecamatan_ahli_waris, "field 'etKecamatanAhliWaris'");
    target.etKecamatanAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_kecamatan_ahli_waris, "field 'etKecamatanAhliWaris'");
    // Only the city field takes clicks; the other five are typed in.
    view = (View) finder.findRequiredView(source, R.id.et_kota_ahli_waris, "field 'etKotaAhliWaris' and method 'onViewClicked'");
    target.etKotaAhliWaris = (AppCompatEditText) finder.castView(view, R.id.et_kota_ahli_waris, "field 'etKotaAhliWaris'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and next have no field, only a debounced click listener.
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
    // Listeners are left attached; only field references are cleared.
    target.etAlamatAhliWaris = null;
    target.etRtAhliWaris = null;
    target.etRwAhliWaris = null;
    target.etKelurahanAhliWaris = null;
    target.etKecamatanAhliWaris = null;
    target.etKotaAhliWaris = null;
  }
}
