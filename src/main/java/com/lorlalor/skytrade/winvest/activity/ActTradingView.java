/*
 * Shows a charting web page in a WebView with JavaScript enabled and shows it only in landscape.
 * The view is bound in onCreate before it is configured. onConfigurationChanged then switches its
 * visibility whenever the orientation changes.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;

public class ActTradingView extends BaseCompatActivity implements View.OnClickListener {

    WebView webview;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trading_view);
        ButterKnife.bind(this);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://charts.example/tv/index.html");

    }

    /**
     * Android calls this only for configuration changes the activity declares it handles itself.
     * Until the first change, the view keeps its layout visibility whatever the starting
     * orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        switch (newConfiguration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                webview.setVisibility(View.VISIBLE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                webview.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * No click is handled; every id falls through to default.
     */
    @Override public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
