/*
 * Writes the displayed maximum at the top edge and the displayed minimum at the bottom edge of the
 * bounds, each to two decimals, inset 5 pixels from the side chosen by the style's label
 * alignment.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartStyle;
import app.chart.option.LabelAlign;

import java.text.DecimalFormat;

public class EdgeLabelRenderer implements ChartRenderer {
    private Paint textPaint;
    private LabelAlign alignment;
    private final DecimalFormat format = new DecimalFormat("0.00");
    private final RectF bounds = new RectF();
    private final Paint.FontMetrics metrics = new Paint.FontMetrics();

    @Override
    public void draw(Canvas canvas, int from, int toExclusiveIndex, float minimum, float maximum) {
        float x = alignment == LabelAlign.LEFT ? bounds.left + 5 : bounds.right - 5;
        // metrics.top is negative, so subtracting it lowers the baseline until the ascent fits
        // under the top edge; subtracting metrics.bottom lifts the minimum label clear of the
        // lower edge.
        canvas.drawText(format.format(maximum), x, bounds.top - metrics.top, textPaint);
        canvas.drawText(format.format(minimum), x, bounds.bottom - metrics.bottom, textPaint);
    }

    @Override
    public void prepare(int from, int toExclusiveIndex, int currentIndex) {

    }

    @Override
    public void drawOverlay(Canvas canvas) {

    }

    @Override
    public void configure(RectF bounds, ViewportRenderer renderer) {
        ChartStyle settings = renderer.getChartSettings();
        // Text size is applied only when the paint is first made; later configure calls keep that
        // size while colour, metrics and alignment are refreshed.
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(settings.getLabelSize());
        }
        textPaint.setColor(settings.getLabelColor());
        textPaint.getFontMetrics(metrics);
        this.alignment = settings.getLabelAlign();
        textPaint.setTextAlign(alignment == LabelAlign.LEFT ? Paint.Align.LEFT : Paint.Align.RIGHT);
        this.bounds.set(bounds);
    }
}
