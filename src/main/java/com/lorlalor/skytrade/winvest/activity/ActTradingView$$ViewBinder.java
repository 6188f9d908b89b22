/*
 * Finds the required view with id webview in source and assigns it to the activity's webview
 * field; unbind sets it back to null.
 */
package com.lorlalor.skytrade.winvest.activity;

import butterknife.ButterKnife;

import android.view.View;
import android.webkit.WebView;

import com.lorlalor.skytrade.winvest.R;

public class ActTradingView$$ViewBinder<T extends ActTradingView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override public void unbind(T target) {
        target.webview = null;
    }
}
