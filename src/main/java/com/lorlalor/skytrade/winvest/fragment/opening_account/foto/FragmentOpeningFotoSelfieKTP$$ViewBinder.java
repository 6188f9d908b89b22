package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import a0.a_2;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Looks up this fragment's views, stores them in its fields, and routes the capture, back and next
 * clicks to onViewClicked.
 */
public class FragmentOpeningFotoSelfieKTP$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.foto.FragmentOpeningFotoSelfieKTP> implements a_2.c_2<T> {
  @Override
  public void bind(final a_2.b_2 finder, final T target, Object source) {
    View view;
    view = finder.c(source, R.id.view_camera_preview, "field 'viewCameraPreview'");
    target.viewCameraPreview = finder.a(view, R.id.view_camera_preview, "field 'viewCameraPreview'");
    view = finder.c(source, R.id.iv_frame, "field 'ivFrame'");
    target.ivFrame = finder.a(view, R.id.iv_frame, "field 'ivFrame'");
    view = finder.c(source, R.id.b_capture, "field 'bCapture' and method 'onViewClicked'");
    target.bCapture = finder.a(view, R.id.b_capture, "field 'bCapture'");
    // Butter Knife's debouncing listener drops further clicks until the next frame, so a fast
    // double tap does not take two pictures.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.c(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.a(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.c(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.a(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.c(source, R.id.iv_left, "method 'onViewClicked'");
    // Back and next are not stored in fields; onViewClicked tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.c(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.viewCameraPreview = null;
    target.ivFrame = null;
    target.bCapture = null;
    target.rlContainer = null;
    target.tvInfo = null;
  }
}
