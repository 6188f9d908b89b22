/*
 * Starts the in-process web server and opens ActLanding. Once its fetches have filled both lists,
 * it checks the composite index figures, the first overview row and the running list of today's
 * signals.
 */
package com.lorlalor.skytrade.winvest.activity;

import static com.lorlalor.skytrade.winvest.AppSession.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webserver.WebServer;

/** The first screen shows the market overview and today's signals from the broker's web server. */
@RunWith(RobolectricTestRunner.class)
public class ActLandingTest {
    @Test
    public void showsTheMarketOverviewAndTodaysSignals() throws Exception {
        WebServer.start();
        ActLanding act = Robolectric.buildActivity(ActLanding.class).setup().get();
        // The fetches run off the main thread, so the main looper is idled until the signal list
        // has rows and the change text is set.
        until(() -> act.mRunningListView.getAdapter().getCount() > 0 && act.txtIhsgChg.getText().length() > 0);

        // Figures are shown with grouping commas and three decimals, and the percent change in
        // brackets.
        assertEquals("7,035.214", act.txtIhsgValue.getText().toString());
        assertEquals("(0.496%)", act.txtIhsgChgPersen.getText().toString());
        assertEquals("DJIA", text(row(act.mListView, 0), R.id.txt_title));
        assertEquals("39,127.800", text(row(act.mListView, 0), R.id.txt_price));

        // one row per signal dated today, the latest on top; the lines of the other layout are skipped
        assertEquals(5, act.mRunningListView.getAdapter().getCount());
        View latest = row(act.mRunningListView, 0);
        assertEquals("BBRI", text(latest, R.id.txt_code));
        // The time text keeps its leading space.
        assertEquals(" 11:10:00", text(latest, R.id.txt_time));
    }

    /**
     * Builds a fresh row view straight from the adapter, which needs no layout pass.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
