/*
 * Binds the bank-account fragment's views. The owner name, account number and account type boxes
 * are stored as plain fields, and the bank box is stored and also forwards clicks to
 * onViewClicked. Back and next only forward clicks. unbind nulls the four stored fields and
 * nothing else.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_rekening;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataRekeningNamaPemilikRekening$$ViewBinder<T extends FragmentOpeningDataRekeningNamaPemilikRekening> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etPemilikRekening = finder.castView((View) finder.findRequiredView(source, R.id.et_pemilik_rekening, "field 'etPemilikRekening'"), R.id.et_pemilik_rekening, "field 'etPemilikRekening'");
    // The bank box is the only stored field that also reacts to clicks; the fragment answers them
    // by opening the bank list.
    view = (View) finder.findRequiredView(source, R.id.et_rekening_bank, "field 'etRekeningBank' and method 'onViewClicked'");
    target.etRekeningBank = finder.castView(view, R.id.et_rekening_bank, "field 'etRekeningBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNomorRekening = finder.castView((View) finder.findRequiredView(source, R.id.et_nomor_rekening, "field 'etNomorRekening'"), R.id.et_nomor_rekening, "field 'etNomorRekening'");
    // If an id is missing, findRequiredView fails with this description and bind stops, so the
    // back and next listeners below would never be attached.
    target.etJenisRekening = finder.castView((View) finder.findRequiredView(source, R.id.et_jenis_rekening, "field 'etJenisRekening'"), R.id.et_jenis_rekening, "field 'etJenisRekening'");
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
    target.etPemilikRekening = null;
    target.etRekeningBank = null;
    target.etNomorRekening = null;
    target.etJenisRekening = null;
  }
}
