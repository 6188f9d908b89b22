/*
 * Exercises the stock quote screen for the default stock: its header, its tab pages, the ten-level
 * order book screen and the buy/sell sheet opened from a bid row. The @Before method starts both
 * servers, logs in, opens left menu row 1 and waits until the last price and the buyer list are
 * filled. page switches tabs within the same frame, and the last test follows the picked price
 * from the sheet into the order screens.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import static com.lorlalor.skytrade.winvest.MarketScreens.cell;
import static com.lorlalor.skytrade.winvest.MarketScreens.count;
import static com.lorlalor.skytrade.winvest.MarketScreens.pass;
import static com.lorlalor.skytrade.winvest.MarketScreens.text;
import static com.lorlalor.skytrade.winvest.MarketScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import app.trading.TradeClient;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.MarketScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActBuySell;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActTenOrder;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import webserver.WebServer;

/** Stock Quote (left menu row 1) for TLKM on the stand-in's market: its tab pages, the ten-level book and the buy/sell sheet. */
@RunWith(RobolectricTestRunner.class)
public class StockQuoteTest {
    private ActMain main;
    private View quote;

    @Before
    public void openStockQuote() throws Exception {
        WebServer.start();
        AppSession.startServer();
        main = MarketScreens.logIn();
        quote = MarketScreens.openFromMenu(main, 1).getView();
        // Both conditions must hold, so every test starts with the header and the broker list
        // loaded.
        waitFor(() -> text(quote, R.id.txt_last).equals("3,390") && count(quote.findViewById(R.id.lv_buyer)) > 0);
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    /**
     * Every tab draws into the same frame_stock_price, so the view returned holds whatever page
     * was selected last.
     */
    private View page(int tab) throws InterruptedException {
        ((TabLayout) quote.findViewById(R.id.tab_stock_price)).getTabAt(tab).select();
        pass(300);
        return quote.findViewById(R.id.frame_stock_price);
    }

    @Test
    public void quoteHeaderAndTabPagesShowTheStocksMarket() throws Exception {
        // The change is 3,390 − 3,400 = −10, and −10 / 3,400 ≈ −0.29%.
        assertEquals("-10", text(quote, R.id.txt_chg));
        assertEquals("-0.29%", text(quote, R.id.txt_chg_persen));
        assertEquals("Prev: 3,400", text(quote, R.id.txt_prev));

        // price: best bid under the offers, totals of each side, top broker by value bought
        View price = quote.findViewById(R.id.frame_stock_price);
        // The bid list starts with the best bid at row 0, while the offer list ends with the best
        // offer at row 9, the last of its ten rows.
        assertEquals("3,390", cell(price.findViewById(R.id.rv_bottom), 0, R.id.txt_value));
        assertEquals("3,410", cell(price.findViewById(R.id.rv_top), 9, R.id.txt_value));
        assertEquals("370,000", text(price, R.id.txt_sum_bid));
        assertEquals("430,000", text(price, R.id.txt_sum_offer));
        assertEquals("4,590", text(price, R.id.txt_limit_high));
        assertEquals("YP", cell(price.findViewById(R.id.lv_buyer), 0, R.id.txt_code));

        View signal = page(1);
        waitFor(() -> text(signal, R.id.txt_signal).equals("BUY"));
        assertEquals("3,385.00", text(signal, R.id.txt_label1));

        View daily = page(3);
        waitFor(() -> count(daily.findViewById(R.id.rv_content)) == 7);
        assertEquals("3,390", cell(daily.findViewById(R.id.rv_content), 6, R.id.txt_close));
        // this week and this month close at today's 3,390, 10 under yesterday's close
        int[] tabs = {R.id.tab_weekly, R.id.tab_monthly};
        // The week pattern uses W, the week of the month, and the default locale, so the labels
        // must be built the same way as the screen builds them.
        String[] now = {new SimpleDateFormat("yyyy MMM W").format(new Date()), new SimpleDateFormat("yyyy MMM").format(new Date())};
        for (int t = 0; t < 2; t++) {
            daily.findViewById(tabs[t]).performClick();
            int row = 0;
            while (!cell(daily.findViewById(R.id.rv_date), row, R.id.txt_date).equals(now[t])) row++;
            assertEquals("3,390", cell(daily.findViewById(R.id.rv_content), row, R.id.txt_close));
            assertEquals("-10", cell(daily.findViewById(R.id.rv_content), row, R.id.txt_change));
        }

        View done = page(5);
        waitFor(() -> count(done.findViewById(R.id.rv_time)) == 3);
        assertEquals("09:06:50", cell(done.findViewById(R.id.rv_time), 0, R.id.txt_date));
        assertEquals("CC", cell(done.findViewById(R.id.rv_content), 0, R.id.txt_value_2));

        // foreign flow of the last three months: the day 70 trading days back is left out
        View foreign = page(8);
        // The first wait only ensures rows exist; the exact count is asserted after it.
        waitFor(() -> count(foreign.findViewById(R.id.rv_content)) > 0);
        assertEquals(6, count(foreign.findViewById(R.id.rv_content)));
        assertEquals("-2,500", cell(foreign.findViewById(R.id.rv_content), 0, R.id.txt_net_buy));

        View financial = page(4);
        ((EditText) financial.findViewById(R.id.field_year)).setText("2023");
        ((Spinner) financial.findViewById(R.id.spinner_quarter)).setSelection(3);
        pass(100);
        quote.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> text(financial, R.id.txt_eps).equals("250.00"));
        assertEquals("149.00", text(financial, R.id.txt_total_sales));
        assertEquals("13.56", text(financial, R.id.txt_per));
        // last-price ratios: 3,390 / EPS 250 and 3,390 / book value 1,500
        assertEquals("13.56", text(financial, R.id.txt_last_per));
        assertEquals("2.26", text(financial, R.id.txt_last_pbv));
    }

    @Test
    public void tenOrderShowsBothSidesOfTheBook() throws Exception {
        quote.findViewById(R.id.btn_ten_order).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActTenOrder.class.getName(), intent.getComponent().getClassName());
        ActTenOrder ten = Robolectric.buildActivity(ActTenOrder.class, intent).setup().get();
        View rows = ten.findViewById(R.id.lv_ten_top);
        // the book of a stock already on screen is pushed when it changes: a bid of 3 lots at 3,395
        TradeClient.getInstance().sendLoginTrading(ten, "123456");
        // A bid of 3 lots at 3,395 shows as 300 in the book and raises the bid total from 370,000
        // to 370,300.
        TradeClient.getInstance().sendBuy(ten, "ACC01", "TLKM", 3395, 3);
        waitFor(() -> text(ten, R.id.txt_sum_bid).equals("370,300"));

        assertEquals("3,395", cell(rows, 0, R.id.txt_value_2));
        assertEquals("300", cell(rows, 0, R.id.txt_value_1));
        // Each row pairs one bid level with one offer level, so row 1 holds the bid at 3,390 next
        // to the offer at 3,420.
        assertEquals("3,390", cell(rows, 1, R.id.txt_value_2));
        assertEquals("3,420", cell(rows, 1, R.id.txt_value_3));
        assertEquals("430,000", text(ten, R.id.txt_sum_offer));
        assertEquals("Avg:3,399", text(ten, R.id.txt_volume));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void bidRowOpensTheBuySellSheetWhoseTickedPriceFillsTheBuyOrder() throws Exception {
        RecyclerView bids = quote.findViewById(R.id.rv_bottom);
        waitFor(() -> bids.getChildCount() > 0);
        bids.getChildAt(0).performClick();
        // The bid row starts the sheet for a result, which is why the request is read with
        // getNextStartedActivityForResult.
        ShadowActivity.IntentForResult sheet = shadowOf(main).getNextStartedActivityForResult();
        Activity buySell = Robolectric.buildActivity(ActBuySell.class, sheet.intent).setup().get();
        assertEquals("3,390", text(buySell, R.id.txt_price));

        buySell.findViewById(R.id.btn_up).performClick();
        buySell.findViewById(R.id.btn_up).performClick();
        buySell.findViewById(R.id.btn_down).performClick();
        // Two steps up and one down move 3,390 to 3,400, and 3,400 equals the previous close,
        // which gives 0.00%.
        assertEquals("3,400", text(buySell, R.id.txt_price));
        assertEquals("0.00%", text(buySell, R.id.txt_chg_persen));
        buySell.findViewById(R.id.btn_buy).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(buySell).getResultCode());

        // Robolectric does not pass the result back on its own, so it is handed to the main screen
        // here with the sheet's result intent.
        shadowOf(main).receiveResult(sheet.intent, Activity.RESULT_OK, shadowOf(buySell).getResultIntent());
        pass(300);
        JobScreens.throughTutorial(main);
        // The buy result replaces the content with the stock order screen, and its price field
        // carries 3,400.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof FragmentStockOrder);
        waitFor(() -> main.findViewById(R.id.field_price) != null);
        assertEquals("3,400", text(main.findViewById(R.id.frame_content), R.id.field_price));

        // the menu opened from the action bar keeps the picked price for the advanced sell page
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ListView menu = main.findViewById(R.id.frame_left).findViewById(R.id.lv_menu);
        // Row 19 is clicked with its own row view from the adapter, so the handler receives a real
        // view.
        menu.performItemClick(menu.getAdapter().getView(19, null, menu), 19, 19);
        pass(300);
        JobScreens.throughTutorial(main);
        ((TabLayout) main.findViewById(R.id.tab_order)).getTabAt(1).select();
        pass(300);
        // Tab 1 of the order screen keeps the same 3,400 picked in the sheet.
        assertEquals("3,400", text(main.findViewById(R.id.frame_content), R.id.field_price));
    }
}
