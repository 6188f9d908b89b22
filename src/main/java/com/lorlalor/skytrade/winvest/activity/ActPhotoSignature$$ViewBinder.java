/*
 * Copies the preview frame and capture button of the signature layout into ActPhotoSignature's
 * fields on bind and nulls them on unbind.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;

/**
 * Fills the two fields that onCreate uses right after ButterKnife.bind. The casts throw on a type
 * mismatch.
 */
public class ActPhotoSignature$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActPhotoSignature> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which reports the quoted field name when the id is
   * missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.camera_preview, "field 'previewLayout'"), R.id.camera_preview, "field 'previewLayout'");
      target.previewLayout = (FrameLayout) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.btn_capture, "field 'btnCapture'"), R.id.btn_capture, "field 'btnCapture'");
      target.btnCapture = (ImageView) view;

  }

  /**
   * Clearing both fields releases the activity's hold on the views.
   */
  @Override public void unbind(T target) {
      target.previewLayout = null;
      target.btnCapture = null;
  }
}
