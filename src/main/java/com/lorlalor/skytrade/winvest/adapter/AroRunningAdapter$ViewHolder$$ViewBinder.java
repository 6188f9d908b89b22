/*
 * Binds the six TextViews and the arrow ImageView of the running-trade row holder to the views
 * with matching ids. bind finds each required view in source and casts it to the target field's
 * type. unbind nulls all seven fields so the holder drops its references to the row.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class AroRunningAdapter$ViewHolder$$ViewBinder<T extends AroRunningAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'");
    view = finder.findRequiredView(source, R.id.txt_price, "field 'txtPrice'");
    target.txtPrice = finder.castView(view, R.id.txt_price, "field 'txtPrice'");
    view = finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    view = finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
    target.txtChg = finder.castView(view, R.id.txt_chg, "field 'txtChg'");
    view = finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
    target.txtChgPersen = finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
    // castView yields an ImageView here because imgArrow is declared as one. The view with id
    // img_arrow in the row layout must therefore be an ImageView.
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
  }

  @Override public void unbind(T target) {
    target.txtTime = null;
    target.txtCode = null;
    target.txtPrice = null;
    target.txtVolume = null;
    target.txtChg = null;
    target.txtChgPersen = null;
    target.imgArrow = null;
  }
}
