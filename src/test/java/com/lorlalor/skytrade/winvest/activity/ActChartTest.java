/*
 * Drives ActChart and ActChartSetting after a demo log-in against the in-process trading server,
 * reading the chart's candles through its KLineRender's data provider. Each test logs in, starts
 * the chart and waits for candles, since replies reach the screen only as the main looper is
 * idled. The tests cover day, week and month periods, the search round-trip by activity result,
 * the moving-average settings kept in PrefStore, and the colour of drawn price labels.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import app.chart.ChartDataSet;
import app.chart.KLineEntry;
import app.chart.render.KLineRender;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import model.ContactProfile;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowActivity;

import storage.PrefStore;

/** The full-screen chart and its indicator settings, started by intent against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActChartTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
        // The store outlives the test under Robolectric: the next tests start on the usual stock.
        PrefStore.remove("default_stock_code");
    }

    /**
     * Reaches the candles through the KLineView's render, cast to KLineRender; openChart's wait
     * checks the result against null before reading entries.
     */
    private static ChartDataSet shown(Activity chart) {
        InteractiveKLineLayout layout = chart.findViewById(R.id.layout_kline);
        return ((KLineRender) layout.getKLineView().getRender()).getDataProvider();
    }

    /**
     * Log-in comes first so the client holds a session; the chart is then built with no intent and
     * loads the default stock.
     */
    private static ActChart openChart() throws Exception {
        AppSession.logIn("demo", "demo123");
        ActChart chart = Robolectric.buildActivity(ActChart.class).setup().get();
        AppSession.until(() -> shown(chart) != null && !shown(chart).getEntries().isEmpty());
        return chart;
    }

    @Test
    public void showsTheDefaultStockCandlesByDayWeekAndMonthThenTheSearchedStock() throws Exception {
        ActChart chart = openChart();
        assertEquals("TLKM", ((EditText) chart.findViewById(R.id.field_code)).getText().toString());
        int days = shown(chart).getEntries().size();

        chart.findViewById(R.id.tab_weekly).performClick();
        int weeks = shown(chart).getEntries().size();
        chart.findViewById(R.id.tab_monthly).performClick();
        int months = shown(chart).getEntries().size();
        // Weekly candles group several days and monthly several weeks, so the count must fall
        // strictly from days to weeks and not rise from weeks to months, with at least one month.
        assertTrue(days > weeks && weeks >= months && months >= 1);

        chart.findViewById(R.id.btn_search).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(chart).getNextStartedActivityForResult();
        // Request code 12 identifies the search result; the reply carries the chosen stock as a
        // ContactProfile extra named stock.
        assertEquals(12, toSearch.requestCode);
        shadowOf(chart).receiveResult(toSearch.intent, Activity.RESULT_OK,
                new Intent().putExtra("stock", new ContactProfile("BBCA", "Bank Central Asia Tbk")));
        // The reload arrives asynchronously, so the test idles until the first candle's open has
        // changed to 9650 before checking the code field.
        AppSession.until(() -> shown(chart).getEntries().get(0).getOpen() == 9650f);
        assertEquals("BBCA", ((EditText) chart.findViewById(R.id.field_code)).getText().toString());
    }

    @Test
    public void settingsSavedThereChangeTheChartIndicatorsAndDefaultRestoresThem() throws Exception {
        ActChart chart = openChart();
        chart.findViewById(R.id.tab_setting).performClick();
        ShadowActivity.IntentForResult toSetting = shadowOf(chart).getNextStartedActivityForResult();
        assertEquals(2, toSetting.requestCode);
        ActChartSetting setting = Robolectric.buildActivity(ActChartSetting.class, toSetting.intent).setup().get();
        EditText ma0 = setting.findViewById(R.id.txt_ma0);
        // The first period shows 5 by default; after it is set to 1, the stored list keeps the
        // other two periods, 10 and 20, as strings.
        assertEquals("5", ma0.getText().toString());
        ma0.setText("1");
        setting.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(Arrays.asList("1", "10", "20"), PrefStore.<List<String>>get("chart_ma"));

        // With a period of 1, the average is the close itself. So once the OK result reaches the
        // chart, its first average must equal the last candle's close.
        shadowOf(chart).receiveResult(toSetting.intent, Activity.RESULT_OK, new Intent());
        List<KLineEntry> entries = shown(chart).getEntries();
        float lastClose = entries.get(entries.size() - 1).getClose();
        assertEquals(lastClose, shown(chart).getMa1(), 0.001f);

        // A new settings screen, built without an intent, reads the stored 1 back; Default puts 5
        // back and removes chart_ma from the store.
        ActChartSetting again = Robolectric.buildActivity(ActChartSetting.class).setup().get();
        assertEquals("1", ((EditText) again.findViewById(R.id.txt_ma0)).getText().toString());
        again.findViewById(R.id.btn_default).performClick();
        assertEquals("5", ((EditText) again.findViewById(R.id.txt_ma0)).getText().toString());
        assertNull(PrefStore.get("chart_ma"));
    }

    /** The chart gets room to draw on a tall screen. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void priceLabelsAreDrawnInTheChartsLabelColour() throws Exception {
        // The tall qualifier gives the KLineView a nonzero size, which the bitmap below needs.
        ActChart chart = openChart();
        InteractiveKLineLayout layout = chart.findViewById(R.id.layout_kline);
        View view = layout.getKLineView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        int labelColor = ((KLineRender) layout.getKLineView().getRender()).getChartSettings().getLabelColor();
        // The legacy canvas shadow records each drawText call with its paint, which is what the
        // loop inspects.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        int labels = 0;
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            ShadowLegacyCanvas.TextHistoryEvent text = drawn.getDrawnTextEvent(i);
            // Price labels are recognised as digits with two decimals, such as 3500.00; all other
            // drawn text is skipped.
            if (text.text.matches("\\d+\\.\\d\\d")) {
                assertEquals(text.text, labelColor, text.paint.getColor());
                labels++;
            }
        }
        assertTrue(labels >= 7);
    }
}
