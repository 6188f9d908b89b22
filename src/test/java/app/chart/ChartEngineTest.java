package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chart.render3.KLineRender;

@RunWith(RobolectricTestRunner.class)
// The engine needs no app start.
@Config(application = Application.class)
public class ChartEngineTest {

    @Test
    public void candlesSetTheViewportTheyAreDrawnIn() {
        ChartDataSet set = ShapeParser.parseShapes("10|12|9|11|100|d1,11|15|10|14|100|d2,14|14|8|9|100|d3,9|11|7|10|100|d4");
        set.calculate();
        KLineRender render = new KLineRender();
        render.setDataProvider(set);
        RectF content = new RectF(0, 0, 400, 600);
        render.setContentRect(content);
        render.onContentRectChanged(content);
        render.drawContent(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));

        assertEquals(3, set.getLowIndex());
        assertEquals(1, set.getHighIndex());
        // The highest high lands near the top of the chart rect and the lowest low near its bottom.
        float[] points = {1.5f, 15f, 3.5f, 7f};
        render.applyMatrices(points);
        RectF chart = render.getChartRect();
        assertTrue(chart.contains(points[0], points[1]) && chart.contains(points[2], points[3]));
        assertEquals(chart.top, points[1], chart.height() * 0.1f);
        assertEquals(chart.bottom, points[3], chart.height() * 0.1f);
    }

    @Test
    public void indicatorsFollowTheCloses() {
        ChartDataSet set = new ChartDataSet();
        for (int i = 1; i <= 10; i++) {
            set.addEntry(new KLineEntry(i, i, i, i, 1, "d" + i));
        }
        set.calculate();
        KLineEntry last = set.getEntries().get(9);
        // MA5 of the closes 6..10; MA20 with only ten closes averages those ten.
        assertEquals(8f, last.getLineUpper(), 1e-4f);
        assertEquals(5.5f, last.getCenter(), 1e-4f);
        // Only rises: RSI is 100, DIF is above zero and the close tops the KDJ range.
        assertEquals(100f, last.getRangeUpper(), 1e-4f);
        assertTrue(last.getBarUpper() > 0);
        assertTrue(last.getFirstIndicator() > 50);
        assertEquals(last.getLineUpper(), set.getMa1(), 0);
        set.setSelectedIndex(4);
        assertEquals(3f, set.getMa1(), 1e-4f);
    }
}
