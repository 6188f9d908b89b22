/*
 * Shows a price panel for an order: it reads an OrderDetail from the intent, steps the price up or
 * down by ticks from MarketData, redraws the change and percent against the previous price, and
 * returns a buy, sell or withdraw choice to the caller. onCreate binds views, registers listeners
 * and then calls initializeOrder, which fills price and prev before the first printPrice. The
 * price and prev fields are shared by every click handler.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;

import butterknife.ButterKnife;
import storage.PrefStore;

import java.text.DecimalFormat;
import java.util.Locale;

import model.OrderDetail;

import app.trading.MarketData;

public class ActBuySell extends BaseCompatActivity implements View.OnClickListener {

    ImageView btnUp;
    ImageView btnDown;
    ImageView imgPrice;
    TextView btnWithdraw;
    Button btnBuy;
    Button btnSell;
    View bgContent;
    TextView txtChgPersen;
    TextView txtChg;
    TextView txtPrice;
    /**
     * The formats take the default locale at construction; under a US locale priceFormat turns
     * 12345.6 into "12,346" and persenFormat turns 5 into "5.00".
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * price is the current order price changed by the tick buttons; prev is the reference price
     * taken from the intent's volume and used for change and percent.
     */
    private double price = 0;
    private double prev = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 0, 1 and 2 are the order types returned to the caller for buy, sell and withdraw.
            case R.id.btn_buy:
                navigateToStockOrder(0);
                break;
            case R.id.btn_sell:
                navigateToStockOrder(1);
                break;
            case R.id.btn_withdraw:
                navigateToStockOrder(2);
                break;
            case R.id.btn_up:
                // The price is cast to int before asking for the next tick, so any fraction is
                // dropped first, e.g. 1250.7 is looked up as 1250.
                price = MarketData.getInstance().nextTick((int) price);
                printPrice();
                break;
            case R.id.btn_down:
                price = MarketData.getInstance().previousTick((int) price);
                printPrice();
                break;
            // Tapping the background dismisses the panel without setting a result.
            case R.id.bg_content:
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sell);
        ButterKnife.bind(this);
        // Any exception from locking portrait is ignored, so the screen still opens.
        try {
            //noinspection ResourceType
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        } catch (Exception ex) {
        }
        bgContent.setOnClickListener(this);
        btnUp.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnSell.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
        btnDown.setOnClickListener(this);
        initializeOrder();
    }


    @Override
    public void onResume() {
        try {
            super.onResume();

            // On every resume the default locale and the resource configuration are set to US; the
            // handler keeps a failure here from breaking the resume.
            Locale locale = Locale.US;
            Locale.setDefault(locale);
            Configuration config = getBaseContext().getResources().getConfiguration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void initializeOrder() {
        try {
            // The title "1,250" has its commas removed and parses to 1250.0, and the volume
            // becomes prev. Missing extras, a null title or unparseable text are printed and leave
            // price and prev at 0.
            OrderDetail info = (OrderDetail) getIntent().getExtras().get("price");
            price = Double.parseDouble(info.getTitle().replaceAll(",", ""));
            prev = info.getVolume();
            printPrice();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void navigateToStockOrder(int type) {
        // Without the is_login flag (default false) the login screen opens instead and no result
        // is set; either way the panel closes at the end.
        if (!PrefStore.get("is_login", false)) {
            navigateTo(new ActLogin());
        }
        else {
            // When logged in, the price formatted without decimals is passed to setUserId, then
            // RESULT_OK with an order extra holding the type goes to the parent activity if there
            // is one, else to this one.
            MarketData.getInstance().setUserId(priceFormat.format(price));
            Intent intent = new Intent();
            intent.putExtra("order", type);
            if (getParent() != null)
                getParent().setResult(Activity.RESULT_OK, intent);
            else
                setResult(Activity.RESULT_OK, intent);
        }
        closeActivity();
    }

    private void printPrice() {
        try {
            // Example: price 1050 and prev 1000 give chg 50, the texts "1,050", "50" and "5.00%",
            // all in the colour from getPriceChangeColor, and the up triangle; equal prices show
            // the ic_exit image.
            double chg = (price - prev);
            int color = MarketData.getInstance().getPriceChangeColor(getResources(), price, prev);
            txtPrice.setText((priceFormat.format(price)));
            txtChg.setText((priceFormat.format(chg)));
            txtChgPersen.setText(persenFormat.format(100 * chg / prev) + "%");
            txtPrice.setTextColor(color);
            txtChg.setTextColor(color);
            txtChgPersen.setTextColor(color);
            if (price > prev) {
                imgPrice.setImageResource(R.drawable.ic_triangle_up);
            } else if (price < prev) {
                imgPrice.setImageResource(R.drawable.ic_triangle_down);
            } else {
                imgPrice.setImageResource(R.drawable.ic_exit);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
