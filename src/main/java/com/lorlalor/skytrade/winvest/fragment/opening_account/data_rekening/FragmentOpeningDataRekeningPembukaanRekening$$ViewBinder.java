/*
 * Connects the bank-choice fragment to its layout. bind finds each required view by id in source,
 * stores the two radio buttons and the radio group in the target's fields, and gives the back
 * arrow and next button listeners that both call target.onViewClicked. The fragment calls bind
 * from onCreateView and unbind from onDestroyView, so the fields are set only while its view
 * exists.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_rekening;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataRekeningPembukaanRekening$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.data_rekening.FragmentOpeningDataRekeningPembukaanRekening> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, with the quoted description in its message, when the id is
        // missing from the inflated layout, so a layout change fails here at bind time.
        view = finder.findRequiredView(source, R.id.rb_bca, "field 'rbBca'");
        target.rbBca = finder.castView(view, R.id.rb_bca, "field 'rbBca'");
        view = finder.findRequiredView(source, R.id.rb_niaga, "field 'rbNiaga'");
        target.rbNiaga = finder.castView(view, R.id.rb_niaga, "field 'rbNiaga'");
        view = finder.findRequiredView(source, R.id.rg_bank, "field 'rgBank'");
        target.rgBank = finder.castView(view, R.id.rg_bank, "field 'rgBank'");
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a fast double tap cannot replace the screen twice.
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

    @Override
    public void unbind(T target) {
        target.rbBca = null;
        target.rbNiaga = null;
        target.rgBank = null;
    }
}
