/*
 * Butter Knife binder that looks up eleven views of FragmentOrderList's layout by id and stores
 * each in the matching package-visible field, then clears those same fields on unbind. bind must
 * run before the fragment touches any of these fields, and after unbind they are null again.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

// Generated code from Butter Knife. Do not modify!
public class FragmentOrderList$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentOrderList> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which fails with the quoted field name when the layout
   * lacks that id. castView then converts the view to the field's declared type, so an id pointing
   * at a different widget type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.field_1, "field 'field1'");
    target.field1 = finder.castView(view, R.id.field_1, "field 'field1'");
    view = finder.findRequiredView(source, R.id.field_2, "field 'field2'");
    target.field2 = finder.castView(view, R.id.field_2, "field 'field2'");
    view = finder.findRequiredView(source, R.id.field_3, "field 'field3'");
    target.field3 = finder.castView(view, R.id.field_3, "field 'field3'");
    view = finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'");
    target.rvCode = finder.castView(view, R.id.rv_code, "field 'rvCode'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
    target.hsvContent = finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
    view = finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
    view = finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'");
    target.spinner1 = finder.castView(view, R.id.spinner_1, "field 'spinner1'");
    view = finder.findRequiredView(source, R.id.spinner_2, "field 'spinner2'");
    target.spinner2 = finder.castView(view, R.id.spinner_2, "field 'spinner2'");
    view = finder.findRequiredView(source, R.id.spinner_3, "field 'spinner3'");
    target.spinner3 = finder.castView(view, R.id.spinner_3, "field 'spinner3'");
  }

  /**
   * Nulls exactly the eleven fields set in bind, so the fragment stops holding views once its view
   * is torn down.
   */
  @Override public void unbind(T target) {
    target.field1 = null;
    target.field2 = null;
    target.field3 = null;
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
  }
}
