/*
 * Confirms one buy or sell order for a stock before sending it. The constructors read the stock
 * code, price and volume from a ContactProfile. onCreate binds the views, sizes the window and
 * picks the title from the side and the booking flag. setData fills the price, volume and total
 * texts, so it must be called after onCreate. Confirm sends the order through TradeClient with the
 * MarketData token, guarded by isOrdering, and then the dialog closes.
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
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import java.text.DecimalFormat;

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.TradeClient;

public class DialogBuySellConfirmation extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnConfirm;
    TextView txtStock;
    TextView txtPrice;
    TextView txtVolume;
    TextView txtTotal;

    private DialogBuySellListener dialogBuySellListener;
    private boolean buy;
    private boolean orderBooking;
    /**
     * Set when an order is sent, so repeated confirm taps send only once. Only setData clears it.
     */
    private boolean isOrdering = false;
    private String stockCode = null;
    /**
     * price and volume stay 0 when the profile's text does not parse.
     */
    private long price = 0;
    private long volume = 0;
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");

    public DialogBuySellConfirmation(Context context, ContactProfile profile, boolean isBuy) {
        super(context);
        this.buy = isBuy;
        stockCode = profile.getFirstName();
        try {
            // Commas are stripped and the value is truncated, for example "1,250.9" becomes 1250.
            // A null or non-numeric text is caught and leaves the value at 0.
            volume = (long) Double.parseDouble(profile.getVolume().replaceAll(",", ""));
        } catch (Exception ex) {
        }
        try {
            price = (long) Double.parseDouble(profile.getPrice().replaceAll(",", ""));
        } catch (Exception ex) {
        }
    }

    /**
     * Same as the constructor above, plus the booking flag. The other constructor leaves
     * orderBooking false.
     */
    public DialogBuySellConfirmation(Context context, ContactProfile profile, boolean isBuy, boolean orderBooking) {
        super(context);
        this.buy = isBuy;
        this.orderBooking = orderBooking;
        stockCode = profile.getFirstName();
        try {
            volume = (long) Double.parseDouble(profile.getVolume().replaceAll(",", ""));
        } catch (Exception ex) {
        }
        try {
            price = (long) Double.parseDouble(profile.getPrice().replaceAll(",", ""));
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_buy_sell_confirmation);
        ButterKnife.bind(this);
        cbDoNotShowAgain.setVisibility(View.GONE);
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        int width = (int) (display.widthPixels * 0.9);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // A buy order that is not a booking keeps the layout's own title. A booking sell gets its
        // green background here and then the "BOOK SELL" text below.
        if (!buy) {
            txtTitle.setText("SELL\nOrder Confirmation");
            txtTitle.setBackgroundColor(context.getResources().getColor(R.color.green));
        }
        if (orderBooking && buy) {
            txtTitle.setText("BOOK BUY\nOrder Confirmation");
        } else if (orderBooking && !buy) {
            txtTitle.setText("BOOK SELL\nOrder Confirmation");
        }
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both cancel and confirm fall through to dismiss; any other id returns and leaves the
        // dialog open.
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                // Without a listener set, confirm sends nothing but still closes the dialog.
                if (dialogBuySellListener != null) {
                    if (buy) {
                        doBuy();
                    } else {
                        doSell();
                    }
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == cbDoNotShowAgain.getId()) {
        }
    }

    public interface DialogBuySellListener {
        public void onBuySuccess();

        public void onSellSuccess();
    }

    public void setDialogBuySellListener(DialogBuySellListener dialogBuySellListener) {
        this.dialogBuySellListener = dialogBuySellListener;
    }

    /**
     * The total is price × volume × 100, for example 1250 × 10 × 100 = 1,250,000, shown as
     * "1,250,000 IDR". Because it also clears isOrdering and enables confirm, calling it again
     * allows another send.
     */
    public void setData() {
        try {
            txtStock.setText(stockCode + "\nRegular Board");
            txtPrice.setText(priceFormat.format(price) + " IDR");
            txtVolume.setText(priceFormat.format(volume) + " Lot");
            txtTotal.setText("0 IDR");
            double total = price * volume * 100.0;
            txtTotal.setText(priceFormat.format(total) + " IDR");
            isOrdering = false;
            btnConfirm.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The flag is set and the button disabled before sending. If the send throws, the flag stays
     * set and the button stays disabled. Price and volume are narrowed to int.
     */
    public void doBuy() {
        try {
            System.out.println("Is Ordering " + isOrdering);
            if (isOrdering) {
                return;
            }
            isOrdering = true;
            btnConfirm.setEnabled(false);
            String userID = MarketData.getInstance().getToken();
            ConnectionListener connectionListener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendBuy(connectionListener, userID, stockCode, (int) price, (int) volume);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors doBuy but calls sendSell; it uses the same isOrdering guard.
     */
    public void doSell() {
        try {
            if (isOrdering) {
                return;
            }
            isOrdering = true;
            btnConfirm.setEnabled(false);
            String userID = MarketData.getInstance().getToken();
            ConnectionListener connectionListener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendSell(connectionListener, userID, stockCode, (int) price, (int) volume);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A no-argument overload that always writes the "BOOK BUY" title whatever the side. Before
     * binding, txtTitle is null and nothing happens.
     */
    public void setTitle() {
        if (txtTitle != null) {
            txtTitle.setText("BOOK BUY\nOrder Confirmation");
        }
    }
}
