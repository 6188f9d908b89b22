/*
 * Drives the home dashboard, the signal list and the signal library through MarketScreens helpers
 * and checks the figures they render. Each test starts the web server and the app server, logs in
 * to reach ActMain, and reads whichever fragment sits in the content frame. waitFor polls until
 * rows and text that load asynchronously appear, and pass lets a fixed time go by after
 * navigation. Tapping rows changes the shared MarketData default stock, so teardown resets it.
 */
package com.lorlalor.skytrade.winvest.fragment.aro;

import static com.lorlalor.skytrade.winvest.MarketScreens.cell;
import static com.lorlalor.skytrade.winvest.MarketScreens.count;
import static com.lorlalor.skytrade.winvest.MarketScreens.pass;
import static com.lorlalor.skytrade.winvest.MarketScreens.text;
import static com.lorlalor.skytrade.winvest.MarketScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.MarketScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.fragment.order.stockorder.FragmentSell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webserver.WebServer;

/** The home dashboard, the signal list and the signal library, on the web stand-in's signals and overview. */
@RunWith(RobolectricTestRunner.class)
public class SignalScreensTest {
    /**
     * Set anew by each test's login; every helper reads its views through it.
     */
    private ActMain main;

    @Before
    public void logIn() throws Exception {
        WebServer.start();
        AppSession.startServer();
        main = MarketScreens.logIn();
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
        // the rows tapped here made another stock the default; the next tests start on TLKM again
        MarketData.getInstance().setDefaultStockCode("TLKM");
    }

    private View content() {
        // Looked up on each call because navigation replaces the fragment in frame_content. A View
        // kept from before a navigation would still belong to the old screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getView();
    }

    @Test
    public void homeShowsTheOverviewAndASignalRowOpensItsLibrary() throws Exception {
        View home = content();
        ListView signals = home.findViewById(R.id.lv_running_trade);
        // Both conditions are needed because the five signal rows and the index value arrive
        // separately. Asserting either one early would see an empty list or blank text.
        waitFor(() -> count(signals) == 5 && text(home, R.id.txt_ihsg_value).length() > 0);
        assertEquals("7,035.214", text(home, R.id.txt_ihsg_value));
        home.findViewById(R.id.tab_currency).performClick();
        // Switching to the currency tab refills lv_item, and the pause lets that happen before row
        // 0 is read.
        pass(100);
        assertEquals("USD-IDR", cell(home.findViewById(R.id.lv_item), 0, R.id.txt_title));
        assertEquals("15,875.000", cell(home.findViewById(R.id.lv_item), 0, R.id.txt_price));

        assertEquals("BBCA", cell(signals, 3, R.id.txt_code));
        // Position 3 is the BBCA row checked just above; the click is passed no view, with
        // position and id both 3.
        signals.performItemClick(null, 3, 3);
        pass(300);
        // Fetched after the pause because the click replaced the home fragment with the library
        // screen.
        View library = content();
        waitFor(() -> text(library, R.id.txt_signal).equals("SELL"));
        assertEquals("BBCA", text(library, R.id.field_code));
        assertEquals("DOWNTREND", text(library, R.id.txt_trend));
    }

    @Test
    public void signalListFiltersBySide() throws Exception {
        main.findViewById(R.id.btn_stock_recommend).performClick();
        pass(300);
        View running = content();
        ListView rows = running.findViewById(R.id.lv_running_trade);
        // Waiting on the last row's price as well as the count ensures the rows are filled in
        // before their cells are read.
        waitFor(() -> count(rows) == 5 && cell(rows, 4, R.id.txt_price).equals("3,390"));
        assertEquals("Premium", text(running, R.id.txt_login));
        assertEquals("TLKM", cell(rows, 4, R.id.txt_code));

        running.findViewById(R.id.radio_sell).performClick();
        // The SELL filter leaves a single row.
        waitFor(() -> count(rows) == 1);
        assertEquals("BBCA", cell(rows, 0, R.id.txt_code));
        assertEquals("SELL", cell(rows, 0, R.id.txt_volume));
        running.findViewById(R.id.radio_hold).performClick();
        // Waits on the code rather than the count because the HOLD filter also yields one row. A
        // count of 1 would already hold while the SELL row is still shown.
        waitFor(() -> cell(rows, 0, R.id.txt_code).equals("ASII"));
        assertEquals(1, count(rows));
    }

    @Test
    public void libraryShowsTheStocksSignalAndItsSellShortcutOpensTheOrder() throws Exception {
        main.findViewById(R.id.btn_aro_library).performClick();
        pass(300);
        View library = content();
        // With no row tapped, the library opens on the default stock TLKM, which teardown restores
        // after other tests change it.
        waitFor(() -> text(library, R.id.txt_signal).equals("BUY"));
        assertEquals("TLKM", text(library, R.id.field_code));
        assertEquals("3,300", text(library, R.id.txt_value1));
        assertEquals("3,800", text(library, R.id.txt_value2));
        assertEquals(" 09:15:00", text(library, R.id.txt_last_update));

        library.findViewById(R.id.btn_sell).performClick();
        pass(300);
        // The sell shortcut puts its order page in frame_order, not frame_content.
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.frame_order);
        assertTrue(page instanceof FragmentSell);
    }
}
