/*
 * Wires the views of the message detail screen into the fields of an ActMessageBoxDetail, and
 * clears them again. bind looks up each id under the given source through the ButterKnife finder,
 * casts the view to the field's type and assigns it. unbind sets the same eight fields back to
 * null. bind must run after the content view is set, because every lookup is required and fails
 * when its id is absent.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

public class ActMessageBoxDetail$$ViewBinder<T extends ActMessageBoxDetail> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // btnClose is bound to the btn_refresh id, so the close control is whichever view carries
        // that id in the layout. The activity's click handler switches on the same id.
        target.btnClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_refresh, "field 'btnClose'"), R.id.btn_refresh, "field 'btnClose'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'"), R.id.txt_title, "field 'txtTitle'");
        target.txtNewsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_news_title, "field 'txtNewsTitle'"), R.id.txt_news_title, "field 'txtNewsTitle'");
        target.txtDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'"), R.id.txt_date, "field 'txtDate'");
        target.txtTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'"), R.id.txt_time, "field 'txtTime'");
        target.txtStock = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_stock, "field 'txtStock'"), R.id.txt_stock, "field 'txtStock'");
        target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
        target.btnDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'"), R.id.btn_delete, "field 'btnDelete'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views, so any later use of these
        // fields sees null.
        target.btnClose = null;
        target.txtTitle = null;
        target.txtNewsTitle = null;
        target.txtDate = null;
        target.txtTime = null;
        target.txtStock = null;
        target.webview = null;
        target.btnDelete = null;
    }
}
