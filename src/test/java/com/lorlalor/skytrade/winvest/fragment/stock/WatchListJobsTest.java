/*
 * Tests the watch list screen end to end: each test seeds the PrefStore, logs in, opens the list
 * through openWatchList, then drives taps through the JobScreens helpers. Results are checked both
 * on screen and in the store, through storedWatchlists in "name:CODE,CODE" form and spinnerItems.
 * Setup and teardown both clear the store around the server's lifetime, so every test starts with
 * no saved lists or recent stocks. Seeding with save or PrefStore.put comes before openWatchList
 * in each test, so the lists are already stored when the screen reads them.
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
import static com.lorlalor.skytrade.winvest.JobScreens.storedWatchlists;
import static com.lorlalor.skytrade.winvest.JobScreens.tap;
import static com.lorlalor.skytrade.winvest.JobScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;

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
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** E1-E5: My Watchlist and the screens it opens, logged in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WatchListJobsTest {
    /**
     * Set only by openWatchList; spinnerItems, fromMenu and the test bodies read it, so
     * openWatchList must run before any of them.
     */
    private ActMain main;

    @Before
    public void startServer() throws Exception {
        // The server is started before the store is cleared, and stopped only after the second
        // clear, so the store is never left holding a previous test's lists.
        AppSession.startServer();
        JobScreens.clearStore();
    }

    @After
    public void stopServer() {
        JobScreens.clearStore();
        AppSession.stopServer();
    }

    /**
     * The list argument is a spinner position: 0 is "Recent Stock View", then one entry per saved
     * list, and the last is "+ Add New Watchlist". With nothing saved, position 1 is that add
     * entry.
     */
    private void openWatchList(int list) throws Exception {
        main = AppSession.logIn("demo", "demo123");
        main.findViewById(R.id.btn_watch_list).performClick();
        // Lets the click's work finish so the spinner exists before it is looked up; the second
        // idle lets the selection callback run.
        idle();
        ((Spinner) main.findViewById(R.id.spinner_type)).setSelection(list);
        idle();
    }

    /**
     * The varargs are copied into an ArrayList under the "watchlist" key; calling it with no lists
     * stores an empty list.
     */
    private static void save(Watchlist... lists) {
        PrefStore.put("watchlist", new ArrayList<>(Arrays.asList(lists)));
    }

    /**
     * Reads main's spinner, so it reflects the lists only after openWatchList and after any back()
     * that returned to main.
     */
    private List<String> spinnerItems() {
        return JobScreens.spinnerItems(main.findViewById(R.id.spinner_type));
    }

    /** Opens the watchlist menu dialog (btn_edit on a saved list) and taps one of its entries. */
    private <T extends Activity> T fromMenu(int entry) throws Exception {
        // btn_edit opens a menu dialog only when a saved list is selected; on position 0 it opens
        // the delete screen directly, as the last test shows.
        main.findViewById(R.id.btn_edit).performClick();
        idle();
        dialog().findViewById(entry).performClick();
        idle();
        // T is inferred from the caller's variable, so callers get an Activity without a cast.
        return next(main);
    }

    @Test
    public void watchlistShowsLiveQuotesInListBarAndChartViewsAndATapOpensTheOrderScreen() throws Exception {
        // One saved list, so spinner position 1 is "Banks" and its rows are BBCA at 0 and BBRI at
        // 1.
        save(new Watchlist(1, "Banks", stocks("BBCA", "BBRI")));
        openWatchList(0);
        ListView basic = main.findViewById(R.id.lv_basic_watchlist);
        ListView bar = main.findViewById(R.id.lv_bar_watchlist);
        assertEquals(View.GONE, bar.getVisibility());
        // btn_type cycles the three views in the order basic, bar, chart, then back to basic; the
        // three clicks below walk that whole cycle.
        main.findViewById(R.id.btn_type).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, basic.getVisibility());

        ((Spinner) main.findViewById(R.id.spinner_type)).setSelection(1);
        // The row on screen follows the quotes that come in after it is drawn.
        AppSession.until(() -> bar.getChildCount() > 0
                && "9,800".equals(((TextView) bar.getChildAt(0).findViewById(R.id.txt_price)).getText().toString()));
        assertEquals("Banks", ((TextView) main.findViewById(R.id.field_type)).getText().toString());
        main.findViewById(R.id.btn_type).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lv_chart_watchlist).getVisibility());
        main.findViewById(R.id.btn_type).performClick();
        assertEquals(View.VISIBLE, basic.getVisibility());
        // Row 1 of the basic list is BBRI, so its value cell updating to "5,600" shows the basic
        // view also follows live quotes.
        AppSession.until(() -> "5,600".equals(text(basic, 1, R.id.txt_value)));

        // Tapping a row goes through the tutorial before the order screen appears. The tapped
        // row's code then becomes the default stock code in MarketData, which is why BBRI is
        // expected.
        tap(basic, 1);
        JobScreens.throughTutorial(main);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof FragmentStockOrder);
        assertEquals("BBRI", MarketData.getInstance().getDefaultStockCode());
    }

    @Test
    public void newWatchlistNeedsANameAndTakesTheStocksPickedInAnIndexTab() throws Exception {
        openWatchList(1); // "+ Add New Watchlist" while nothing is saved
        Dialog nameDialog = dialog();
        // An empty name raises the toast and leaves the dialog open; only a non-empty name goes on
        // to the add-stock screen.
        name(nameDialog, "");
        assertEquals("Tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        assertTrue(nameDialog.isShowing());
        name(nameDialog, "Index");

        Activity add = next(main);
        ListView rows = ((StickyListHeadersListView) add.findViewById(R.id.lv_code)).getWrappedList();
        // Before any tab is picked the list holds all three codes. The LQ45 tab drops UNVR and
        // ANTM, and the Kompas100 tab keeps UNVR but still drops ANTM.
        assertTrue(listed(rows).containsAll(Arrays.asList("ANTM", "TLKM", "UNVR")));
        add.findViewById(R.id.tab_lq45).performClick();
        List<String> lq45 = listed(rows);
        assertTrue(lq45.contains("TLKM") && !lq45.contains("UNVR") && !lq45.contains("ANTM"));
        add.findViewById(R.id.tab_kompas100).performClick();
        List<String> kompas100 = listed(rows);
        assertTrue(kompas100.contains("TLKM") && kompas100.contains("UNVR") && !kompas100.contains("ANTM"));
        // Each tap adds a code to the pick, so txt_count reads "2" after UNVR and BBRI.
        tap(rows, "UNVR");
        tap(rows, "BBRI");
        assertEquals("2", ((TextView) add.findViewById(R.id.txt_count)).getText().toString());
        add.findViewById(R.id.btn_edit).performClick();
        // btn_edit confirms the pick, and back hands control to main.
        back(main, add);

        // UNVR was tapped first yet is stored second, so the stored order is not tap order.
        assertEquals(Arrays.asList("Index:BBRI,UNVR"), storedWatchlists());
        // The new list is placed between the recent entry and the add entry, which makes it
        // position 1.
        assertEquals(Arrays.asList("Recent Stock View", "Index", "+ Add New Watchlist"), spinnerItems());
        ((Spinner) main.findViewById(R.id.spinner_type)).setSelection(1);
        idle();
        ListView basic = main.findViewById(R.id.lv_basic_watchlist);
        assertEquals("BBRI", text(basic, 0, R.id.txt_code));
        assertEquals("UNVR", text(basic, 1, R.id.txt_code));
    }

    @Test
    public void editWatchlistsRenamesOnlyToANonEmptyNameAndDeletesTheTickedLists() throws Exception {
        // With two saved lists, spinner position 1 is Banks, and the edit screen lists both.
        save(new Watchlist(1, "Banks", stocks("BBCA")), new Watchlist(2, "Telco", stocks("TLKM")));
        openWatchList(1);
        Activity edit = fromMenu(R.id.btn_edit_watchlist);

        edit.findViewById(R.id.btn_change_name).performClick();
        Activity rename = next(edit);
        // Row 1 of the rename list is Telco, and the same list sits at row 2 of the edit list. The
        // edit list therefore has one row ahead of the saved lists that the rename list lacks.
        tap(rename.findViewById(R.id.lv_watchlist), 1);
        Dialog nameDialog = dialog();
        // Rename follows the same empty-name rule as creating a list: a toast, and the dialog
        // stays up.
        name(nameDialog, "");
        assertEquals("Tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        assertTrue(nameDialog.isShowing());
        name(nameDialog, "Telecom");
        back(edit, rename);
        ListView lists = edit.findViewById(R.id.lv_watchlist);
        assertEquals("Telecom", text(lists, 2, R.id.txt_name));

        edit.findViewById(R.id.btn_delete).performClick();
        Activity delete = next(edit);
        // Row 0 of the delete list is Banks; once it is deleted, the edit list drops from three
        // rows to two and Telecom moves up to row 1.
        tap(delete.findViewById(R.id.lv_recent_stock_view), 0);
        delete.findViewById(R.id.btn_delete).performClick();
        back(edit, delete);
        assertEquals(2, lists.getAdapter().getCount());
        assertEquals("Telecom", text(lists, 1, R.id.txt_name));

        // Changes reach the store and main's spinner only after btn_refresh and the return to
        // main.
        edit.findViewById(R.id.btn_refresh).performClick();
        back(main, edit);
        assertEquals(Arrays.asList("Telecom:TLKM"), storedWatchlists());
        assertEquals(Arrays.asList("Recent Stock View", "Telecom", "+ Add New Watchlist"), spinnerItems());
    }

    @Test
    public void editStocksAddsDeletesAfterConfirmingAndMovesOrCopiesToAnotherList() throws Exception {
        save(new Watchlist(1, "Banks", stocks("BBCA", "BBRI")), new Watchlist(2, "Telco", stocks("TLKM")));
        openWatchList(1);
        Activity edit = fromMenu(R.id.btn_edit_stock);
        ListView editRows = edit.findViewById(R.id.lv_stock);

        edit.findViewById(R.id.btn_add).performClick();
        Activity add = next(edit);
        tap(((StickyListHeadersListView) add.findViewById(R.id.lv_code)).getWrappedList(), "ASII");
        add.findViewById(R.id.btn_edit).performClick();
        back(edit, add);
        // ASII is added to the edit list, giving 3 rows with BBCA and BBRI.
        assertEquals(3, editRows.getAdapter().getCount());

        edit.findViewById(R.id.btn_delete).performClick();
        Activity delete = next(edit);
        tap(delete.findViewById(R.id.lv_recent_stock_view), "ASII");
        delete.findViewById(R.id.btn_delete).performClick();
        // Pressing delete alone leaves the store unchanged: ASII is still saved until the confirm
        // dialog is accepted.
        assertEquals("Banks:ASII,BBCA,BBRI", storedWatchlists().get(0));
        dialog().findViewById(R.id.btn_confirm).performClick();
        back(edit, delete);
        assertEquals("Banks:BBCA,BBRI", storedWatchlists().get(0));

        edit.findViewById(R.id.btn_move).performClick();
        Activity move = next(edit);
        // Move with no stock ticked shows a "Please select stock" dialog instead of a target list;
        // confirming it only dismisses it.
        move.findViewById(R.id.btn_move).performClick();
        assertEquals("Please select stock", ((TextView) dialog().findViewById(R.id.txt_title)).getText().toString());
        dialog().findViewById(R.id.btn_confirm).performClick();
        tap(move.findViewById(R.id.lv_recent_stock_view), "BBRI");
        move.findViewById(R.id.btn_move).performClick();
        ListView targets = dialog().findViewById(R.id.lv_watchlist);
        // Target row 0 is the list being edited (Banks), which is refused. Row 1 is Telco, so BBRI
        // leaves Banks and is appended after TLKM.
        tap(targets, 0);
        assertEquals("Please select other watchlist", ((TextView) dialog().findViewById(R.id.txt_title)).getText().toString());
        dialog().findViewById(R.id.btn_confirm).performClick();
        tap(targets, 1);
        back(edit, move);
        assertEquals(Arrays.asList("Banks:BBCA", "Telco:TLKM,BBRI"), storedWatchlists());
        // After a move, the edit screen switches to the target list, so the next move or copy
        // starts from Telco.
        assertEquals("Edit Stock Telco", ((TextView) edit.findViewById(R.id.txt_title)).getText().toString());

        edit.findViewById(R.id.btn_move).performClick();
        move = next(edit);
        tap(move.findViewById(R.id.lv_recent_stock_view), "TLKM");
        // Copy offers the same target dialog, including the button that creates a new list.
        move.findViewById(R.id.btn_copy).performClick();
        dialog().findViewById(R.id.btn_add_new_watchlist).performClick();
        idle();
        Dialog nameDialog = dialog();
        name(nameDialog, "");
        // This name dialog uses a different empty-name toast from the create and rename dialogs.
        assertEquals("Please input name", ShadowToast.getTextOfLatestToast());
        name(nameDialog, "Mix");
        back(edit, move);
        // Copy leaves TLKM in Telco and appends the new list last.
        assertEquals(Arrays.asList("Banks:BBCA", "Telco:TLKM,BBRI", "Mix:TLKM"), storedWatchlists());

        edit.findViewById(R.id.btn_refresh).performClick();
        back(main, edit);
        assertEquals(Arrays.asList("Recent Stock View", "Banks", "Telco", "Mix", "+ Add New Watchlist"), spinnerItems());
    }

    @Test
    public void movingStocksIntoANewWatchlistTakesThemOffTheSource() throws Exception {
        save(new Watchlist(1, "Banks", stocks("BBCA", "BBRI")), new Watchlist(2, "Telco", stocks("TLKM")));
        openWatchList(1);
        Activity edit = fromMenu(R.id.btn_edit_stock);
        edit.findViewById(R.id.btn_move).performClick();
        Activity move = next(edit);
        tap(move.findViewById(R.id.lv_recent_stock_view), "BBRI");
        move.findViewById(R.id.btn_move).performClick();
        dialog().findViewById(R.id.btn_add_new_watchlist).performClick();
        idle();
        name(dialog(), "Mix");
        back(edit, move);
        // Unlike the copy above, a move into a newly created list removes BBRI from Banks.
        assertEquals(Arrays.asList("Banks:BBCA", "Telco:TLKM", "Mix:BBRI"), storedWatchlists());
    }

    @Test
    public void clearingRecentlyViewedStocksEmptiesTheRecentList() throws Exception {
        // The recent list is stored under its own key, apart from the saved watchlists, and
        // position 0 shows it.
        PrefStore.put("recent_stock_view", stocks("TLKM", "BBCA"));
        openWatchList(0);
        assertEquals(2, ((ListView) main.findViewById(R.id.lv_basic_watchlist)).getAdapter().getCount());

        // On position 0, btn_edit starts the delete screen itself rather than the menu dialog.
        main.findViewById(R.id.btn_edit).performClick();
        Activity delete = next(main);
        delete.findViewById(R.id.btn_select_all).performClick();
        // Deleting recent stocks takes effect at once with no confirm dialog, unlike the stock
        // deletion in the edit test. The stored list's codes then join to an empty string.
        delete.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, ((ListView) delete.findViewById(R.id.lv_recent_stock_view)).getAdapter().getCount());
        assertEquals("", codes(PrefStore.<List<ContactProfile>>get("recent_stock_view")));

        // Reopening the watch list reads the cleared store, so the basic list is empty too.
        main.findViewById(R.id.btn_watch_list).performClick();
        idle();
        assertEquals(0, ((ListView) main.findViewById(R.id.lv_basic_watchlist)).getAdapter().getCount());
    }
}
