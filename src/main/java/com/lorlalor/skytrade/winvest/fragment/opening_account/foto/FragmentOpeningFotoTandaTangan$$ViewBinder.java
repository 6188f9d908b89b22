/*
 * Connects the signature-photo fragment's fields to the views of the inflated layout and sends
 * clicks to its onViewClicked. bind looks up each id with findRequiredView and casts it into the
 * matching field. It gives the capture button, the back image and the next text a
 * DebouncingOnClickListener that passes the clicked view on. unbind sets the five fields back to
 * null.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

public class FragmentOpeningFotoTandaTangan$$ViewBinder<T extends  com.lorlalor.skytrade.winvest.fragment.opening_account.foto.FragmentOpeningFotoTandaTangan> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_camera_preview, "field 'viewCameraPreview'");
    target.viewCameraPreview = finder.castView(view, R.id.view_camera_preview, "field 'viewCameraPreview'");
    view = finder.findRequiredView(source, R.id.iv_frame, "field 'ivFrame'");
    target.ivFrame = finder.castView(view, R.id.iv_frame, "field 'ivFrame'");
    // The capture button is kept as a field and also made clickable, so this one view gets both a
    // cast and a listener. The description text names both uses in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.b_capture, "field 'bCapture' and method 'onViewClicked'");
    target.bCapture = finder.castView(view, R.id.b_capture, "field 'bCapture'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    // The back and next views only get click listeners and are not stored, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewCameraPreview = null;
    target.ivFrame = null;
    target.bCapture = null;
    target.rlContainer = null;
    target.tvInfo = null;
  }
}
