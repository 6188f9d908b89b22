/*
 * Shows one message in a detail screen with a close button, a delete button and an embedded
 * WebView. onCreate inflates the layout, lets ButterKnife fill the view fields, reads the FlagItem
 * passed under the "message" extra and wires both buttons to this activity's onClick. The WebView
 * is configured and loaded only when that extra is present, so without a message it stays blank.
 * Delete opens a confirmation dialog, and close finishes the screen through closeActivity from the
 * base class.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import model.FlagItem;

public class ActMessageBoxDetail extends BaseCompatActivity implements View.OnClickListener {

    LinearLayout btnClose;

    TextView txtTitle;

    TextView txtNewsTitle;

    TextView txtDate;

    TextView txtTime;

    TextView txtStock;

    WebView webview;

    ImageView btnDelete;

    private FlagItem message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_box_detail);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the inflated layout. The listeners set below depend on the fields it assigns.
        ButterKnife.bind(this);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            // The extra is cast straight to FlagItem, so a value of another type under the same
            // key throws ClassCastException here.
            message = (FlagItem) data.get("message");
        }

        btnClose.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        if (message != null) {
            initWebview();
        }
    }

    /**
     * Enables JavaScript, keeps every link click inside this same WebView and reports load errors
     * with a short toast, then starts loading a fixed URL. The message object is not passed to the
     * page.
     */
    private void initWebview() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app handled the navigation. A non-empty URL
                // is loaded in place, while a null or empty one is ignored and the current page
                // stays.
                if (url != null && !url.equals("")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // This overload takes request and error objects, so the platform delivers it only on
            // API 23 and later. Older platforms call the deprecated variant, which is not
            // overridden here.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                shortToast("Error");
            }
        });
        webview.loadUrl("https://www.google.co.id");
    }

    /**
     * Asks for confirmation with Confirm and Cancel buttons. Cancel dismisses the dialog
     * explicitly.
     */
    private void showDeleteDialog() {
        new MaterialDialog.Builder(this)
                .content("Do you want to delete this message?")
                .positiveText("Confirm")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction datumDialogButton) {
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction datumDialogButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id decides the action. btn_refresh is the
        // id the binder assigns to btnClose.
        switch (v.getId()) {
            case R.id.btn_delete:
                showDeleteDialog();
                break;

            case R.id.btn_refresh:
                closeActivity();
                break;
        }
    }
}
