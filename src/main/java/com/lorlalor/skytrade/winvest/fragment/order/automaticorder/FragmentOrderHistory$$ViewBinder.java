/*
 * Binds ten views of a FragmentOrderHistory layout to its fields. These are three tab labels,
 * start and end calendar labels, two recycler views, one horizontal scroll view and two
 * scroll-indicator images. Each view is found by resource ID and cast to the declared type of its
 * field. unbind sets all ten fields back to null, so the fragment keeps no reference to a
 * destroyed view hierarchy.
 */
package com.lorlalor.skytrade.winvest.fragment.order.automaticorder;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOrderHistory$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.automaticorder.FragmentOrderHistory> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these IDs makes bind throw; the quoted
    // field name appears only in that error.
    view = finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
    target.tabAll = finder.castView(view, R.id.tab_all, "field 'tabAll'");
    view = finder.findRequiredView(source, R.id.tab_buy, "field 'tabBuy'");
    target.tabBuy = finder.castView(view, R.id.tab_buy, "field 'tabBuy'");
    view = finder.findRequiredView(source, R.id.tab_sell, "field 'tabSell'");
    target.tabSell = finder.castView(view, R.id.tab_sell, "field 'tabSell'");
    view = finder.findRequiredView(source, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    target.txtCalendarStart = finder.castView(view, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    view = finder.findRequiredView(source, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    target.txtCalendarEnd = finder.castView(view, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    view = finder.findRequiredView(source, R.id.rv_code, "field 'rvCode'");
    target.rvCode = finder.castView(view, R.id.rv_code, "field 'rvCode'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = finder.castView(view, R.id.rv_content, "field 'rvContent'");
    // castView casts to the field's declared type, which here is the custom
    // MyHorizontalScrollView, so the layout must use that class for this ID.
    view = finder.findRequiredView(source, R.id.hsv_content, "field 'hsvContent'");
    target.hsvContent = finder.castView(view, R.id.hsv_content, "field 'hsvContent'");
    view = finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields set in bind.
    target.tabAll = null;
    target.tabBuy = null;
    target.tabSell = null;
    target.txtCalendarStart = null;
    target.txtCalendarEnd = null;
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
