/*
 * Attaches the income screen's text field to its fragment and sends three clicks to the fragment's
 * single onViewClicked handler: the field, the back arrow and the next button. unbind clears only
 * the field reference.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPekerjaanJumlahPenghasilan$$ViewBinder<T extends FragmentOpeningDataPekerjaanJumlahPenghasilan> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The income field is looked up once and serves both as the stored field and as a click
        // target. The same view therefore gets both the cast and the listener.
        view = (View) finder.findRequiredView(source, R.id.et_penghasilan, "field 'etPenghasilan' and method 'onViewClicked'");
        target.etPenghasilan = (AppCompatEditText) finder.castView(view, R.id.et_penghasilan, "field 'etPenghasilan'");
        // Tapping the field opens the choice dialog instead of only focusing the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        target.etPenghasilan = null;
    }
}
