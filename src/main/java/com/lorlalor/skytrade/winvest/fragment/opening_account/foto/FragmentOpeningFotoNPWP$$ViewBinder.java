/*
 * Binds the NPWP photo fragment's views by id. bind looks up each required view in the source and
 * casts it into the matching fragment field. For the capture, no-NPWP, back and next views it also
 * installs a debouncing click listener that forwards to the fragment's single onViewClicked
 * method. unbind clears only the six view fields.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.foto;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningFotoNPWP$$ViewBinder<T extends FragmentOpeningFotoNPWP> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports an error when the id is missing from the inflated layout, and
        // the description string names the field or method in that error.
        view = finder.findRequiredView(source, R.id.view_camera_preview, "field 'viewCameraPreview'");
        target.viewCameraPreview = finder.castView(view, R.id.view_camera_preview, "field 'viewCameraPreview'");
        view = finder.findRequiredView(source, R.id.b_capture, "field 'bCapture' and method 'onViewClicked'");
        target.bCapture = finder.castView(view, R.id.b_capture, "field 'bCapture'");
        // DebouncingOnClickListener ignores clicks that arrive right after another, so a fast
        // double tap on capture leads to only one takePicture call.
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
        view = finder.findRequiredView(source, R.id.b_tidak_ada, "field 'bTidakAda' and method 'onViewClicked'");
        target.bTidakAda = finder.castView(view, R.id.b_tidak_ada, "field 'bTidakAda'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_ktp_frame, "field 'ivKtpFrame'");
        target.ivKtpFrame = finder.castView(view, R.id.iv_ktp_frame, "field 'ivKtpFrame'");
        // iv_left and tv_next have no field. They are looked up only to attach the shared handler,
        // which tells views apart by their id.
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
        // The listeners set in bind are left on the views. Only the fragment's references are
        // dropped, so the views can be collected once the fragment's view is destroyed.
        target.viewCameraPreview = null;
        target.bCapture = null;
        target.rlContainer = null;
        target.tvInfo = null;
        target.bTidakAda = null;
        target.ivKtpFrame = null;
    }
}
