/*
 * Checks three chart screens after a login in the @Before method. The stock chart and the index
 * chart are opened from the left menu, and their candles are read through the chart layout's data
 * provider by candles after each change. The web chart is started from the main screen's chart
 * button, and its activity is then driven through orientation changes.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import static com.lorlalor.skytrade.winvest.MarketScreens.cell;
import static com.lorlalor.skytrade.winvest.MarketScreens.text;
import static com.lorlalor.skytrade.winvest.MarketScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import app.chart.KLineEntry;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.MarketScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActTradingView;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The stock chart, the index chart and the web chart, against the stand-in's daily history. */
@RunWith(RobolectricTestRunner.class)
public class ChartScreensTest {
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

    /**
     * Walks from the layout through its chart view and renderer to the entry list. It is called
     * again after each tab click, so it always returns the current grouping.
     */
    private static List<KLineEntry> candles(View screen) {
        return ((InteractiveKLineLayout) screen.findViewById(R.id.layout_kline)).getKLineView().getRender().getDataProvider().getEntries();
    }

    @Test
    public void stockChartDrawsDailyWeeklyAndMonthlyCandles() throws Exception {
        View chart = MarketScreens.openFromMenu(main, 2).getView();
        // The daily series has seven entries, so index 6 is the last one, today.
        waitFor(() -> candles(chart).size() == 7);
        KLineEntry today = candles(chart).get(6);
        assertEquals(3390f, today.getClose(), 0);
        assertEquals(3410f, today.getHigh(), 0);

        chart.findViewById(R.id.tab_weekly).performClick();
        // The entries are read straight after the click with no wait, so regrouping into weeks
        // happens within the click.
        List<KLineEntry> weeks = candles(chart);
        // Grouping seven days into weeks must leave fewer entries than there are days, and each
        // week needs a label.
        assertTrue(weeks.size() >= 3 && weeks.size() < 7);
        for (KLineEntry week : weeks) assertNotNull(week.getLabel());
        // The latest week closes at the latest day's close of 3390.
        assertEquals(3390f, weeks.get(weeks.size() - 1).getClose(), 0);

        chart.findViewById(R.id.tab_monthly).performClick();
        List<KLineEntry> months = candles(chart);
        // The last monthly label is the current month, formatted as in "MMM yyyy" with US month
        // names.
        assertEquals(new SimpleDateFormat("MMM yyyy", Locale.US).format(new Date()), months.get(months.size() - 1).getLabel());
        assertEquals(3120f, months.get(0).getLow(), 0);
    }

    @Test
    public void indexChartSwitchesToTheIndexPicked() throws Exception {
        // Menu row 3 opens the index chart, which starts on COMPOSITE.
        View chart = MarketScreens.openFromMenu(main, 3).getView();
        waitFor(() -> candles(chart).size() == 7);
        assertEquals("COMPOSITE", text(chart, R.id.field_search));
        // The 0.01 tolerance absorbs the float rounding of 6998.29.
        assertEquals(6998.29f, candles(chart).get(6).getClose(), 0.01);

        chart.findViewById(R.id.field_search).performClick();
        ListView codes = ShadowDialog.getLatestDialog().findViewById(R.id.lv_index_code);
        assertEquals("LQ45", cell(codes, 1, R.id.txt_name));
        // Picks position 1 of the dialog's list, which is checked above to be LQ45.
        codes.performItemClick(null, 1, 1);
        // Waits until the last close falls below 1000, which shows that the new index's series has
        // replaced the earlier one near 6998.
        waitFor(() -> candles(chart).size() > 0 && candles(chart).get(candles(chart).size() - 1).getClose() < 1000);
        assertEquals("LQ45", text(chart, R.id.field_search));
    }

    @Test
    public void chartButtonOpensTheWebChartShownInLandscape() throws Exception {
        main.findViewById(R.id.btn_chart).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Builds the activity from the intent the main screen started, so any extras it carries
        // reach the web chart.
        ActivityController<ActTradingView> controller = Robolectric.buildActivity(ActTradingView.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.webview);
        assertEquals("https://charts.example/tv/index.html", shadowOf(web).getLastLoadedUrl());

        // Copies the current configuration before changing only the orientation, so the other
        // settings stay as they were.
        Configuration portrait = new Configuration(controller.get().getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        // In portrait the web view is hidden but keeps its place in the layout; after the change
        // to landscape it is visible again.
        assertEquals(View.INVISIBLE, web.getVisibility());
        Configuration landscape = new Configuration(portrait);
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
