/*
 * Drives two screens in Robolectric and reads the rows their list adapters produce, checking
 * formatted prices, percentages, volumes and broker sums. The calculator is started directly, with
 * an order book passed as an intent extra. The broker test logs in against a server that
 * AppSession starts, and stops it when done. Rows are read through the text helper, which asks the
 * adapter for a new view instead of relying on the ListView having laid out children.
 */
package com.lorlalor.skytrade.winvest.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The list adapters' rows, through the screens that fill them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenListsTest {

    /**
     * Passing null as the convert view makes the adapter inflate and bind a new row on each call,
     * so this works even though the list was never measured or drawn; the id must name a TextView
     * inside that row.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatorShowsTheOrderBookItWasGivenBidsAboveOffers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActCalculator.class)
                .putExtra("order_book", "<ob _p='1000' _b0='990|500|0|5' _o0='1010|300|0|3' />");
        ActCalculator activity = Robolectric.buildActivity(ActCalculator.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.lv_stock);
        // Twenty rows for a book with one bid and one offer: the bid is expected at position 9 and
        // the offer at 10, so the two single levels meet at the middle. The -1.00% matches 990
        // measured against the 1000 given as _p, (990 − 1000) / 1000. Grouping commas appear only
        // from four digits, as in 1,010.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("990", text(list, 9, R.id.txt_price));
        assertEquals("-1.00%", text(list, 9, R.id.txt_percent));
        assertEquals("500", text(list, 9, R.id.txt_volume));
        assertEquals("1,010", text(list, 10, R.id.txt_price));
    }

    @Test
    public void brokerScreenSuggestsCodesThenListsThePickedStocksBrokersByTab() throws Exception {
        AppSession.startServer();
        try {
            ActMain main = AppSession.logIn("demo", "demo123");
            ListView menu = main.getSupportFragmentManager().findFragmentById(R.id.frame_left).getView().findViewById(R.id.lv_menu);
            // Menu position 11 opens the broker screen; idling the main looper runs the posted
            // fragment change before frame_content is read.
            menu.performItemClick(null, 11, 11);
            shadowOf(Looper.getMainLooper()).idle();
            View broker = main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getView();
            ((TabLayout) broker.findViewById(R.id.tab_broker)).getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();

            // the field takes typing once touched
            broker.findViewById(R.id.field_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            ((EditText) broker.findViewById(R.id.field_search)).setText("TL");
            // Moves the looper clock on by 600 ms so that work the typing posted with a delay of
            // up to that long runs before the suggestions are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ListView codes = broker.findViewById(R.id.lv_code);
            assertEquals(1, codes.getAdapter().getCount());
            assertEquals("TLKM", text(codes, 0, R.id.txt_code));
            assertEquals("Telkom Indonesia Tbk", text(codes, 0, R.id.txt_name));

            codes.performItemClick(null, 0, 0);
            ListView brokers = broker.findViewById(R.id.lv_broker_sum);
            // The broker sums arrive asynchronously after the pick, so the test waits for a first
            // row. The sell tab is then read without waiting, so the same list is expected to be
            // rebuilt from data already loaded.
            AppSession.until(() -> brokers.getAdapter().getCount() > 0);
            assertEquals("YP", text(brokers, 0, R.id.txt_bk));
            assertEquals("40,800,000", text(brokers, 0, R.id.txt_buy));
            broker.findViewById(R.id.tab_sell).performClick();
            assertEquals("CC", text(brokers, 0, R.id.txt_bk));
            assertEquals("40,800,000", text(brokers, 0, R.id.txt_sell));
            assertEquals("-20,460,000", text(brokers, 0, R.id.txt_net));
        } finally {
            // Stopping in finally frees the server even when an assertion fails, so later tests
            // can start their own.
            AppSession.stopServer();
        }
    }
}
