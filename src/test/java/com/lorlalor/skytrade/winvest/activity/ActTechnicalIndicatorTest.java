/*
 * Builds the technical-indicator screen with no intent and reads its three side-by-side
 * RecyclerViews: indicator names in rv_name, signal-scale labels in rv_1 and trend-scale labels in
 * rv_2. It checks the first row of each, then that btn_refresh finishes the screen.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The technical-indicator table, started by intent as FragmentTechnical starts it. */
@RunWith(RobolectricTestRunner.class)
public class ActTechnicalIndicatorTest {

    /**
     * Reads one TextView in a row's item view. findViewHolderForAdapterPosition returns null for
     * rows not laid out, so this works only for rows that setup has displayed, such as row 0.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheIndicatorsBesideTheirSignalAndTrendScalesAndCloses() {
        ActTechnicalIndicator screen = Robolectric.buildActivity(ActTechnicalIndicator.class).setup().get();
        RecyclerView names = screen.findViewById(R.id.rv_name);
        RecyclerView signals = screen.findViewById(R.id.rv_1);
        RecyclerView trends = screen.findViewById(R.id.rv_2);
        assertEquals(5, names.getAdapter().getItemCount());
        assertEquals("Ultimate OSC", text(names, 0, R.id.txt_name));
        assertEquals("STRONG BUY", text(signals, 0, R.id.txt_value_0));
        assertEquals("STRONG SELL", text(signals, 0, R.id.txt_value_80));
        assertEquals("Sideway", text(trends, 0, R.id.txt_value_0));

        screen.findViewById(R.id.btn_refresh).performClick();
        assertTrue(screen.isFinishing());
    }
}
