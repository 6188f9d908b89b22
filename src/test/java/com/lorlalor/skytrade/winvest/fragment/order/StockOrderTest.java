/*
 * Tests Stock Order from the bottom bar. Each test logs in as demo from a fresh app state, with a
 * server started before and stopped after. Most tests enter the trading PIN through stockOrder and
 * place orders with buy (calculator, buy tap, confirm). They then compare the screen with the
 * server's orders, portfolio fields and holdings. Figures use lots of 100 shares, so 10 lots at
 * 3370 total 3,370,000.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import static com.lorlalor.skytrade.winvest.fragment.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.dialog.DialogBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Stock Order (bottom bar): the trading PIN, the account choice, buy, sell, amend, withdraw and the
 * order list tab, each checked against what the stand-in server then keeps.
 * The client drops a second order of a stock at one price within 3 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class StockOrderTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() throws Exception {
        AppSession.stopServer();
        fresh();
    }

    private static ActMain stockOrder() throws Exception {
        ActMain main = open(R.id.btn_stock_order);
        pin("123456");
        return main;
    }

    private static void buy(ActMain main, String price, String lots) throws Exception {
        calculator(main, R.id.field_price, price, lots);
        click(main, R.id.btn_buy);
        confirm();
    }

    @Test
    public void pinIsAskedWrongOnesRefusedUpToTheRetryLimitThenTheRightOneUnlocksTrading() throws Exception {
        // open does not enter the PIN here, so the latest dialog is the trading-login one it
        // raised.
        ActMain main = open(R.id.btn_stock_order);
        Dialog asked = dialog();
        assertTrue(asked instanceof DialogLoginTrading && asked.isShowing());
        // Each of the first three wrong PINs sets the field error with its retry number.
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            pin("111111");
            AppSession.until(() -> ("Invalid PIN Retry #" + n).equals(error(asked, R.id.field_pin)));
        }
        // The fourth wrong PIN locks retries. 500 ms on the main clock leave the lock message in
        // place, and trading stays logged out.
        pin("111111");
        AppSession.until(() -> "Number of PIN Retry > 3. Please wait for Retry.".equals(error(asked, R.id.field_pin)));
        later(500);
        assertEquals("Number of PIN Retry > 3. Please wait for Retry.", error(asked, R.id.field_pin));
        assertFalse(MarketData.getInstance().isLoggedIn());

        // After cancelling, a buy tap raises a new login dialog instead of sending. Once the right
        // PIN closes it, buy must be tapped again to reach the confirmation.
        asked.findViewById(R.id.btn_cancel).performClick();
        calculator(main, R.id.field_price, "3350", "1");
        click(main, R.id.btn_buy);
        Dialog again = dialog();
        assertTrue(again instanceof DialogLoginTrading && again != asked);
        pin("123456");
        AppSession.until(() -> !again.isShowing());
        assertEquals("Login Trading OK", ShadowToast.getTextOfLatestToast());
        assertTrue(MarketData.getInstance().isLoggedIn());
        click(main, R.id.btn_buy);
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        // The one order rests: 1 lot left, 0 done, 1 ordered, status 0.
        assertEquals("B 3350 1/0/1 0\n", orders("ACC01"));
    }

    @Test
    public void theChosenAccountShowsItsBuyingPowerAndTakesTheOrders() throws Exception {
        ActMain main = stockOrder();
        assertEquals("ACC01 - Demo Investor", text(main, R.id.txt_account));
        assertEquals("BP: 50,000,000", text(main, R.id.txt_cash));
        click(main, R.id.btn_account);
        Dialog pick = dialog();
        ((EditText) pick.findViewById(R.id.field_account)).setText("ACC03 - Demo Investor Margin");
        confirm();
        AppSession.until(() -> text(main, R.id.txt_account).equals("ACC03 - Demo Investor Margin"));
        // The buying power shown is portfolio field 2 of ACC03.
        assertEquals("BP: " + String.format("%,d", portfolio("ACC03", 2)), text(main, R.id.txt_cash));
        assertEquals("BP: 30,000,000", text(main, R.id.txt_cash));

        // 100 lots at 3357 come to 33,570,000, over ACC03's 30,000,000 buying power, so the order
        // is cancelled. 2 lots at 3355 (671,000) go through.
        buy(main, "3357", "100");
        AppSession.until(() -> text(main, R.id.txt_message).equals("Over Limit, Order Canceled."));
        buy(main, "3355", "2");
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        assertEquals("B 3355 2/0/2 0\n", orders("ACC03"));
        // The orders went to ACC03 only, so ACC01's list is empty.
        assertEquals("", orders("ACC01"));
    }

    @Test
    public void buyChecksPriceAndVolumeThenOneOrderRestsAndOneFills() throws Exception {
        ActMain main = stockOrder();
        long cash = portfolio("ACC01", 3);
        // the page opens on the last price; a price of 0 is refused
        AppSession.until(() -> text(main, R.id.field_price).equals("3,390"));
        // A null volume leaves the calculator's volume untouched, so these steps set the price
        // alone.
        calculator(main, R.id.field_price, "0", null);
        click(main, R.id.btn_buy);
        assertEquals("Please Enter Price.", ShadowToast.getTextOfLatestToast());
        calculator(main, R.id.field_price, "3370", null);
        click(main, R.id.btn_buy);
        assertEquals("Please Enter Volume.", ShadowToast.getTextOfLatestToast());

        // the helpers: lots that the cash and the buying power cover at this price
        click(main, R.id.btn_max_cash);
        // The expected figure is cash plus portfolio field 7, divided by 337,000, the cost of one
        // lot at 3370.
        assertEquals(String.valueOf((cash + portfolio("ACC01", 7)) / 337000), text(main, R.id.field_volume));
        // 148 is 50,000,000, ACC01's buying power, divided by 337,000 and rounded down.
        assertEquals("148", text(main, R.id.txt_max_limit));
        calculator(main, R.id.field_volume, null, "10");
        assertEquals("3,370,000", text(main, R.id.txt_total));
        click(main, R.id.btn_buy);
        DialogBuySellConfirmation confirmation = (DialogBuySellConfirmation) dialog();
        assertEquals("TLKM\nRegular Board", ((android.widget.TextView) confirmation.findViewById(R.id.txt_stock)).getText().toString());
        assertEquals("3,370,000 IDR", ((android.widget.TextView) confirmation.findViewById(R.id.txt_total)).getText().toString());
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        assertEquals("BUY", text(main, R.id.txt_title_notif));

        // 3 lots at 3415 fill at 3,410, which then shows as the last price.
        buy(main, "3415", "3");
        AppSession.until(() -> text(main, R.id.txt_last).equals("3,410"));
        // the same stock at the same price again within 3 s is not sent
        buy(main, "3415", "3");
        later(500);
        assertEquals("B 3370 10/0/10 0\nB 3415 0/3/3 2\n", orders("ACC01"));
        // The holding grows from 10 lots to 13, that is 1,300 shares, and field 16 is 300 shares
        // at the 3,410 fill price.
        assertEquals(1000 + 300, shares("ACC01", "TLKM"));
        assertEquals(3410 * 300, portfolio("ACC01", 16));
    }

    @Test
    public void sellIsBoundByTheSharesHeldOneFillsOneRestsAndTooManyIsRefused() throws Exception {
        ActMain main = stockOrder();
        tab(main, 1);
        // The max-sell figure is the 10 lots of TLKM held. Tapping it fills the volume and leaves
        // the price at the last 3,390.
        AppSession.until(() -> text(main, R.id.txt_max_sell).equals("10"));
        click(main, R.id.btn_max_sell);
        assertEquals("10", text(main, R.id.field_volume));
        assertEquals("3,390", text(main, R.id.field_price));
        // 4 lots at 3385 fill at 3,390 and 6 lots at 3430 rest. That covers all 10 lots held, so
        // one more lot at 3440 is refused as a short sell.
        calculator(main, R.id.field_price, "3385", "4");
        click(main, R.id.btn_sell);
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        assertEquals("SELL", text(main, R.id.txt_title_notif));
        calculator(main, R.id.field_price, "3430", "6");
        click(main, R.id.btn_sell);
        confirm();
        later(500);
        calculator(main, R.id.field_price, "3440", "1");
        click(main, R.id.btn_sell);
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Short Sell, Order Canceled."));

        assertEquals("S 3385 0/4/4 2\nS 3430 6/0/6 0\n", orders("ACC01"));
        // 1,000 shares less the 400 sold leaves 600, and after refresh max sell reads 0 with the
        // other 6 lots in the resting order.
        assertEquals(600, shares("ACC01", "TLKM"));
        click(main, R.id.btn_refresh);
        AppSession.until(() -> text(main, R.id.txt_max_sell).equals("0"));
        // Field 7 gains the sale less 0.25%: 3,390 × 400 = 1,356,000, less 3,390, is 1,352,610,
        // giving 51,352,610.
        assertEquals(Math.round(50000000 + 3390 * 400 * (1 - 0.0025)), portfolio("ACC01", 7));
    }

    private static RecyclerView openOrders(ActMain main) throws Exception {
        // Both orders are priced to rest, with the main clock run 500 ms between them. The wait
        // then counts server rows, so the list holds two.
        buy(main, "3360", "5");
        later(500);
        buy(main, "3345", "2");
        AppSession.until(() -> orders("ACC01").split("\n").length == 2);
        tab(main, 2);
        RecyclerView list = view(main, R.id.rv_code);
        AppSession.until(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void amendAnOpenOrdersPriceFromItsRow() throws Exception {
        ActMain main = stockOrder();
        RecyclerView list = openOrders(main);
        // Tapping row 0 loads the 3360 order into the form, with its remaining lots shown as "5
        // Lot".
        row(list, 0).performClick();
        assertEquals("3,360", text(main, R.id.field_price));
        assertEquals("5", text(main, R.id.field_volume));
        assertEquals("5 Lot", text(main, R.id.field_rest_volume));
        calculator(main, R.id.field_price, "0", null);
        click(main, R.id.btn_amend);
        assertEquals("Please Enter Price.", ShadowToast.getTextOfLatestToast());

        // After the amend the order stays first on the server, with its new price and 8 lots. The
        // list shows the new price only after a refresh.
        calculator(main, R.id.field_price, "3365", "8");
        click(main, R.id.btn_amend);
        assertEquals("3,365 IDR", ((android.widget.TextView) dialog().findViewById(R.id.txt_price)).getText().toString());
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        assertEquals("AMEND", text(main, R.id.txt_title_notif));
        assertEquals("B 3365 8/0/8 0\nB 3345 2/0/2 0\n", orders("ACC01"));
        click(main, R.id.btn_refresh);
        AppSession.until(() -> cell(row(view(main, R.id.rv_content), 0), R.id.txt_price).equals("3,365"));
    }

    @Test
    public void withdrawAnOpenOrderTakesItOffTheList() throws Exception {
        ActMain main = stockOrder();
        RecyclerView list = openOrders(main);
        // Row 1 is the 3345 order. The server keeps it with status 4, while the tab drops it on
        // refresh.
        row(list, 1).performClick();
        click(main, R.id.btn_withdraw);
        assertEquals("2 Lot", ((android.widget.TextView) dialog().findViewById(R.id.txt_volume)).getText().toString());
        confirm();
        AppSession.until(() -> text(main, R.id.txt_title_notif).equals("WITHDRAW"));
        assertEquals("Order Sent.", text(main, R.id.txt_message));
        assertEquals("B 3360 5/0/5 0\nB 3345 2/0/2 4\n", orders("ACC01"));
        click(main, R.id.btn_refresh);
        AppSession.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("3,360", cell(row(view(main, R.id.rv_content), 0), R.id.txt_price));
    }

    @Test
    public void orderListTabShowsEveryOrderWithItsState() throws Exception {
        ActMain main = stockOrder();
        buy(main, "3416", "2");
        later(500);
        buy(main, "3340", "1");
        AppSession.until(() -> orders("ACC01").split("\n").length == 2);
        tab(main, 3);
        RecyclerView codes = view(main, R.id.rv_code);
        AppSession.until(() -> codes.getAdapter().getItemCount() == 2);
        // The 3416 order fills at 3,410 and shows Matched. The 3340 order stays Open, with 0 done
        // and 0 as its done price.
        assertEquals("Matched", cell(row(codes, 0), R.id.txt_status));
        assertEquals("Open", cell(row(codes, 1), R.id.txt_status));
        RecyclerView content = view(main, R.id.rv_content);
        assertEquals("3,416|2|2|0|3,410", line(row(content, 0)));
        assertEquals("3,340|1|0|1|0", line(row(content, 1)));
    }

    /** Price, ordered, done and rest lots, and the average done price of an order-list row. */
    private static String line(android.view.View row) {
        return cell(row, R.id.txt_price) + "|" + cell(row, R.id.txt_qty) + "|" + cell(row, R.id.txt_done_qty) + "|"
                + cell(row, R.id.txt_rest_qty) + "|" + cell(row, R.id.txt_done_price);
    }
}
