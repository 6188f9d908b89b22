/*
 * Binds the five view fields of FragmentRecomd. bind looks up each id in the inflated root through
 * the Finder, casts the view to the field's type and stores it on the target. unbind sets the same
 * fields back to null. ButterKnife.bind and ButterKnife.unbind on the fragment drive these calls,
 * so bind must run before any field is read.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentRecomd$$ViewBinder<T extends FragmentRecomd> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup, and findRequiredView fails with the quoted field text
    // if an id is missing from the layout.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'");
    target.rvCode = (RecyclerView) finder.castView(view, R.id.rv_code, "field 'rvCode'");
    view = (View) finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rvContent'");
    view = (View) finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
    target.hsvContent = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = (ImageView) finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = (ImageView) finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the detached view tree be released while the fragment object lives
    // on.
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
