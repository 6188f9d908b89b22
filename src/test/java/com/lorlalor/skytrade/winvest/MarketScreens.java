package com.lorlalor.skytrade.winvest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the market-data screen tests share: the main thread run with its clock moving (timers and
 * delayed posts fire as on a phone), the left menu's rows, and the texts of a list's rows.
 */
public final class MarketScreens {
    private MarketScreens() {
    }

    /**
     * Logs in as demo from the landing screen, as a fresh process would: the market data singleton
     * is back on its default stock and its index list is refilled by this log-in alone.
     */
    public static ActMain logIn() throws Exception {
        MarketData.getInstance().setDefaultStockCode("TLKM");
        MarketData.getInstance().messages.clear();
        return AppSession.logIn("demo", "demo123");
    }

    /** Runs the main thread, its clock moving with real time, until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) pass(25);
        assertTrue("condition not met in time", done.getAsBoolean());
    }

    /** Lets the given time pass on the main thread. */
    public static void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /**
     * Opens the left menu and taps the row at that position, going through the tutorials that open;
     * returns the content frame's fragment.
     */
    public static Fragment openFromMenu(ActMain main, int row) throws InterruptedException {
        JobScreens.openMenu(main);
        ListView menu = main.findViewById(R.id.frame_left).findViewById(R.id.lv_menu);
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
        pass(300);
        JobScreens.throughTutorial(main);
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    public static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int count(View list) {
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount()
                : ((AdapterView<?>) list).getAdapter().getCount();
    }

    /** The text of a view in the given row of a ListView, Spinner or RecyclerView. */
    @SuppressWarnings("unchecked")
    public static String cell(View list, int row, int id) {
        View item;
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
            RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) list, adapter.getItemViewType(row));
            adapter.bindViewHolder(holder, row);
            item = holder.itemView;
        } else {
            item = ((AdapterView<?>) list).getAdapter().getView(row, null, (ViewGroup) list);
        }
        return text(item, id);
    }
}
