/*
 * A ButterKnife binder for FragmentDoneH that finds five views by resource id in the inflated
 * layout and stores them in the fragment's package-visible fields, then nulls them on unbind. bind
 * must run before the fragment touches those fields, and unbind must run once its view is gone.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentDoneH$$ViewBinder<T extends FragmentDoneH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the given description when the id is
    // absent, so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.rv_time, "field 'rvTime'");
    // castView converts to the field's declared type; a widget of another type in the layout makes
    // binding fail, naming the field.
    target.rvTime = finder.castView(view, R.id.rv_time, "field 'rvTime'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
    target.hsvContent = finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
    view = finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
  }

  /**
   * Dropping every reference lets the destroyed view hierarchy be collected while the fragment
   * itself lives on.
   */
  @Override public void unbind(T target) {
    target.rvTime = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
