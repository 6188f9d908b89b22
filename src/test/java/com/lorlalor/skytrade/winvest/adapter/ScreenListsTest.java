package com.lorlalor.skytrade.winvest.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActEditWatchlist;
import com.lorlalor.skytrade.winvest.activity.ActRenameWatchlist;
import com.lorlalor.skytrade.winvest.activity.ActStockSearchDetail;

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
}
