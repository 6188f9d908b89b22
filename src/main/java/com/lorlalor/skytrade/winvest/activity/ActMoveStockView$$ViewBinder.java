/*
 * Assigns the six views of the move/copy watchlist screen to an ActMoveStockView's fields, and
 * clears them on unbind. Each lookup goes through the ButterKnife finder as a required view and is
 * cast to the field's declared type, so bind only works once the matching layout has been set.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActMoveStockView$$ViewBinder<T extends ActMoveStockView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // As on the message detail screen, the close control is found under the btn_refresh id.
        target.btnClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'"), R.id.btn_refresh, "field 'btnClose'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.btnSelectAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll'"), R.id.btn_select_all, "field 'btnSelectAll'");
        // The stock list is the view with id lv_recent_stock_view. Its adapter is set later by the
        // activity, not here.
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_recent_stock_view, "field 'mListView'"), R.id.lv_recent_stock_view, "field 'mListView'");
        target.btnMove = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_move, "field 'btnMove'"), R.id.btn_move, "field 'btnMove'");
        target.btnCopy = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy'"), R.id.btn_copy, "field 'btnCopy'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is reset, so the target keeps no view references after
        // unbinding.
        target.btnClose = null;
        target.txtTitle = null;
        target.btnSelectAll = null;
        target.mListView = null;
        target.btnMove = null;
        target.btnCopy = null;
    }
}
