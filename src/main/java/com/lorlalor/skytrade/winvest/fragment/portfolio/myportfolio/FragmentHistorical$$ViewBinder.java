/*
 * Generated ButterKnife binder that wires FragmentHistorical's eleven view fields to the views in
 * its inflated layout. bind looks up each id in the source with findRequiredView and then narrows
 * it with castView to the field's declared type; unbind sets every one of those fields back to
 * null. FragmentHistorical calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so between those two calls the fields point at the live views.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentHistorical$$ViewBinder<T extends FragmentHistorical> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved in two steps. findRequiredView fails with the quoted field description if
   * the layout lacks the id, and castView fails with the same description if the view is not of
   * the field's type. So a renamed id or a changed widget type in the layout shows up here when
   * the view is created.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.field_type_1, "field 'fieldType1'");
    target.fieldType1 = (TextView) finder.castView(view, R.id.field_type_1, "field 'fieldType1'");
    view = (View) finder.findRequiredView(source, R.id.field_type_2, "field 'fieldType2'");
    target.fieldType2 = (TextView) finder.castView(view, R.id.field_type_2, "field 'fieldType2'");
    view = (View) finder.findRequiredView(source, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    target.txtCalendarStart = (TextView) finder.castView(view, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    view = (View) finder.findRequiredView(source, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    target.txtCalendarEnd = (TextView) finder.castView(view, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    view = (View) finder.findRequiredView(source, R.id.rv_date_code, "field 'rvDateCode'");
    target.rvDateCode = (RecyclerView) finder.castView(view, R.id.rv_date_code, "field 'rvDateCode'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = (View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
    target.hsvContent = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = (ImageView) finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = (ImageView) finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
    view = (View) finder.findRequiredView(source, R.id.spinner_left, "field 'spinnerLeft'");
    target.spinnerLeft = (Spinner) finder.castView(view, R.id.spinner_left, "field 'spinnerLeft'");
    view = (View) finder.findRequiredView(source, R.id.spinner_right, "field 'spinnerRight'");
    target.spinnerRight = (Spinner) finder.castView(view, R.id.spinner_right, "field 'spinnerRight'");
  }

  /**
   * Clears every field that bind set, so the fragment does not hold destroyed views after
   * onDestroyView. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.fieldType1 = null;
    target.fieldType2 = null;
    target.txtCalendarStart = null;
    target.txtCalendarEnd = null;
    target.rvDateCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
    target.spinnerLeft = null;
    target.spinnerRight = null;
  }
}
