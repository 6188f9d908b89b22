/*
 * Binds the code TextView of a plain code-row holder from its item view, and nulls it on unbind. A
 * missing or mistyped view fails in bind.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class CodeRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends CodeRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
  }

  @Override
  public void unbind(T target) {
    target.txtCode = null;
  }
}
