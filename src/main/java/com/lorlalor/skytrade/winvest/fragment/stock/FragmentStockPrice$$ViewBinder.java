/*
 * Copies view references from an inflated layout into the package-visible fields of a
 * FragmentStockPrice and clears them again. bind looks up each view by its resource id, casts it
 * to the field's declared widget type and stores it on the target. unbind sets every one of those
 * fields back to null. bind must run after the layout exists and before the fragment touches any
 * of these fields, and unbind pairs with it when the view goes away. Each string argument
 * describes the field and is what ButterKnife puts in its error message when a lookup or cast
 * fails.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

/**
 * The bound on T lets the binder assign the target's package-private fields directly, which
 * requires it to sit in the same package as the fragment.
 */
public class FragmentStockPrice$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds all 22 fields in layout order. findRequiredView throws rather than returning null when
   * an id is absent from source, so a layout without one of these ids stops binding at that view
   * and leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup. It only holds the found view until
    // the cast result is stored on the target.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_right_menu, "field 'btnRightMenu'");
    target.btnRightMenu = (ImageView) finder.castView(view, R.id.btn_right_menu, "field 'btnRightMenu'");
    view = (View) finder.findRequiredView(source, R.id.tab_stock_price, "field 'tabStockPrice'");
    target.tabStockPrice = (MyTabLayout) finder.castView(view, R.id.tab_stock_price, "field 'tabStockPrice'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_left, "field 'imgScrollLeft'");
    target.imgScrollLeft = (ImageView) finder.castView(view, R.id.img_scroll_left, "field 'imgScrollLeft'");
    view = (View) finder.findRequiredView(source, R.id.img_scroll_right, "field 'imgScrollRight'");
    target.imgScrollRight = (ImageView) finder.castView(view, R.id.img_scroll_right, "field 'imgScrollRight'");
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'");
    target.fieldCode = (EditText) finder.castView(view, R.id.field_code, "field 'fieldCode'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (LinearLayout) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
    target.btnFavorite = (LinearLayout) finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
    view = (View) finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'");
    target.btnSetting = (ImageView) finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    view = (View) finder.findRequiredView(source, R.id.hsv, "field 'hsv'");
    target.hsv = (MyHorizontalScrollView) finder.castView(view, R.id.hsv, "field 'hsv'");
    // viewBg is declared as a plain View, so the found view is stored as is with no castView step.
    view = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = (View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
    target.lvCode = (ListView) finder.castView(view, R.id.lv_code, "field 'lvCode'");
    view = (View) finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'");
    target.txtStockMargin = (TextView) finder.castView(view, R.id.txt_stock_margin, "field 'txtStockMargin'");
    view = (View) finder.findRequiredView(source, R.id.txt_last, "field 'txtLast'");
    target.txtLast = (TextView) finder.castView(view, R.id.txt_last, "field 'txtLast'");
    view = (View) finder.findRequiredView(source, R.id.txt_chg, "field 'txtChg'");
    target.txtChg = (TextView) finder.castView(view, R.id.txt_chg, "field 'txtChg'");
    view = (View) finder.findRequiredView(source, R.id.txt_chg_persen, "field 'txtChgPersen'");
    target.txtChgPersen = (TextView) finder.castView(view, R.id.txt_chg_persen, "field 'txtChgPersen'");
    view = (View) finder.findRequiredView(source, R.id.txt_prev, "field 'txtPrev'");
    target.txtPrev = (TextView) finder.castView(view, R.id.txt_prev, "field 'txtPrev'");
    view = (View) finder.findRequiredView(source, R.id.txt_volume, "field 'txtVolume'");
    target.txtVolume = (TextView) finder.castView(view, R.id.txt_volume, "field 'txtVolume'");
    // Here the field name does not follow the id: the view with id img_arrow is stored in imgChg.
    view = (View) finder.findRequiredView(source, R.id.img_arrow, "field 'imgChg'");
    target.imgChg = (ImageView) finder.castView(view, R.id.img_arrow, "field 'imgChg'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    target.txtIndicatorS = (TextView) finder.castView(view, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    target.txtIndicatorM = (TextView) finder.castView(view, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    target.txtIndicatorD = (TextView) finder.castView(view, R.id.txt_indicatorD, "field 'txtIndicatorD'");
  }

  /**
   * Nulls the same 22 fields so the fragment keeps no references to views of a discarded layout.
   * Any later access, such as from a late packet callback, then sees null.
   */
  @Override
  public void unbind(T target) {
    target.btnRightMenu = null;
    target.tabStockPrice = null;
    target.imgScrollLeft = null;
    target.imgScrollRight = null;
    target.btnRefresh = null;
    target.fieldCode = null;
    target.btnSearch = null;
    target.btnFavorite = null;
    target.btnSetting = null;
    target.hsv = null;
    target.viewBg = null;
    target.lvCode = null;
    target.txtStockMargin = null;
    target.txtLast = null;
    target.txtChg = null;
    target.txtChgPersen = null;
    target.txtPrev = null;
    target.txtVolume = null;
    target.imgChg = null;
    target.txtIndicatorS = null;
    target.txtIndicatorM = null;
    target.txtIndicatorD = null;
  }
}
