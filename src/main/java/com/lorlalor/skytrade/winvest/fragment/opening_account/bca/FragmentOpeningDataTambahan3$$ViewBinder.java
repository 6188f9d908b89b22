/*
 * Binds FragmentOpeningDataTambahan3's three pick-list edit texts to its fields. Clicks on them,
 * and on the back arrow and next button, are routed to its onViewClicked. unbind clears only the
 * three stored fields.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataTambahan3$$ViewBinder<T extends FragmentOpeningDataTambahan3> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the inflated layout lacks an id, with the description string
     * naming the field or method in the error, so all five ids must be present.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_status_perkawinan, "field 'etStatusPerkawinan' and method 'onViewClicked'");
        target.etStatusPerkawinan = (AppCompatEditText) finder.castView(view, R.id.et_status_perkawinan, "field 'etStatusPerkawinan'");
        // Debouncing drops repeat taps that come in quick succession, so one burst of taps does
        // not reach onViewClicked more than once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_status_rumah, "field 'etStatusRumah' and method 'onViewClicked'");
        target.etStatusRumah = (AppCompatEditText) finder.castView(view, R.id.et_status_rumah, "field 'etStatusRumah'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_pendidikan, "field 'etPendidikan' and method 'onViewClicked'");
        target.etPendidikan = (AppCompatEditText) finder.castView(view, R.id.et_pendidikan, "field 'etPendidikan'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // The back arrow and next button get listeners but no field, since the fragment only
            // reacts to their clicks.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulling the fields lets the fragment drop its edit texts once its view is destroyed; the
     * fragment calls this through ButterKnife.unbind in onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.etStatusPerkawinan = null;
        target.etStatusRumah = null;
        target.etPendidikan = null;
    }
}
