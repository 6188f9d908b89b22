/*
 * Connects the views of the inflated add-stock layout to ActAddStock's package-visible fields and
 * clears them again. bind looks up each id through the Butter Knife Finder and casts the view to
 * the field's type. unbind sets the same nine fields to null so the activity stops referring to
 * the views.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ActAddStock$$ViewBinder<T extends ActAddStock> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from source, and the quoted field
        // description appears in that error. castView then checks that the view fits the field
        // type.
        target.btnRefresh = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh'"), R.id.btn_refresh, "field 'btnRefresh'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.btnEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'"), R.id.btn_edit, "field 'btnEdit'");
        target.tabAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'"), R.id.tab_all, "field 'tabAll'");
        target.tabLq45 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_lq45, "field 'tabLq45'"), R.id.tab_lq45, "field 'tabLq45'");
        target.tabKompas100 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_kompas100, "field 'tabKompas100'"), R.id.tab_kompas100, "field 'tabKompas100'");
        target.fieldSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.field_search, "field 'fieldSearch'"), R.id.field_search, "field 'fieldSearch'");
        // The list view id lv_code is stored in mListView, so the id and the field name differ
        // here.
        target.mListView = (StickyListHeadersListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_code, "field 'mListView'"), R.id.lv_code, "field 'mListView'");
        target.txtCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_count, "field 'txtCount'"), R.id.txt_count, "field 'txtCount'");
    }

    @Override
    public void unbind(T target) {
        // Only the activity's references are dropped. Listeners the activity set on the views are
        // left in place.
        target.btnRefresh = null;
        target.txtTitle = null;
        target.btnEdit = null;
        target.tabAll = null;
        target.tabLq45 = null;
        target.tabKompas100 = null;
        target.fieldSearch = null;
        target.mListView = null;
        target.txtCount = null;
    }
}
