/*
 * Draws three polylines, clipped to the bounds, joining each visible entry's line upper, center
 * and lower values at slot centres. prepare writes full segment coordinates, x and value, for
 * currentIndex and the next entry. draw then maps all three buffers in place through the plot's
 * matrices and strokes them. Because that mapping overwrites the buffers, every draw needs prepare
 * to have rewritten each slot since the previous draw. configure must run first to set the plot,
 * paints and bounds.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartDataSet;
import app.chart.ChartStyle;
import app.chart.KLineEntry;

public class LineRenderer implements ChartRenderer {
    private final RectF bounds = new RectF();
    private ViewportRenderer plot;
    private Paint upperPaint, centerPaint, lowerPaint;
    private float[] upperLines = new float[4];
    private float[] centerLines = new float[4];
    private float[] lowerLines = new float[4];

    @Override
    public void draw(Canvas canvas, int from, int toExclusive, float displayedMin, float displayedMax) {
        canvas.save();
        canvas.clipRect(bounds);
        plot.applyMatrices(upperLines);
        plot.applyMatrices(centerLines);
        plot.applyMatrices(lowerLines);
        // From 10 to 15 gives 16 floats, or four segments; the last index has no slot, and a
        // single visible index draws nothing.
        final int linesNumber = Math.max(0, toExclusive - from - 1) * 4;
        canvas.drawLines(upperLines, 0, linesNumber, upperPaint);
        canvas.drawLines(centerLines, 0, linesNumber, centerPaint);
        canvas.drawLines(lowerLines, 0, linesNumber, lowerPaint);
        canvas.restore();
    }

    @Override
    public void prepare(int from, int toExclusiveIndex, int currentIndex) {
        // Four floats per visible index; growth replaces all three arrays with zeroed ones, and
        // they never shrink.
        final int linesNumber = (toExclusiveIndex - from) * 4;
        if (upperLines.length < linesNumber) {
            upperLines = new float[linesNumber];
            centerLines = new float[linesNumber];
            lowerLines = new float[linesNumber];
        }
        ChartDataSet dataSet = plot.getDataProvider();
        KLineEntry entry = dataSet.getEntries().get(currentIndex);
        final int i = currentIndex - from;
        // Skips the last visible index, whose next entry lies outside the range.
        if (currentIndex < toExclusiveIndex - 1) {
            upperLines[i * 4 + 0] = currentIndex + 0.5f;
            upperLines[i * 4 + 1] = entry.getLineUpper();
            upperLines[i * 4 + 2] = currentIndex + 1 + 0.5f;
            upperLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getLineUpper();
            // Center and lower reuse upper's x ends, since all three lines join the same slot
            // centres.
            centerLines[i * 4 + 0] = upperLines[i * 4 + 0];
            centerLines[i * 4 + 1] = entry.getLineCenter();
            centerLines[i * 4 + 2] = upperLines[i * 4 + 2];
            centerLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getLineCenter();
            lowerLines[i * 4 + 0] = upperLines[i * 4 + 0];
            lowerLines[i * 4 + 1] = entry.getLineLower();
            lowerLines[i * 4 + 2] = upperLines[i * 4 + 2];
            lowerLines[i * 4 + 3] = dataSet.getEntries().get(currentIndex + 1).getLineLower();
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {

    }

    @Override
    public void configure(RectF bounds, ViewportRenderer renderer) {
        this.plot = renderer;
        final ChartStyle settings = renderer.getChartSettings();

        if (upperPaint == null) {
            upperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            upperPaint.setStyle(Paint.Style.STROKE);
        }
        // All three lines are stroked at the style's hint size, each with its own colour.
        upperPaint.setStrokeWidth(settings.getHintSize());
        if (centerPaint == null) {
            centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setStyle(Paint.Style.STROKE);
        }
        if (lowerPaint == null) {
            lowerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            lowerPaint.setStyle(Paint.Style.STROKE);
        }
        centerPaint.setStrokeWidth(settings.getHintSize());
        lowerPaint.setStrokeWidth(settings.getHintSize());
        upperPaint.setColor(settings.getHintColor());
        centerPaint.setColor(settings.getFillColor());
        lowerPaint.setColor(settings.getStrokeColor());
        this.bounds.set(bounds);
    }
}
