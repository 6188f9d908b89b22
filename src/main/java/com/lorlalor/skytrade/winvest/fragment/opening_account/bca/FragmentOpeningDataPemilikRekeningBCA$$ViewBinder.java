/*
 * Wires up the account-holder form. It binds the name and account-number fields. It sends clicks
 * on the left icon, next button, validate button and tv_bca view to the fragment's onViewClicked,
 * which tells them apart by view id.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPemilikRekeningBCA$$ViewBinder<T extends FragmentOpeningDataPemilikRekeningBCA> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both text fields are required, so findRequiredView throws if either id is missing from
        // the inflated layout.
        view = finder.findRequiredView(source, R.id.et_nama_lengkap_rekening, "field 'etNamaLengkapRekening'");
        target.etNamaLengkapRekening = finder.castView(view, R.id.et_nama_lengkap_rekening, "field 'etNamaLengkapRekening'");
        view = finder.findRequiredView(source, R.id.et_nomor_rekening, "field 'etNomorRekening'");
        target.etNomorRekening = finder.castView(view, R.id.et_nomor_rekening, "field 'etNomorRekening'");
        // These four views are click-only and are never stored, so unbind has nothing of theirs to
        // clear. Each listener passes the tapped view on to the same handler.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.b_validasi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bca, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulls the two bound fields when the fragment's view is destroyed, so later code must not
     * touch them after that.
     */
    @Override public void unbind(T target) {
        target.etNamaLengkapRekening = null;
        target.etNomorRekening = null;
    }
}
