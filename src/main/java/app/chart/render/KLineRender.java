package app.chart.render;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.chart.BoundsTracker;
import app.chart.ChartDataSet;
import app.chart.NorthSouthEastBounds;
import app.chart.TripleGridBounds;
import app.chart.TripleMinMaxBounds;
import app.chart.TripleValueBounds;
import app.chart.render.AxisLabelRenderer;
import app.chart.render.BandRenderer;
import app.chart.render.BarRenderer;
import app.chart.render.ChartRenderer;
import app.chart.render.CrosshairRenderer;
import app.chart.render.EdgeLabelRenderer;
import app.chart.render.EmptyStateRenderer;
import app.chart.render.HighLowRenderer;
import app.chart.render.LineChartRenderer;
import app.chart.render.LineRenderer;
import app.chart.render.RangeRenderer;

/**
 * The candle chart: candles with their moving averages in the main rect, and below it one
 * indicator panel (MACD, KDJ, RSI or Bollinger) at a time. The main rect maps through the flip,
 * zoom and touch matrices; each indicator panel maps its values through its own BoundsTracker.
 */
public class KLineRender extends ViewportRenderer {
    public static final int MACD = 0;
    public static final int KDJ = 1;
    public static final int RSI = 2;
    public static final int BOLL = 3;

    private final RectF chartRect = new RectF();
    private final RectF subRect = new RectF();
    private final List<ChartRenderer> mainRenderers = new ArrayList<>();
    private final BoundsTracker[] panels = {
            new NorthSouthEastBounds(MACD), new TripleGridBounds(KDJ),
            new TripleMinMaxBounds(RSI), new TripleValueBounds(BOLL)};
    private final float[] edges = new float[4];
    private final int defaultCount;
    private int shown = MACD;
    private int start, end;

    public KLineRender() {
        defaultCount = chartSettings.getBarCount();
        mainRenderers.add(new AxisLabelRenderer());
        mainRenderers.add(new HighLowRenderer());
        mainRenderers.add(new LineRenderer());
        mainRenderers.add(new EmptyStateRenderer());
        CrosshairRenderer crosshair = new CrosshairRenderer();
        int markerSize = (int) (chartSettings.getValueSize() * 1.6f);
        crosshair.addDecorator(new XMarker(markerSize));
        crosshair.addDecorator(new YMarker(markerSize));
        mainRenderers.add(crosshair);
        ChartRenderer[] indicators = {new BarRenderer(), new LineChartRenderer(), new RangeRenderer(), new BandRenderer()};
        for (BoundsTracker panel : panels) {
            panel.addItem(indicators[panel.getKind()]);
            panel.addItem(new EdgeLabelRenderer());
            panel.setVisible(panel.getKind() == shown);
        }
    }

    /**
     * The main rect takes 70% of the height, less a gap for the date labels; the indicator panel
     * takes the rest.
     */
    @Override
    public void onContentRectChanged(RectF contentRect) {
        float pad = chartSettings.getBorderWidth();
        float gap = chartSettings.getRadius();
        chartRect.set(contentRect.left + pad, contentRect.top + pad, contentRect.right - pad,
                contentRect.top + (contentRect.height() - gap) * 0.7f);
        subRect.set(chartRect.left, chartRect.bottom + gap, chartRect.right, contentRect.bottom - pad);
        for (ChartRenderer renderer : mainRenderers) {
            renderer.configure(chartRect, this);
        }
        for (BoundsTracker panel : panels) {
            panel.setBounds(subRect.left, subRect.top, subRect.right, subRect.bottom);
            for (ChartRenderer renderer : panel.getItems()) {
                renderer.configure(subRect, this);
            }
        }
        prepareMatrixOffset(chartRect.left, chartSettings.getBarCount());
    }

    /**
     * Fits count candles across the chart rect, starting at offsetX.
     */
    @Override
    public void prepareMatrixOffset(float offsetX, float count) {
        if (dataProvider == null || dataProvider.getEntries().isEmpty() || chartRect.width() <= 0) {
            return;
        }
        setZoom(chartRect.width(), count);
        setTouchTranslation(offsetX, chartRect.top);
    }

    /**
     * Maps values low..high onto the height of the chart rect.
     */
    @Override
    public void prepareMatrixValue(float low, float high) {
        float size = high - low;
        setVerticalFlip(chartRect.width(), chartRect.height(), low, size > 0 ? size : 1);
    }

    /**
     * Finds the candles inside the chart rect, then the value range of the main rect from them.
     */
    public void computeViewport() {
        int count = dataProvider.getEntries().size();
        prepareMatrixValue(0, 1);
        edges[0] = chartRect.left;
        edges[2] = chartRect.right;
        mapToPixels(edges);
        start = Math.max(0, (int) Math.floor(edges[0]));
        end = Math.min(count, (int) Math.ceil(edges[2]));
        dataProvider.computeMinMax(start, end);
        float min = dataProvider.getMinValue();
        float max = dataProvider.getMaxValue();
        // A little room above and below for the high and low labels.
        float margin = (max - min) * 0.05f;
        prepareMatrixValue(min - margin, max + margin);
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (dataProvider == null) {
            return;
        }
        if (dataProvider.getEntries().isEmpty() || chartRect.width() <= 0) {
            start = 0;
            end = 0;
        } else {
            computeViewport();
            for (BoundsTracker panel : panels) {
                if (!panel.isVisible()) {
                    continue;
                }
                panel.reset();
                for (int i = start; i < end; i++) {
                    panel.accumulate(i, dataProvider.getEntries().get(i));
                }
                float range = panel.getRange() > 0 ? panel.getRange() : 1;
                setVerticalTransform(panel.getTransform(), panel.getBounds(), panel.getMinValue(), range);
                for (ChartRenderer renderer : panel.getItems()) {
                    draw(renderer, canvas, panel.getMinValue(), panel.getMinValue() + range);
                }
            }
            // Back to the main rect's mapping, which the crosshair's markers read.
            computeViewport();
        }
        for (ChartRenderer renderer : mainRenderers) {
            draw(renderer, canvas, dataProvider.getMinValue(), dataProvider.getMaxValue());
        }
        for (ChartRenderer renderer : mainRenderers) {
            renderer.drawOverlay(canvas);
        }
    }

    private void draw(ChartRenderer renderer, Canvas canvas, float min, float max) {
        for (int i = start; i < end; i++) {
            renderer.prepare(start, end, i);
        }
        renderer.draw(canvas, start, end, min, max);
    }

    public RectF getChartRect() {
        return chartRect;
    }

    public RectF getSubChartRect() {
        return subRect;
    }

    /**
     * 1 up to the default candle count; when more candles show, a negative step that
     * AxisLabelRenderer turns into wider label spacing.
     */
    public int getLabelStep() {
        int ratio = chartSettings.getBarCount() / defaultCount;
        return ratio > 1 ? -ratio : 1;
    }

    /**
     * Shows half as many candles, keeping the tapped one under x; at ten candles or fewer it
     * goes back to the default count.
     */
    public void handleDoubleTap(float x, float y) {
        if (dataProvider == null || dataProvider.getEntries().isEmpty()) {
            return;
        }
        edges[0] = x;
        mapToPixels(edges);
        int index = (int) edges[0];
        int count = chartSettings.getBarCount() > 10 ? chartSettings.getBarCount() / 2 : defaultCount;
        chartSettings.setBarCount(count);
        setTranslationX(0);
        prepareMatrixOffset(chartRect.left, count);
        // Scroll so the tapped candle sits where the finger is.
        edges[0] = index + 0.5f;
        applyMatrices(edges);
        scrollBy(edges[0] - x);
    }

    public int getShownIndicator() {
        return shown;
    }

    /**
     * Moves the indicator panel on to the next indicator, after BOLL back to MACD.
     */
    public void showNextIndicator() {
        shown = (shown + 1) % panels.length;
        for (BoundsTracker panel : panels) {
            panel.setVisible(panel.getKind() == shown);
        }
    }
}
