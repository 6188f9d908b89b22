/*
 * Looks up the KTP photo fragment's views by resource id and stores four of them in its fields. It
 * wires three clickable views to the same onViewClicked handler, which then branches on the
 * clicked view's id. unbind clears only the field references.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

@SuppressWarnings("unchecked")
public class FragmentOpeningFotoKTP$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.opening_account.foto.FragmentOpeningFotoKTP> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required: a missing id or a view of the wrong type makes Finder raise an
    // error naming the description string, so layout edits must keep these ids and view types.
    target.viewCameraPreview = ((CameraPreviewSurfaceView) finder.castView((View) finder.findRequiredView(source, R.id.view_camera_preview, "field 'viewCameraPreview'"), R.id.view_camera_preview, "field 'viewCameraPreview'"));
    View view;
    view = (View) finder.findRequiredView(source, R.id.b_capture, "field 'bCapture' and method 'onViewClicked'");
    target.bCapture = (RelativeLayout) finder.castView(view, R.id.b_capture, "field 'bCapture'");
    // The debouncing listener drops a further click delivered before it re-enables itself on the
    // main thread, so a quick double tap on capture reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContainer = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'"), R.id.rl_container, "field 'rlContainer'"));
    target.ivKtpFrame = ((AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_ktp_frame, "field 'ivKtpFrame'"), R.id.iv_ktp_frame, "field 'ivKtpFrame'"));
    // iv_left and tv_next get a listener but no field, which is why unbind has nothing to clear
    // for them.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.viewCameraPreview = null;
    target.bCapture = null;
    target.rlContainer = null;
    target.ivKtpFrame = null;
  }
}
