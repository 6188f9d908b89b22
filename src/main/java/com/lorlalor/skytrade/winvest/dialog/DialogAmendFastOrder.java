/*
 * Shows a confirmation dialog for amending orders, listing the logged-in account's open orders at
 * the price of the stock given to the constructor. onCreate inflates the layout, binds the views
 * through the ViewBinder, sizes the window, creates the list adapter and starts it with an empty
 * list. processOrderListPacket later refills that adapter from a packet. Pressing amend calls the
 * optional DialogAmendListener and then closes the dialog; cancel only closes it.
 */
package com.lorlalor.skytrade.winvest.dialog;

import butterknife.ButterKnife;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.WithdrawListAdapter;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;

public class DialogAmendFastOrder extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnAmend;

    ListView mListView;
    private WithdrawListAdapter mAdapter;
    /**
     * Pattern with grouping and three decimals, for example 1234.5 becomes "1,234.500"; the
     * grouping symbol follows the default locale.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Rounds to a whole number with grouping, for example 1500.0 becomes "1,500". It formats both
     * the price compared with the stock's price text and the volume shown in each row.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Its getPrice() text is the key that packet rows must match exactly.
     */
    private ContactProfile stock;
    private DialogAmendListener dialogAmendListener;


    public DialogAmendFastOrder(Context context, ContactProfile stock) {
        super(context);
        this.stock = stock;
    }

    /**
     * Returns a new empty list, so the adapter starts with no rows until a packet arrives.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> dummy = new ArrayList<>();
        return dummy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_fast_order);
        ButterKnife.bind(this);
        mAdapter = new WithdrawListAdapter(context);
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px screen, and is
        // as tall as its content.
        int width = (int) (display.widthPixels * 0.9);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every other window setting, so only the width
        // and height change.
        params.copyFrom(getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        mListView.setAdapter(mAdapter);
        mAdapter.addObjects(getDummy());
        txtTitle.setText("AMEND\nOrder Confirmation");
        btnCancel.setOnClickListener(this);
        btnAmend.setOnClickListener(this);
        btnAmend.setText("Amend");
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
        cbDoNotShowAgain.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_withdraw:
                // The listener is optional, and the dialog closes whether or not one is set.
                if (dialogAmendListener != null) {
                    dialogAmendListener.onSuccess();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == cbDoNotShowAgain.getId()) {
        }
    }

    /**
     * onSuccess fires when amend is pressed, just before the dialog closes.
     */
    public interface DialogAmendListener {
        public void onSuccess();
    }

    public void setDialogAmendListener(DialogAmendListener dialogAmendListener) {
        this.dialogAmendListener = dialogAmendListener;
    }

    /**
     * Rebuilds the list from a packet. The " _data=" value holds rows split by '|' and fields
     * split by '#'. A row is kept when its status (field 9) is S, 0 or 1, its account (field 0)
     * equals the logged-in account, and its formatted price (field 6) equals the stock's price
     * text. This must run after onCreate, which creates mAdapter. Any exception is only printed,
     * which can leave the list partly filled.
     */
    public void processOrderListPacket(String packet) {
        try {
            String account = MarketData.getInstance().getToken();
            String sListData = PayloadDecoder.extractValue(packet, " _data=");
            String[] asRows = sListData.split("\\|");
            // Rows from the previous packet are removed before parsing, so the list shows only
            // this packet's matches.
            mAdapter.clearObjects();
            for (int i = 0; i < asRows.length; i++) {
                String row = asRows[i];
                // Rows shorter than 3 characters are skipped, for example an empty segment between
                // two '|' separators.
                if (row.length() >= 3) {
                    String[] asFields = row.split("#");
                    // A kept row needs at least 12 '#' fields, since index 11 is read. A shorter
                    // row throws, and the catch below then drops all later rows.
                    char tradeStatus = asFields[9].charAt(0);
                    if (tradeStatus == 'S'
                            || tradeStatus == '0'
                            || tradeStatus == '1') {
                        String dataAccount = asFields[0];
                        if (dataAccount.equals(account)) {
                            // For example, field 6 "1500.0" formats to "1,500" and must equal the
                            // stock's price text exactly. A price like "1500" without grouping
                            // would never match.
                            double priceD = Double.parseDouble(asFields[6]);
                            String price = priceFormat.format(priceD);
                            if (price.equals(stock.getPrice())) {
                                double volumeD = Double.parseDouble(asFields[7]);
                                // The volume is truncated toward zero, so "12.7" becomes 12.
                                int volume = (int) volumeD;
                                String orderID = asFields[11];
                                // Side is the first non-space character of field 4. A blank field
                                // throws and ends parsing.
                                char side = asFields[4].trim().charAt(0);
                                ContactProfile profile = new ContactProfile();
                                profile.setFirstName(dataAccount);
                                profile.setWard(price);
                                profile.setKey(priceFormat.format(volume));
                                profile.setLevel(MarketData.getInstance().getSideColor(context.getResources(),
                                        side));
                                // Buy rows are active and unlocked; every other side, including
                                // unknown ones, is inactive and locked.
                                if (side == OrderSide.BUY) {
                                    profile.setActive(true);
                                    profile.setLocked(false);
                                } else {
                                    profile.setActive(false);
                                    profile.setLocked(true);
                                }
                                mAdapter.addObject(profile);
                            }
                        }
                    }
                }
            }
            // The adapter is notified once after the loop. When an exception is thrown this call
            // is skipped, because it sits inside the try.
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
