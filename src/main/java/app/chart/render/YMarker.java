/*
 * Draws the data value at the touch y as a two-decimal label in a stroked box along the left or
 * right edge of the drawable region, centered vertically on the touch and kept inside it. setup
 * must run before draw: it stores the region and renderer, creates the paints once, refreshes them
 * from the renderer's ChartStyle and reads the ScaleMode. The pixel y is turned into a value
 * through renderer.mapToValues with no matrix. After drawing, the box is clipped out of the
 * canvas.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;

import app.chart.ChartStyle;
import app.chart.option.ScaleMode;

import java.text.DecimalFormat;

public class YMarker implements Marker {

    private ScaleMode position;
    private Paint textPaint;
    private Paint linePaint;

    private final RectF bounds = new RectF();
    private final int markerSize;

    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * Always two decimal places: 12.3456 becomes 12.35.
     */
    private final DecimalFormat formatter = new DecimalFormat("0.00");
    /**
     * Reused pair for the point to convert; x is set to 0 because only the converted y is read.
     */
    private final float[] values = new float[2];
    private final RectF markerRect = new RectF(0, 0, 0, 0);

    private ViewportRenderer renderer;
    private float padding = 0;


    public YMarker(int markerSize) {
        this.markerSize = markerSize;
    }


    @Override public void setup(RectF drawableRegion, ViewportRenderer viewportRenderer) {
        bounds.set(drawableRegion);
        renderer = viewportRenderer;

        final ChartStyle settings = renderer.getChartSettings();

        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        textPaint.setColor(settings.getValueColor());
        textPaint.setTextSize(settings.getValueSize());
        textPaint.getFontMetrics(fontMetrics);

        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setStyle(Paint.Style.STROKE);
        }

        linePaint.setStrokeWidth(settings.getLineWidth());
        linePaint.setColor(settings.getLineColor());
        padding = linePaint.getStrokeWidth() / 2;
        position = settings.getScaleMode();
    }


    @Override public void draw(Canvas canvas, float posX, float posY) {
        if (bounds.top < posY && posY < bounds.bottom) {
            values[0] = 0;
            values[1] = posY;
            // With null the renderer uses its stored tempMatrix, set by setVerticalTransform, or
            // the inverse viewport chain when that is the identity.
            renderer.mapToValues(null, values);

            String label = formatter.format(values[1]);
            final float textWidth = textPaint.measureText(label);
            final float width = textWidth + 50;
            // markerSize / 2 is integer division: size 41 puts the box top 20 above posY.
            float y = posY - markerSize / 2;

            if (y < bounds.top) {
                y = bounds.top;
            }

            // The bottom clamp runs second, so a marker taller than the region is pinned to the
            // bottom and may start above bounds.top.
            if (y > bounds.bottom - markerSize) {
                y = bounds.bottom - markerSize;
            }

            if (position == ScaleMode.LEFT) {
                markerRect.left = bounds.left;
            } else if (position == ScaleMode.RIGHT) {
                markerRect.left = bounds.right - width;
            } else {
                // Any other mode uses the right edge when the touch is in the left third,
                // otherwise the left edge: with left 0 and width 300, posX 50 gives right and posX
                // 200 gives left.
                if (posX < bounds.left + bounds.width() / 3) {
                    markerRect.left = bounds.right - width;
                } else {
                    markerRect.left = bounds.left;
                }
            }

            // Padding is added after the edge is chosen, so in RIGHT mode the box's right side
            // ends at bounds.right - padding.
            markerRect.left += padding;
            markerRect.top = y + padding;
            markerRect.right = markerRect.left + width - 2 * padding;
            markerRect.bottom = markerRect.top + markerSize - 2 * padding;

            final float x = markerRect.left + markerRect.width() / 2;
            // Baseline is the box's vertical center minus the midpoint of the font's top and
            // bottom metrics, which centers the glyphs vertically.
            final float x1 = (markerRect.top + markerRect.bottom - fontMetrics.top - fontMetrics.bottom) / 2;
            canvas.drawText(label, x, x1, textPaint);
            canvas.drawRect(markerRect, linePaint);
            // The DIFFERENCE clip lasts until the caller restores the canvas, so later drawing on
            // it never covers this box.
            canvas.clipRect(markerRect, Region.Op.DIFFERENCE);
        }
    }

}
