/*
 * Looks up the parent-income form's views by resource id and keeps three of them in the fragment's
 * fields. Clicks on five views go through ButterKnife's debouncing listener to the fragment's
 * single onViewClicked handler, which branches on the clicked view's id. bind runs from
 * ButterKnife.bind in the fragment's onCreateView, and unbind clears the stored fields when
 * ButterKnife.unbind runs in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_orang_tua;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataOrangTuaSumberPenghasilan$$ViewBinder<T extends FragmentOpeningDataOrangTuaSumberPenghasilan> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
	View view;
		// findRequiredView fails with the quoted description if the inflated layout lacks this id,
		// so renaming a view id in the layout must be matched here.
		view = finder.findRequiredView(source, R.id.et_jumlah_penghasilan, "field 'etJumlahPenghasilan' and method 'onViewClicked'");
		target.etJumlahPenghasilan = finder.castView(view, R.id.et_jumlah_penghasilan, "field 'etJumlahPenghasilan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});

		view = finder.findRequiredView(source, R.id.et_sumber_penghasilan, "field 'etSumberPenghasilan' and method 'onViewClicked'");
		target.etSumberPenghasilan = finder.castView(view, R.id.et_sumber_penghasilan, "field 'etSumberPenghasilan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});

		view = finder.findRequiredView(source, R.id.et_total_pengeluaran, "field 'etTotalPengeluaran' and method 'onViewClicked'");
		target.etTotalPengeluaran = finder.castView(view, R.id.et_total_pengeluaran, "field 'etTotalPengeluaran'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});

		// The back arrow and next button get only listeners, not fields, because the fragment
		// never reads them directly.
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
	 * Only the three fields set in bind are cleared; the five click listeners stay on their views.
	 */
	@Override
	public void unbind(T target) {
		target.etJumlahPenghasilan = null;
		target.etSumberPenghasilan = null;
		target.etTotalPengeluaran = null;
	}
}
