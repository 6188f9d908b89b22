package com.lorlalor.skytrade.winvest.fragment.portfolio;

import a0.a_2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

/**
 * Binds view fields by id for FragmentFinancialHistory. Each cast must match the type of the field
 * it fills.
 */
public class FragmentFinancialHistory$$ViewBinder<T extends FragmentFinancialHistory> implements a_2.c_2<T> {
  @Override
  public void bind(final a_2.b_2 finder, final T target, Object source) {
    View view;
    view = (View) finder.c(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.a(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.c(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = (LinearLayout) finder.a(view, R.id.btn_account, "field 'btnAccount'");
    view = (View) finder.c(source, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    target.txtCalendarStart = (TextView) finder.a(view, R.id.txt_calendar_start, "field 'txtCalendarStart'");
    view = (View) finder.c(source, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    target.txtCalendarEnd = (TextView) finder.a(view, R.id.txt_calendar_end, "field 'txtCalendarEnd'");
    view = (View) finder.c(source, R.id.rv_fhistory_left, "field 'rvFhistoryLeft'");
    target.rvFhistoryLeft = (RecyclerView) finder.a(view, R.id.rv_fhistory_left, "field 'rvFhistoryLeft'");
    view = (View) finder.c(source, R.id.rv_content, "field 'rvContent'");
    target.rvContent = (RecyclerView) finder.a(view, R.id.rv_content, "field 'rvContent'");
    view = (View) finder.c(source, R.id.hsv_content, "field 'hsvContent'");
    target.hsvContent = (MyHorizontalScrollView) finder.a(view, R.id.hsv_content, "field 'hsvContent'");
    view = (View) finder.c(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = (ImageView) finder.a(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = (View) finder.c(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = (ImageView) finder.a(view, R.id.img_scroll_right, "field 'imgScrollRight'");
  }

  @Override
  public void unbind(T target) {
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
