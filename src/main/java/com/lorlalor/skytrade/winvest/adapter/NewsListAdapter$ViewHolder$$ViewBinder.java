/*
 * Binds txt_title of a NewsListAdapter row holder by id and nulls it on unbind. A missing id makes
 * bind fail, naming txtTitle.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

// Found by ButterKnife through its class name.
public class NewsListAdapter$ViewHolder$$ViewBinder<T extends NewsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"),
              R.id.txt_title, "field 'txtTitle'");
  }

  @Override
  public void unbind(T target) {
      target.txtTitle = null;
  }
}
