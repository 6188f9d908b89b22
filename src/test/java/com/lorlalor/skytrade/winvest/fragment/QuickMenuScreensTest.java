/*
 * Checks that each title added through the quick-menu editor opens its matching fragment in the
 * main content frame. AppSession starts a server and the JobScreens store is cleared both before
 * and after each test, so favourites saved in one test never reach another. The test logs in,
 * opens the menu, adds titles tab by tab, and then taps the grid by position.
 */
package com.lorlalor.skytrade.winvest.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentEventEducation;
import com.lorlalor.skytrade.winvest.fragment.customerservice.FragmentMessageBox;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentMainOrderList;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentOrderBooking;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentTradeHistory;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentApplicationOfRight;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentFinancialHistory;
import com.lorlalor.skytrade.winvest.fragment.portfolio.FragmentTransfer;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.FragmentStockSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites picked in the quick-menu editor open their screens from the left menu's grid. */
@RunWith(RobolectricTestRunner.class)
public class QuickMenuScreensTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
        // Clearing before the test as well as after matters because the grid positions tapped
        // below assume the grid holds only these nine titles, in the order they are added.
        JobScreens.clearStore();
    }

    @After
    public void stopServer() {
        // Cleared before the server stops, so teardown undoes setup in reverse order.
        JobScreens.clearStore();
        AppSession.stopServer();
    }

    @Test
    public void theEditorsTitlesOpenTheirScreens() throws Exception {
        ActMain main = AppSession.logIn("demo", "demo123");
        JobScreens.openMenu(main);
        JobScreens.addToQuickMenu(main, R.id.tab_stock_info, "Stock Search");
        JobScreens.addToQuickMenu(main, R.id.tab_order, "Order Booking", "Order List", "Trade History");
        JobScreens.addToQuickMenu(main, R.id.tab_portfolio, "Transfer", "Financial History", "Application Of Right");
        JobScreens.addToQuickMenu(main, R.id.tab_customer_service, "Event/Education", "Message Box");
        // Listed in the order the titles were added above, so grid position i must open
        // screens[i]. Adding or reordering a title means editing both lists.
        Class<?>[] screens = {FragmentStockSearch.class, FragmentOrderBooking.class, FragmentMainOrderList.class,
                FragmentTradeHistory.class, FragmentTransfer.class, FragmentFinancialHistory.class,
                FragmentApplicationOfRight.class, FragmentEventEducation.class, FragmentMessageBox.class};
        for (int i = 0; i < screens.length; i++) {
            JobScreens.tapQuickMenu(main, i);
            // Compares exact classes, so a subclass of the expected fragment would fail.
            assertEquals(screens[i], main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass());
        }

        // Event/Education opens on the event page; its education tab loads its own
        JobScreens.tapQuickMenu(main, 7);
        // The WebView is looked up inside the content frame, so it belongs to the Event/Education
        // fragment just opened from position 7.
        WebView web = main.findViewById(R.id.frame_content).findViewById(R.id.webview);
        assertEquals("http://www.detik.com/", shadowOf(web).getLastLoadedUrl());
        ((TabLayout) main.findViewById(R.id.tab_event_education)).getTabAt(1).select();
        // Selecting tab index 1 makes the same WebView load another page, which the shadow's last
        // loaded URL shows.
        assertEquals("https://www.google.co.id", shadowOf(web).getLastLoadedUrl());
    }
}
