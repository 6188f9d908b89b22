/*
 * Logs in to a server started for each test, opens ActMain's left menu and exercises its session
 * and link entries. These cover the exit dialog and back-press toast, the settings switch that
 * persists, in-app pages and browser intents, the Recent list and the menu search. Each test
 * begins from the @Before state, with the menu open and its container held in menu; tapRow and
 * nextStarted are the shared ways to act on it and observe the result. @After clears the store
 * before the server stops, so quick-menu and recent entries from one test do not carry into the
 * next.
 */
package com.lorlalor.skytrade.winvest.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.trading.MarketData;
import app.trading.TradeClient;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSetting;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentGtcOrder;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentFinancialHistory;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockResearch;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockRanking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ListEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Session and customer-service jobs of ActMain's left menu, after a log-in through the screens. */
@RunWith(RobolectricTestRunner.class)
public class LeftMenuSessionAndLinksTest {
    private ActMain main;
    private View menu;

    @Before
    public void logIn() throws Exception {
        AppSession.startServer();
        main = AppSession.logIn("demo", "demo123");
        JobScreens.openMenu(main);
        // frame_left is the menu's container; rows and buttons are looked up inside it when
        // needed.
        menu = main.findViewById(R.id.frame_left);
    }

    @After
    public void stopServer() {
        JobScreens.clearStore();
        AppSession.stopServer();
    }

    /**
     * Rows are addressed by position alone. Idling afterwards runs any work the tap posted to the
     * main looper, such as a fragment change, before the caller asserts.
     */
    private void tapRow(int position) {
        ((ListView) menu.findViewById(R.id.lv_menu)).performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Each call takes the oldest started intent off the shadow's queue, so two calls return
        // two different launches.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Confirming would log out and call System.exit, which ends the test JVM, so only the way there is run. */
    @Test
    public void exitAsksFirstAndCancelKeepsTheSession() {
        menu.findViewById(R.id.btn_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit Winvest ?", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling must only close the dialog: the activity stays open and the trade connection
        // made at log-in is still up.
        assertFalse(main.isFinishing());
        assertTrue(TradeClient.getInstance().isConnected());

        // A first back press only warns with a toast instead of leaving.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationSettingIsKeptForTheNextVisit() {
        menu.findViewById(R.id.btn_setting).performClick();
        Intent toSetting = nextStarted();
        Activity setting = Robolectric.buildActivity(ActSetting.class, toSetting).setup().get();
        SwitchCompat notification = setting.findViewById(R.id.btn_notification);
        // The starting state is read first, so the test holds whichever way the switch was saved
        // before.
        boolean was = notification.isChecked();
        notification.performClick();
        // The choice is stored as the text "true" or "false".
        assertEquals(String.valueOf(!was), MarketData.getInstance().getAroNotification());

        // A second activity built from the same intent must read the stored value back, showing
        // that it outlives the first instance.
        Activity again = Robolectric.buildActivity(ActSetting.class, toSetting).setup().get();
        assertEquals(!was, ((SwitchCompat) again.findViewById(R.id.btn_notification)).isChecked());
    }

    @Test
    public void websiteRowLoadsTheBrokersSite() {
        // Row 29 shows a WebView inside frame_content instead of starting another activity.
        tapRow(29);
        WebView web = main.findViewById(R.id.frame_content).findViewById(R.id.webview);
        assertEquals("https://www.brokerage.example", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void contactUsFromTheQuickMenuLoadsItsPage() throws Exception {
        // Clearing first leaves the quick menu empty, so the entry added next sits at grid
        // position 0.
        JobScreens.clearStore();
        JobScreens.addToQuickMenu(main, R.id.tab_customer_service, "Contact Us");
        JobScreens.tapQuickMenu(main, 0);
        WebView web = main.findViewById(R.id.frame_content).findViewById(R.id.webview);
        assertEquals("Contact Us", ((TextView) main.findViewById(R.id.frame_content).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("http://www.brokerage.example", shadowOf(web).getLastLoadedUrl());
    }

    /** Screens opened by the full list, the search list and the grid; each Recent row opened moves to the top. */
    @Test
    public void recentRowsListTheLastScreensNewestFirstAndOpenThem() throws Exception {
        JobScreens.clearStore();
        JobScreens.addToQuickMenu(main, R.id.tab_portfolio, "Financial History");
        // Three screens are opened in order, each by a different route. Row 8 gives Top Stock,
        // search row 15 gives GTC Order and quick-menu cell 0 gives Financial History, so the
        // newest-first list reads Financial History, GTC Order, Top Stock.
        tapRow(8);
        JobScreens.openMenu(main);
        menu.findViewById(R.id.btn_menu_search).performClick();
        JobScreens.tap((ListView) menu.findViewById(R.id.lv_search_menu), 15);
        JobScreens.throughTutorial(main);
        JobScreens.tapQuickMenu(main, 0);
        JobScreens.openMenu(main);
        assertEquals(Arrays.asList("Financial History", "GTC Order", "Top Stock"), recentRows());

        Class<?>[] screens = {FragmentStockRanking.class, FragmentGtcOrder.class, FragmentFinancialHistory.class};
        for (Class<?> screen : screens) {
            // Row 38 is the third Recent row, the oldest, and opening it moves it to the top. The
            // loop therefore opens Top Stock, then GTC Order, then Financial History, and after
            // three turns the order is back where it started.
            tapRow(38);
            assertEquals(screen, main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass());
            JobScreens.openMenu(main);
        }
        assertEquals(Arrays.asList("Financial History", "GTC Order", "Top Stock"), recentRows());
    }

    /** The search panel's signal entry is the list's Research row: it opens the research screen. */
    @Test
    public void searchPanelsSignalEntryOpensResearch() throws Exception {
        menu.findViewById(R.id.btn_menu_search).performClick();
        ((EditText) menu.findViewById(R.id.field_search_menu)).setText("Signal");
        ListView found = menu.findViewById(R.id.lv_search_menu);
        // Search results fill asynchronously, so the test waits until exactly one match is listed.
        AppSession.until(() -> found.getAdapter().getCount() == 1);
        JobScreens.tap(found, 0);
        assertEquals(FragmentStockResearch.class, main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass());
    }

    private List<String> recentRows() {
        ListView rows = menu.findViewById(R.id.lv_menu);
        List<String> titles = new ArrayList<>();
        // Recent entries start at position 36 and run to the last row before the footers; footers
        // are left out so that every item read can be cast to ListEntry.
        for (int i = 36; i < rows.getCount() - rows.getFooterViewsCount(); i++) {
            titles.add(((ListEntry) rows.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void closeAccountRowOpensTheBrokersPageInTheBrowser() {
        // Row 30 hands the page to an outside browser with an ACTION_VIEW intent instead of the
        // in-app WebView.
        tapRow(30);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.brokerage.example/closedaccount.html", browser.getDataString());
    }
}
