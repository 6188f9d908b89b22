/*
 * Binds the source-of-information fragment's views. The source box gets a click listener
 * forwarding to onViewClicked, the reference box is only stored, and the back and next views get
 * listeners without being kept. unbind clears just the two stored fields, so it is meant to follow
 * a successful bind.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningDataPribadiProfindo$$ViewBinder<T extends FragmentOpeningDataPribadiProfindo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_sumber, "field 'etSumber' and method 'onViewClicked'");
    target.etSumber = finder.castView(view, R.id.et_sumber, "field 'etSumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reference box has no listener; its text is read directly when the next view is tapped.
    target.etReferensi = finder.castView((View) finder.findRequiredView(source, R.id.et_referensi, "field 'etReferensi'"), R.id.et_referensi, "field 'etReferensi'");
    // Back and next share the source box's handler, which switches on the view id.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etSumber = null;
    target.etReferensi = null;
  }
}
