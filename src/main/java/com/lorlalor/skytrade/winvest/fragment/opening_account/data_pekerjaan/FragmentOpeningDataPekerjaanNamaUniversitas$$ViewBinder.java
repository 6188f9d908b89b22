/*
 * Binds the university form fragment to its layout. Four required AppCompatEditText inputs are
 * looked up by id and stored in the fragment's fields. The back icon and the next button both
 * forward their clicks through a DebouncingOnClickListener to onViewClicked. unbind nulls the four
 * fields, pairing with the ButterKnife.unbind call in the fragment's onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPekerjaanNamaUniversitas$$ViewBinder<T extends FragmentOpeningDataPekerjaanNamaUniversitas>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws, naming the field in its message, when the id is missing or the view
        // is not an edit text, so the fragment's fields are non-null after a successful bind.
        target.etNamaUniversitas = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_nama_universitas, "field 'etNamaUniversitas'"), R.id.et_nama_universitas, "field 'etNamaUniversitas'");
        target.etJurusan = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_jurusan, "field 'etJurusan'"), R.id.et_jurusan, "field 'etJurusan'");
        target.etTeleponUniversitas = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_telepon_universitas, "field 'etTeleponUniversitas'"), R.id.et_telepon_universitas, "field 'etTeleponUniversitas'");
        target.etFaxUniversitas = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_fax_universitas, "field 'etFaxUniversitas'"), R.id.et_fax_universitas, "field 'etFaxUniversitas'");
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // DebouncingOnClickListener ignores repeat clicks that arrive in quick
                        // succession, so a double tap on next does not push two screens.
                        target.onViewClicked(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.etNamaUniversitas = null;
        target.etJurusan = null;
        target.etTeleponUniversitas = null;
        target.etFaxUniversitas = null;
    }
}
