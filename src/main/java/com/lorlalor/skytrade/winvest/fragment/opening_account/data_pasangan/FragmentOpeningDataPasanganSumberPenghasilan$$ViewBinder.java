/*
 * Binds a FragmentOpeningDataPasanganSumberPenghasilan to its layout. bind finds each view by id
 * and stores the three edit texts and tvTitle in the target's fields. It attaches debouncing
 * listeners that forward clicks to target.onViewClicked from the three edit texts, iv_left and
 * tv_next. unbind nulls the four fields. A missing id, or a view of the wrong type, fails at bind
 * time with the quoted description.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPasanganSumberPenghasilan$$ViewBinder<T extends FragmentOpeningDataPasanganSumberPenghasilan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the three edit texts is both a field and a click target, because the fragment opens
    // a picker list when it is tapped.
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_jumlah_penghasilan, "field 'etJumlahPenghasilan' and method 'onViewClicked'"), R.id.et_jumlah_penghasilan, "field 'etJumlahPenghasilan'");
    target.etJumlahPenghasilan = (AppCompatEditText) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_sumber_penghasilan, "field 'etSumberPenghasilan' and method 'onViewClicked'"), R.id.et_sumber_penghasilan, "field 'etSumberPenghasilan'");
    target.etSumberPenghasilan = (AppCompatEditText) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.et_total_pengeluaran, "field 'etTotalPengeluaran' and method 'onViewClicked'"), R.id.et_total_pengeluaran, "field 'etTotalPengeluaran'");
    target.etTotalPengeluaran = (AppCompatEditText) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle gets no listener; it is only stored so the fragment can set its text.
    view = (View) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (AppCompatTextView) view;
    // iv_left and tv_next skip castView because the target keeps no field for them, only the click
    // handler.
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
    // Only the fields are cleared; the listeners set in bind remain on the views.
    target.etJumlahPenghasilan = null;
    target.etSumberPenghasilan = null;
    target.etTotalPengeluaran = null;
    target.tvTitle = null;
  }
}
