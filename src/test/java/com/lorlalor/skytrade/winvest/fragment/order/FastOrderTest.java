/*
 * Places, amends and withdraws orders by tapping the Fast Order ladder, a RecyclerView of price
 * rows with buy and sell cells. It then compares the cells with the server's order list. Every
 * order here takes two taps on the same cell and then a confirm, and lots come from the calculator
 * button. A cell that holds the account's own orders shows their count and total lots.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import static com.lorlalor.skytrade.winvest.fragment.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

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
 * Fast Order (bottom bar): one-tap orders on the order-book ladder, and amend, withdraw and
 * withdraw-all from it, checked against the stand-in server's orders. Ladder rows 8 and 9 are the
 * offers at 3,420 and 3,410, rows 10 and 11 the bids at 3,390 and 3,380.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class FastOrderTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() throws Exception {
        AppSession.stopServer();
        fresh();
    }

    /**
     * Opens Fast Order from the bottom bar and enters the PIN. When lots is not null, it also keys
     * that lot count on the calculator.
     */
    private static ActMain fastOrder(String lots) throws Exception {
        ActMain main = open(R.id.btn_fast_order);
        pin("123456");
        if (lots != null) calculator(main, R.id.btn_calculator, null, lots);
        return main;
    }

    /** Taps a ladder cell (buy or sell side) once. */
    private static void tap(ActMain main, int row, int side) {
        row(view(main, R.id.rv_fast_order), row).findViewById(side).performClick();
        // settle lets the click's work run before the caller taps again.
        settle();
    }

    private static String cellOf(ActMain main, int row, int side) {
        return cell(row(view(main, R.id.rv_fast_order), row), side);
    }

    @Test
    public void twoTapsOnTheLadderBuyOrSellThere() throws Exception {
        ActMain main = fastOrder(null);
        tap(main, 10, R.id.txt_buy);
        tap(main, 10, R.id.txt_buy);
        // With no lots keyed, the second tap gives the volume toast instead of a dialog.
        assertEquals("Please Enter Volume for Order.", ShadowToast.getTextOfLatestToast());
        calculator(main, R.id.btn_calculator, null, "5");
        assertEquals("5", text(main, R.id.btn_calculator));

        tap(main, 10, R.id.txt_buy);
        tap(main, 10, R.id.txt_buy);
        // Row 10 is the 3,390 bid, so the order price comes from the row tapped.
        assertEquals("3,390 IDR", cell(dialog().getWindow().getDecorView(), R.id.txt_price));
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        assertEquals("BUY", text(main, R.id.txt_title_notif));
        tap(main, 9, R.id.txt_sell);
        tap(main, 9, R.id.txt_sell);
        confirm();
        AppSession.until(() -> text(main, R.id.txt_title_notif).equals("SELL"));
        // The pause lets the ladder pick up the new orders before its cells are read.
        later(1600);
        // One order of 5 lots shows as 1 (5).
        assertEquals("1 (5)", cellOf(main, 10, R.id.txt_buy));
        assertEquals("1 (5)", cellOf(main, 9, R.id.txt_sell));
        // Both orders are open at their row prices with status 0.
        assertEquals("B 3390 5/0/5 0\nS 3410 5/0/5 0\n", orders("ACC01"));
    }

    @Test
    public void ownOrdersOnTheLadderAreAmendedAndWithdrawn() throws Exception {
        ActMain main = fastOrder("4");
        tap(main, 11, R.id.txt_buy);
        tap(main, 11, R.id.txt_buy);
        confirm();
        later(500);
        tap(main, 8, R.id.txt_sell);
        tap(main, 8, R.id.txt_sell);
        confirm();
        later(1600);
        // Waits until the 3,380 buy shows on its row before it is amended.
        AppSession.until(() -> cellOf(main, 11, R.id.txt_buy).equals("1 (4)"));

        // amend: the order's row, then the row of the new price
        tap(main, 11, R.id.txt_buy);
        // Tapping a cell that holds an order opens that order's dialog. After amend, the new price
        // is chosen by tapping txt_select_left on row 10.
        dialog().findViewById(R.id.btn_amend).performClick();
        settle();
        tap(main, 10, R.id.txt_select_left);
        Dialog amend = dialog();
        // The amend dialog lists the single buy order being moved.
        assertEquals(1, ((ListView) amend.findViewById(R.id.lv_withdraw)).getCount());
        amend.findViewById(R.id.btn_withdraw).performClick();
        settle();
        // The amended buy now sits at 3,390 with 4 lots, so row 11 empties and row 10 shows 1 (4).
        AppSession.until(() -> orders("ACC01").startsWith("B 3390 4/0/4 0\n"));
        later(1600);
        assertEquals("1 (4)", cellOf(main, 10, R.id.txt_buy));
        assertEquals("", cellOf(main, 11, R.id.txt_buy));

        // withdraw all of the sell side
        click(main, R.id.btn_right);
        // The btn_right list holds only the sell order, which withdraw-all then removes.
        Dialog all = dialog();
        assertEquals(1, ((ListView) all.findViewById(R.id.lv_withdraw)).getCount());
        all.findViewById(R.id.btn_withdraw_all).performClick();
        settle();
        // withdraw the buy from its row
        tap(main, 10, R.id.txt_buy);
        // Withdrawing from the row takes two presses, each on the dialog shown at that moment.
        dialog().findViewById(R.id.btn_withdraw).performClick();
        settle();
        dialog().findViewById(R.id.btn_withdraw).performClick();
        settle();
        // Both orders now carry status 4, and afterwards their ladder cells are empty.
        AppSession.until(() -> orders("ACC01").equals("B 3390 4/0/4 4\nS 3420 4/0/4 4\n"));
        later(1600);
        assertEquals("", cellOf(main, 10, R.id.txt_buy));
        assertEquals("", cellOf(main, 8, R.id.txt_sell));
    }
}
