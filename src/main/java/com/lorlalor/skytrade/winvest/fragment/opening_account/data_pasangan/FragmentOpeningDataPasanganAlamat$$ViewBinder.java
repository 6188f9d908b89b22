/*
 * Connects the spouse home-address fragment to its layout. Twelve views are found by id and stored
 * in the fragment's fields. The city field, back arrow and next button get debounced click
 * listeners, and each forwards to the fragment's onViewClicked. bind runs from ButterKnife.bind in
 * the fragment's onCreateView with the inflated root as source. unbind nulls every stored field
 * when ButterKnife.unbind runs in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPasanganAlamat$$ViewBinder<T extends FragmentOpeningDataPasanganAlamat> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
	View view;
		// findRequiredView fails with the quoted field name if the id is missing from the inflated
		// layout. The layout used must therefore contain every id looked up below, including the
		// fax and phone fields.
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

		view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle'");
		target.tvSubtitle = finder.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'");

		view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
		target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");

		view = finder.findRequiredView(source, R.id.et_alamat, "field 'etAlamat'");
		target.etAlamat = finder.castView(view, R.id.et_alamat, "field 'etAlamat'");

		view = finder.findRequiredView(source, R.id.et_rt, "field 'etRt'");
		target.etRt = finder.castView(view, R.id.et_rt, "field 'etRt'");

		view = finder.findRequiredView(source, R.id.et_rw, "field 'etRw'");
		target.etRw = finder.castView(view, R.id.et_rw, "field 'etRw'");

		view = finder.findRequiredView(source, R.id.et_kelurahan, "field 'etKelurahan'");
		target.etKelurahan = finder.castView(view, R.id.et_kelurahan, "field 'etKelurahan'");

		view = finder.findRequiredView(source, R.id.et_kecamatan, "field 'etKecamatan'");
		target.etKecamatan = finder.castView(view, R.id.et_kecamatan, "field 'etKecamatan'");

		// The city field is the only edit field with a listener; its click opens the fragment's
		// city picker.
		view = finder.findRequiredView(source, R.id.et_kota, "field 'etKota' and method 'onViewClicked'");
		target.etKota = finder.castView(view, R.id.et_kota, "field 'etKota'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});

		view = finder.findRequiredView(source, R.id.et_kode_pos, "field 'etKodePos'");
		target.etKodePos = finder.castView(view, R.id.et_kode_pos, "field 'etKodePos'");

		view = finder.findRequiredView(source, R.id.et_fax, "field 'etFax'");
		target.etFax = finder.castView(view, R.id.et_fax, "field 'etFax'");

		view = finder.findRequiredView(source, R.id.et_telepon, "field 'etTelepon'");
		target.etTelepon = finder.castView(view, R.id.et_telepon, "field 'etTelepon'");

		// The back arrow and next button are found only to attach listeners and are not stored.
		view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});

		view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	/**
	 * Clears the same twelve fields set in bind. After this, any access to them from the fragment
	 * sees null.
	 */
	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.tvSubtitle = null;
		target.tvHint = null;
		target.etAlamat = null;
		target.etRt = null;
		target.etRw = null;
		target.etKelurahan = null;
		target.etKecamatan = null;
		target.etKota = null;
		target.etKodePos = null;
		target.etFax = null;
		target.etTelepon = null;
	}
}
