/*
 * Binds a FragmentOpeningDataPasanganProfesi to its layout. bind finds each required view by id in
 * source, assigns the five edit texts and tvTitle to the target's fields, and attaches listeners
 * that forward clicks to target.onViewClicked. unbind nulls those six fields. etProfesi and
 * etJabatan are both stored and made clickable, which is how a tap on them reaches the fragment's
 * picker dialogs. iv_left and tv_next only get listeners, and the remaining views are only stored.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPasanganProfesi$$ViewBinder<T extends FragmentOpeningDataPasanganProfesi> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one lookup serves both. It
    // is the text of the error if R.id.et_profesi is missing. castView names only the field if the
    // view is not an AppCompatEditText.
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_profesi, "field 'etProfesi' and method 'onViewClicked'"), R.id.et_profesi, "field 'etProfesi'");
    target.etProfesi = (AppCompatEditText) view;
    // The listener goes on the view just stored. Its debouncing drops a click that arrives before
    // the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_nama_perusahaan, "field 'etNamaPerusahaan'"), R.id.et_nama_perusahaan, "field 'etNamaPerusahaan'");
    target.etNamaPerusahaan = (AppCompatEditText) view;
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_bidang_usaha, "field 'etBidangUsaha'"), R.id.et_bidang_usaha, "field 'etBidangUsaha'");
    target.etBidangUsaha = (AppCompatEditText) view;
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_jabatan, "field 'etJabatan' and method 'onViewClicked'"), R.id.et_jabatan, "field 'etJabatan'");
    target.etJabatan = (AppCompatEditText) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_nomor_telepon_kantor, "field 'etNomorTeleponKantor'"), R.id.et_nomor_telepon_kantor, "field 'etNomorTeleponKantor'");
    target.etNomorTeleponKantor = (AppCompatEditText) view;
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    // No castView here: the target keeps no field for these ids, only the click handler, so a
    // plain View is enough.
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
    // Only the target's references are cleared; the listeners set in bind remain on the views.
    target.etProfesi = null;
    target.etNamaPerusahaan = null;
    target.etBidangUsaha = null;
    target.etJabatan = null;
    target.etNomorTeleponKantor = null;
    target.tvTitle = null;
  }
}
