package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlalor.skytrade.winvest.R;

import java.lang.reflect.Field;
import java.util.List;

import app.trading.MarketData;
import butterknife.ButterKnife;
import model.Watchlist;
import storage.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The watchlist screens: their views bound by ButterKnife, the new-watchlist dialog, and a watchlist
 * saved by the add-stock screen read back by the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistScreensTest {

    @Test
    public void screenAndRowHolderGetTheirViewsBoundByButterKnife() throws Exception {
        ActEditWatchlist activity = Robolectric.buildActivity(ActEditWatchlist.class).setup().get();

        assertSame(activity.findViewById(R.id.lv_watchlist), activity.mListView);
        assertSame(activity.findViewById(R.id.btn_add), activity.btnAdd);
        assertEquals("Edit Watchlist", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());

        View row = activity.mListView.getAdapter().getView(0, null, activity.mListView);
        Object holder = row.getTag();
        Field txtName = holder.getClass().getDeclaredField("txtName");
        txtName.setAccessible(true);
        assertSame(row.findViewById(R.id.txt_name), txtName.get(holder));

        ButterKnife.unbind(activity);
        assertNull(activity.mListView);
    }

    @Test
    public void newWatchlistDialogLeadsToAddStockWhoseSavedListTheEditScreenReads() {
        MarketData.getInstance().stocks.clear();
        MarketData.getInstance().addStock("BBCA,Bank Central Asia,a,b,c,1,1,1,1,1,S1,1".split(","));
        PrefStore.remove("watchlist");
        ActEditWatchlist edit = Robolectric.buildActivity(ActEditWatchlist.class).setup().get();

        edit.btnAdd.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.field_new_watchlist)).setText("Banks");
        dialog.findViewById(R.id.btn_confirm).performClick();

        Intent started = shadowOf(edit).getNextStartedActivity();
        assertEquals(ActAddStock.class.getName(), started.getComponent().getClassName());
        assertEquals("Banks", started.getStringExtra("watchlist_name"));

        ActAddStock add = Robolectric.buildActivity(ActAddStock.class, started).setup().get();
        add.mListView.getWrappedList().performItemClick(null, 0, 0);
        assertEquals("1", add.txtCount.getText().toString());
        add.btnEdit.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, null);
        ListView list = edit.mListView;
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Banks", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("1 Stock", ((TextView) row.findViewById(R.id.txt_count)).getText().toString());
        List<Watchlist> saved = PrefStore.get("watchlist");
        assertEquals("BBCA", saved.get(0).getStocks().get(0).getFirstName());
    }
}
