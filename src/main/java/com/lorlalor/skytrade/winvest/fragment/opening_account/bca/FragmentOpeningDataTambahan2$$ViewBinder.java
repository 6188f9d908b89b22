/*
 * Wires the views of FragmentOpeningDataTambahan2 once its layout is inflated. bind looks up five
 * edit texts by id, stores each in the matching field of the fragment and attaches a click
 * listener to it. The back arrow and the next button get listeners but no field. Every listener
 * forwards to the fragment's onViewClicked, which tells the sources apart by view id.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataTambahan2$$ViewBinder<T extends FragmentOpeningDataTambahan2> implements ButterKnife.ViewBinder<T> {
    /**
     * bind must run on a view that holds all seven ids, because findRequiredView throws when an id
     * is absent, and the description string names the field or method in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_status_perkawinan, "field 'etStatusPerkawinan' and method 'onViewClicked'");
        // castView checks the found view against the field's AppCompatEditText type, so a layout
        // that uses another widget class for this id fails here rather than later.
        target.etStatusPerkawinan = (AppCompatEditText) finder.castView(view, R.id.et_status_perkawinan, "field 'etStatusPerkawinan'");
        // The debouncing listener drops repeat taps that come in quick succession, so a double tap
        // does not open the pick-list twice.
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
        view = (View) finder.findRequiredView(source, R.id.et_sumber_penghasilan, "field 'etSumberPenghasilan' and method 'onViewClicked'");
        target.etSumberPenghasilan = (AppCompatEditText) finder.castView(view, R.id.et_sumber_penghasilan, "field 'etSumberPenghasilan'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_hubungan_luar_negeri, "field 'etHubunganLuarNegeri' and method 'onViewClicked'");
        target.etHubunganLuarNegeri = (AppCompatEditText) finder.castView(view, R.id.et_hubungan_luar_negeri, "field 'etHubunganLuarNegeri'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // The back arrow and next button are not kept as fields, so unbind has nothing to
            // clear for them.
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
     * Only the five field references are cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.etStatusPerkawinan = null;
        target.etStatusRumah = null;
        target.etPendidikan = null;
        target.etSumberPenghasilan = null;
        target.etHubunganLuarNegeri = null;
    }
}
