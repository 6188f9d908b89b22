/*
 * Stores the second agreement screen's group and both of its options in fields, and forwards
 * back-arrow and next clicks to onViewClicked. The radio buttons get no listeners, so choosing one
 * has no effect until next is pressed.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPerjanjianTapresBCA$$ViewBinder<T extends FragmentOpeningPerjanjianTapresBCA> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing, quoting the description, so the layout must
     * contain all five ids.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rbSetuju = (RadioButton) finder.castView((View) finder.findRequiredView(source, 
                R.id.rb_setuju, 
                "field 'rbSetuju'"), 
                R.id.rb_setuju, 
                "field 'rbSetuju'");
        target.rbTidakSetuju = (RadioButton) finder.castView((View) finder.findRequiredView(source, 
                R.id.rb_tidak_setuju, 
                "field 'rbTidakSetuju'"), 
                R.id.rb_tidak_setuju, 
                "field 'rbTidakSetuju'");
        target.rgPilihan = (RadioGroup) finder.castView((View) finder.findRequiredView(source, 
                R.id.rg_pilihan, 
                "field 'rgPilihan'"), 
                R.id.rg_pilihan, 
                "field 'rgPilihan'");
        ((View) finder.findRequiredView(source, 
                R.id.iv_left, 
                "method 'onViewClicked'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // Debounced, so taps that come in quick succession are dropped.
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ((View) finder.findRequiredView(source, 
                R.id.tv_next, 
                "method 'onViewClicked'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the three fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.rbSetuju = null;
        target.rbTidakSetuju = null;
        target.rgPilihan = null;
    }
}
