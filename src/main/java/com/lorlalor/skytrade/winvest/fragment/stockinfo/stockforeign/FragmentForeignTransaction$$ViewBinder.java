/*
 * Binds the eleven views of the foreign-transaction layout to the fragment's package-private
 * fields, and later clears them. In bind, each id is looked up as a required view in the source,
 * cast to its field's declared type and assigned to the target. In unbind, the same eleven fields
 * are set back to null so the fragment stops holding the old view tree.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.stockforeign;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentForeignTransaction$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.stockinfo.stockforeign.FragmentForeignTransaction> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the field, so a layout without that id fails
   * with a message that points at the field rather than at a raw id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.field_type_1, "field 'fieldType1'");
    target.fieldType1 = finder.castView(view, R.id.field_type_1, "field 'fieldType1'");
    view = finder.findRequiredView(source, R.id.field_type_2, "field 'fieldType2'");
    target.fieldType2 = finder.castView(view, R.id.field_type_2, "field 'fieldType2'");
    view = finder.findRequiredView(source, R.id.field_type_3, "field 'fieldType3'");
    target.fieldType3 = finder.castView(view, R.id.field_type_3, "field 'fieldType3'");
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
   * Reached through ButterKnife.unbind, which the fragment calls in onDestroyView; it must null
   * every field that bind sets, or a destroyed view tree stays reachable from the fragment.
   */
  @Override public void unbind(T target) {
    target.fieldType1 = null;
    target.fieldType2 = null;
    target.fieldType3 = null;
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
