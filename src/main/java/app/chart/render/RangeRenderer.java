/*
 * Draws a bordered panel with a midline at the centre of the displayed value range, plus three
 * polylines through each entry's range upper, center and lower values. prepare records, per call,
 * the segment from currentIndex to the next entry: slot-centre x in points and values in the three
 * line buffers. draw maps the x positions and values through separate plot calls, copies the
 * mapped x ends into the line buffers and strokes them. Mapping happens in place, so prepare must
 * refill the slots before each draw, and configure must have run before both.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartDataSet;
import app.chart.ChartStyle;
import app.chart.KLineEntry;

public class RangeRenderer implements ChartRenderer {
    private final RectF bounds = new RectF();
    private ViewportRenderer plot;
    private Paint basePaint, upperPaint, centerPaint, lowerPaint;
    private float[] points = new float[4];
    private float[] upperLines = new float[4];
    private float[] centerLines = new float[4];
    private float[] lowerLines = new float[4];
    private float[] scratch = new float[2];

    @Override
    public void draw(Canvas canvas, int from, int toExclusive, float displayedMin, float displayedMax) {
        canvas.save();
        canvas.clipRect(bounds);
        canvas.drawRect(bounds, basePaint);

        scratch[0] = 0;
        // Midline value is halfway between the displayed extremes; min 4 and max 8 put it at 6
        // before mapping to pixels.
        scratch[1] = (displayedMin + displayedMax) * 0.5f;
        plot.mapPointsForward(null, scratch);
        canvas.drawLine(bounds.left, scratch[1], bounds.right, scratch[1], basePaint);
        // x ends come from points through applyMatrices, while the value buffers are mapped
        // through mapPointsForward for their y.
        plot.applyMatrices(points);
        plot.mapPointsForward(null, upperLines);
        plot.mapPointsForward(null, centerLines);
        plot.mapPointsForward(null, lowerLines);

        // The mapped x from points replaces each line's x. Doing this before the mapping would let
        // y-mapping alter the x values.
        // The last visible index writes no segment, so it is not drawn.
        final int linesNumber = Math.max(0, (toExclusive - from - 1) * 4);
        for (int i = 0; i < linesNumber; i += 4) {
            upperLines[i + 0] = points[i + 0];
            upperLines[i + 2] = points[i + 2];
            centerLines[i + 0] = points[i + 0];
            centerLines[i + 2] = points[i + 2];
            lowerLines[i + 0] = points[i + 0];
            lowerLines[i + 2] = points[i + 2];
        }
        canvas.drawLines(upperLines, 0, linesNumber, upperPaint);
        canvas.drawLines(centerLines, 0, linesNumber, centerPaint);
        canvas.drawLines(lowerLines, 0, linesNumber, lowerPaint);

        canvas.restore();
    }

    @Override
    public void prepare(int from, int toExclusive, int currentIndex) {
        // Each visible index needs x0, y0, x1 and y1; a range of 12 indexes needs 48 floats.
        // Replacement arrays start zeroed and are never shrunk.
        final int linesNumber = (toExclusive - from) * 4;
        if (points.length < linesNumber) {
            points = new float[linesNumber];
            upperLines = new float[linesNumber];
            centerLines = new float[linesNumber];
            lowerLines = new float[linesNumber];
        }
        ChartDataSet dataSet = plot.getDataProvider();
        KLineEntry entry = dataSet.getEntries().get(currentIndex);
        // Slot offset from the window start, so from 20 and index 23 fill floats 12 to 15.
        final int i = currentIndex - from;
        // Only indexes with a following visible entry write a segment, which keeps currentIndex +
        // 1 in the window.
        if (currentIndex < toExclusive - 1) {
            // x ends are slot centres, index + 0.5 and index + 1.5; the y of points stays zero
            // because draw uses only its x.
            points[i * 4 + 0] = currentIndex + 0.5f;
            points[i * 4 + 1] = 0;
            points[i * 4 + 2] = currentIndex + 1 + 0.5f;
            points[i * 4 + 3] = 0;
            upperLines[i * 4 + 0] = 0;
            upperLines[i * 4 + 1] = entry.getRangeUpper();
            upperLines[i * 4 + 2] = 0;
            upperLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getRangeUpper();
            centerLines[i * 4 + 0] = 0;
            centerLines[i * 4 + 1] = entry.getRangeCenter();
            centerLines[i * 4 + 2] = 0;
            centerLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getRangeCenter();
            lowerLines[i * 4 + 0] = 0;
            lowerLines[i * 4 + 1] = entry.getRangeLower();
            lowerLines[i * 4 + 2] = 0;
            lowerLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getRangeLower();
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
        if (centerPaint == null) {
            centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setStyle(Paint.Style.STROKE);
        }
        if (lowerPaint == null) {
            lowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            lowerPaint.setStyle(Paint.Style.STROKE);
        }
        // The three range lines share the box width but take separate colours.
        upperPaint.setStrokeWidth(settings.getBoxWidth());
        centerPaint.setStrokeWidth(settings.getBoxWidth());
        lowerPaint.setStrokeWidth(settings.getBoxWidth());
        upperPaint.setColor(settings.getBoxStrokeColor());
        centerPaint.setColor(settings.getBoxTextColor());
        lowerPaint.setColor(settings.getBoxBorderColor());
        // The bounds values are copied, so the caller may reuse its RectF.
        this.bounds.set(bounds);
    }
}
