/*
 * Copies five child views of a message-box row into a MessageBoxListAdapter.ViewHolder and clears
 * them again. bind looks each view up by resource id in the source, casts it to the field's type,
 * and uses the quoted field name in the error ButterKnife raises when a required view is absent.
 * unbind nulls the same five fields so the holder stops referencing the row's views.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

// Found by ButterKnife through its class name.
public class MessageBoxListAdapter$ViewHolder$$ViewBinder<T extends MessageBoxListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
      target.imgCheck = finder.castView((View) finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'"),
              R.id.img_check, "field 'imgCheck'");
      target.txtDate = finder.castView((View) finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'"),
              R.id.txt_date, "field 'txtDate'");
      target.txtTime = finder.castView((View) finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'"),
              R.id.txt_time, "field 'txtTime'");
      target.txtStock = finder.castView((View) finder.findRequiredView(source, R.id.txt_stock, "field 'txtStock'"),
              R.id.txt_stock, "field 'txtStock'");
      target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"),
              R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
      // Nulling every field bound above lets the row's views be released even while the holder
      // object lives on.
      target.imgCheck = null;
      target.txtDate = null;
      target.txtTime = null;
      target.txtStock = null;
      target.llContent = null;
  }
}
