/*
 * Binds a FragmentOpeningDataPasanganNama to its layout. bind finds each view by id in source,
 * stores etNamaLengkap, rgHubungan and etNpwp in the target's fields, and sends clicks on iv_left
 * and tv_next to target.onViewClicked. unbind clears the three fields again, so the target must
 * declare them with matching types.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPasanganNama$$ViewBinder<T extends FragmentOpeningDataPasanganNama> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout. castView
    // fails the same way if the view has the wrong type, so a layout change shows up when bind
    // runs.
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_nama_lengkap, "field 'etNamaLengkap'"), R.id.et_nama_lengkap, "field 'etNamaLengkap'");
    target.etNamaLengkap = (AppCompatEditText) view;
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.rg_hubungan, "field 'rgHubungan'"), R.id.rg_hubungan, "field 'rgHubungan'");
    target.rgHubungan = (RadioGroup) view;
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_npwp, "field 'etNpwp'"), R.id.et_npwp, "field 'etNpwp'");
    target.etNpwp = (AppCompatEditText) view;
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
    // Only the fields are cleared here; the click listeners set in bind stay on the views.
    target.etNamaLengkap = null;
    target.rgHubungan = null;
    target.etNpwp = null;
  }
}
