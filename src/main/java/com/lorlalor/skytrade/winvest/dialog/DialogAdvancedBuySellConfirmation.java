/*
 * Shows the details of a conditional order held in a ContactProfile and, on confirm, sends it
 * through TradeClient as an advanced buy or sell. The profile's getters carry the order fields:
 * getFirstName is the client code, getWard the price, getVolume the lot count, getZip a three-part
 * "day month year" date, getSuffix and getPrefix the trigger characters, and getNickname the
 * trigger level. Callers construct the dialog, show it, then call setData, which fills the views
 * and re-arms the confirm button. setData needs onCreate to have bound the views first. An order
 * is sent only when a listener has been set, and either button dismisses the dialog.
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
import android.widget.Toast;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import java.text.DecimalFormat;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.TradeClient;
import model.ContactProfile;

/**
 * Confirmation dialog for an advanced buy or sell order.
 */
public class DialogAdvancedBuySellConfirmation extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * These fields are package-private because the generated ViewBinder assigns them directly.
     * They stay null until onCreate calls ButterKnife.bind.
     */
    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnConfirm;

    // event handlers for buy or sell success
    public interface DialogBuySellListener {
        void onBuySuccess();

        void onSellSuccess();
    }

    /**
     * onClick only checks this for null. Without a listener, confirm dismisses the dialog without
     * sending anything.
     */
    private DialogBuySellListener dialogBuySellListener;
    private ContactProfile stock;

    /**
     * Guards against sending twice. doBuy and doSell set it before validating, and only setData
     * clears it.
     */
    private boolean isOrdering = false;
    /**
     * Groups thousands with commas and drops decimals, e.g. 1234567.6 formats as 1,234,568.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");

    TextView txtStock;
    TextView txtPrice;
    TextView txtVolume;
    TextView txtTotal;
    TextView txtIf;
    TextView txtTill;
    /**
     * Chooses between doBuy and doSell and between the buy and sell titles.
     */
    private boolean buy;
    /**
     * Affects only the title text set in onCreate.
     */
    private boolean orderBooking;

    public DialogAdvancedBuySellConfirmation(Context context, ContactProfile stock, boolean buy) {
        super(context);
        this.buy = buy;
        this.stock = stock;
    }

    public DialogAdvancedBuySellConfirmation(Context context, ContactProfile stock, boolean buy, boolean orderBooking) {
        super(context);
        this.buy = buy;
        this.stock = stock;
        this.orderBooking = orderBooking;
    }


    /**
     * Strips commas and truncates through long casts, e.g. a volume of "1,500.9" becomes 1500. A
     * volume or price of zero or less shows a toast and returns.
     */
    public void doBuy() {
        try {
            System.out.println("Is Ordering " + isOrdering);
            // A second call before setData resets the flag returns without sending.
            if (isOrdering) return;
            isOrdering = true;
            btnConfirm.setEnabled(false);

            long nBuyQty = (long) Double.parseDouble(stock.getVolume().replaceAll(",", ""));
            // This return leaves isOrdering true and the button disabled, so setData must run
            // again before another attempt.
            if (nBuyQty <= 0) {
                Toast.makeText(context, "Please Enter Volume.", Toast.LENGTH_SHORT).show();
                return;
            }

            long price = (long) Double.parseDouble(stock.getWard().replaceAll(",", ""));
            if (price <= 0) {
                Toast.makeText(context, "Please Enter Price.", Toast.LENGTH_SHORT).show();
                return;
            }

            String clientCode = stock.getFirstName();
            String token = MarketData.getInstance().getToken();
            ConnectionListener listener = TradeClient.getInstance().getListener();

            // getZip must hold three space-separated parts with a month name in the middle, which
            // becomes day/monthToNumber(month)/year. Fewer parts throw, and the catch turns that
            // into the error toast.
            String[] splitDate = stock.getZip().split(" ");
            String date = splitDate[0] + "/" + MarketData.getInstance().monthToNumber(splitDate[1]) + "/" + splitDate[2];

            String trigerSuffix = stock.getSuffix();
            String trigerPrefix = stock.getPrefix();
            // The level is parsed like the price and truncated to int at the call. Only the first
            // character of the suffix and of the prefix is sent, and an empty one throws into the
            // catch.
            double level = Double.parseDouble(stock.getNickname().replaceAll(",", ""));
            TradeClient.getInstance().sendAdvBuy(listener, token, clientCode,
                    (int) price,(int) nBuyQty,date,trigerSuffix.charAt(0),trigerPrefix.charAt(0),(int)level);

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, "Order could not be sent. Please check the order details.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same guard, validation and parsing as doBuy. Only the final call differs: it goes to
     * sendAdvSell.
     */
    public void doSell() {
        try {
            if (isOrdering) return;
            isOrdering = true;
            btnConfirm.setEnabled(false);

            long nBuyQty = (long) Double.parseDouble(stock.getVolume().replaceAll(",", ""));
            if (nBuyQty <= 0) {
                Toast.makeText(context, "Please Enter Volume.", Toast.LENGTH_SHORT).show();
                return;
            }

            long price = (long) Double.parseDouble(stock.getWard().replaceAll(",", ""));
            if (price <= 0) {
                Toast.makeText(context, "Please Enter Price.", Toast.LENGTH_SHORT).show();
                return;
            }

            String clientCode = stock.getFirstName();
            String token = MarketData.getInstance().getToken();
            ConnectionListener listener = TradeClient.getInstance().getListener();


            String[] splitDate = stock.getZip().split(" ");
            String date = splitDate[0] + "/" + MarketData.getInstance().monthToNumber(splitDate[1]) + "/" + splitDate[2];

            String trigerSuffix = stock.getSuffix();
            String trigerPrefix = stock.getPrefix();
            double level = Double.parseDouble(stock.getNickname().replaceAll(",", ""));

            TradeClient.getInstance().sendAdvSell(listener, token, clientCode,
                    (int) price,(int) nBuyQty,date,trigerSuffix.charAt(0),trigerPrefix.charAt(0),(int)level);

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, "Order could not be sent. Please check the order details.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.cb_do_not_show_again:

                break;
        }
    }

    /**
     * Both buttons fall through to dismiss, while any other id returns early and keeps the dialog
     * open. Confirm dismisses right after doBuy or doSell returns, even when validation only
     * showed a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                if (dialogBuySellListener != null) {
                    if (this.buy) {
                        doBuy();
                    } else {
                        doSell();
                    }
                }
                break;
            default:
                return;
        }
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_advanced_buy_sell_confirmation);
        ButterKnife.bind(this);
        // GONE, so the checkbox from the layout takes up no space.
        cbDoNotShowAgain.setVisibility(View.GONE);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The dialog is 90% of the display width, e.g. 1080 px gives 972.
        int screenWidth = (int) (metrics.widthPixels * 0.9);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = screenWidth;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);


        // A buy keeps the layout's own title. A sell replaces both the text and the background
        // colour.
        if (!this.buy) {
            txtTitle.setText("ADVANCED SELL\nOrder Confirmation");
            txtTitle.setBackgroundColor(context.getResources().getColor(R.color.green));

        }


        // Booking titles override the ones above, but a booking sell keeps the green background
        // set for sells.
        if (this.orderBooking) {
            if (this.buy) {
                txtTitle.setText("BOOK BUY\nOrder Confirmation");
            } else {
                txtTitle.setText("BOOK SELL\nOrder Confirmation");

            }
        }


        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }


    /**
     * Total = price × volume × contract size 100, e.g. price 1,250 and volume 3 give 375,000 IDR.
     * The total is first set to "0 IDR", so it keeps that text if parsing throws.
     */
    public void setData() {
        try {
            txtStock.setText(stock.getFirstName() + "\nRegular Board");
            txtPrice.setText(stock.getWard() + " IDR");
            txtVolume.setText(stock.getVolume() + " Lot");
            txtTotal.setText("0 IDR");

            double price = Double.parseDouble(stock.getWard().replaceAll(",", ""));
            double nBuyQty = Double.parseDouble(stock.getVolume().replaceAll(",", ""));
            double contractSize = 100;
            double totalBuy = price * nBuyQty * contractSize;
            txtTotal.setText(priceFormat.format(totalBuy) + " IDR");

            // The suffix picks the direction: "B" gives Bid, "A" gives Offer, anything else gives
            // Last. E.g. suffix "B", prefix "P" and nickname "500" read "Bid P 500".
            String dir = "Last";
            if (stock.getSuffix().equals("B"))
                dir = "Bid";
            else if (stock.getSuffix().equals("A"))
                dir = "Offer";

            String triger = dir + " " + stock.getPrefix() + " " + stock.getNickname();
            txtIf.setText(triger);
            txtTill.setText(stock.getZip());

            // Reaching this line releases the guard left set by doBuy or doSell, but an earlier
            // exception skips it.
            isOrdering = false;
            btnConfirm.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDialogBuySellListener(DialogBuySellListener listener) {
        this.dialogBuySellListener = listener;
    }

    /**
     * Does nothing before the views are bound. Unlike onCreate, it writes the buy wording whatever
     * the buy flag says.
     */
    public void setTitle() {
        if(txtTitle != null)
            txtTitle.setText("BOOK BUY\nOrder Confirmation");
    }
}
