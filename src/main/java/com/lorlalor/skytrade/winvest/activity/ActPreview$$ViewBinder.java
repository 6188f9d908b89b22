/*
 * Copies the four views of the preview layout into ActPreview's fields on bind and clears them on
 * unbind; ActPreview then shows one of the two image views.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.CaptureImageView;

/**
 * The casts throw if a layout view has a different type, including iv_ktp_preview, which must be a
 * CaptureImageView.
 */
public class ActPreview$$ViewBinder<T extends com.lorlalor.skytrade.winvest.activity.ActPreview> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when an id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.img_preview, "field 'imgPreview'"), R.id.img_preview, "field 'imgPreview'");
      target.imgPreview = (ImageView) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.btn_retake, "field 'btnRetake'"), R.id.btn_retake, "field 'btnRetake'");
      target.btnRetake = (Button) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'"), R.id.btn_next, "field 'btnNext'");
      target.btnNext = (Button) view;

    view = finder.castView((View) finder.findRequiredView(source, R.id.iv_ktp_preview, "field 'ivKtpPreview'"), R.id.iv_ktp_preview, "field 'ivKtpPreview'");
      target.ivKtpPreview = (CaptureImageView) view;

  }

  /**
   * Nulling all four fields ends the activity's hold on the views.
   */
  @Override public void unbind(T target) {
      target.imgPreview = null;
      target.btnRetake = null;
      target.btnNext = null;
      target.ivKtpPreview = null;
  }
}
