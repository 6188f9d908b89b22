/*
 * Wires the news screen's views into the FragmentStockNews fields and releases them again: bind
 * fills each of the eight view fields from the inflated layout, and unbind sets the same eight
 * fields back to null. bind must run after the layout is inflated and before any field is read,
 * and the fragment calls unbind when its view is destroyed.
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

public class FragmentStockNews$$ViewBinder<T extends FragmentStockNews>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup fails with the quoted field name if the id is absent from the layout, and
    // castView converts the found view to the field's declared type.
    target.btnRefresh = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'"));
    target.txtTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'"));
    target.tabLayout = ((MyTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'"));
    target.fieldSearch = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'"), R.id.field_search, "field 'fieldSearch'"));
    target.btnSearch = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'"), R.id.btn_search, "field 'btnSearch'"));
    target.btnFavorite = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.btn_favorite, "field 'btnFavorite'"), R.id.btn_favorite, "field 'btnFavorite'"));
    // viewBg skips castView because its field is declared as a plain View.
    target.viewBg = ((View)finder.findRequiredView(source, R.id.view_bg, "field 'viewBg'"));
    target.lvCode = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_code, "field 'lvCode'"), R.id.lv_code, "field 'lvCode'"));
  }

  @Override
  public void unbind(T target)
  {
    // Clearing the references keeps the fragment from holding views after its view hierarchy is
    // gone.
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
