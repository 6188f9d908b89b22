/*
 * Confirms a good-till-cancelled buy or sell order for one stock and sends it through the
 * TradeClient singleton. The caller builds the dialog with a ContactProfile whose string fields
 * carry the order, sets a listener, shows it, and calls setData once the views exist; onCreate
 * picks the title and colour from the buy and orderBooking flags. Pressing confirm with a listener
 * set runs doBuy or doSell, which check volume and price, rebuild the expiry date and submit the
 * order. The isOrdering flag and the disabled confirm button block a second submission until
 * setData resets them, and both cancel and confirm end in dismiss.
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

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.TradeClient;

public class DialogGtcBuySellConfirmation extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    TextView txtTitle;
    CheckBox cbDoNotShowAgain;
    Button btnCancel;
    Button btnConfirm;
    TextView     txtStock;
    TextView     txtPrice;
    TextView     txtVolume;
    TextView     txtTotal;
    TextView     txtIf;
    TextView     txtTill;
    /**
     * True for a buy order: it selects doBuy over doSell and keeps the layout's title, while false
     * switches to the sell title and a green background.
     */
    private boolean buy;
    /**
     * Set only by the four-argument constructor; when true, onCreate shows a BOOK BUY or BOOK SELL
     * title instead.
     */
    private boolean orderBooking;
    /**
     * Holds the order as strings: first name is the security code, price and volume may contain
     * commas, zip holds the expiry as three space-separated parts, and suffix, prefix and nickname
     * form the trigger condition.
     */
    private ContactProfile stock;
    /**
     * Groups thousands with commas and prints no fraction, e.g. 1234567.0 becomes 1,234,567.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    
    /**
     * Callback for a completed buy or sell; onClick places an order only when an instance has been
     * set.
     */
    public static interface DialogBuySellListener {
        void onBuySuccess();
        
        void onSellSuccess();
    }
    
    private DialogBuySellListener dialogBuySellListener;
    /**
     * Blocks a second submission: doBuy and doSell set it to true, and only setData clears it.
     */
    private boolean isOrdering                   = false;
    
    /**
     * The boolean argument becomes buy; orderBooking keeps its default of false.
     */
    public DialogGtcBuySellConfirmation(Context context, ContactProfile profile, boolean b) {
        super(context);
        buy = b;
        stock = profile;
    }
    
    public DialogGtcBuySellConfirmation(Context context, ContactProfile profile, boolean b, boolean orderBooking) {
        super(context);
        buy = b;
        stock = profile;
        this.orderBooking = orderBooking;
    }
    
    
    /**
     * The flag is set and confirm is disabled before any check, so a failed check or an exception
     * leaves both in that state until setData runs again.
     */
    public void doBuy() {
        try {
            System.out.println("Is Ordering " + isOrdering);
            if (isOrdering) {
                return;
            }
            isOrdering = true;
            btnConfirm.setEnabled(false);
            // Commas are stripped, then the text is parsed as a double and truncated, e.g. "1,500"
            // gives 1500 and "2.9" gives 2; zero or less stops with a toast.
            long volume = (long) Double.parseDouble(stock.getVolume().replaceAll(",", ""));
            if (volume > 0) {
            } else {
                Toast.makeText(context, "Please Enter Volume.", Toast.LENGTH_SHORT).show();
                return;
            }
            long price = (long) Double.parseDouble(stock.getPrice().replaceAll(",", ""));
            if (price > 0) {
            } else {
                Toast.makeText(context, "Please Enter Price.", Toast.LENGTH_SHORT).show();
                return;
            }
            String sec = stock.getFirstName();
            String token = MarketData.getInstance().getToken();
            
            ConnectionListener connectionListener = TradeClient.getInstance().getListener();
            
            // The expiry is split on spaces and the middle part goes through monthToNumber, giving
            // parts joined as first/month/third; fewer than three parts throws and ends in the
            // catch toast.
            String[] arraySplit = stock.getZip().split(" ");
            String extiration = arraySplit[0] + "/" + MarketData.getInstance().monthToNumber(arraySplit[1]) + "/" +
                    arraySplit[2];
            
            stock.getSuffix();
            stock.getPrefix();
            // the trigger price must be numeric before the order is sent
            Double.parseDouble(stock.getNickname().replaceAll(",", ""));
            // Price and volume are narrowed to int here, keeping only the low 32 bits of values
            // above Integer.MAX_VALUE; the token comes from MarketData and the listener from
            // TradeClient.
            TradeClient.getInstance().sendGtcBuy(connectionListener,
                    						token,
                    						sec,
                    						(int) price,
                    						(int) volume,
                    						
                    						extiration
            
                                        );
        } catch (Exception e) {
            // Any parse, split or index failure above lands here, so nothing is sent and the user
            // sees the failure toast.
            e.printStackTrace();
            Toast.makeText(context, "Order could not be sent.", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Follows doBuy step for step, without the debug print, and submits through sendGtcSell with
     * the same argument order.
     */
    public void doSell() {
        try {
            if (isOrdering) {
                return;
            }
            isOrdering = true;
            btnConfirm.setEnabled(false);
            long volume = (long) Double.parseDouble(stock.getVolume().replaceAll(",", ""));
            if (volume > 0) {
            } else {
                Toast.makeText(context, "Please Enter Volume.", Toast.LENGTH_SHORT).show();
                return;
            }
            long price = (long) Double.parseDouble(stock.getPrice().replaceAll(",", ""));
            if (price > 0) {
            } else {
                Toast.makeText(context, "Please Enter Price.", Toast.LENGTH_SHORT).show();
                return;
            }
            String sec = stock.getFirstName();
            String token = MarketData.getInstance().getToken();
            
            ConnectionListener connectionListener = TradeClient.getInstance().getListener();
            String[] arraySplit = stock.getZip().split(" ");
            String extiration = arraySplit[0] + "/" + MarketData.getInstance().monthToNumber(arraySplit[1]) + "/" + arraySplit[2];
            
            stock.getSuffix();
            stock.getPrefix();
            // the trigger price must be numeric before the order is sent
            Double.parseDouble(stock.getNickname().replaceAll(",", ""));
            TradeClient.getInstance().sendGtcSell(connectionListener,
                    						token,
                    						sec,
                    						(int) price,
                    						(int) volume,
                    						
                    						extiration
                    
                                        );
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Order could not be sent.", Toast.LENGTH_SHORT).show();
        }
    }
    
    
    /**
     * Cancel and confirm both fall through to dismiss, so the dialog closes even after a
     * validation toast; any other id returns early and leaves it open.
     */
    @Override
    public void onClick(View view) {
        
        switch (view.getId()) {
        case R.id.btn_cancel:
            
            break;
        case R.id.btn_confirm:
            // Without a listener set, confirm just closes the dialog and places no order.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gtc_buy_sell_confirmation);
        ButterKnife.bind(this);
        
        // The checkbox is hidden and never given a change listener, so onCheckedChanged is not
        // reached from it.
        cbDoNotShowAgain.setVisibility(View.GONE);
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window is 90% of the screen width, e.g. 720 px gives 648 px.
        int width = (int) (dm.widthPixels * .9);
        
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        WindowManager.LayoutParams lpOld = getWindow().getAttributes();
        lp.copyFrom(lpOld);
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        
        // A sell switches the title text and makes its background green; the booking branches
        // below may replace the sell text but keep the green.
        if (!buy) {
            txtTitle.setText("GTC SELL\nOrder Confirmation");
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
    
    /**
     * Must run after onCreate because it writes into bound views; it also re-enables confirm and
     * clears isOrdering, which makes it the reset point between orders.
     */
    public void setData() {
        try {
            txtStock.setText(stock.getFirstName() + "\nRegular Board");
            txtPrice.setText(stock.getPrice() + " IDR");
            txtVolume.setText(stock.getVolume() + " Lot");
            
            txtTotal.setText("0 IDR");
            // Total is price times volume times 100, e.g. price 1,250 and volume 2 give 250,000
            // IDR; a parse failure leaves the 0 IDR set just before.
            double total = Double.parseDouble(stock.getPrice().replaceAll(",", "")) *
                    Double.parseDouble(stock.getVolume().replaceAll(",", "")) * 100;
            txtTotal.setText(priceFormat.format(total) + " IDR");
            
            // Suffix B maps to Bid, A to Offer and anything else to Last; a null suffix throws,
            // skipping the rest including the reset of confirm and isOrdering.
            String suffix = "Last";
            if (stock.getSuffix().equals("B")) {
                suffix = "Bid";
            } else if (stock.getSuffix().equals("A")) {
                suffix = "Offer";
            }
            
            String ifS = suffix + " " + stock.getPrefix() + " " + stock.getNickname();
            
            txtIf.setText(ifS);
            
            txtTill.setText(stock.getZip());
            isOrdering = false;
            btnConfirm.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (compoundButton.getId() == cbDoNotShowAgain.getId()) {
        }
    }
    
    public void setDialogBuySellListener(DialogBuySellListener dialogBuySellListener) {
        this.dialogBuySellListener = dialogBuySellListener;
    }
    
    /**
     * Writes the BOOK BUY title whatever buy holds; the null check lets callers use it before
     * onCreate has bound the views.
     */
    public void setTitle() {
        if(txtTitle != null)
        	txtTitle.setText("BOOK BUY\nOrder Confirmation");
    }
}
