package com.lorlalor.skytrade.winvest.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;
import com.wordplat.ikvstockchart.InteractiveKLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chart.ChartDataSet;
import app.chart.render3.KLineRender;

@RunWith(RobolectricTestRunner.class)
public class FragmentChartTest {

    @Test
    public void dailyPacketCandlesReachTheChartAndSetItsViewport() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        FragmentChart chart = FragmentChart.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, chart).commitNow();

        chart.processChartPacket("chart _data='|20240102,10,12,9,11,100|20240103,11,15,10,14,100"
                + "|20240104,14,14,8,9,100|20240105,9,11,7,10,100'");

        InteractiveKLineView view = ((InteractiveKLineLayout) chart.getView().findViewById(R.id.layout_kline)).getKLineView();
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 600);
        view.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));

        KLineRender render = (KLineRender) view.getRender();
        ChartDataSet shown = render.getDataProvider();
        assertEquals(4, shown.getEntries().size());
        assertEquals(3, shown.getLowIndex());
        assertEquals(1, shown.getHighIndex());
        // The highest high lands near the top of the chart rect and the lowest low near its bottom.
        float[] points = {1.5f, 15f, 3.5f, 7f};
        render.applyMatrices(points);
        RectF rect = render.getChartRect();
        assertTrue(rect.contains(points[0], points[1]) && rect.contains(points[2], points[3]));
        assertEquals(rect.top, points[1], rect.height() * 0.1f);
        assertEquals(rect.bottom, points[3], rect.height() * 0.1f);
    }
}
