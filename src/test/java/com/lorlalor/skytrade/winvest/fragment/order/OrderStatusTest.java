/*
 * Places orders on Stock Order, then opens Order Status (left-menu row 21) or Trade List (row 22)
 * and checks their rows and filters against what the server reports. afterOrders sends the orders
 * and waits until the server holds them all, so each test reads complete lists. codes flattens a
 * list's rows into text for a single comparison. A filter takes effect only when a spinner
 * selection is followed by a refresh tap.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import static com.lorlalor.skytrade.winvest.fragment.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.Spinner;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Order Status and Trade List (left menu) after orders placed on Stock Order: their rows and
 * filters against the stand-in server's orders and trades.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderStatusTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() throws Exception {
        AppSession.stopServer();
        fresh();
    }

    /** Places the orders on Stock Order ("B3417x2" buys 2 lots at 3,417) and opens a left-menu row. */
    private static ActMain afterOrders(int menuRow, String... orders) throws Exception {
        ActMain main = open(R.id.btn_stock_order);
        pin("123456");
        for (String o : orders) {
            // The code's layout is fixed: side at 0, a four-digit price at 1 to 4, 'x' at 5 and
            // the lots from 6. So "S3386x3" sells 3 lots at 3386 on tab 1.
            tab(main, o.charAt(0) == 'B' ? 0 : 1);
            calculator(main, R.id.field_price, o.substring(1, 5), o.substring(6));
            click(main, o.charAt(0) == 'B' ? R.id.btn_buy : R.id.btn_sell);
            confirm();
        }
        // Orders are confirmed without waiting between them, so this wait is on the server's order
        // count matching how many were given.
        AppSession.until(() -> orders("ACC01").split("\n").length == orders.length);
        JobScreens.openMenu(main);
        settle();
        ((ListView) main.findViewById(R.id.lv_menu)).performItemClick(null, menuRow, menuRow);
        settle();
        return main;
    }

    private static String codes(RecyclerView list, int... cells) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row scrolls each position into view before its cells are read. Every cell is
            // followed by a space and each row by a newline, which is why expected text ends rows
            // with " \n".
            for (int c : cells) sb.append(cell(row(list, i), c)).append(' ');
            sb.append('\n');
        }
        return sb.toString();
    }

    @Test
    public void orderStatusListsTheOrdersAndFiltersBySideAndStatus() throws Exception {
        ActMain main = afterOrders(21, "B3417x2", "B3335x1", "S3386x3");
        RecyclerView list = view(main, R.id.rv_code);
        AppSession.until(() -> list.getAdapter().getItemCount() == 3);
        // The 3417 buy and the 3386 sell filled, while the 3335 buy rests. The cash line is the
        // server's portfolio field 3 with grouping commas.
        assertEquals("BUY Matched \nBUY Open \nSELL Matched \n", codes(list, R.id.txt_side, R.id.txt_status));
        assertEquals("CASH BALANCE : " + String.format("%,d", portfolio("ACC01", 3)), text(main, R.id.txt_cash));

        ((Spinner) view(main, R.id.spinner_2)).setSelection(2);
        settle();
        click(main, R.id.btn_refresh);
        AppSession.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("SELL Matched \n", codes(list, R.id.txt_side, R.id.txt_status));

        ((Spinner) view(main, R.id.spinner_2)).setSelection(0);
        ((Spinner) view(main, R.id.spinner_3)).setSelection(1);
        settle();
        click(main, R.id.btn_refresh);
        AppSession.until(() -> codes(list, R.id.txt_side, R.id.txt_status).equals("BUY Open \n"));
        assertEquals("3,335 1 0 1 \n", codes(view(main, R.id.rv_content), R.id.txt_price, R.id.txt_qty, R.id.txt_done_qty,
                R.id.txt_rest_qty));
    }

    @Test
    public void tradeListShowsTheDayTradesAndFiltersBySide() throws Exception {
        ActMain main = afterOrders(22, "B3418x1", "S3387x2");
        RecyclerView list = view(main, R.id.rv_content);
        AppSession.until(() -> list.getAdapter().getItemCount() == 2);
        // The fills come at 3,410 and 3,390, not at the 3418 and 3387 limits, and the server holds
        // two trades.
        assertEquals("Buy 3,410 1 \nSell 3,390 2 \n", codes(list, R.id.txt_cmd, R.id.txt_price, R.id.txt_qty));
        assertEquals(2, ask("tradelist", "ACC01").split("\\|").length);

        ((Spinner) view(main, R.id.spinner_1)).setSelection(2);
        settle();
        click(main, R.id.btn_refresh);
        AppSession.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sell 3,390 2 \n", codes(list, R.id.txt_cmd, R.id.txt_price, R.id.txt_qty));
    }
}
