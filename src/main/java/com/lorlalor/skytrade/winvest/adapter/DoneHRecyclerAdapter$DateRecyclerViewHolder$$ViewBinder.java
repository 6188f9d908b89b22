/*
 * Wires a DoneHRecyclerAdapter.DateRecyclerViewHolder to the nine views of one row: an arrow image
 * plus eight text views for close, change, change percent, volume and four numbered values. bind
 * resolves each id against the source and casts it to the holder field's type. unbind nulls every
 * field that bind set.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class DoneHRecyclerAdapter$DateRecyclerViewHolder$$ViewBinder<T extends DoneHRecyclerAdapter.DateRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order. A missing id throws at that field, naming it in the message,
   * rather than leaving a null field for onBindViewHolder to hit later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_close, "field 'txtClose'");
    target.txtClose = finder.castView(view, R.id.txt_close, "field 'txtClose'");
    // img_arrow is cast to ImageView because the holder declares imgArrow as one. A view of
    // another type at that id fails the cast here.
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'");
    target.txtChange = finder.castView(view, R.id.txt_change, "field 'txtChange'");
    view = finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'");
    target.txtChangePercent = finder.castView(view, R.id.txt_change_percent, "field 'txtChangePercent'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.txt_value_1, "field 'txtValue1'");
    target.txtValue1 = finder.castView(view, R.id.txt_value_1, "field 'txtValue1'");
    view = finder.findRequiredView(source, R.id.txt_value_2, "field 'txtValue2'");
    target.txtValue2 = finder.castView(view, R.id.txt_value_2, "field 'txtValue2'");
    view = finder.findRequiredView(source, R.id.txt_value_3, "field 'txtValue3'");
    target.txtValue3 = finder.castView(view, R.id.txt_value_3, "field 'txtValue3'");
    view = finder.findRequiredView(source, R.id.txt_value_4, "field 'txtValue4'");
    target.txtValue4 = finder.castView(view, R.id.txt_value_4, "field 'txtValue4'");
  }

  /**
   * Nulls all nine fields, matching each assignment in bind.
   */
  @Override public void unbind(T target) {
    target.txtClose = null;
    target.imgArrow = null;
    target.txtChange = null;
    target.txtChangePercent = null;
    target.txtVolume = null;
    target.txtValue1 = null;
    target.txtValue2 = null;
    target.txtValue3 = null;
    target.txtValue4 = null;
  }
}
