/*
 * Binds an EditStockListAdapter.ViewHolder to one code text view and two image views used as up
 * and down buttons. bind looks each one up by id, and unbind clears all three fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class EditStockListAdapter$ViewHolder$$ViewBinder<T extends EditStockListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    // btn_up and btn_down are cast to ImageView to match the holder's fields; getView attaches
    // click listeners to them.
    view = finder.findRequiredView(source, R.id.btn_up, "field 'btnUp'");
    target.btnUp = finder.castView(view, R.id.btn_up, "field 'btnUp'");
    view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown'");
    target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'");
  }

  @Override public void unbind(T target) {
    target.txtCode = null;
    target.btnUp = null;
    target.btnDown = null;
  }
}
