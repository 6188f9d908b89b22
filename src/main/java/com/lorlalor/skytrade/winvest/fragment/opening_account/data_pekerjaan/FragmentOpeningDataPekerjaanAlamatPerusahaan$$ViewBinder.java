/*
 * Connects the company-address fragment's layout to its fields and click handler. bind looks up
 * each view by id and casts it into one of seven AppCompatEditText fields on the fragment. It
 * attaches debounced click listeners to the city field, the back icon and the next button, and
 * each listener forwards to the fragment's onViewClicked, which dispatches on the view id. unbind
 * clears only the fields and leaves the listeners on the views.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPekerjaanAlamatPerusahaan$$ViewBinder<T extends FragmentOpeningDataPekerjaanAlamatPerusahaan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and the quoted
    // description names the field in that error; castView checks the view against the field's
    // type.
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
    // et_kota is both stored as a field and made clickable, so the city is picked from a dialog
    // rather than typed in.
    view = (View) finder.findRequiredView(source, R.id.et_kota, "field 'etKota' and method 'onViewClicked'");
    target.etKota = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kota, "field 'etKota'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two dialogs
    // or push two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_kode_pos, "field 'etKodePos'");
    target.etKodePos = (android.support.v7.widget.AppCompatEditText) finder.castView(view, R.id.et_kode_pos, "field 'etKodePos'");
    // iv_left and tv_next are only looked up to attach listeners, so the fragment has no fields
    // for them and unbind has nothing to clear.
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
    // Sets to null exactly the seven fields that bind assigned; a field added to bind must also be
    // cleared here.
    target.etAlamat = null;
    target.etRt = null;
    target.etRw = null;
    target.etKelurahan = null;
    target.etKecamatan = null;
    target.etKota = null;
    target.etKodePos = null;
  }
}
