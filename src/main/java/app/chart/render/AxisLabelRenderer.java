/*
 * Draws the chart's axis frame: a border, three horizontal grid lines, vertical grid lines with
 * entry labels below them at a fixed index interval, and five value labels down one side.
 * configure must run first. It stores the plot, sets up the paints, and caches the bounds, the
 * quarter-height gridStep and the title font metrics that the drawing methods read. Index
 * positions and y values reach pixels through the plot, passed in the shared two-float point
 * buffer.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartDataSet;
import app.chart.ChartStyle;
import app.chart.option.LabelAlign;

import java.text.DecimalFormat;

public class AxisLabelRenderer implements ChartRenderer {
    private float gridStep;
    /**
     * The plot is kept as a KLineRender because draw needs its label step and its index-to-pixel
     * mapping.
     */
    private KLineRender plot;
    private Paint labelPaint, textPaint, borderPaint, gridPaint;
    private LabelAlign alignment;
    private final DecimalFormat format = new DecimalFormat("0.00");
    private final RectF bounds = new RectF();
    private final Paint.FontMetrics metrics = new Paint.FontMetrics();
    /**
     * Scratch pair shared by draw and drawOverlay; each use overwrites it before reading.
     */
    private final float[] point = new float[2];

    @Override
    public void draw(Canvas canvas, int from, int toExclusiveIndex, float minimum, float maximum) {
        ChartDataSet dataSet = plot.getDataProvider();
        ChartStyle style = plot.getChartSettings();
        canvas.drawRect(bounds, borderPaint);
        // The three interior lines sit at one, two and three gridSteps below the top; with height
        // 200 that is top + 50, + 100 and + 150.
        for (int i = 0; i < 3; i++) {
            float y = bounds.top + (i + 1) * gridStep;
            canvas.drawLine(bounds.left, y, bounds.right, y, gridPaint);
        }
        canvas.save();
        // The clip reaches past the bottom edge by the style's radius, so label text placed below
        // the plot can show within that strip.
        canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom + style.getRadius());
        // A negative label step widens the interval, e.g. -2 gives |-14| + 2 = 16; zero or any
        // positive step gives 7.
        final int step = plot.getLabelStep() < 0 ? Math.abs(plot.getLabelStep() * 7) + 2 : 7;
        final int maxIndex = dataSet.getEntries().size() - 1;
        for (int i = from; i < toExclusiveIndex; i++) {
            // The first and last entries and every index that is not a multiple of step are
            // skipped; with step 7 and 30 entries, labels fall on 7, 14, 21 and 28.
            if (i == 0) {
                continue;
            }
            else if (i == maxIndex) {
                continue;
            } else if (i % step != 0) {
                continue;
            }

            // Adding 0.5 centres the label on the entry's slot, so index 7 is mapped from 7.5.
            point[0] = i + 0.5f;
            plot.applyMatrices(point);
            canvas.drawText(dataSet.getEntries().get(i).getLabel(), point[0],
                    bounds.bottom + plot.getChartSettings().getTitleSize(), textPaint);
            // Text is drawn before this test, so part of a label whose centre lies outside the
            // bounds can still show, but its grid line is left out.
            if (point[0] < bounds.left || point[0] > bounds.right) {
                continue;
            }
            canvas.drawLine(point[0], bounds.top, point[0], bounds.bottom, gridPaint);
        }
        canvas.restore();
    }

    @Override
    public void prepare(int from, int toExclusiveIndex, int currentIndex) {

    }

    @Override
    public void drawOverlay(Canvas canvas) {
        // Five labels run from the top edge (i = 0) to the bottom edge (i = 4) in gridStep steps.
        for (int i = 0; i < 4 + 1; i++) {
            float y = bounds.top + i * gridStep;
            point[1] = y;
            plot.mapToPixels(point);
            // The label is the y produced by mapToPixels, formatted to two decimals, e.g. 12.5
            // becomes 12.50.
            String label = format.format(point[1]);
            // The top label moves down by the ascent (metrics.top is negative) so it stays inside
            // the frame.
            if (i == 0) {
                point[0] = y - metrics.top;
            } else if (i == 4) {
                // The bottom label rises by the descent to clear the lower edge.
                point[0] = y - metrics.bottom;
            } else {
                // Middle labels sit just below their grid line.
                point[0] = y + metrics.bottom;
            }
            // The 5-pixel inset is taken from the side that labelPaint's alignment, set in
            // configure, anchors the text to.
            float x = alignment == LabelAlign.LEFT ? bounds.left + 5 : bounds.right - 5;
            canvas.drawText(label, x, point[0], labelPaint);
        }
    }

    @Override
    public void configure(RectF bounds, ViewportRenderer renderer) {
        // The cast requires a KLineRender; any other ViewportRenderer throws ClassCastException
        // here.
        this.plot = (KLineRender) renderer;
        ChartStyle settings = renderer.getChartSettings();
        // Paints are created once and reused; later calls only refresh size, colour, alignment and
        // stroke.
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        textPaint.setTextSize(settings.getTitleSize());
        textPaint.setColor(settings.getTitleColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Metrics are read after the text size is set, so they match the title size; drawOverlay
        // offsets its baselines with them.
        textPaint.getFontMetrics(metrics);

        if (labelPaint == null) {
            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        labelPaint.setTextSize(settings.getLabelSize());
        labelPaint.setColor(settings.getLabelColor());
        this.alignment = settings.getLabelAlign();
        labelPaint.setTextAlign(alignment == LabelAlign.LEFT ? Paint.Align.LEFT : Paint.Align.RIGHT);

        if (borderPaint == null) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        if (gridPaint == null) {
            gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gridPaint.setStyle(Paint.Style.STROKE);
        }
        borderPaint.setStrokeWidth(settings.getBorderWidth());
        borderPaint.setColor(settings.getGridColor());
        gridPaint.setStrokeWidth(settings.getGridWidth());
        gridPaint.setColor(settings.getAxisColor());

        this.bounds.set(bounds);
        // Splits the height into four equal bands, the spacing used by both the grid lines and the
        // side labels.
        this.gridStep = this.bounds.height() * 0.25f;
    }
}
