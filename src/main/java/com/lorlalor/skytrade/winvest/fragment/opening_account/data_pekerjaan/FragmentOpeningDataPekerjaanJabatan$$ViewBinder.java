/*
 * Attaches the views of the job-position screen to its fragment and routes its clicks. bind looks
 * up the radio group and eighteen radio buttons by id in the inflated layout. It casts each one to
 * its widget type and stores it in the matching package-visible field of the target. It then hooks
 * the back arrow and the next button to the target's single onViewClicked handler. unbind clears
 * the same fields, and since the fragment calls bind from onCreateView and unbind from
 * onDestroyView, those fields are usable only between the two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

/**
 * T is bounded by the fragment type so the binder can write the fragment's package-private fields
 * and call its onViewClicked directly.
 */
public class FragmentOpeningDataPekerjaanJabatan$$ViewBinder<T extends FragmentOpeningDataPekerjaanJabatan> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with an error naming the field when the layout lacks the id, and
        // castView throws the same way when the view is not of the cast type. A renamed or retyped
        // layout element therefore fails here during binding instead of leaving a null field to
        // fail later.
        target.rgJabatan = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_jabatan, "field 'rgJabatan'"), R.id.rg_jabatan, "field 'rgJabatan'");
        target.rbManager = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_manajer, "field 'rbManager'"), R.id.rb_manajer, "field 'rbManager'");
        target.rbKomisaris = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_komisaris, "field 'rbKomisaris'"), R.id.rb_komisaris, "field 'rbKomisaris'");
        target.rbPengawas = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pengawas, "field 'rbPengawas'"), R.id.rb_pengawas, "field 'rbPengawas'");
        target.rbDirektur = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_direktur, "field 'rbDirektur'"), R.id.rb_direktur, "field 'rbDirektur'");
        target.rbPegawai = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pegawai, "field 'rbPegawai'"), R.id.rb_pegawai, "field 'rbPegawai'");
        target.rbPnsEselon1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pns_eselon_1, "field 'rbPnsEselon1'"), R.id.rb_pns_eselon_1, "field 'rbPnsEselon1'");
        target.rbPnsEselon2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pns_eselon_2, "field 'rbPnsEselon2'"), R.id.rb_pns_eselon_2, "field 'rbPnsEselon2'");
        target.rbPnsEselon3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pns_eselon_3, "field 'rbPnsEselon3'"), R.id.rb_pns_eselon_3, "field 'rbPnsEselon3'");
        target.rbPnsEselon4 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pns_eselon_4, "field 'rbPnsEselon4'"), R.id.rb_pns_eselon_4, "field 'rbPnsEselon4'");
        target.rbPnsStaff = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pns_staff, "field 'rbPnsStaff'"), R.id.rb_pns_staff, "field 'rbPnsStaff'");
        target.rbPerwiraTinggi = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_perwira_tinggi, "field 'rbPerwiraTinggi'"), R.id.rb_perwira_tinggi, "field 'rbPerwiraTinggi'");
        target.rbPerwiraMenengah = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_perwira_menengah, "field 'rbPerwiraMenengah'"), R.id.rb_perwira_menengah, "field 'rbPerwiraMenengah'");
        target.rbPerwiraPertama = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_perwira_pertama, "field 'rbPerwiraPertama'"), R.id.rb_perwira_pertama, "field 'rbPerwiraPertama'");
        target.rbPerwiraBintama = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_perwira_bintama, "field 'rbPerwiraBintama'"), R.id.rb_perwira_bintama, "field 'rbPerwiraBintama'");
        target.rbPerwiraTantama = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_perwira_tantama, "field 'rbPerwiraTantama'"), R.id.rb_perwira_tantama, "field 'rbPerwiraTantama'");
        target.rbPengusahaPedagang = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pengusaha_pedagang, "field 'rbPengusahaPedagang'"), R.id.rb_pengusaha_pedagang, "field 'rbPengusahaPedagang'");
        target.rbPengusahaJasa = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pengusaha_jasa, "field 'rbPengusahaJasa'"), R.id.rb_pengusaha_jasa, "field 'rbPengusahaJasa'");
        target.rbPengusahaPabrikan = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_pengusaha_pabrikan, "field 'rbPengusahaPabrikan'"), R.id.rb_pengusaha_pabrikan, "field 'rbPengusahaPabrikan'");
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The back arrow and the next button both land in this one handler, which tells
                // them apart by view id. The debouncing listener drops a click that arrives while
                // an earlier one is still pending, so a quick double tap does not run the handler
                // twice.
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The two click listeners stay set on their views.
        target.rgJabatan = null;
        target.rbManager = null;
        target.rbKomisaris = null;
        target.rbPengawas = null;
        target.rbDirektur = null;
        target.rbPegawai = null;
        target.rbPnsEselon1 = null;
        target.rbPnsEselon2 = null;
        target.rbPnsEselon3 = null;
        target.rbPnsEselon4 = null;
        target.rbPnsStaff = null;
        target.rbPerwiraTinggi = null;
        target.rbPerwiraMenengah = null;
        target.rbPerwiraPertama = null;
        target.rbPerwiraBintama = null;
        target.rbPerwiraTantama = null;
        target.rbPengusahaPedagang = null;
        target.rbPengusahaJasa = null;
        target.rbPengusahaPabrikan = null;
    }
}
