/*
 * Looks up eight views in the fragment's inflated layout by resource id and assigns each to the
 * matching package-visible field of FragmentStockResearch, casting all but one to its widget type.
 * unbind clears the same eight fields, so bind must run before any of them is used.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

public class FragmentStockResearch$$ViewBinder<T extends FragmentStockResearch> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error carrying the given description if an id is absent from
   * source, and castView does the same if the view has the wrong type, so a layout missing any of
   * these eight ids fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'");
    target.btnRefresh = (LinearLayout) finder.castView(view, R.id.btn_refresh, "field 'btnRefresh'");
    view = (View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (MyTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'");
    target.fieldSearch = (EditText) finder.castView(view, R.id.field_search, "field 'fieldSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (ImageView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'");
    target.btnFavorite = (ImageView) finder.castView(view, R.id.btn_favorite, "field 'btnFavorite'");
    // viewBg is declared as a plain View, so it is assigned without castView.
    view = (View) finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.viewBg = view;
    view = (View) finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'");
    target.lvCode = (ListView) finder.castView(view, R.id.lv_code, "field 'lvCode'");
  }

  /**
   * Called through ButterKnife.reset in onDestroyView. Nulling the fields keeps the fragment from
   * holding the destroyed views. A later use needs a fresh bind.
   */
  @Override public void unbind(T target) {
    target.btnRefresh = null;
    target.txtTitle = null;
    target.tabLayout = null;
    target.fieldSearch = null;
    target.btnSearch = null;
    target.btnFavorite = null;
    target.viewBg = null;
    target.lvCode = null;
  }
}
