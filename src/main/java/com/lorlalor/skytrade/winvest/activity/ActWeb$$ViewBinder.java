/*
 * Binds and releases the four ActWeb views: bind looks up each required view by id in the given
 * source and assigns it, cast to its type, to the matching field; unbind sets all four fields back
 * to null.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActWeb$$ViewBinder<T extends ActWeb> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T web, Object paramObject) {
        // The description string is used in the error raised when a required view is missing or
        // has the wrong type.
        web.webview = ((WebView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.webview, (String) "field 'webview'"), (int) R.id.webview, (String) "field 'webview'"));
        web.progressBar = ((MaterialProgressBar) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.progress_bar, (String) "field 'progressBar'"), (int) R.id.progress_bar, (String) "field 'progressBar'"));
        // The btnClose field is filled from the btn_refresh id, which is why ActWeb's click switch
        // tests R.id.btn_refresh.
        web.btnClose = ((LinearLayout) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.btn_refresh, (String) "field 'btnClose'"), (int) R.id.btn_refresh, (String) "field 'btnClose'"));
        web.txtTitle = ((TextView) finder.castView((View) finder.findRequiredView(paramObject, (int) R.id.txt_title, (String) "field 'txtTitle'"), (int) R.id.txt_title, (String) "field 'txtTitle'"));
    }

    public void unbind(T web) {
        web.webview = null;
        web.progressBar = null;
        web.btnClose = null;
        web.txtTitle = null;
    }
}
