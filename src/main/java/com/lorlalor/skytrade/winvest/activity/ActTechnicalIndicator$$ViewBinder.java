/*
 * Attaches the eleven views of ActTechnicalIndicator: three recycler views, two horizontal scroll
 * containers with their left and right arrow images, a close control and the title. bind finds
 * each view by id through ButterKnife's Finder and casts it to its field's type. unbind nulls them
 * all.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

@SuppressWarnings("unchecked") public class ActTechnicalIndicator$$ViewBinder<T extends ActTechnicalIndicator> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id fails with the quoted field name, and castView
    // rejects a view whose class does not fit the field's declared type.
    view = finder.findRequiredView(source, R.id.rv_name, "field 'rvName'");
    target.rvName = finder.castView(view, R.id.rv_name, "field 'rvName'");
    view = finder.findRequiredView(source, R.id.rv_1, "field 'rv1'");
    target.rv1 = finder.castView(view, R.id.rv_1, "field 'rv1'");
    view = finder.findRequiredView(source, R.id.rv_2, "field 'rv2'");
    target.rv2 = finder.castView(view, R.id.rv_2, "field 'rv2'");
    view = finder.findRequiredView(source, R.id.hsv_1, "field 'hsv1'");
    target.hsv1 = finder.castView(view, R.id.hsv_1, "field 'hsv1'");
    view = finder.findRequiredView(source, R.id.img_scroll_left_1, "field 'imgScrollLeft1'");
    target.imgScrollLeft1 = finder.castView(view, R.id.img_scroll_left_1, "field 'imgScrollLeft1'");
    view = finder.findRequiredView(source, R.id.img_scroll_right_1, "field 'imgScrollRight1'");
    target.imgScrollRight1 = finder.castView(view, R.id.img_scroll_right_1, "field 'imgScrollRight1'");
    view = finder.findRequiredView(source, R.id.hsv_2, "field 'hsv2'");
    target.hsv2 = finder.castView(view, R.id.hsv_2, "field 'hsv2'");
    view = finder.findRequiredView(source, R.id.img_scroll_left_2, "field 'imgScrollLeft2'");
    target.imgScrollLeft2 = finder.castView(view, R.id.img_scroll_left_2, "field 'imgScrollLeft2'");
    view = finder.findRequiredView(source, R.id.img_scroll_right_2, "field 'imgScrollRight2'");
    target.imgScrollRight2 = finder.castView(view, R.id.img_scroll_right_2, "field 'imgScrollRight2'");
    // btnClose is filled from the view with id btn_refresh, so the activity's click handling must
    // switch on R.id.btn_refresh to react to it.
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  /**
   * Nulling the fields drops the activity's references to the views. The activity's scroll
   * listeners read these fields, so they must not fire after unbind.
   */
  @Override public void unbind(T target) {
    target.rvName = null;
    target.rv1 = null;
    target.rv2 = null;
    target.hsv1 = null;
    target.imgScrollLeft1 = null;
    target.imgScrollRight1 = null;
    target.hsv2 = null;
    target.imgScrollLeft2 = null;
    target.imgScrollRight2 = null;
    target.btnClose = null;
    target.txtTitle = null;
  }
}
