package com.lorlalor.skytrade.winvest.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActEditWatchlist;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActRenameWatchlist;
import com.lorlalor.skytrade.winvest.activity.ActStockSearchDetail;
import com.lorlalor.skytrade.winvest.fragment.FragmentHome;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentTechnical;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;
import storage.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The list adapters' rows, through the screens that fill them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenListsTest {

    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void stockScreenerShowsItsResultRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActStockSearchDetail.class).putExtra("type", 1);
        ActStockSearchDetail activity = Robolectric.buildActivity(ActStockSearchDetail.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.lv_search_stock);
        assertEquals(25, list.getAdapter().getCount());
        assertNotNull(list.getAdapter().getView(0, null, list).findViewById(R.id.txt_name));
    }

    @Test
    public void calculatorShowsTheOrderBookItWasGivenBidsAboveOffers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActCalculator.class)
                .putExtra("order_book", "<ob _p='1000' _b0='990|500|0|5' _o0='1010|300|0|3' />");
        ActCalculator activity = Robolectric.buildActivity(ActCalculator.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.lv_stock);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("990", text(list, 9, R.id.txt_price));
        assertEquals("-1.00%", text(list, 9, R.id.txt_percent));
        assertEquals("500", text(list, 9, R.id.txt_volume));
        assertEquals("1,010", text(list, 10, R.id.txt_price));
    }

    @Test
    public void editWatchlistListsRecentStocksFirstThenTheSavedWatchlists() {
        List<ContactProfile> stocks = Arrays.asList(new ContactProfile("BBCA", "Bank Central Asia"), new ContactProfile("TLKM", "Telkom"));
        PrefStore.put("watchlist", new ArrayList<>(Arrays.asList(new Watchlist(1, "Banks", new ArrayList<>(stocks)))));

        ActEditWatchlist activity = Robolectric.buildActivity(ActEditWatchlist.class).setup().get();

        ListView list = activity.findViewById(R.id.lv_watchlist);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Recent Stock View", text(list, 0, R.id.txt_name));
        assertEquals("Banks", text(list, 1, R.id.txt_name));
        assertEquals("2 Stock", text(list, 1, R.id.txt_count));
    }

    @Test
    public void renamingAWatchlistSavesTheListWithTheNewName() {
        PrefStore.put("watchlist", new ArrayList<>(Arrays.asList(new Watchlist(1, "Banks", new ArrayList<ContactProfile>()),
                new Watchlist(2, "Miners", new ArrayList<ContactProfile>()))));
        ActRenameWatchlist activity = Robolectric.buildActivity(ActRenameWatchlist.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_watchlist);

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.field_new_watchlist)).setText("Coal");
        dialog.findViewById(R.id.btn_confirm).performClick();

        List<Watchlist> saved = PrefStore.get("watchlist");
        assertEquals("Banks", saved.get(0).getName());
        assertEquals("Coal", saved.get(1).getName());
    }

    private static View host(Fragment fragment) {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void homeShowsItsSummaryAndForumRows() {
        View home = host(FragmentHome.newInstance());

        ListView summary = home.findViewById(R.id.lv_home);
        assertEquals(10, summary.getAdapter().getCount());
        assertEquals("USD-IDR", text(summary, 0, R.id.txt_title));
        assertEquals("0.58%", text(summary, 0, R.id.txt_value_percent));
        ListView forum = home.findViewById(R.id.lv_forum);
        assertEquals(10, forum.getAdapter().getCount());
        assertEquals("BEKS", text(forum, 0, R.id.txt_title));
        assertEquals("Up... Up... and away", text(forum, 0, R.id.txt_message));
        assertEquals("14:04:30", text(forum, 0, R.id.txt_time));
    }

    @Test
    public void technicalShowsMovingAveragesAndIndicators() {
        View technical = host(FragmentTechnical.newInstance());

        ListView averages = technical.findViewById(R.id.lv_moving_average);
        assertEquals(6, averages.getAdapter().getCount());
        assertEquals("MA 200", text(averages, 0, R.id.txt_name));
        assertEquals("346.50", text(averages, 0, R.id.txt_value_1));
        ListView indicators = technical.findViewById(R.id.lv_technical_indicators);
        assertEquals(6, indicators.getAdapter().getCount());
        assertEquals("WILLIAMS%R(14)", text(indicators, 0, R.id.txt_code));
        assertEquals("STRONG BUY", text(indicators, 0, R.id.txt_kind));
    }

    @Test
    public void brokerScreenSuggestsCodesThenListsThePickedStocksBrokersByTab() throws Exception {
        AppSession.startServer();
        try {
            ActMain main = AppSession.logIn("demo", "demo123");
            ListView menu = main.getSupportFragmentManager().findFragmentById(R.id.frame_left).getView().findViewById(R.id.lv_menu);
            menu.performItemClick(null, 11, 11);
            shadowOf(Looper.getMainLooper()).idle();
            View broker = main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getView();
            ((TabLayout) broker.findViewById(R.id.tab_broker)).getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();

            // the field takes typing once touched
            broker.findViewById(R.id.field_search).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            ((EditText) broker.findViewById(R.id.field_search)).setText("TL");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            ListView codes = broker.findViewById(R.id.lv_code);
            assertEquals(1, codes.getAdapter().getCount());
            assertEquals("TLKM", text(codes, 0, R.id.txt_code));
            assertEquals("Telkom Indonesia Tbk", text(codes, 0, R.id.txt_name));

            codes.performItemClick(null, 0, 0);
            ListView brokers = broker.findViewById(R.id.lv_broker_sum);
            AppSession.until(() -> brokers.getAdapter().getCount() > 0);
            assertEquals("YP", text(brokers, 0, R.id.txt_bk));
            assertEquals("40,800,000", text(brokers, 0, R.id.txt_buy));
            broker.findViewById(R.id.tab_sell).performClick();
            assertEquals("CC", text(brokers, 0, R.id.txt_bk));
            assertEquals("40,800,000", text(brokers, 0, R.id.txt_sell));
            assertEquals("-20,460,000", text(brokers, 0, R.id.txt_net));
        } finally {
            AppSession.stopServer();
        }
    }
}
