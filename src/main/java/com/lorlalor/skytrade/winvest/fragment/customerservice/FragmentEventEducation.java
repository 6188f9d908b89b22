/*
 * Pairs a tab bar, labelled from a string array, with a WebView that loads a different page for
 * each of the first two tabs. currentPosition holds the tab whose page is loaded. onCreate sets it
 * to -1 and reads the labels. onCreateView builds the tabs, then the selection listener, then
 * resets to -1 and loads tab 0. Tab taps pass through adjustPage, which loads only on a changed
 * index, and then initWebview, which enables JavaScript, sets a client and loads the URL.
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

public class FragmentEventEducation extends BaseFragment implements View.OnClickListener {

    LinearLayout btnRefresh;
    TextView txtTitle;
    TabLayout tabEventEducation;
    WebView webview;

    /**
     * -1 until a page has been loaded into the current view.
     */
    private int currentPosition;
    private String[] items;


    private void adjustPage(int index) {
        // Returns early when the index has not changed; the -1 from onCreate and onCreateView lets
        // the first real index load.
        if (currentPosition != index) {
            currentPosition = index;
            // Indices 0 and 1 load their own URLs; a higher index is recorded but loads nothing.
            switch (currentPosition) {
                case 0:
                    String kata = "http://www.detik.com/";
                    initWebview(kata);
                    break;
                case 1:
                    String katacari = "https://www.google.co.id";
                    initWebview(katacari);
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
                // Any failed request during loading shows a short toast.
                shortToast("Error");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps non-empty links inside this WebView; returning true stops the default
                // handling.
                if ((url != null) && !url.equals(""))
                    view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(url);
    }

    public static FragmentEventEducation newInstance() {
        return new FragmentEventEducation();
    }

    private void setupTabPager() {
        // Removes old tabs first. Tab 0 is added as selected, so it matches the page that
        // adjustPage(0) loads.
        tabEventEducation.removeAllTabs();
        for (int i = 0; i < items.length; i++) {
            if (i == 0) {
                tabEventEducation.addTab(tabEventEducation.newTab().setText(items[i]), true);
            } else {
                tabEventEducation.addTab(tabEventEducation.newTab().setText(items[i]));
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
        // Read once per fragment instance; setupTabPager reuses it on every new view.
        items = getResources().getStringArray(R.array.tab_event_education);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_education, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Event/Education");

        if (tabEventEducation != null) {
            setupTabPager();
            // Set after setupTabPager, so the selection made there is not passed to adjustPage;
            // the first tab's page is loaded below.
            tabEventEducation.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
            // onDestroyView leaves currentPosition as it was, so this reset is what makes a
            // rebuilt view load. For example, a stored 0 would make adjustPage(0) return and leave
            // the new WebView blank.
            currentPosition = -1;
            adjustPage(0);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; adjustPage and initWebview must not run after this.
        ButterKnife.unbind(this);
    }
}
