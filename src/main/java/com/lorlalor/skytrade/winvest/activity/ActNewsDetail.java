/*
 * Shows one StockInfo item passed in as the "news" extra. Its symbol goes into both title texts,
 * and its name, exchange and sector go into the date, time and stock text views. The URL held in
 * its board field is loaded into a JavaScript-enabled WebView that keeps every link inside itself.
 * onCreate binds the views through ButterKnife before touching any field, and sets up the WebView
 * only when the extra is present. The minus and plus buttons change the WebView text zoom in steps
 * of 10, and the btn_refresh view closes the screen.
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

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;
import model.StockInfo;

public class ActNewsDetail extends BaseCompatActivity implements View.OnClickListener {

    LinearLayout btnClose;
    TextView txtTitle;
    TextView txtNewsTitle;
    TextView txtDate;
    TextView txtTime;
    TextView txtStock;
    WebView webview;
    TextView btnMinus;
    TextView btnPlus;

    /**
     * Read from the "news" extra. It stays null when there are no extras or no such key; the title
     * texts then keep their layout values and no page is loaded.
     */
    private StockInfo news;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);


        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // extras.get returns Object, so a value stored under "news" that is not a StockInfo
            // fails here with a ClassCastException.
            news = (StockInfo)extras.get("news");
        }

        if(news != null){
            txtTitle.setText(news.getSymbol());
        }

        btnClose.setOnClickListener(this);

        if(news != null){
            txtNewsTitle.setText(news.getSymbol());
            txtDate.setText(news.getName());
            txtTime.setText(news.getExchange());
            txtStock.setText(news.getSector());

            // Kept inside the null check because initWebview dereferences news to get the URL it
            // loads.
            initWebview();
        }

        btnMinus.setOnClickListener(this);
        btnPlus.setOnClickListener(this);
    }

    private void initWebview(){
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This request-based overload is also called for failed subresources, so a single
                // broken image on the page shows the toast too.
                shortToast("Error");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url)
            {
                // Both branches return true, so every link navigation stays in this WebView: a
                // null or empty URL is swallowed, and any other URL is loaded in place.
                if (url == null || url.equals(""))
                {
                    return true;
                }
                else
                {
                    v.loadUrl(url);
                    return true;
                }
            }
        });

        System.out.println("Load Link " + news.getBoard());
        webview.loadUrl(news.getBoard());
    }

    private void adjustBigger(){
        WebSettings settings = webview.getSettings();
        // Example: at the default zoom of 100, one tap gives 110 and a second tap gives 120.
        settings.setTextZoom(settings.getTextZoom() + 10);
    }

    private void adjustSmaller(){
        WebSettings settings = webview.getSettings();
        // Example: 100 becomes 90 after one tap; the value is not clamped here.
        settings.setTextZoom(settings.getTextZoom() - 10);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_minus:
                adjustSmaller();
                break;

            case R.id.btn_plus:
                adjustBigger();
                break;

            // btn_refresh is the id bound to btnClose, so tapping that view closes the screen.
            case R.id.btn_refresh:
                this.closeActivity();
                break;
        }
    }
}
