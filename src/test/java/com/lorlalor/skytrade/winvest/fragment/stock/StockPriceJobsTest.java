/*
 * Drives the stock quote screen and the portfolio screen after a login, with the shared
 * preferences store cleared before and after each test. The tests seed lists in PrefStore, open
 * the screen, act through search, favourite, setting and the right-hand menu, and then read both
 * the views and what PrefStore now holds. search and the setting steps start a second activity
 * with next and return to the main screen with back.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import static com.lorlalor.skytrade.winvest.JobScreens.back;
import static com.lorlalor.skytrade.winvest.JobScreens.codes;
import static com.lorlalor.skytrade.winvest.JobScreens.dialog;
import static com.lorlalor.skytrade.winvest.JobScreens.idle;
import static com.lorlalor.skytrade.winvest.JobScreens.listed;
import static com.lorlalor.skytrade.winvest.JobScreens.name;
import static com.lorlalor.skytrade.winvest.JobScreens.next;
import static com.lorlalor.skytrade.winvest.JobScreens.stocks;
import static com.lorlalor.skytrade.winvest.JobScreens.spinnerItems;
import static com.lorlalor.skytrade.winvest.JobScreens.storedWatchlists;
import static com.lorlalor.skytrade.winvest.JobScreens.tap;
import static com.lorlalor.skytrade.winvest.JobScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;
import storage.PrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E6, E8, E9 and the right-hand menu, from Stock Quote (and Portfolio), logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StockPriceJobsTest {
    /**
     * Set by openStockQuote, which each test calls after seeding the store.
     */
    private ActMain main;

    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
        // Clearing the store here and again in @After keeps recent stocks and watchlists from one
        // test out of the next.
        JobScreens.clearStore();
    }

    @After
    public void stopServer() {
        JobScreens.clearStore();
        AppSession.stopServer();
    }

    private void openStockQuote() throws Exception {
        main = AppSession.logIn("demo", "demo123");
        main.findViewById(R.id.btn_stock_price).performClick();
        idle();
    }

    private String field(int id) {
        // Looks the id up in the whole activity, so it works whatever fragment is currently
        // showing.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Picks a stock on the search screen opened by btn_search. */
    private void search(String typed, String code) throws Exception {
        main.findViewById(R.id.btn_search).performClick();
        // next returns the activity that the click on btn_search started.
        Activity search = next(main);
        ((EditText) search.findViewById(R.id.field_code)).setText(typed);
        ListView rows = search.findViewById(R.id.lv_search_stock);
        // Waits until every listed code contains the typed text, ignoring case, so the tap below
        // lands on a filtered list.
        AppSession.until(() -> listed(rows).stream().allMatch(c -> c.toLowerCase().contains(typed.toLowerCase())));
        tap(rows, code);
        back(main, search);
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    @Test
    public void searchReturnsThePickedStockAndKeepsTheTenLatestDistinctStocksNewestFirst() throws Exception {
        // Ten recent stocks are seeded, the limit that the list is checked against.
        PrefStore.put("recent_stock_view", stocks("ASII", "BBCA", "X2", "X3", "X4", "X5", "X6", "X7", "X8", "X9"));
        openStockQuote();

        search("BB", "BBCA");
        assertEquals("BBCA", field(R.id.field_code));
        AppSession.until(() -> "9,800".equals(field(R.id.txt_last)));
        // BBCA was already in the list, so picking it leaves the order as it was and adds nothing.
        assertEquals("ASII,BBCA,X2,X3,X4,X5,X6,X7,X8,X9", codes(PrefStore.<List<ContactProfile>>get("recent_stock_view")));

        search("tl", "TLKM");
        assertEquals("TLKM", field(R.id.field_code));
        // A new code goes to the front and the tenth entry, X9, is dropped, so the list stays at
        // ten.
        assertEquals("TLKM,ASII,BBCA,X2,X3,X4,X5,X6,X7,X8", codes(PrefStore.<List<ContactProfile>>get("recent_stock_view")));
    }

    @Test
    public void favouriteAddsTheCurrentStockToANewOrAPickedWatchlist() throws Exception {
        openStockQuote();
        // The code shown when the screen opens becomes the first stock of the new watchlist.
        String first = field(R.id.field_code);
        main.findViewById(R.id.btn_favorite).performClick();
        idle();
        dialog().findViewById(R.id.btn_add_new_watchlist).performClick();
        idle();
        Dialog nameDialog = dialog();
        name(nameDialog, "");
        assertEquals("Please input name", ShadowToast.getTextOfLatestToast());
        // An empty name is refused with a toast, and the name dialog stays open.
        assertTrue(nameDialog.isShowing());
        name(nameDialog, "Mine");
        // storedWatchlists gives each stored list as its name, a colon and its codes.
        assertEquals(Arrays.asList("Mine:" + first), storedWatchlists());

        // Confirmed once more for the same stock, which the list already holds.
        main.findViewById(R.id.btn_favorite).performClick();
        idle();
        dialog().findViewById(R.id.btn_confirm).performClick();

        search("AS", "ASII");
        main.findViewById(R.id.btn_favorite).performClick();
        idle();
        tap(dialog().findViewById(R.id.lv_watchlist), 0);
        dialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        // The first stock appears once, so confirming it a second time added no duplicate, and
        // ASII was appended to the list picked at row 0.
        assertEquals(Arrays.asList("Mine:" + first + ",ASII"), storedWatchlists());
        // The spinner lists Recent Stock View first, then the stored watchlists.
        assertEquals(Arrays.asList("Recent Stock View", "Mine"), spinnerItems(main.findViewById(R.id.spinner_1)));
    }

    @Test
    public void menuSettingChoosesTheTabsOfStockQuoteAndPortfolio() throws Exception {
        openStockQuote();
        main.findViewById(R.id.btn_setting).performClick();
        Activity setting = next(main);
        ListView items = setting.findViewById(R.id.lv_stock_price_setting);
        tap(items, 1); // Signal off
        tap(items, 1); // Order Book off
        setting.findViewById(R.id.btn_edit).performClick();
        back(main, setting);
        // Signal and Order Book are gone from the tabs that remain.
        assertEquals(Arrays.asList("PRICE", "DAILY", "FINANCIAL", "DONE H.", "BROKER SUM", "TRADE BOOK", "FOREIGN"),
                tabs(main.findViewById(R.id.tab_stock_price)));

        main.findViewById(R.id.btn_portfolio).performClick();
        idle();
        main.findViewById(R.id.btn_setting).performClick();
        setting = next(main);
        // On the portfolio screen the same setting list controls its tabs; row 0 is Cash.
        tap((ListView) setting.findViewById(R.id.lv_stock_price_setting), 0); // Cash off
        setting.findViewById(R.id.btn_edit).performClick();
        back(main, setting);
        assertEquals(Arrays.asList("STOCK", "HISTORICAL"), tabs(main.findViewById(R.id.tab_my_portfolio)));

        main.findViewById(R.id.btn_stock_price).performClick();
        idle();
        // Going back to stock quote still shows seven tabs, so the choice made earlier is kept.
        assertEquals(7, ((TabLayout) main.findViewById(R.id.tab_stock_price)).getTabCount());
    }

    @Test
    public void rightMenuListsRecentStocksAndWatchlistsWithQuotesAndATapShowsTheStock() throws Exception {
        PrefStore.put("recent_stock_view", stocks("BBCA", "BBRI"));
        PrefStore.put("watchlist", new ArrayList<>(Arrays.asList(new Watchlist(1, "Cars", stocks("ASII", "UNVR")))));
        openStockQuote();
        main.findViewById(R.id.btn_right_menu).performClick();
        idle();
        ListView rows = main.findViewById(R.id.lv_stock_view);
        assertEquals("Recent Stock View", field(R.id.field_recent));
        // Quotes load after the rows are shown, so the wait is on the price in row 1.
        AppSession.until(() -> "5,600".equals(text(rows, 1, R.id.txt_last)));
        assertEquals("BBCA", text(rows, 0, R.id.txt_code));

        ((Spinner) main.findViewById(R.id.spinner_1)).setSelection(1);
        idle();
        assertEquals("Cars", field(R.id.field_recent));
        AppSession.until(() -> "5,200".equals(text(rows, 0, R.id.txt_last)));
        tap(rows, 1);
        // Tapping row 1 of the watchlist puts its code into the quote screen's code field.
        assertEquals("UNVR", field(R.id.field_code));
    }
}
