/*
 * Wires the views of the financial-history layout into a FragmentFinancialHistory's fields and
 * clears them again. The fragment's ButterKnife.bind call in onCreateView triggers bind, and
 * ButterKnife.unbind in onDestroyView triggers unbind. Each id is looked up in the inflated view
 * and cast to the field's declared type before it is assigned.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

public class FragmentFinancialHistory$$ViewBinder<T extends FragmentFinancialHistory> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the finder's error when an id is missing or
    // castView meets another view type. Layout ids and field types must stay in step.
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = (LinearLayout) finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    view = (View) finder.findRequiredView(source, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    target.txtCalendarStart = (TextView) finder.castView(view, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    view = (View) finder.findRequiredView(source, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    target.txtCalendarEnd = (TextView) finder.castView(view, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    // The left list of this screen uses its own id, rv_fhistory_left, while rv_content matches the
    // id used on the rights screen.
    view = (View) finder.findRequiredView(source, R.id.rv_fhistory_left, "field 'rvFhistoryLeft'");
    target.rvFhistoryLeft = (RecyclerView) finder.castView(view, R.id.rv_fhistory_left, "field 'rvFhistoryLeft'");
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
    // Nulls each field set in bind, so nothing from the destroyed view tree stays reachable
    // through the fragment. New bound fields need clearing here as well.
    target.btnRefresh = null;
    target.txtTitle = null;
    target.btnAccount = null;
    target.txtCalendarStart = null;
    target.txtCalendarEnd = null;
    target.rvFhistoryLeft = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
