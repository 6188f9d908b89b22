/*
 * Binds the consent screen's two radio buttons, radio group and next button to their layout views.
 * It sends clicks on the next button and the left icon to the fragment's single onViewClicked
 * handler. On unbind it clears the four fields again.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningSuratPernyataanKuasa$$ViewBinder<T extends FragmentOpeningSuratPernyataanKuasa> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_setuju, "field 'rbSetuju'");
        target.rbSetuju = finder.castView(view, R.id.rb_setuju, "field 'rbSetuju'");
        view = finder.findRequiredView(source, R.id.rb_tidak_setuju, "field 'rbTidakSetuju'");
        target.rbTidakSetuju = finder.castView(view, R.id.rb_tidak_setuju, "field 'rbTidakSetuju'");
        view = finder.findRequiredView(source, R.id.rg_pilihan, "field 'rgPilihan'");
        target.rgPilihan = finder.castView(view, R.id.rg_pilihan, "field 'rgPilihan'");
        // One lookup serves both the tvNext field and its click listener.
        // DebouncingOnClickListener holds back rapid repeat taps.
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // iv_left gets a click hook but no field, so unbind has nothing to clear for it.
        // findRequiredView throws if the layout lacks this id.
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * ButterKnife.unbind in onDestroyView calls this, so the fragment keeps no view references
     * after its view is gone.
     */
    @Override public void unbind(T target) {
        target.rbSetuju = null;
        target.rbTidakSetuju = null;
        target.rgPilihan = null;
        target.tvNext = null;
    }
}
