/*
 * Opens Market Indices from the left menu, after a log-in against a server started for each test,
 * and checks what each tab shows once the server's data arrives. Reads go through MarketScreens
 * helpers: waitFor polls a condition while asynchronous data lands, and text, cell and count read
 * single views, adapter rows and row counts. Each assertion that follows a waitFor relies on the
 * awaited value meaning the rest of that page has been filled too. A pass(300) call comes after
 * each tab switch, before the new page is read.
 */
package com.lorlalor.skytrade.winvest.fragment;

import static com.lorlalor.skytrade.winvest.MarketScreens.cell;
import static com.lorlalor.skytrade.winvest.MarketScreens.count;
import static com.lorlalor.skytrade.winvest.MarketScreens.pass;
import static com.lorlalor.skytrade.winvest.MarketScreens.text;
import static com.lorlalor.skytrade.winvest.MarketScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.MarketScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Market Indices (left menu row 14): the index, its daily history, chart and constituents, and the world indices. */
@RunWith(RobolectricTestRunner.class)
public class MarketIndicesTest {
    private ActMain main;

    @Before
    public void logIn() throws Exception {
        AppSession.startServer();
        main = MarketScreens.logIn();
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    @Test
    public void indexPagesFollowTheIndexPicked() throws Exception {
        View screen = MarketScreens.openFromMenu(main, 14).getView();
        View page = screen.findViewById(R.id.frame_index);
        // The stock-up count serves as the signal that the composite page has loaded, before the
        // index value and the other counts are read.
        waitFor(() -> text(page, R.id.txt_stock_up).equals("1"));
        assertEquals("6,998.290", text(screen, R.id.txt_index));
        assertEquals("3", text(page, R.id.txt_stock_unchg));
        assertEquals("1", text(page, R.id.txt_stock_notrans));
        assertFalse(cell(page.findViewById(R.id.lv_index), 0, R.id.txt_time).isEmpty());

        screen.findViewById(R.id.field_search).performClick();
        // The index picker is a dialog; its first code is expected to be LQ45, and its previous
        // close of 980.250 shows that the switch is complete.
        ListView codes = ShadowDialog.getLatestDialog().findViewById(R.id.lv_index_code);
        codes.performItemClick(null, 0, 0);
        waitFor(() -> text(screen, R.id.txt_index_prev).equals("980.250"));
        assertEquals("LQ45", text(screen, R.id.field_search));

        TabLayout tabs = screen.findViewById(R.id.tab_main);
        tabs.getTabAt(1).select();
        pass(300);
        // frame_index is looked up again after each tab change because the page it holds changes.
        // Daily history is expected to have seven rows, the same count as the chart entries
        // awaited next.
        View daily = screen.findViewById(R.id.frame_index).findViewById(R.id.rv_content);
        waitFor(() -> count(daily) == 7);

        tabs.getTabAt(2).select();
        pass(300);
        InteractiveKLineLayout chart = screen.findViewById(R.id.layout_kline);
        waitFor(() -> chart.getKLineView().getRender().getDataProvider().getEntries().size() == 7);

        tabs.getTabAt(3).select();
        pass(300);
        View stocks = screen.findViewById(R.id.frame_index);
        // Codes and prices sit in two aligned lists, rv_code and rv_content. Row 3's price serves
        // as the ready signal, after which row 0 pairs ASII with 5,200 across the two lists.
        waitFor(() -> cell(stocks.findViewById(R.id.rv_content), 3, R.id.txt_price).equals("3,390"));
        assertEquals(4, count(stocks.findViewById(R.id.rv_code)));
        assertEquals("ASII", cell(stocks.findViewById(R.id.rv_code), 0, R.id.txt_code));
        assertEquals("5,200", cell(stocks.findViewById(R.id.rv_content), 0, R.id.txt_price));

        tabs.getTabAt(4).select();
        pass(300);
        View world = screen.findViewById(R.id.frame_index);
        waitFor(() -> cell(world.findViewById(R.id.lv_world_indices), 0, R.id.txt_last).equals("38,985.7000"));
        assertEquals("15,680.0000", cell(world.findViewById(R.id.lv_currencies), 0, R.id.txt_last));
    }

    /** The composite index packets the screen receives also update the main screen's bottom readout. */
    @Test
    public void compositeIndexFillsTheBottomReadout() throws Exception {
        MarketScreens.openFromMenu(main, 14);
        // Only the main activity's bottom view is checked here, for the same value the index
        // screen shows.
        waitFor(() -> text(main, R.id.bottom_ihsg_value).equals("6,998.290"));
    }
}
