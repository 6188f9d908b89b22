/*
 * Connects the selfie-with-ID fragment to its inflated layout. bind looks up five required views
 * by id and stores them in the target's fields. It routes taps on the capture button, the left
 * icon and the next text to the target's single onViewClicked handler. unbind must run after bind
 * and clears the stored fields.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder fill the package-visible fields of
 * FragmentOpeningFotoSelfieKTP or any subclass of it.
 */
public class FragmentOpeningFotoSelfieKTP$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.foto.FragmentOpeningFotoSelfieKTP> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every lookup here requires the inflated layout to contain that view.
    view = finder.findRequiredView(source, R.id.view_camera_preview, "field 'viewCameraPreview'");
    target.viewCameraPreview = finder.castView(view, R.id.view_camera_preview, "field 'viewCameraPreview'");
    view = finder.findRequiredView(source, R.id.iv_frame, "field 'ivFrame'");
    target.ivFrame = finder.castView(view, R.id.iv_frame, "field 'ivFrame'");
    // The capture button is both stored in a field and given a click listener, so its description
    // names both for the failure message.
    view = finder.findRequiredView(source, R.id.b_capture, "field 'bCapture' and method 'onViewClicked'");
    target.bCapture = finder.castView(view, R.id.b_capture, "field 'bCapture'");
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding to doClick, which
    // hands the clicked view to onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    // iv_left and tv_next are not kept in fields; they only get the shared listener, and
    // onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.viewCameraPreview = null;
    target.ivFrame = null;
    target.bCapture = null;
    target.rlContainer = null;
    target.tvInfo = null;
  }
}
