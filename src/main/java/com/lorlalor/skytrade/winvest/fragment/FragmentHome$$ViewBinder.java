/*
 * Wires FragmentHome's six view fields to the views found by id in a given source, and clears them
 * again. bind looks up each required view and casts it to the field's declared type. unbind sets
 * the same six fields back to null.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails with an error naming the quoted field if the id is absent, and each cast
    // reports the same label if the view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.txt_index_name, "field 'txtIndexName'");
    target.txtIndexName = finder.castView(view, R.id.txt_index_name, "field 'txtIndexName'");
    view = finder.findRequiredView(source, R.id.rv_home, "field 'rvHome'");
    target.rvHome = finder.castView(view, R.id.rv_home, "field 'rvHome'");
    view = finder.findRequiredView(source, R.id.lv_home, "field 'lvHome'");
    target.lvHome = finder.castView(view, R.id.lv_home, "field 'lvHome'");
    view = finder.findRequiredView(source, R.id.lv_forum, "field 'lvForum'");
    target.lvForum = finder.castView(view, R.id.lv_forum, "field 'lvForum'");
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override
  public void unbind(T target) {
    // Must mirror bind field for field, or a view reference outlives the layout it came from.
    target.txtIndexName = null;
    target.rvHome = null;
    target.lvHome = null;
    target.lvForum = null;
    target.btnRefresh = null;
    target.txtTitle = null;
  }
}
