/*
 * Connects the views of the income-source screen to FragmentOpeningDataPekerjaanSumberPenghasilan.
 * bind finds one radio group and fourteen radio buttons in the inflated layout by id and writes
 * them straight into the fragment's package-private fields. It then sends clicks on iv_left and
 * tv_next to the fragment's onViewClicked. unbind clears the same fields. The fragment reaches
 * both methods through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView,
 * so no field may be read before bind has run.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * T is bounded to the fragment so that target's fields and onViewClicked can be reached without
 * casts. The binder sits in the fragment's package because the fields it assigns have no access
 * modifier.
 */
public class FragmentOpeningDataPekerjaanSumberPenghasilan$$ViewBinder<T extends FragmentOpeningDataPekerjaanSumberPenghasilan> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView turns the found View into the field's declared type. The same pair repeats once per
    // field and reuses the single view variable.
    view = finder.findRequiredView(source, R.id.rg_sumber_penghasilan, "field 'rgSumberPenghasilan'");
    target.rgSumberPenghasilan = finder.castView(view, R.id.rg_sumber_penghasilan, "field 'rgSumberPenghasilan'");
    view = finder.findRequiredView(source, R.id.rb_dari_orang_tua_atau_anak, "field 'rbDariOrangTuaAtauAnak'");
    target.rbDariOrangTuaAtauAnak = finder.castView(view, R.id.rb_dari_orang_tua_atau_anak, "field 'rbDariOrangTuaAtauAnak'");
    view = finder.findRequiredView(source, R.id.rb_dari_suami_atau_istri, "field 'rbDariSuamiAtauIstri'");
    target.rbDariSuamiAtauIstri = finder.castView(view, R.id.rb_dari_suami_atau_istri, "field 'rbDariSuamiAtauIstri'");
    view = finder.findRequiredView(source, R.id.rb_other, "field 'rbOther'");
    target.rbOther = finder.castView(view, R.id.rb_other, "field 'rbOther'");
    view = finder.findRequiredView(source, R.id.rb_penghasilan, "field 'rbPenghasilan'");
    target.rbPenghasilan = finder.castView(view, R.id.rb_penghasilan, "field 'rbPenghasilan'");
    view = finder.findRequiredView(source, R.id.rb_keuntungan_bisnis, "field 'rbKeuntunganBisnis'");
    target.rbKeuntunganBisnis = finder.castView(view, R.id.rb_keuntungan_bisnis, "field 'rbKeuntunganBisnis'");
    view = finder.findRequiredView(source, R.id.rb_bunga_simpanan, "field 'rbBungaSimpanan'");
    target.rbBungaSimpanan = finder.castView(view, R.id.rb_bunga_simpanan, "field 'rbBungaSimpanan'");
    view = finder.findRequiredView(source, R.id.rb_warisan, "field 'rbWarisan'");
    target.rbWarisan = finder.castView(view, R.id.rb_warisan, "field 'rbWarisan'");
    view = finder.findRequiredView(source, R.id.rb_pensiun, "field 'rbPensiun'");
    target.rbPensiun = finder.castView(view, R.id.rb_pensiun, "field 'rbPensiun'");
    view = finder.findRequiredView(source, R.id.rb_undian, "field 'rbUndian'");
    target.rbUndian = finder.castView(view, R.id.rb_undian, "field 'rbUndian'");
    view = finder.findRequiredView(source, R.id.rb_hasil_investasi, "field 'rbHasilInvestasi'");
    target.rbHasilInvestasi = finder.castView(view, R.id.rb_hasil_investasi, "field 'rbHasilInvestasi'");
    view = finder.findRequiredView(source, R.id.rb_deposito, "field 'rbDeposito'");
    target.rbDeposito = finder.castView(view, R.id.rb_deposito, "field 'rbDeposito'");
    view = finder.findRequiredView(source, R.id.rb_modal, "field 'rbModal'");
    target.rbModal = finder.castView(view, R.id.rb_modal, "field 'rbModal'");
    view = finder.findRequiredView(source, R.id.rb_pinjaman, "field 'rbPinjaman'");
    target.rbPinjaman = finder.castView(view, R.id.rb_pinjaman, "field 'rbPinjaman'");
    // The layout id is spelled rb_tax_amnesty but the field is rbTaxAmnesti, so a rename must
    // change the id, the field and the description string together.
    view = finder.findRequiredView(source, R.id.rb_tax_amnesty, "field 'rbTaxAmnesti'");
    target.rbTaxAmnesti = finder.castView(view, R.id.rb_tax_amnesty, "field 'rbTaxAmnesti'");
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap on tv_next does not push the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are set to null here; the click listeners set in bind stay on
   * iv_left and tv_next.
   */
  @Override
  public void unbind(T target) {
    target.rgSumberPenghasilan = null;
    target.rbDariOrangTuaAtauAnak = null;
    target.rbDariSuamiAtauIstri = null;
    target.rbOther = null;
    target.rbPenghasilan = null;
    target.rbKeuntunganBisnis = null;
    target.rbBungaSimpanan = null;
    target.rbWarisan = null;
    target.rbPensiun = null;
    target.rbUndian = null;
    target.rbHasilInvestasi = null;
    target.rbDeposito = null;
    target.rbModal = null;
    target.rbPinjaman = null;
    target.rbTaxAmnesti = null;
  }
}
