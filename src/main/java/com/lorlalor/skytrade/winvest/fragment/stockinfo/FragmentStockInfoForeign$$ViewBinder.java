/*
 * Fills the fragment's view fields from the inflated layout when bound, and sets each of those
 * same fields back to null when unbound, so the fragment keeps no references to a view tree that
 * has been torn down.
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

/**
 * Binder used by ButterKnife for this fragment. Every id must exist in
 * R.layout.fragment_stock_foreign, because each view is looked up as required.
 */
public class FragmentStockInfoForeign$$ViewBinder<T extends FragmentStockInfoForeign> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // Each lookup carries the field's name so that a missing view can be reported by name;
        // castView then converts the found view to the field's declared type.
        target.btnRefresh = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.btn_refresh, "field \'btnRefresh\'"), R.id.btn_refresh, "field \'btnRefresh\'");
        target.txtTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_title, "field \'txtTitle\'"), R.id.txt_title, "field \'txtTitle\'");
        target.tabStockForeign = (MyTabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tab_stock_foreign, "field \'tabStockForeign\'"), R.id.tab_stock_foreign, "field \'tabStockForeign\'");
        target.fieldSearch = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.field_search, "field \'fieldSearch\'"), R.id.field_search, "field \'fieldSearch\'");
        target.btnSearch = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.btn_search, "field \'btnSearch\'"), R.id.btn_search, "field \'btnSearch\'");
        target.btnFavorite = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.btn_favorite, "field \'btnFavorite\'"), R.id.btn_favorite, "field \'btnFavorite\'");
        // viewBg is declared as a plain View, so it is assigned straight from the lookup with no
        // cast step.
        target.viewBg = (View)finder.findRequiredView(source, R.id.view_bg, "field \'viewBg\'");
        target.lvCode = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_code, "field \'lvCode\'"), R.id.lv_code, "field \'lvCode\'");
    }

    @Override
    public void unbind(T target)
    {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView; nulling the fields
        // drops the references to the destroyed views.
        target.btnRefresh = null;
        target.txtTitle = null;
        target.tabStockForeign = null;
        target.fieldSearch = null;
        target.btnSearch = null;
        target.btnFavorite = null;
        target.viewBg = null;
        target.lvCode = null;
    }
}
