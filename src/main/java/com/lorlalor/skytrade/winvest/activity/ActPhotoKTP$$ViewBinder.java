/*
 * Copies the capture screen's capture button, frame overlay, container and camera preview into
 * ActPhotoKTP's fields, and clears them again. bind resolves each view by resource id with
 * findRequiredView, so a missing id fails binding at once. unbind nulls the same four fields,
 * which the activity's onResume and onPause use to attach and detach the preview.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

import butterknife.ButterKnife;

public class ActPhotoKTP$$ViewBinder<T extends ActPhotoKTP> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_capture, "field 'btnCapture'");
    target.btnCapture = finder.castView(view, R.id.btn_capture, "field 'btnCapture'");
    view = finder.findRequiredView(source, R.id.iv_frame, "field 'ivFrame'");
    target.ivFrame = finder.castView(view, R.id.iv_frame, "field 'ivFrame'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.view_camera_preview, "field 'viewCameraPreview'");
    target.viewCameraPreview = finder.castView(view, R.id.view_camera_preview, "field 'viewCameraPreview'");
  }

  /**
   * Clears exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.btnCapture = null;
    target.ivFrame = null;
    target.rlContainer = null;
    target.viewCameraPreview = null;
  }
}
