/*
 * Connects FragmentOpeningInformasiLainnya1 to its inflated layout. When the fragment calls
 * ButterKnife.bind, this binder fills the four view fields by id and sends clicks on iv_left and
 * tv_next to the fragment's single onViewClicked method, which tells them apart by view id. unbind
 * clears the same four fields when the fragment's view is destroyed.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningInformasiLainnya1$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningInformasiLainnya1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view has another type. The quoted text names the field in that error, so a layout edit that
    // drops or retypes a view fails here at bind time.
    target.rbTidak = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_tidak, "field 'rbTidak'"), R.id.rb_tidak, "field 'rbTidak'");
    target.rbYa = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_ya, "field 'rbYa'"), R.id.rb_ya, "field 'rbYa'");
    target.rgPernahBekerja = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_pernah_bekerja, "field 'rgPernahBekerja'"), R.id.rg_pernah_bekerja, "field 'rgPernahBekerja'");
    target.etNamaPerusahaanPernahBekerja = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_nama_perusahaan_pernah_bekerja, "field 'etNamaPerusahaanPernahBekerja'"), R.id.et_nama_perusahaan_pernah_bekerja, "field 'etNamaPerusahaanPernahBekerja'");
    View view;
    // Both click targets reuse this one local and the same target method.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          // The debouncing listener ignores a click that arrives while an earlier click on any
          // bound view is still being dispatched.
          target.onViewClicked(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // After this runs, any code that touches these fields sees null.
    target.rbTidak = null;
    target.rbYa = null;
    target.rgPernahBekerja = null;
    target.etNamaPerusahaanPernahBekerja = null;
  }
}
