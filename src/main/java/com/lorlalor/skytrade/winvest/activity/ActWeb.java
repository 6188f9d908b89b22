/*
 * Shows a web page in a WebView with a title bar and a close button. onCreate binds the views
 * through ButterKnife, wires the close click and calls initWebview. initWebview enables
 * JavaScript, installs a client that shows the progress bar while a page loads and turns load
 * errors into a toast, and then loads a fixed start page. Links followed inside the page are
 * loaded back into the same WebView.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ActWeb extends BaseCompatActivity implements View.OnClickListener {

    /**
     * These fields stay package-private so ActWeb$$ViewBinder can assign them; they are null until
     * ButterKnife.bind runs in onCreate.
     */
    WebView webview;
    MaterialProgressBar progressBar;
    LinearLayout btnClose;
    TextView txtTitle;

    public void onClick(View view) {
        switch ( view.getId() ) {
            // btnClose is bound to R.id.btn_refresh
            case R.id.btn_refresh:
                closeActivity();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_web );

        // Must run before the next lines, which dereference btnClose and txtTitle.
        ButterKnife.bind( this );

        btnClose.setOnClickListener( this );

        txtTitle.setText("Web");

        initWebview();
    }

    private void initWebview(){

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown when a page starts loading and hidden when it
                // finishes.
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                progressBar.setVisibility(View.GONE);
                shortToast("Error");
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Null or empty URLs are ignored; returning true tells the WebView that the host
                // handled the URL, so the only load is the explicit loadUrl call here.
                if(url != null && !url.equals("")) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        webview.loadUrl("https://www.google.co.id");

    }
}
