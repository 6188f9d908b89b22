/*
 * Looks up nine views by id (the three tabs, the calendar text, the two lists, the horizontal
 * scroller and its two arrow images) and assigns them to the matching FragmentBookResult fields;
 * unbind sets the same nine fields back to null. The fragment relies on bind running before it
 * touches any of them.
 */
package com.lorlalor.skytrade.winvest.fragment.order.orderbooking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentBookResult$$ViewBinder<T extends FragmentBookResult> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error quoting the field name when the id is missing, and
    // castView does the same when the found view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
    target.tabAll = finder.castView(view, R.id.tab_all, "field 'tabAll'");
    view = finder.findRequiredView(source, R.id.tab_normal, "field 'tabNormal'");
    target.tabNormal = finder.castView(view, R.id.tab_normal, "field 'tabNormal'");
    view = finder.findRequiredView(source, R.id.tab_withdraw, "field 'tabWithdraw'");
    target.tabWithdraw = finder.castView(view, R.id.tab_withdraw, "field 'tabWithdraw'");
    view = finder.findRequiredView(source, R.id.txt_calendar, "field 'txtCalendar'");
    target.txtCalendar = finder.castView(view, R.id.txt_calendar, "field 'txtCalendar'");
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
  }

  /**
   * Clearing every field keeps the fragment from holding the old views after its view is
   * destroyed, while the fragment object itself may live on.
   */
  @Override public void unbind(T target) {
    target.tabAll = null;
    target.tabNormal = null;
    target.tabWithdraw = null;
    target.txtCalendar = null;
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
