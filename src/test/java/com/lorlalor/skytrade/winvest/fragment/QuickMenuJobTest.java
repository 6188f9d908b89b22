/*
 * Logs in, opens the quick-menu editor from the left menu and fills it to its nine-entry limit. It
 * then checks that the saved list reappears in ActMain's grid after a pause and resume. The store
 * is cleared before and after each test, so the editor starts with no favourites and leaves none
 * behind. The result is checked twice: in PrefStore's quick_menu entry and in ActMain's grid once
 * it resumes.
 */
package com.lorlalor.skytrade.winvest.fragment;

import static com.lorlalor.skytrade.winvest.JobScreens.idle;
import static com.lorlalor.skytrade.winvest.JobScreens.next;
import static com.lorlalor.skytrade.winvest.JobScreens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.QuickMenuRecyclerAdapter;

import java.util.List;

import model.ListEntry;
import storage.PrefStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** E7: the left menu's quick menu, edited in ActEditQuickMenu and shown again when the main screen resumes. */
@RunWith(RobolectricTestRunner.class)
public class QuickMenuJobTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
        JobScreens.clearStore();
    }

    @After
    public void stopServer() {
        JobScreens.clearStore();
        AppSession.stopServer();
    }

    @Test
    public void quickMenuTakesAtMostNineFavouritesAndTheLeftMenuShowsThem() throws Exception {
        ActMain main = AppSession.logIn("demo", "demo123");
        JobScreens.openMenu(main);
        idle();
        main.findViewById(R.id.btn_edit_quick_menu).performClick();
        // The editor is the activity that the edit button started.
        Activity edit = next(main);
        JobScreens.throughTutorial(edit);
        ListView entries = edit.findViewById(R.id.lv_item);
        AppSession.until(() -> entries.getAdapter().getCount() == 5);
        for (int i = 0; i < 5; i++) tap(entries, i); // the Stock tab's five
        edit.findViewById(R.id.tab_stock_info).performClick();
        // Switching tabs refills the same list, which holds six entries on the stock info tab.
        AppSession.until(() -> entries.getAdapter().getCount() == 6);
        for (int i = 0; i < 4; i++) tap(entries, i);
        // Five taps plus four make nine, so this tenth tap is refused with a toast and the
        // favourite count stays at 9.
        tap(entries, 4);
        assertEquals("User can add up to 9 menu maximum in favorite", ShadowToast.getTextOfLatestToast());
        RecyclerView favourites = edit.findViewById(R.id.rv_quick_menu);
        assertEquals(9, favourites.getAdapter().getItemCount());
        edit.findViewById(R.id.btn_done).performClick();
        List<ListEntry> saved = PrefStore.get("quick_menu");
        assertEquals(9, saved.size());

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming ActMain through the instrumentation is what leads it to show the
        // saved entries again.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        idle();
        QuickMenuRecyclerAdapter grid = (QuickMenuRecyclerAdapter) ((RecyclerView) main.findViewById(R.id.rv_quick_menu)).getAdapter();
        assertEquals(9, grid.getItemCount());
        // The first and ninth grid positions hold Stock Price and News, the first and last of the
        // nine entries picked.
        assertEquals("Stock Price", grid.getItem(0).getTitle());
        assertEquals("News", grid.getItem(8).getTitle());
    }
}
