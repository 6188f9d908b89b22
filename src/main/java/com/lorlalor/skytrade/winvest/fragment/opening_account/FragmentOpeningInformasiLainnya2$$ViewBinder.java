/*
 * Binds FragmentOpeningInformasiLainnya2's layout when the fragment calls ButterKnife.bind. It
 * fills rbTidak, rbYa, rgMemilikiRekening and etNamaPerusahaanPernahBekerja by id and routes
 * clicks on iv_left and tv_next into the fragment's onViewClicked. unbind nulls those four fields
 * again from the fragment's onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningInformasiLainnya2$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningInformasiLainnya2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a view of the wrong class throws here, with the quoted field name in the
    // message, rather than leaving a null field for later.
    target.rbTidak = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_tidak, "field 'rbTidak'"), R.id.rb_tidak, "field 'rbTidak'");
    target.rbYa = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_ya, "field 'rbYa'"), R.id.rb_ya, "field 'rbYa'");
    target.rgMemilikiRekening = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_memiliki_rekening, "field 'rgMemilikiRekening'"), R.id.rg_memiliki_rekening, "field 'rgMemilikiRekening'");
    target.etNamaPerusahaanPernahBekerja = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_nama_perusahaan_pernah_bekerja, "field 'etNamaPerusahaanPernahBekerja'"), R.id.et_nama_perusahaan_pernah_bekerja, "field 'etNamaPerusahaanPernahBekerja'");
    View view;
    // One shared handler serves both views. The debouncing listener drops a click that comes while
    // another bound click is still being handled.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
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
    // The click listeners are not removed here; they go away with the discarded views.
    target.rbTidak = null;
    target.rbYa = null;
    target.rgMemilikiRekening = null;
    target.etNamaPerusahaanPernahBekerja = null;
  }
}
