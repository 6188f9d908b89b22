/*
 * Shows one fixed web page in a WebView under a set title. onCreateView inflates the layout and
 * binds views through ButterKnife. It then calls initWebview, which enables JavaScript, installs a
 * client that keeps link navigation inside the WebView, and loads the page. onDestroyView unbinds.
 */
package com.lorlalor.skytrade.winvest.fragment.customerservice;

import butterknife.ButterKnife;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

public class FragmentAnnouncement extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView, so they
     * are usable only in between.
     */
    LinearLayout btnRefresh;
    TextView txtTitle;
    WebView webview;

    private void initWebview(String url) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Runs on each failed request, so one page can raise several toasts.
                shortToast("Error");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the load is handled here. Non-empty URLs are
                // loaded in this same view, and null or empty ones are dropped.
                if ((url != null) && !url.equals(""))
                    view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(url);
    }

    public static FragmentAnnouncement newInstance() {
        return new FragmentAnnouncement();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        // Must come before the lines below, which use the bound fields.
        ButterKnife.bind(this, view);
        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Winvest Website");
        initWebview("https://www.brokerage.example");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
