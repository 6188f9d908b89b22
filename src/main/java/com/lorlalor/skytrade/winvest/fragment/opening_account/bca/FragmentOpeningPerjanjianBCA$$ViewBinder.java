/*
 * Stores the agreement screen's radio group and its agree button in fields, and sends back-arrow
 * and next clicks to onViewClicked. unbind clears both fields.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPerjanjianBCA$$ViewBinder<T extends FragmentOpeningPerjanjianBCA> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must be in the inflated layout, or findRequiredView throws with the quoted
     * description in its message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rgPilihan = (RadioGroup) finder.castView((View) finder.findRequiredView(source, 
                R.id.rg_pilihan, 
                "field 'rgPilihan'"), 
                R.id.rg_pilihan, 
                "field 'rgPilihan'");
        target.rbSetuju = (RadioButton) finder.castView((View) finder.findRequiredView(source, 
                R.id.rb_setuju, 
                "field 'rbSetuju'"), 
                R.id.rb_setuju, 
                "field 'rbSetuju'");
        ((View) finder.findRequiredView(source, 
                R.id.iv_left, 
                "method 'onViewClicked'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // Clicks are debounced, so repeat taps that come in quick succession are dropped.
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
     * Only the two fields are cleared; the listeners are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.rgPilihan = null;
        target.rbSetuju = null;
    }
}
