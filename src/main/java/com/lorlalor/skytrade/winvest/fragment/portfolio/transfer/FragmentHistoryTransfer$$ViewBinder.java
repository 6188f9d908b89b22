/*
 * Connects the seven views of the transfer-history screen to FragmentHistoryTransfer's fields: two
 * date labels, two lists, a horizontal scroller and two scroll-hint images. bind resolves each
 * view by resource id within source and casts it to the type of its field. unbind clears all seven
 * fields.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.transfer;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentHistoryTransfer$$ViewBinder<T extends FragmentHistoryTransfer> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout that is missing any of these ids makes bind throw an
   * exception naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    target.txtCalendarStart = finder.castView(view, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    view = finder.findRequiredView(source, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    target.txtCalendarEnd = finder.castView(view, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    view = finder.findRequiredView(source, R.id.rv_trans_date, "field 'rvTransDate'");
    target.rvTransDate = finder.castView(view, R.id.rv_trans_date, "field 'rvTransDate'");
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
   * Runs through ButterKnife.unbind in onDestroyView, so the fragment no longer references the
   * views of a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.txtCalendarStart = null;
    target.txtCalendarEnd = null;
    target.rvTransDate = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
