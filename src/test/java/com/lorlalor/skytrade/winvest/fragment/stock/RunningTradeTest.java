/*
 * Checks the running trade tape and its filter screen. The @Before method logs in, taps the
 * running trade button and keeps the content frame as tape. The tape test places buy orders
 * through TradeClient, with the tape's fragment as listener, and watches how rows arrive while the
 * tape is stopped or running. The filter test builds the activity that the setting button starts
 * and works its radio button and checkboxes.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import static com.lorlalor.skytrade.winvest.MarketScreens.cell;
import static com.lorlalor.skytrade.winvest.MarketScreens.pass;
import static com.lorlalor.skytrade.winvest.MarketScreens.text;
import static com.lorlalor.skytrade.winvest.MarketScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import app.trading.ConnectionListener;
import app.trading.TradeClient;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.MarketScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActRunningTradeFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The running trade tape (bottom bar) with its stop/start, and its filter screen. */
@RunWith(RobolectricTestRunner.class)
public class RunningTradeTest {
    private ActMain main;
    /**
     * The content frame after the running trade button was tapped; both tests read their views
     * from it.
     */
    private View tape;

    @Before
    public void openRunningTrade() throws Exception {
        AppSession.startServer();
        main = MarketScreens.logIn();
        main.findViewById(R.id.btn_running_trade).performClick();
        // pass(300) is given before the frame is read, so the tape fragment is in place.
        pass(300);
        tape = main.findViewById(R.id.frame_content);
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    @Test
    public void tapeShowsTradesLatestFirstAndPausesWhileStopped() throws Exception {
        View rows = tape.findViewById(R.id.lv_running_trade);
        // a tape of 25 rows: today's seven trades, then blank rows
        waitFor(() -> cell(rows, 6, R.id.txt_code).equals("TLKM"));
        // Row 7 comes right after the seven trades and is blank.
        assertEquals("", cell(rows, 7, R.id.txt_code));
        // The newest trade is at row 0, and the last of the seven trades is found at row 6.
        assertEquals("TLKM", cell(rows, 0, R.id.txt_code));
        assertEquals("09:06:50", cell(rows, 0, R.id.txt_time));
        assertEquals("-0.29", cell(rows, 0, R.id.txt_chg_persen));
        assertEquals("ANTM", cell(rows, 1, R.id.txt_code));

        // The fragment showing the tape is itself the ConnectionListener, so it receives the
        // replies to the orders below.
        ConnectionListener listener = (ConnectionListener) main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // A trading login with the PIN comes before any order is sent.
        TradeClient.getInstance().sendLoginTrading(listener, "123456");
        tape.findViewById(R.id.btn_stop).performClick();
        assertEquals("Start", text(tape, R.id.btn_stop));
        // This order is sent while the tape is stopped.
        TradeClient.getInstance().sendBuy(listener, "ACC01", "TLKM", 3410, 2);
        pass(500);
        // After 500 the top row still shows the earlier trade, so no row was added while the tape
        // was stopped.
        assertEquals("09:06:50", cell(rows, 0, R.id.txt_time));

        tape.findViewById(R.id.btn_stop).performClick();
        assertEquals("Stop", text(tape, R.id.btn_stop));
        // Once the tape runs again, a new order should reach the top.
        TradeClient.getInstance().sendBuy(listener, "ACC01", "BBCA", 9825, 1);
        waitFor(() -> cell(rows, 0, R.id.txt_code).equals("BBCA"));
        // The previous top trade moves down to row 1.
        assertEquals("09:06:50", cell(rows, 1, R.id.txt_time));
        assertEquals("9,825", cell(rows, 0, R.id.txt_price));
        // The volume shown is the 1 lot that was ordered, and the price is formatted with a
        // thousands separator.
        assertEquals("1", cell(rows, 0, R.id.txt_volume));
    }

    @Test
    public void filterScreenListsTheSectorsAndEnablesTheRangesTicked() throws Exception {
        // The running trade screen keeps its setting button hidden; its click still opens the filter.
        tape.findViewById(R.id.btn_setting).performClick();
        // The click starts an activity, and its intent is taken from the main screen to build the
        // filter screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity filter = Robolectric.buildActivity(ActRunningTradeFilter.class, intent).setup().get();

        View sectors = filter.findViewById(R.id.lv_sectorial);
        assertEquals("LQ45", cell(sectors, 0, R.id.txt_code));
        assertEquals("FINANCE", cell(sectors, 1, R.id.txt_code));
        ((RadioButton) filter.findViewById(R.id.radio_sectorial)).setChecked(true);
        // Picking the sector option shows the sector list container.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_sectorial).getVisibility());

        CheckBox price = filter.findViewById(R.id.cb_price);
        EditText min = filter.findViewById(R.id.field_price_min);
        price.setChecked(true);
        // Ticking the price checkbox enables the minimum price field.
        assertTrue(min.isEnabled());
        min.setText("3000");
        price.setChecked(false);
        assertFalse(min.isEnabled());
        // Unticking the box disables the field and also clears the text typed into it.
        assertEquals("", min.getText().toString());

        filter.findViewById(R.id.btn_cancel).performClick();
        // Cancel finishes the filter screen.
        assertTrue(filter.isFinishing());
    }
}
