/*
 * Binds the profession fragment's RadioGroup field and connects the back icon and the next button,
 * through debouncing listeners, to onViewClicked. unbind releases the RadioGroup reference.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPekerjaanProfesi$$ViewBinder<T extends FragmentOpeningDataPekerjaanProfesi>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The RadioGroup is read on every next click, so this required lookup fails at bind time
        // when rg_pekerjaan is missing instead of leaving a null for the handler.
        target.rgPekerjaan = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rg_pekerjaan, "field 'rgPekerjaan'"), R.id.rg_pekerjaan, "field 'rgPekerjaan'");
        ((View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The same handler serves both buttons and switches on the clicked view's
                        // id.
                        target.onViewClicked(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.rgPekerjaan = null;
    }
}
