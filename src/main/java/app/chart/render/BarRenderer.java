/*
 * Draws a bordered panel with a line at value zero, one filled bar per visible entry between zero
 * and its bar value, and two polylines through each entry's upper and lower bar values. prepare
 * writes the polyline segment for currentIndex joined to the next entry. draw builds and maps each
 * bar itself, then merges the separately mapped polyline x positions and values and strokes them.
 * The buffers are mapped in place, so draw relies on prepare having refilled them since the last
 * draw. configure must run first to set the plot, paints and bounds.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartDataSet;
import app.chart.ChartStyle;
import app.chart.KLineEntry;

public class BarRenderer implements ChartRenderer {
    private final RectF bounds = new RectF();
    private ViewportRenderer plot;
    private Paint basePaint, upperPaint, lowerPaint, fillPaint;
    /**
     * Fraction of each unit slot left empty on both sides of a bar; with 0.1 the bar for index 3
     * spans 3.1 to 3.9.
     */
    private float barHalfWidth = 0.1f;
    private float[] points = new float[4];
    private float[] upperLines = new float[4];
    private float[] lowerLines = new float[4];
    private float[] scratch = new float[2];
    private float[] barRect = new float[4];
    private float[] barValues = new float[4];

    @Override
    public void draw(Canvas canvas, int from, int toExclusive, float displayedMin, float displayedMax) {
        ChartDataSet dataSet = plot.getDataProvider();
        ChartStyle settings = plot.getChartSettings();
        canvas.save();
        canvas.clipRect(bounds);
        canvas.drawRect(bounds, basePaint);

        // scratch becomes the pixel y of value zero; it is drawn as the baseline and serves as the
        // reference for choosing bar colours.
        scratch[0] = 0;
        scratch[1] = 0f;
        plot.mapPointsForward(null, scratch);

        canvas.drawLine(bounds.left, scratch[1], bounds.right, scratch[1], basePaint);
        plot.applyMatrices(points);
        plot.mapPointsForward(null, upperLines);
        plot.mapPointsForward(null, lowerLines);

        plot.mapPointsForward(null, barValues);
        for (int i = from; i < toExclusive; i++) {
            KLineEntry entry = dataSet.getEntries().get(i);
            // Only the mapped x ends of barRect are used; the bar's vertical extent comes from
            // barValues.
            barRect[0] = i + barHalfWidth;
            barRect[1] = 0;
            barRect[2] = i + 1 - barHalfWidth;
            barRect[3] = 0;
            plot.applyMatrices(barRect);

            barValues[0] = 0;
            barValues[2] = 0;
            // A positive value runs from the value down to zero and a negative one from zero down
            // to the value, e.g. -3 gives 0 and -3; zero gives a zero-height bar.
            if (entry.getBarValue() >= 0) {
                barValues[1] = entry.getBarValue();
                barValues[3] = 0;
            } else {
                barValues[1] = 0;
                barValues[3] = entry.getBarValue();
            }
            plot.mapPointsForward(null, barValues);
            // A non-negative value leaves barValues[3] at mapped zero, equal to scratch[1], so it
            // gets the arc colour; a negative value gets the track colour when its mapped y is
            // greater than the baseline's.
            fillPaint.setColor(barValues[3] <= scratch[1] ? settings.getArcColor() : settings.getTrackColor());
            canvas.drawRect(barRect[0], barValues[1], barRect[2], barValues[3], fillPaint);
        }
        //draw bar lines
        // The last visible index writes no segment in prepare, so its slot is not drawn.
        final int linesNumber = Math.max(0, (toExclusive - from - 1) * 4);
        // Only the x ends come from points; the y ends stay as mapped in the line buffers.
        for (int i = 0; i < linesNumber; i += 4) {
            upperLines[i + 0] = points[i + 0];
            upperLines[i + 2] = points[i + 2];
            lowerLines[i + 0] = points[i + 0];
            lowerLines[i + 2] = points[i + 2];
        }
        canvas.drawLines(upperLines, 0, linesNumber, upperPaint);
        canvas.drawLines(lowerLines, 0, linesNumber, lowerPaint);

        canvas.restore();
    }

    @Override
    public void prepare(int from, int toExclusive, int currentIndex) {
        // Four floats per visible index; with from 0 and toExclusive 8 that is 32. Arrays grow but
        // never shrink, and replacement arrays start zeroed.
        final int linesNumber = (toExclusive - from) * 4;
        if (points.length < linesNumber) {
            points = new float[linesNumber];
            upperLines = new float[linesNumber];
            lowerLines = new float[linesNumber];
        }
        ChartDataSet dataSet = plot.getDataProvider();
        KLineEntry entry = dataSet.getEntries().get(currentIndex);
        final int i = currentIndex - from;
        // The last visible index writes no segment, so the lookup of currentIndex + 1 stays below
        // toExclusive.
        if (currentIndex < toExclusive - 1) {
            // Segments join slot centres, e.g. index 4 runs from 4.5 to 5.5.
            points[i * 4 + 0] = currentIndex + 0.5f;
            points[i * 4 + 1] = 0;
            points[i * 4 + 2] = currentIndex + 1 + 0.5f;
            points[i * 4 + 3] = 0;
            upperLines[i * 4 + 0] = 0;
            upperLines[i * 4 + 1] = entry.getBarUpper();
            upperLines[i * 4 + 2] = 0;
            upperLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getBarUpper();
            lowerLines[i * 4 + 0] = 0;
            lowerLines[i * 4 + 1] = entry.getBarLower();
            lowerLines[i * 4 + 2] = 0;
            lowerLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getBarLower();
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void configure(RectF bounds, ViewportRenderer renderer) {
        this.plot = renderer;
        final ChartStyle settings = renderer.getChartSettings();

        if (basePaint == null) {
            basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            basePaint.setStyle(Paint.Style.STROKE);
        }
        basePaint.setStrokeWidth(settings.getBorderWidth());
        basePaint.setColor(settings.getGridColor());
        if (upperPaint == null) {
            upperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            upperPaint.setStyle(Paint.Style.STROKE);
        }
        if (lowerPaint == null) {
            lowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            lowerPaint.setStyle(Paint.Style.STROKE);
        }
        if (fillPaint == null) {
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setStrokeWidth(settings.getMarkWidth());
        }
        // Only a starting value: draw sets the colour of each bar again from its value.
        fillPaint.setColor(settings.getArcColor());
        upperPaint.setStrokeWidth(settings.getMarkWidth());
        lowerPaint.setStrokeWidth(settings.getMarkWidth());
        // Both bar polylines use the mark width, the upper in the box colour and the lower in the
        // box fill colour.
        upperPaint.setColor(settings.getBoxColor());
        lowerPaint.setColor(settings.getBoxFillColor());
        this.bounds.set(bounds);
    }
}
