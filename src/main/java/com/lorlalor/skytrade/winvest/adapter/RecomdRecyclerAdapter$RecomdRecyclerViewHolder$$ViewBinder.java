/*
 * Wires the eight view fields of a RecomdRecyclerAdapter holder, including the imgArrow image:
 * bind finds each required view in the source and casts it into its field, and unbind clears all
 * eight so the holder keeps no views afterwards.
 */
package com.lorlalor.skytrade.winvest.adapter;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class RecomdRecyclerAdapter$RecomdRecyclerViewHolder$$ViewBinder<T extends RecomdRecyclerAdapter.RecomdRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView gets the view along with its id and field name, so a mismatch between the declared
    // field type and the found view reports which field failed.
    view = finder.findRequiredView(source, R.id.txt_rec, "field 'txtRec'");
    target.txtRec = finder.castView(view, R.id.txt_rec, "field 'txtRec'");
    view = finder.findRequiredView(source, R.id.txt_target_price, "field 'txtTargetPrice'");
    target.txtTargetPrice = finder.castView(view, R.id.txt_target_price, "field 'txtTargetPrice'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.txt_change, "field 'txtChange'");
    target.txtChange = finder.castView(view, R.id.txt_change, "field 'txtChange'");
    view = finder.findRequiredView(source, R.id.txt_change_percent, "field 'txtChangePercent'");
    target.txtChangePercent = finder.castView(view, R.id.txt_change_percent, "field 'txtChangePercent'");
    view = finder.findRequiredView(source, R.id.txt_source, "field 'txtSource'");
    target.txtSource = finder.castView(view, R.id.txt_source, "field 'txtSource'");
  }

  @Override public void unbind(T target) {
    // Unbind has to match bind field for field; a field added to bind but left out here would keep
    // its view after unbinding.
    target.txtRec = null;
    target.txtTargetPrice = null;
    target.txtDate = null;
    target.txtLast = null;
    target.imgArrow = null;
    target.txtChange = null;
    target.txtChangePercent = null;
    target.txtSource = null;
  }
}
