/*
 * Draws candlesticks for the visible index range. Each entry gets two wick segments and a body
 * rectangle, colored by whether it rose, fell or stayed flat, and the entries at the data set's
 * low and high index are labeled with their values. Positions are built in data units (x from the
 * index, y from the price) and turned into pixels by the ViewportRenderer's applyMatrices. While
 * the chart is touched, draw also snaps the shared touch point to the candle under it and records
 * that candle as the selected index.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;

import app.chart.ChartDataSet;
import app.chart.ChartStyle;
import app.chart.KLineEntry;

import java.text.DecimalFormat;

public class HighLowRenderer implements ChartRenderer {

    private final DecimalFormat formatter = new DecimalFormat("0.00");

    private final RectF bounds = new RectF();

    /**
     * This pixel x decides which side a label goes on. A label whose point lies to its right is
     * right-aligned, so the text extends leftwards and stays in the panel. configure sets it to
     * 150 px left of the right edge.
     */
    private float centerX;

    /**
     * This is the gap on each side of a body, in data units. With 0.1, the body of entry 3 spans x
     * 3.1 to 3.9, which is 80% of its slot.
     */
    private float textOffset = 0.1f;

    /**
     * These buffers are reused for every entry: points holds the two wick segments as four x,y
     * pairs, and segments holds the body's two corners.
     */
    private float[] points = new float[8];
    private float[] segments = new float[4];

    private Paint linePaint;
    private Paint textPaint;
    private ViewportRenderer chart;


    @Override
    public void draw(Canvas canvas, final int index, final int last, final float minY, final float maxY) {
        final ChartDataSet dataSet = chart.getDataProvider();
        ChartStyle style = chart.getChartSettings();

        // Draws all the bars and label texts.
        canvas.save();
        canvas.clipRect(bounds);

        for (int i = index; i < last; i++) {
            KLineEntry entry = dataSet.getEntries().get(i);

            // A close above the open uses the arc color, and a close below the open uses the track
            // color. For a flat candle, the open is compared with the previous entry's close, or
            // with the data set's previous close for entry 0: higher gives arc, equal gives
            // needle, lower gives track.
            if (entry.getClose() > entry.getOpen()) {
                linePaint.setColor(style.getArcColor());
            } else if (entry.getClose() == entry.getOpen()) {
                float currentData = entry.getOpen();
                if (i > 0) {
                    if (currentData > dataSet.getEntries().get(i - 1).getClose()) {
                        linePaint.setColor(style.getArcColor());
                    } else if (entry.getOpen() == dataSet.getEntries().get(i - 1).getClose()) {
                        linePaint.setColor(style.getNeedleColor());
                    } else {
                        linePaint.setColor(style.getTrackColor());
                    }
                } else {
                    if (currentData > dataSet.getPreviousClose()) {
                        linePaint.setColor(style.getArcColor());
                    } else if (entry.getOpen() == dataSet.getPreviousClose()) {
                        linePaint.setColor(style.getNeedleColor());
                    } else {
                        linePaint.setColor(style.getTrackColor());
                    }
                }
            } else {
                linePaint.setColor(style.getTrackColor());
            }

            points[0] = 0.5f + i;
            points[2] = 0.5f + i;
            points[4] = 0.5f + i;
            points[6] = 0.5f + i;


            // The upper wick runs from the high to the larger of open and close, and the lower
            // wick from the smaller of the two to the low. Both sit at the slot center, i + 0.5.
            if (entry.getOpen() > entry.getClose()) {
                points[1] = entry.getHigh();
                points[3] = entry.getOpen();
                points[5] = entry.getClose();
                points[7] = entry.getLow();
            } else {
                points[1] = entry.getHigh();
                points[3] = entry.getClose();
                points[5] = entry.getOpen();
                points[7] = entry.getLow();
            }
            chart.applyMatrices(points);
            canvas.drawLines(points, linePaint);

            // The low label sits 20 px below the wick end and the high label 5 px above it. The
            // arrow points from the text toward the candle.
            if (i == dataSet.getLowIndex()) {
                if (points[6] > centerX) {
                    textPaint.setTextAlign(Align.RIGHT);
                    canvas.drawText(formatter.format(entry.getLow()) + " →", points[6], points[7] + 20f, textPaint);
                } else {
                    textPaint.setTextAlign(Align.LEFT);
                    canvas.drawText("← " + formatter.format(entry.getLow()), points[6], points[7] + 20f, textPaint);
                }
            }
            if (i == dataSet.getHighIndex()) {
                if (points[0] > centerX) {
                    textPaint.setTextAlign(Align.RIGHT);
                    canvas.drawText(formatter.format(entry.getHigh()) + " →", points[0], points[1] - 5, textPaint);
                } else {
                    textPaint.setTextAlign(Align.LEFT);
                    canvas.drawText("← " + formatter.format(entry.getHigh()), points[0], points[1] - 5, textPaint);
                }
            }

            segments[0] = i + textOffset;
            segments[2] = i + 1 - textOffset;
            if (entry.getOpen() > entry.getClose()) {
                segments[1] = entry.getOpen();
                segments[3] = entry.getClose();
            } else {
                segments[1] = entry.getClose();
                segments[3] = entry.getOpen();
            }
            chart.applyMatrices(segments);
            // If the mapped body is under 1 px tall, as when open equals close, 2 px are added to
            // its second y so it stays visible.
            if (Math.abs(segments[1] - segments[3]) < 1f) {
                canvas.drawRect(segments[0], segments[1], segments[2], segments[3] + 2f, linePaint);
            } else {
                canvas.drawRect(segments[0], segments[1], segments[2], segments[3], linePaint);
            }

            if (chart.isActive()) {
                // Stores the center physical values for finding which "item" the touch point located in.
                // We'll share these values via the chart.
                float[] touchPoint = chart.getTouchPoint();
                // The touch x is compared with mapped pixel edges, so it must be in pixels.
                // Writing the candle's center x back into the array lets later readers of that
                // same array see the snapped position.
                if (segments[0] <= touchPoint[0] && touchPoint[0] <= segments[2]) {

                    // Fixes the touch point from the data set's value to a physical pixel according
                    // the mapped segments, where the actually drawn area fits with this region.
                    touchPoint[0] = points[0];
                    dataSet.setSelectedIndex(i);
                }
            }
        }

        canvas.restore();
    }

    @Override
    public void prepare(final int index, final int last, final int item) {

    }


    @Override
    public void drawOverlay(final Canvas canvas) {
    }

    @Override
    public void configure(final RectF paintRegion, ViewportRenderer renderer) {
        chart = renderer;
        ChartStyle style = renderer.getChartSettings();

        // Prepares the common Paint if not available.
        if (linePaint == null) {
            (linePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
            linePaint.setStrokeWidth(style.getSliceGap());
        }
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        textPaint.setTextSize(style.getCenterSize());
        textPaint.setColor(style.getCenterColor());

        // Prepares given render bounds for rendering.
        bounds.set(paintRegion);
        centerX = bounds.right - 150.0f;
    }

}
