/*
 * Looks up seventeen views by resource id in the given source and assigns each, cast to its
 * field's declared type, onto the order list fragment, then clears those same fields on unbind.
 * ButterKnife.bind runs bind when the fragment's view is created and ButterKnife.unbind runs
 * unbind when it is destroyed, so the fragment's view fields are only usable between those two
 * calls.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * Typed to FragmentMainOrderList or a subclass, so it writes the package-private view fields
 * directly rather than through setters.
 */
public class FragmentMainOrderList$$ViewBinder<T extends FragmentMainOrderList> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView throws when the id is absent from the inflated
   * layout, and the quoted description names the field in that error, so a layout that drops an id
   * fails here rather than later as a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find is followed at once by castView for the
    // same id.
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    view = finder.findRequiredView(source, R.id.field_1, "field 'field1'");
    target.field1 = finder.castView(view, R.id.field_1, "field 'field1'");
    view = finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'");
    target.txtCalendar = finder.castView(view, R.id.txt_calendar, "field 'txtCalendar'");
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
    view = finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'");
    target.txtCash = finder.castView(view, R.id.txt_cash, "field 'txtCash'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no references into the destroyed view
   * tree; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.btnRefresh = null;
    target.txtTitle = null;
    target.btnAccount = null;
    target.field1 = null;
    target.txtCalendar = null;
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
    target.txtAccount = null;
    target.txtCash = null;
  }
}
