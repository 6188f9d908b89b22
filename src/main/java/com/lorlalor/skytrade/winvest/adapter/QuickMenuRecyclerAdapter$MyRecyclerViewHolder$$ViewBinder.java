/*
 * Wires the single txtQuickMenu field of a QuickMenuRecyclerAdapter holder: bind finds and casts
 * the required view, and unbind sets it back to null.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class QuickMenuRecyclerAdapter$MyRecyclerViewHolder$$ViewBinder<T extends QuickMenuRecyclerAdapter.MyRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_quick_menu, "field 'txtQuickMenu'");
    target.txtQuickMenu = finder.castView(view, R.id.txt_quick_menu, "field 'txtQuickMenu'");
  }

  @Override public void unbind(T target) {
    target.txtQuickMenu = null;
  }
}
