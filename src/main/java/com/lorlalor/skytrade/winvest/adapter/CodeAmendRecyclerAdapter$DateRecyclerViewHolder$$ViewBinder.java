/*
 * Binds the selection marker image and code text of an amend-list row holder from its item view,
 * and nulls both on unbind. A missing id or a wrong view type fails inside bind, and the quoted
 * field name labels the error.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class CodeAmendRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends CodeAmendRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_selected, "field 'imgSelected'");
    target.imgSelected = finder.castView(view, R.id.img_selected, "field 'imgSelected'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
  }

  @Override
  public void unbind(T target) {
    target.imgSelected = null;
    target.txtCode = null;
  }
}
