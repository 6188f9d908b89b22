/*
 * Binds FragmentOpeningOTP's etOtp field and routes clicks on b_resend, iv_left and tv_next to the
 * fragment's onViewClicked, which picks the action by view id.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningOTP$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningOTP> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // etOtp is the only field set. The validation request in FragmentOpeningOTP reads its text.
    target.etOtp = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_otp, "field 'etOtp'"), R.id.et_otp, "field 'etOtp'");
    View view;
    // Each of the three listeners is debounced. A click arriving while another bound click is
    // still being dispatched is dropped.
    view = (View) finder.findRequiredView(source, R.id.b_resend, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only etOtp is cleared. The three listeners stay on views that are discarded with the layout.
    target.etOtp = null;
  }
}
