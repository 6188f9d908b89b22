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
 * Binds view fields by id for FragmentApplicationOfRight. Each cast must match the type of the
 * field it fills.
 */
public class FragmentApplicationOfRight$$ViewBinder<T extends FragmentApplicationOfRight> implements a_2.c_2<T> {
  @Override
  public void bind(final a_2.b_2 finder, final T target, Object source) {
    View view;
    view = (View) finder.c(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.a(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.c(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.a(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.c(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = (LinearLayout) finder.a(view, R.id.btn_account, "field 'btnAccount'");
    view = (View) finder.c(source, R.id.btn_delete, "field 'btnDelete'");
    target.btnDelete = (TextView) finder.a(view, R.id.btn_delete, "field 'btnDelete'");
    view = (View) finder.c(source, R.id.btn_apply, "field 'btnApply'");
    target.btnApply = (TextView) finder.a(view, R.id.btn_apply, "field 'btnApply'");
    view = (View) finder.c(source, R.id.tab_apply_target, "field 'tabApplyTarget'");
    target.tabApplyTarget = (TextView) finder.a(view, R.id.tab_apply_target, "field 'tabApplyTarget'");
    view = (View) finder.c(source, R.id.tab_apply_history, "field 'tabApplyHistory'");
    target.tabApplyHistory = (TextView) finder.a(view, R.id.tab_apply_history, "field 'tabApplyHistory'");
    view = (View) finder.c(source, R.id.rv_code, "field 'rvCode'");
    target.rvCode = (RecyclerView) finder.a(view, R.id.rv_code, "field 'rvCode'");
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
    target.btnDelete = null;
    target.btnApply = null;
    target.tabApplyTarget = null;
    target.tabApplyHistory = null;
    target.rvCode = null;
    target.rvContent = null;
    target.hsvContent = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
  }
}
