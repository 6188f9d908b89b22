/*
 * Binds the nine view fields of FragmentIndexMain to views found by id in its inflated layout, and
 * clears them again. bind runs through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView, so the fields are non-null only between those two calls.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentIndexMain$$ViewBinder<T extends FragmentIndexMain> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView looks up the id under source and fails with an
    // error naming the field if the id is absent. castView then casts the view to the field's
    // declared type, so a layout whose view has another type also fails here rather than later.
    view = (View) finder.findRequiredView(source, R.id.tab_main, "field 'tabMain'");
    target.tabMain = finder.castView(view, R.id.tab_main, "field 'tabMain'");
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'");
    target.fieldSearch = finder.castView(view, R.id.field_search, "field 'fieldSearch'");
    view = (View) finder.findRequiredView(source, R.id.txt_index, "field 'txtIndex'");
    target.txtIndex = finder.castView(view, R.id.txt_index, "field 'txtIndex'");
    view = (View) finder.findRequiredView(source, R.id.txt_index_chg, "field 'txtIndexChg'");
    target.txtIndexChg = finder.castView(view, R.id.txt_index_chg, "field 'txtIndexChg'");
    view = (View) finder.findRequiredView(source, R.id.txt_index_chg_persen, "field 'txtIndexChgPersen'");
    target.txtIndexChgPersen = finder.castView(view, R.id.txt_index_chg_persen, "field 'txtIndexChgPersen'");
    view = (View) finder.findRequiredView(source, R.id.txt_index_prev, "field 'txtIndexPrev'");
    target.txtIndexPrev = finder.castView(view, R.id.txt_index_prev, "field 'txtIndexPrev'");
    view = (View) finder.findRequiredView(source, R.id.txt_index_volume, "field 'txtIndexVolume'");
    target.txtIndexVolume = finder.castView(view, R.id.txt_index_volume, "field 'txtIndexVolume'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each reference lets the destroyed view hierarchy be released while the fragment
    // instance itself lives on.
    target.tabMain = null;
    target.btnRefresh = null;
    target.fieldSearch = null;
    target.txtIndex = null;
    target.txtIndexChg = null;
    target.txtIndexChgPersen = null;
    target.txtIndexPrev = null;
    target.txtIndexVolume = null;
    target.txtTitle = null;
  }
}
