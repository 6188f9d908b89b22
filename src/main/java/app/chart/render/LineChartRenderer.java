/*
 * Draws three indicator lines (each entry's first, second and third indicator) plus a frame and a
 * horizontal midline. prepare runs per item and stores, in data units, one segment from that
 * item's center to the next item's center. draw then maps those buffers to pixels and strokes
 * them. configure must run before prepare, because prepare reads the data set through the stored
 * renderer.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartDataSet;
import app.chart.ChartStyle;
import app.chart.KLineEntry;

public class LineChartRenderer implements ChartRenderer {

    private final RectF bounds = new RectF();

    /**
     * starts holds the segment x values with y set to 0, while highs, lows and closes hold each
     * indicator's y values with x set to 0. Each array uses four floats per item, at offset (item
     * - index) * 4.
     */
    private float[] starts = new float[4];

    private float[] highs = new float[4];

    private float[] lows = new float[4];

    private float[] closes = new float[4];

    private float[] axisValues = new float[2];

    private Paint axisPaint;
    private Paint highPaint;
    private Paint lowPaint;
    private Paint closePaint;
    private ViewportRenderer chart;


    @Override
    public void draw(Canvas canvas, final int index, final int last, final float minY, final float maxY) {
        canvas.save();
        canvas.clipRect(bounds);

        canvas.drawRect(bounds,axisPaint);

        axisValues[0] = 0;
        // The midline sits at the value halfway between minY and maxY, mapped to pixels; its x is
        // ignored.
        axisValues[1] = (minY + maxY)/2;
        chart.mapPointsForward(null, axisValues);
        canvas.drawLine(bounds.left,axisValues[1],bounds.right,axisValues[1],axisPaint);

        // The x and y values are mapped from separate arrays, and the mapped x values are then
        // copied into each indicator array, so every line ends up with pixel x and y.
        chart.applyMatrices(starts);
        chart.mapPointsForward(null, highs);
        chart.mapPointsForward(null, lows);
        chart.mapPointsForward(null, closes);

        // With index 0, the second and third indicator lines skip their first 4 floats, while the
        // first indicator line always starts at 0. For example, index 10 and last 15 draw 20
        // floats, which is 5 segments.
        final int offset = index == 0 ? 4 : 0;
        final int lines = (last - index) * 4;
        for ( int i = 0; i < lines; i += 4 ){
            highs[i+0] = starts[i+0];
            highs[i+2] = starts[i+2];

            lows[i+0] = starts[i+0];
            lows[i+2] = starts[i+2];

            closes[i+0] = starts[i+0];
            closes[i+2] = starts[i+2];
        }

        canvas.drawLines(highs, 0, lines, highPaint);
        canvas.drawLines(lows, offset, lines - offset, lowPaint);
        canvas.drawLines(closes, offset, lines - offset, closePaint);

        canvas.restore();
    }

    @Override
    public void prepare(final int index, final int last, final int item) {
        final int lines = (last - index) * 4;
        // The buffers only grow, so a later shorter range reuses the larger arrays.
        if ( starts.length < lines ){
            starts = new float[lines];
            highs = new float[lines];
            lows = new float[lines];
            closes = new float[lines];
        }

        final ChartDataSet dataSet = chart.getDataProvider();
        KLineEntry entry = dataSet.getEntries().get(item);

        final int offset = (item - index) * 4;
        // The last item of the range writes nothing, because it has no successor to connect to.
        if (item < last - 1){
            starts[offset + 0] = item + 0 + 0.5f;
            starts[offset + 1] = 0;
            starts[offset + 2] = item + 1 + 0.5f;
            starts[offset + 3] = 0;

            highs[offset + 0] = 0;
            highs[offset + 1] = entry.getFirstIndicator();
            highs[offset + 2] = 0;
            highs[offset + 3] = dataSet.getEntries().get(item+1).getFirstIndicator();

            lows[offset + 0] = 0;
            lows[offset + 1] = entry.getSecondIndicator();
            lows[offset + 2] = 0;
            lows[offset + 3] = dataSet.getEntries().get(item+1).getSecondIndicator();

            closes[offset + 0] = 0;
            closes[offset + 1] = entry.getThirdIndicator();
            closes[offset + 2] = 0;
            closes[offset + 3] = dataSet.getEntries().get(item+1).getThirdIndicator();

        }

    }


    @Override
    public void drawOverlay(final Canvas canvas) {
    }

    @Override
    public void configure(final RectF paintRegion, ViewportRenderer renderer) {
        chart = renderer;
        ChartStyle style = renderer.getChartSettings();

        // Prepares the common Paint if not available.
        if (axisPaint == null) {
            (axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
        }
        axisPaint.setStrokeWidth(style.getBorderWidth());
        axisPaint.setColor(style.getGridColor());

        if (highPaint == null) {
            (highPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
        }
        if (lowPaint == null) {
            (lowPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
        }
        if (closePaint == null) {
            (closePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
        }
        highPaint.setStrokeWidth(style.getHintWidth());
        lowPaint.setStrokeWidth(style.getHintWidth());
        closePaint.setStrokeWidth(style.getHintWidth());
        highPaint.setColor(style.getTickColor());
        lowPaint.setColor(style.getTickFillColor());
        closePaint.setColor(style.getTickStrokeColor());

        // Prepares given render bounds for rendering.
        bounds.set(paintRegion);

    }

}
