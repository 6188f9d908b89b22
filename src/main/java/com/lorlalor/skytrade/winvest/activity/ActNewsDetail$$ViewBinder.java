/*
 * Copies the news detail screen's views into ActNewsDetail's fields and clears them again. bind
 * looks up each view by resource id in the source and casts it to the field's declared type.
 * unbind nulls the same nine fields so the activity stops referencing them. btnClose is looked up
 * under R.id.btn_refresh, the same id that ActNewsDetail.onClick tests to close the screen.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import butterknife.ButterKnife;

public class ActNewsDetail$$ViewBinder<T extends ActNewsDetail> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is used for every field, so a layout lacking any of these ids makes binding
   * fail at once instead of leaving a null field; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_refresh, "field 'btnClose'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_news_title, "field 'txtNewsTitle'");
    target.txtNewsTitle = finder.castView(view, R.id.txt_news_title, "field 'txtNewsTitle'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.txt_stock, "field 'txtStock'");
    target.txtStock = finder.castView(view, R.id.txt_stock, "field 'txtStock'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus'");
    target.btnMinus = finder.castView(view, R.id.btn_minus, "field 'btnMinus'");
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.btnClose = null;
    target.txtTitle = null;
    target.txtNewsTitle = null;
    target.txtDate = null;
    target.txtTime = null;
    target.txtStock = null;
    target.webview = null;
    target.btnMinus = null;
    target.btnPlus = null;
  }
}
