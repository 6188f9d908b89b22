/*
 * Wires three views of the Niaga account-opening layout to the target fragment's onViewClicked.
 * bind looks up each view by id and attaches a debouncing click listener that forwards the clicked
 * view, so the fragment tells the views apart by id.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.niaga;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningRekeningNiaga$$ViewBinder<T extends FragmentOpeningRekeningNiaga> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the inflated
        // layout, so each of these ids must exist in it.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.b_download_form, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nothing to clear, since bind assigns no fields and the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
    }
}
