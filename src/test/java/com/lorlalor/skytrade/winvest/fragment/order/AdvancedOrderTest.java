/*
 * Places and withdraws advanced orders through the order screen, using OrderScreens helpers to key
 * values, confirm dialogs and query the server. Each order carries a price, lots, an IF price with
 * a condition, and a good-till date. advanced() reduces the server's advanced order list to one
 * short line an order, while orders and shares report ordinary orders and holdings. AppSession
 * starts the server for each test, and fresh() runs after it stops.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import static com.lorlalor.skytrade.winvest.fragment.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Advanced Order (left menu): orders sent when the market meets their condition, kept until their
 * date; the withdraw and list tabs. TLKM last traded at 3,390.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class AdvancedOrderTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() throws Exception {
        AppSession.stopServer();
        fresh();
    }

    /** Side price lots status and condition of the account's advanced orders, one a line. */
    private static String advanced() {
        StringBuilder sb = new StringBuilder();
        // Records are split on | and fields on #; any piece shorter than 3 characters, such as an
        // empty tail after the last |, is skipped.
        for (String r : ask("aorderlist", "ACC01").split("\\|")) {
            if (r.length() < 3) continue;
            String[] f = r.split("#");
            // Fields 3, 5, 6 and 7 are side, price, lots and status. Fields 8 to 10 are joined
            // with no spaces into the condition, so L, > and 3400 become L>3400.
            sb.append(f[3]).append(' ').append(f[5]).append(' ').append(f[6]).append(' ').append(f[7]).append(' ')
                    .append(f[8]).append(f[9]).append(f[10]).append('\n');
        }
        return sb.toString();
    }

    /** Keys price, lots and the IF price, picks the condition and a date 5 days on, and presses the order button. */
    private static void order(ActMain main, int button, String price, String lots, int condition, String ifPrice) {
        // The IF price is keyed on its own, so no lots are passed for it.
        calculator(main, R.id.field_price, price, lots);
        calculator(main, R.id.field_ifprice, ifPrice, null);
        ((Spinner) view(main, R.id.spinner_equal)).setSelection(condition);
        pickDate(main, 5);
        click(main, button);
    }

    @Test
    public void ordersWaitForTheirConditionAndGoOutWhenItIsMet() throws Exception {
        ActMain main = open(-19);
        pin("123456");
        calculator(main, R.id.field_price, "3420", "2");
        click(main, R.id.btn_buy);
        // With no IF price the buy is refused with a toast; the next press is refused for the
        // missing date.
        assertEquals("Please Enter IF Price.", ShadowToast.getTextOfLatestToast());
        calculator(main, R.id.field_ifprice, "3400", null);
        click(main, R.id.btn_buy);
        assertEquals("Please Enter Good Till Date.", ShadowToast.getTextOfLatestToast());

        // Condition 1 shows as Last > in the confirm dialog and is stored as L>; condition 2 below
        // is stored as L<.
        order(main, R.id.btn_buy, "3420", "2", 1, "3400");
        assertEquals("Last > 3,400", cell(dialog().getWindow().getDecorView(), R.id.txt_if));
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        tab(main, 1);
        order(main, R.id.btn_sell, "3300", "3", 2, "3400");
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));

        // last 3,390: the buy waits (status 1), the sell went out (3) and filled at the best bid
        assertEquals("B 3420 2 1 L>3400\nS 3300 3 3 L<3400\n", advanced());
        // The sell whose condition was met appears as one ordinary order, and the TLKM holding
        // after it is 700 shares.
        assertEquals("S 3300 0/3/3 2\n", orders("ACC01"));
        assertEquals(700, shares("ACC01", "TLKM"));
    }

    @Test
    public void workingOrdersAreListedAndOneIsWithdrawn() throws Exception {
        ActMain main = open(-19);
        pin("123456");
        order(main, R.id.btn_buy, "3500", "1", 1, "3500");
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        order(main, R.id.btn_buy, "3200", "4", 2, "3200");
        confirm();
        // Waits on the server list instead of the message, because the second order gives the same
        // message text as the first, so that wait would pass at once.
        AppSession.until(() -> advanced().split("\n").length == 2);

        tab(main, 2);
        RecyclerView working = view(main, R.id.rv_code);
        AppSession.until(() -> working.getAdapter().getItemCount() == 2);
        // Row 1 is the second order, 4 lots at 3,200, as the withdraw dialog then shows.
        row(working, 1).performClick();
        click(main, R.id.btn_withdraw);
        assertEquals("4 Lot", cell(dialog().getWindow().getDecorView(), R.id.txt_volume));
        confirm();
        AppSession.until(() -> text(main, R.id.txt_title_notif).equals("ADVANCED WITHDRAW"));
        assertEquals("Order Sent.", text(main, R.id.txt_message));
        // The withdrawn order stays in the list with status 4, while the other keeps status 1.
        assertEquals("B 3500 1 1 L>3500\nB 3200 4 4 L<3200\n", advanced());

        tab(main, 3);
        RecyclerView all = view(main, R.id.rv_code);
        AppSession.until(() -> all.getAdapter().getItemCount() == 2);
        assertEquals("Working", cell(row(all, 0), R.id.txt_status));
        assertEquals("Withdraw", cell(row(all, 1), R.id.txt_status));
    }
}
