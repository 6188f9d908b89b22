/*
 * Connects the savings-book photo fragment to its layout. bind finds each required view by id in
 * source and stores the camera preview, frame image, capture button, container and info text in
 * the target's fields. It routes taps on the capture button, back arrow and next button to
 * target.onViewClicked. unbind sets the five fields back to null, and the fragment must not use
 * them again until the next bind.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import butterknife.ButterKnife;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.CameraPreviewSurfaceView;

public class FragmentOpeningFotoBukuTabungan$$ViewBinder<T extends FragmentOpeningFotoBukuTabungan> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_camera_preview, "field 'viewCameraPreview'");
        target.viewCameraPreview = finder.castView(view, R.id.view_camera_preview, "field 'viewCameraPreview'");
        view = finder.findRequiredView(source, R.id.iv_frame, "field 'ivFrame'");
        target.ivFrame = finder.castView(view, R.id.iv_frame, "field 'ivFrame'");
        // The capture button is both a field and a click target, so one lookup serves both. The
        // description names both uses for the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.b_capture, "field 'bCapture' and method 'onViewClicked'");
        target.bCapture = finder.castView(view, R.id.b_capture, "field 'bCapture'");
        // Debouncing drops a second tap that arrives before the first is handled, which keeps a
        // quick double tap from calling takePicture twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
        target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.viewCameraPreview = null;
        target.ivFrame = null;
        target.bCapture = null;
        target.rlContainer = null;
        target.tvInfo = null;
    }
}
