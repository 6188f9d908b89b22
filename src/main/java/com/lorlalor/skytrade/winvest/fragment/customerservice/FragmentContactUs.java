/*
 * Shows a tab bar whose labels come from a string array, and a WebView that loads a page for the
 * selected tab. currentPosition records the tab whose page is loaded, with -1 meaning none.
 * onCreate reads the labels and sets -1; onCreateView builds the tabs, hooks the listener and
 * loads tab 0; onDestroyView sets -1 again so a rebuilt view reloads. adjustPage loads only when
 * the index differs from currentPosition.
 */
package com.lorlalor.skytrade.winvest.fragment.customerservice;

import butterknife.ButterKnife;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

public class FragmentContactUs extends BaseFragment implements View.OnClickListener {

    LinearLayout btnRefresh;
    TextView txtTitle;
    TabLayout tabContactUs;
    WebView webview;

    /**
     * -1 while the current view has no page loaded.
     */
    private int currentPosition;
    private String[] items;


    private void adjustPage(int index) {
        // The same index does nothing. For example, with currentPosition -1, adjustPage(0) stores
        // 0 and loads, and a second adjustPage(0) returns at once.
        if (currentPosition != index) {
            currentPosition = index;
            switch (currentPosition) {
                // Tabs 0 to 2 share one URL; any other index is stored but loads nothing.
                case 0:
                case 1:
                case 2:
                    String url = "http://www.brokerage.example";
                    initWebview(url);
                    break;

            }
        }
    }

    private void initWebview(String url) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                shortToast("Error");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ((url != null) && !url.equals(""))
                    view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(url);
    }

    public static FragmentContactUs newInstance() {
        return new FragmentContactUs();
    }

    private void setupTabPager() {
        // Clears first so that calling this again does not stack duplicate tabs; only index 0 is
        // added as selected.
        tabContactUs.removeAllTabs();
        for (int i = 0; i < items.length; i++) {
            if (i == 0) {
                tabContactUs.addTab(tabContactUs.newTab().setText(items[i]), true);
            } else {
                tabContactUs.addTab(tabContactUs.newTab().setText(items[i]));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPosition = -1;
        // getResources needs the fragment attached, which holds in onCreate.
        items = getResources().getStringArray(R.array.tab_contact_us);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Contact Us");

        if (tabContactUs != null) {
            setupTabPager();
            // Registered after setupTabPager, so the selection of tab 0 made there does not reach
            // adjustPage.
            tabContactUs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    adjustPage(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // Loads the page for the tab that setupTabPager selected.
        adjustPage(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Without this, the next onCreateView's adjustPage(0) would see 0 and skip loading into
        // the new WebView.
        currentPosition = -1;
    }
}
