/*
 * Binds FragmentStock's two RecyclerViews, its horizontal scroll container and its two scroll
 * arrow images to views in the fragment's layout by id. ButterKnife's Finder throws when an id is
 * missing or its view has the wrong type.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;

public class FragmentStock$$ViewBinder<T extends FragmentStock> implements ButterKnife.ViewBinder<T> {
  /**
   * The first failing id throws and leaves the fields after it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvCode = finder.castView(finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'"), R.id.rv_code, "field 'rvCode'");
    target.rvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
    target.hsvContent = finder.castView(finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'"), R.id.hsv_content, "field 'hsvContent'");
    target.imgScrollLeft = finder.castView(finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'"), R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollRight = finder.castView(finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'"), R.id.img_scroll_right, "field 'imgScrollRight'");
  }

  /**
   * Nulls the five fields bind filled. It runs from FragmentStock.onDestroyView through
   * ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
