/*
 * Gives dialogs a shared base for showing and closing a non-cancelable progress indicator, showing
 * or hiding the soft keyboard, and posting short toasts. The progress indicator is kept in
 * mMaterialDialog so that closeProgressDialog can dismiss the one showProgressDialog opened. The
 * no-argument Handler binds to the looper of the thread that built the dialog, so toasts run
 * there.
 */
package com.lorlalor.skytrade.winvest.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

public class BaseDialog extends Dialog {
    protected Context context;
    protected Handler mHandler = new Handler();
    protected MaterialDialog mMaterialDialog;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected void closeProgressDialog() {
        MaterialDialog appDialog = this.mMaterialDialog;
        if (appDialog != null && appDialog.isShowing()) {
            this.mMaterialDialog.dismiss();
            // Clearing the reference lets the next showProgressDialog start fresh; a dialog that
            // exists but is not showing stays referenced.
            this.mMaterialDialog = null;
        }
    }

    protected void hideKeyboard() {
        ((InputMethodManager) this.context.getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected void shortToast(final String str) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseDialog.this.context, str, 0).show();
            }
        });
    }

    protected void showKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is nothing for the keyboard to target, so the call is
        // skipped.
        if (focus != null)
            ((InputMethodManager) this.context.getSystemService("input_method")).showSoftInput(focus, 0);
    }

    protected void showProgressDialog() {
        this.mMaterialDialog = new MaterialDialog.Builder(this.context).title("Please wait...").progress(true, 0).cancelable(false).show();
    }
}
