/*
 * Binds the txt_date TextView of a NewsDateRecyclerAdapter row holder and nulls it again on
 * unbind. Bind fails, naming the field, if the row lacks that id.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

// Found by ButterKnife through its class name.
public class NewsDateRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends NewsDateRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.txtDate = finder.castView((View) finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'"),
              R.id.txt_date, "field 'txtDate'");
  }

  @Override
  public void unbind(T target) {
      target.txtDate = null;
  }
}
