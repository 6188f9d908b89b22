/*
 * Drives the GTC Order screen, opened from left-menu row 20, through placing, rejecting and
 * withdrawing good-till orders, then checks the server's own lists. Each test starts a server
 * before and stops it after. It then clears the app's kept state with fresh, so the next test logs
 * in as on a new install. Orders go through order, which keys price and lots into the calculator,
 * picks the good-till day and taps a button. gtc reads the server's GTC orders back as text, and
 * orders reads the day orders they place.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import static com.lorlalor.skytrade.winvest.fragment.order.OrderScreens.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * GTC Order (left menu): orders good till a date at most 30 days on, their withdrawal and list,
 * checked against the stand-in server's GTC orders and the day orders they place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class GtcOrderTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() throws Exception {
        AppSession.stopServer();
        fresh();
    }

    /** Side price lots status and the days from today to the good-till date of each GTC order. */
    private static String gtc() {
        StringBuilder sb = new StringBuilder();
        // Rows are split on '|' and fields on '#'. Rows under 3 characters, such as an empty tail
        // after the last '|', are skipped. f[12] is the good-till date in d/M/yyyy, so a date
        // picked 30 days ahead prints 30.
        for (String r : ask("gtcorderlist", "ACC01").split("\\|")) {
            if (r.length() < 3) continue;
            String[] f = r.split("#");
            LocalDate till = LocalDate.parse(f[12], DateTimeFormatter.ofPattern("d/M/yyyy"));
            sb.append(f[3]).append(' ').append(f[5]).append(' ').append(f[6]).append(' ').append(f[8]).append(' ')
                    .append(ChronoUnit.DAYS.between(LocalDate.now(), till)).append('\n');
        }
        return sb.toString();
    }

    private static void order(ActMain main, int button, String price, String lots, int days) {
        calculator(main, R.id.field_price, price, lots);
        // The date is picked before the button so that the tap sends the order instead of raising
        // the missing-date toast.
        pickDate(main, days);
        click(main, button);
    }

    @Test
    public void theGoodTillDateMustBeWithinThirtyDays() throws Exception {
        ActMain main = open(-20);
        pin("123456");
        calculator(main, R.id.field_price, "3300", "2");
        click(main, R.id.btn_buy);
        // Without a picked date the tap only shows a toast. 31 days is over the limit, -1 is
        // before today, and 30 is the largest day accepted.
        assertEquals("Please Enter Good Till Date.", ShadowToast.getTextOfLatestToast());
        order(main, R.id.btn_buy, "3300", "2", 31);
        assertEquals("Good Till Date Max is 30 days.", ShadowToast.getTextOfLatestToast());
        order(main, R.id.btn_buy, "3300", "2", -1);
        assertEquals("Invalid Good Till Date.", ShadowToast.getTextOfLatestToast());
        order(main, R.id.btn_buy, "3300", "2", 30);
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));

        tab(main, 1);
        // Tab 1 is the sell side, and there 0 days, that is today, is accepted too.
        order(main, R.id.btn_sell, "9900", "2", 31);
        assertEquals("Good Till Date Max is 30 days.", ShadowToast.getTextOfLatestToast());
        order(main, R.id.btn_sell, "9900", "2", 0);
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));

        // Both GTC orders keep status 1. Each has placed a day order with 2 lots left, none done
        // and status 0.
        assertEquals("B 3300 2 1 30\nS 9900 2 1 0\n", gtc());
        assertEquals("B 3300 2/0/2 0\nS 9900 2/0/2 0\n", orders("ACC01"));
    }

    @Test
    public void aWithdrawnGtcOrderLeavesTheWithdrawTabAndShowsInTheList() throws Exception {
        ActMain main = open(-20);
        pin("123456");
        order(main, R.id.btn_buy, "3250", "1", 10);
        confirm();
        AppSession.until(() -> text(main, R.id.txt_message).equals("Order Sent."));
        order(main, R.id.btn_buy, "3240", "3", 20);
        confirm();
        // The message already reads "Order Sent." from the first order, so the wait counts server
        // rows instead. Two rows split into 2, while none or one split into 1.
        AppSession.until(() -> gtc().split("\n").length == 2);

        tab(main, 2);
        RecyclerView working = view(main, R.id.rv_code);
        AppSession.until(() -> working.getAdapter().getItemCount() == 2);
        // Row 0 on the withdraw tab is the 3250 order, the first one placed.
        row(working, 0).performClick();
        click(main, R.id.btn_withdraw);
        confirm();
        // Withdrawal moves the GTC order to status 4, and its day order too, as the next line
        // shows. The 3240 order stays as it was.
        AppSession.until(() -> gtc().startsWith("B 3250 1 4 "));
        assertEquals("B 3250 1/0/1 4\nB 3240 3/0/3 0\n", orders("ACC01"));
        // The withdraw tab keeps the withdrawn row until it is refreshed.
        click(main, R.id.btn_refresh);
        AppSession.until(() -> working.getAdapter().getItemCount() == 1);

        tab(main, 3);
        RecyclerView all = view(main, R.id.rv_code);
        AppSession.until(() -> all.getAdapter().getItemCount() == 2);
        // The list tab keeps withdrawn orders: the 3250 one shows Withdraw and the other shows
        // Working.
        assertEquals("Withdraw", cell(row(all, 0), R.id.txt_status));
        assertEquals("Working", cell(row(all, 1), R.id.txt_status));
    }
}
