/*
 * Connects a FragmentCandle's view fields to the views in its inflated layout, and later releases
 * them. bind is called with the root view as source when the fragment's view is created. It
 * resolves each id with findRequiredView, then castView converts the found View to the field's
 * declared type, so every field is set before the fragment wires any listeners. unbind is the
 * counterpart called when the view is destroyed, and it clears the same thirteen fields.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo.stocksearch;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentCandle$$ViewBinder<T extends FragmentCandle> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent from the layout, the Finder fails and reports the
   * quoted field description, so a layout edit that drops one of these ids breaks binding for the
   * whole fragment instead of leaving one field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    view = finder.findRequiredView(source, R.id.btn_load, "field 'btnLoad'");
    target.btnLoad = finder.castView(view, R.id.btn_load, "field 'btnLoad'");
    view = finder.findRequiredView(source, R.id.cb_1, "field 'cb1'");
    target.cb1 = finder.castView(view, R.id.cb_1, "field 'cb1'");
    view = finder.findRequiredView(source, R.id.cb_2, "field 'cb2'");
    target.cb2 = finder.castView(view, R.id.cb_2, "field 'cb2'");
    view = finder.findRequiredView(source, R.id.cb_3, "field 'cb3'");
    target.cb3 = finder.castView(view, R.id.cb_3, "field 'cb3'");
    view = finder.findRequiredView(source, R.id.cb_4, "field 'cb4'");
    target.cb4 = finder.castView(view, R.id.cb_4, "field 'cb4'");
    view = finder.findRequiredView(source, R.id.cb_5, "field 'cb5'");
    target.cb5 = finder.castView(view, R.id.cb_5, "field 'cb5'");
    view = finder.findRequiredView(source, R.id.rv_candle, "field 'rvCandle'");
    target.rvCandle = finder.castView(view, R.id.rv_candle, "field 'rvCandle'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.img_4, "field 'img4'");
    target.img4 = finder.castView(view, R.id.img_4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.img_5, "field 'img5'");
    target.img5 = finder.castView(view, R.id.img_5, "field 'img5'");
  }

  /**
   * Nulls each bound field so the fragment no longer holds views from a destroyed layout. Using
   * any of these fields before the next bind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.btnSetting = null;
    target.btnLoad = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.rvCandle = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
  }
}
