/*
 * Connects the b_home view's click to target.onViewClicked when ButterKnife binds the fragment;
 * findRequiredView throws if the inflated layout lacks that id.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningSubmitRegistration$$ViewBinder<T extends FragmentOpeningSubmitRegistration> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.b_home, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that follow too closely on one it has just
        // handled.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * There is nothing to release, because bind stores no views on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
