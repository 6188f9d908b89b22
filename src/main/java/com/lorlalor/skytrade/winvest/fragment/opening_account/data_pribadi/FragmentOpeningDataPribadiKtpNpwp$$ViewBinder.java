/*
 * Binds the FragmentOpeningDataPribadiKtpNpwp fragment to its layout. bind finds each required
 * view by id in the source, casts five of them and stores them in the fragment's fields. It sends
 * clicks on the expiry field, both checkboxes, the back icon and the next button to the single
 * onViewClicked method, which tells them apart by view id. unbind clears only the stored fields
 * and leaves the click listeners on the views.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife.ViewBinder;
import butterknife.ButterKnife.Finder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiKtpNpwp$$ViewBinder<T extends FragmentOpeningDataPribadiKtpNpwp> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is missing from the
    // layout, and castView throws if the view is not of the field's type, so a layout change shows
    // up at bind time.
    target.etKtp = finder.castView((View) finder.findRequiredView(source, R.id.et_ktp, "field 'etKtp'"), R.id.et_ktp, "field 'etKtp'");
    view = (View) finder.findRequiredView(source, R.id.et_ktp_expired, "field 'etKtpExpired' and method 'onViewClicked'");
    target.etKtpExpired = finder.castView(view, R.id.et_ktp_expired, "field 'etKtpExpired'");
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.cb_lifetime, "field 'cbLifetime' and method 'onViewClicked'");
    target.cbLifetime = finder.castView(view, R.id.cb_lifetime, "field 'cbLifetime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNpwp = finder.castView((View) finder.findRequiredView(source, R.id.et_npwp, "field 'etNpwp'"), R.id.et_npwp, "field 'etNpwp'");
    view = (View) finder.findRequiredView(source, R.id.cb_no_npwp, "field 'cbNoNpwp' and method 'onViewClicked'");
    target.cbNoNpwp = finder.castView(view, R.id.cb_no_npwp, "field 'cbNoNpwp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etKtp = null;
    target.etKtpExpired = null;
    target.cbLifetime = null;
    target.etNpwp = null;
    target.cbNoNpwp = null;
  }
}
