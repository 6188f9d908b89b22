/*
 * Connects a FavoriteStockListAdapter.ViewHolder to a favourite-list row made of a check image
 * plus code and stock-count text views. bind finds and casts each view by id, and unbind clears
 * the three fields.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class FavoriteStockListAdapter$ViewHolder$$ViewBinder<T extends FavoriteStockListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img_check must be an ImageView, because getView sets the checked or unchecked image on it.
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_num_of_stock, "field 'txtNumOfStock'");
    target.txtNumOfStock = finder.castView(view, R.id.txt_num_of_stock, "field 'txtNumOfStock'");
  }

  @Override public void unbind(T target) {
    target.imgCheck = null;
    target.txtCode = null;
    target.txtNumOfStock = null;
  }
}
