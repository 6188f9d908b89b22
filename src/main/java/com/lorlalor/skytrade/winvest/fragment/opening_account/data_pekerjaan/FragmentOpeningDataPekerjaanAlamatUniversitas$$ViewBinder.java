/*
 * Connects the university-address fragment's layout to its fields and click handler. bind looks up
 * nine views by id: two AppCompatTextView labels and seven AppCompatEditText inputs. It attaches
 * debounced click listeners to the city field, the back icon and the next button, all forwarding
 * to the fragment's onViewClicked. The fragment inflates the company-address layout, so every id
 * looked up here must exist in that layout.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPekerjaanAlamatUniversitas$$ViewBinder<T extends FragmentOpeningDataPekerjaanAlamatUniversitas> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The subtitle and hint are bound as text views so the fragment can relabel the shared layout
    // for a university instead of a company.
    view = (View) finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
    target.tvSubtitle = (android.support.v7.widget.AppCompatTextView) finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = (android.support.v7.widget.AppCompatTextView) finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // Each findRequiredView fails with the quoted description if the id is absent, and castView
    // checks the found view against the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.et_alamat, "field 'etAlamat'");
    target.etAlamat = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_alamat, "field 'etAlamat'");
    view = (View) finder.findRequiredView(source, R.id.et_rt, "field 'etRt'");
    target.etRt = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_rt, "field 'etRt'");
    view = (View) finder.findRequiredView(source, R.id.et_rw, "field 'etRw'");
    target.etRw = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_rw, "field 'etRw'");
    view = (View) finder.findRequiredView(source, R.id.et_kelurahan, "field 'etKelurahan'");
    target.etKelurahan = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kelurahan, "field 'etKelurahan'");
    view = (View) finder.findRequiredView(source, R.id.et_kecamatan, "field 'etKecamatan'");
    target.etKecamatan = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kecamatan, "field 'etKecamatan'");
    // The city field is both a stored field and a click target, because its value is set from a
    // dialog rather than typed.
    view = (View) finder.findRequiredView(source, R.id.et_kota, "field 'etKota' and method 'onViewClicked'");
    target.etKota = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kota, "field 'etKota'");
    // DebouncingOnClickListener drops rapid repeat taps, so one double tap cannot open the dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_kode_pos, "field 'etKodePos'");
    target.etKodePos = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kode_pos, "field 'etKodePos'");
    // The back icon and next button get listeners only; no field holds them, so unbind has nothing
    // to clear for these two.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All three listeners call the same onViewClicked method, which tells the clicks apart by
    // getId, so this id must match one of its cases to have any effect.
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Every field assigned in bind is nulled here, in step with ButterKnife.reset in onDestroyView.
   * A new bound field must be added to both bind and unbind.
   */
  @Override
  public void unbind(T target) {
    target.tvSubtitle = null;
    target.tvHint = null;
    target.etAlamat = null;
    target.etRt = null;
    target.etRw = null;
    target.etKelurahan = null;
    target.etKecamatan = null;
    target.etKota = null;
    target.etKodePos = null;
  }
}
