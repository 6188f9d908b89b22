/*
 * Binds the single name TextView of a NameRecyclerAdapter row holder by resource id and nulls it
 * on unbind. A row layout without txt_name makes bind fail, naming the field.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

// Found by ButterKnife through its class name.
public class NameRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends NameRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.txtName = finder.castView((View) finder.findRequiredView(source, R.id.txt_name, "field 'txtName'"),
              R.id.txt_name, "field 'txtName'");
  }

  @Override
  public void unbind(T target) {
      target.txtName = null;
  }
}
