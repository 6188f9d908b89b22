/*
 * Dialog that offers an auto-complete list of quote entries and sends a trading login with the PIN
 * the user types. The constructor builds "code - label" strings from the MarketData quotes and
 * wraps them in an ArrayAdapter before onCreate runs, so the adapter already exists when the views
 * are bound. onCreate sizes the window to 90% of the screen width, attaches the adapter and routes
 * both buttons to onClick. Cancel dismisses the dialog. Confirm posts the login onto mHandler and
 * leaves the dialog open, and showError can then mark the PIN field.
 */
package com.lorlalor.skytrade.winvest.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.ShapeParams;
import app.trading.TradeClient;

public class DialogAccount extends BaseDialog implements View.OnClickListener {

    private AutoCompleteTextView fieldAccount;
    private EditText fieldPin;
    private Button btnCancel;
    private Button btnConfirm;
    /**
     * Filled by initializeAccount in the constructor, and it must be filled before the adapter on
     * the next lines is built over it.
     */
    private String[] items; // Items for autoComplete
    private ArrayAdapter<String> arrayAdapter;

    public DialogAccount(Context context) {
        super(context);
        initializeAccount();
        // The adapter holds the items array as it stood at construction, so quotes added to
        // MarketData afterwards do not appear in the suggestions.
        arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items);
    }

    /**
     * The PIN is read inside the posted Runnable, so the text is taken when the handler runs it,
     * not at click time.
     */
    private void doConfirm() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String pin = fieldPin.getText().toString();

                    // The login reuses the listener TradeClient already holds, so any reply goes
                    // wherever that listener was registered.
                    ConnectionListener listener = TradeClient.getInstance().getListener();
                    TradeClient.getInstance().sendLoginTrading(listener, pin);

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds one entry per quote in the map's iteration order, e.g. code "ABC" with label "Alpha"
     * gives "ABC - Alpha". With no quotes the array is empty and nothing is preselected.
     */
    private void initializeAccount() {
        try {
            items = new String[MarketData.getInstance().quotes.size()];
            int ctr = 0;
            for (ShapeParams item : MarketData.getInstance().quotes.values()) {
                items[ctr] = item.code + " - " + item.label;
                ctr++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_confirm:
                doConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dialog is 90% of the display width, e.g. 1080 px gives 972.
        int screenWidth = (int) (metrics.widthPixels * 0.9);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current attributes first so that only the width and height change.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = screenWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        fieldAccount = (AutoCompleteTextView) findViewById(R.id.field_account);
        // The first entry is preselected when any quote was loaded.
        if (items != null && items.length > 0)
            fieldAccount.setText(items[0]);
        fieldAccount.setAdapter(arrayAdapter);
        // Opens the suggestion list on every touch, with no typed text needed. Returning false
        // still lets the field handle the touch normally.
        fieldAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fieldAccount.showDropDown();
                return false;
            }
        });

        fieldPin = (EditText) findViewById(R.id.field_pin);

        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * Works only after onCreate has bound fieldPin. Before that, the NullPointerException is
     * caught and printed.
     */
    public void showError(String msg) {
        try {
            fieldPin.setError(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
