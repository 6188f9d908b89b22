/*
 * Binds seventeen view fields of the stock order fragment to the views found in a layout source by
 * resource id, and releases them again. bind looks up each id as a required view and casts it to
 * the field's declared type before assigning it to the target. unbind sets every one of those
 * fields back to null, so the target holds no view references after its view is torn down. bind
 * has to run before the target touches any of these fields, and unbind only after it has stopped
 * using them.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * The type parameter lets the same binder fill any subclass of the fragment; the fields it writes
 * are package-private on the target, which is why this class shares its package.
 */
public class FragmentStockOrder$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView. A missing id or a view of the wrong class
   * stops binding with an error whose text names the field, such as "field 'btnRefresh'".
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the assignment to the target field
    // matters.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.findRequiredView(source, R.id.field_code, "field 'fieldCode'");
    target.fieldCode = (EditText) finder.castView(view, R.id.field_code, "field 'fieldCode'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (LinearLayout) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
    target.btnFavorite = (LinearLayout) finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
    view = (View) finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount'");
    target.btnAccount = (LinearLayout) finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    view = (View) finder.findRequiredView(source, R.id.btn_port, "field 'btnPort'");
    target.btnPort = (TextView) finder.castView(view, R.id.btn_port, "field 'btnPort'");
    view = (View) finder.findRequiredView(source, R.id.btn_open_order, "field 'btnOpenOrder'");
    target.btnOpenOrder = (TextView) finder.castView(view, R.id.btn_open_order, "field 'btnOpenOrder'");
    view = (View) finder.findRequiredView(source, R.id.tab_order, "field 'tabOrder'");
    target.tabOrder = (TabLayout) finder.castView(view, R.id.tab_order, "field 'tabOrder'");
    view = (View) finder.findRequiredView(source, R.id.btn_right_menu, "field 'btnRightMenu'");
    target.btnRightMenu = (ImageView) finder.castView(view, R.id.btn_right_menu, "field 'btnRightMenu'");
    view = (View) finder.findRequiredView(source, R.id.txt_account, "field 'txtAccount'");
    target.txtAccount = (TextView) finder.castView(view, R.id.txt_account, "field 'txtAccount'");
    view = (View) finder.findRequiredView(source, R.id.txt_cash, "field 'txtCash'");
    target.txtCash = (TextView) finder.castView(view, R.id.txt_cash, "field 'txtCash'");
    view = (View) finder.findRequiredView(source, R.id.txt_stock_margin, "field 'txtStockMargin'");
    target.txtStockMargin = (TextView) finder.castView(view, R.id.txt_stock_margin, "field 'txtStockMargin'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    target.txtIndicatorS = (TextView) finder.castView(view, R.id.txt_indicatorS, "field 'txtIndicatorS'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    target.txtIndicatorM = (TextView) finder.castView(view, R.id.txt_indicatorM, "field 'txtIndicatorM'");
    view = (View) finder.findRequiredView(source, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    target.txtIndicatorD = (TextView) finder.castView(view, R.id.txt_indicatorD, "field 'txtIndicatorD'");
    view = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    // viewBg is declared as a plain View, so the found view is assigned without a cast.
    target.viewBg = view;
    view = (View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
    target.lvCode = (ListView) finder.castView(view, R.id.lv_code, "field 'lvCode'");
  }

  /**
   * Nulls the same fields that bind fills, so a field added to bind also has to be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.btnRefresh = null;
    target.fieldCode = null;
    target.btnSearch = null;
    target.btnFavorite = null;
    target.btnAccount = null;
    target.btnPort = null;
    target.btnOpenOrder = null;
    target.tabOrder = null;
    target.btnRightMenu = null;
    target.txtAccount = null;
    target.txtCash = null;
    target.txtStockMargin = null;
    target.txtIndicatorS = null;
    target.txtIndicatorM = null;
    target.txtIndicatorD = null;
    target.viewBg = null;
    target.lvCode = null;
  }
}
