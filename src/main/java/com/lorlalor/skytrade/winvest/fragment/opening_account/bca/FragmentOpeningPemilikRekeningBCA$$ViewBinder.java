/*
 * Stores the fragment's two radio buttons and their group in its fields, and routes clicks on the
 * back arrow and next button to onViewClicked. unbind clears the three fields.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningPemilikRekeningBCA$$ViewBinder<T extends FragmentOpeningPemilikRekeningBCA> implements ButterKnife.ViewBinder<T> {
    /**
     * All five ids are required: a missing id makes findRequiredView throw, and a view of another
     * class makes castView throw, with the description string naming the field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rbYa = (RadioButton) finder.castView((View) finder.findRequiredView(source, 
                R.id.rb_ya, 
                "field 'rbYa'"), 
                R.id.rb_ya, 
                "field 'rbYa'");
        target.rbTidak = (RadioButton) finder.castView((View) finder.findRequiredView(source, 
                R.id.rb_tidak, 
                "field 'rbTidak'"), 
                R.id.rb_tidak, 
                "field 'rbTidak'");
        target.rgBank = (RadioGroup) finder.castView((View) finder.findRequiredView(source, 
                R.id.rg_bank, 
                "field 'rgBank'"), 
                R.id.rg_bank, 
                "field 'rgBank'");
        ((View) finder.findRequiredView(source, 
                R.id.iv_left, 
                "method 'onViewClicked'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // The radio buttons get no listener; their state is read from rgBank only when next is
            // clicked.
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
     * Only the field references are dropped; the listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.rbYa = null;
        target.rbTidak = null;
        target.rgBank = null;
    }
}
