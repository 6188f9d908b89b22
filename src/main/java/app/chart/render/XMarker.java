/*
 * Draws the selected entry's label in a stroked box along the top or bottom edge of the drawable
 * region, centered on the touch x and kept inside the region. setup must run before draw: it
 * stores the region and renderer, creates the two paints once, refreshes their color, text size
 * and stroke from the renderer's ChartStyle, and reads the BarMode that picks the edge. After
 * drawing, the box is clipped out of the canvas, so later drawing on that canvas skips it.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;

import app.chart.ChartStyle;
import app.chart.KLineEntry;
import app.chart.option.BarMode;

public class XMarker implements Marker {

    private BarMode position;
    private Paint textPaint;
    private Paint linePaint;

    private final RectF bounds = new RectF();
    /**
     * Box height in canvas units, including the stroke.
     */
    private final int markerSize;

    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private final RectF markerRect = new RectF(0, 0, 0, 0);

    private ViewportRenderer renderer;
    /**
     * Half the stroke width; a stroke is centered on the rect edge, so insetting by it keeps the
     * outline inside the computed box.
     */
    private float padding = 0;


    public XMarker(int markerSize) {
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
        position = settings.getBarMode();
    }


    @Override public void draw(Canvas canvas, float posX, float posY) {
        // Only touches strictly inside the horizontal bounds draw, and nothing draws when there is
        // no selected entry.
        if (bounds.left < posX && posX < bounds.right) {
            final KLineEntry entry = renderer.getDataProvider().getSelectedEntry();

            if (entry != null) {
                final float textWidth = textPaint.measureText(entry.getLabel());
                // Box width is the label width plus 50. A label 80 wide at posX 100 with
                // bounds.left 60 gives width 130, so x starts at 35 and is clamped to 60.
                final float width = textWidth + 50;
                float x = posX - width / 2;

                if (x < bounds.left) {
                    x = bounds.left;
                }
                // The right clamp runs second, so a box wider than the region is pinned to the
                // right and may start left of bounds.left.
                if (x > bounds.right - width) {
                    x = bounds.right - width;
                }

                markerRect.left = x + padding;

                if (position == BarMode.TOP) {
                    markerRect.top = bounds.top + padding;
                } else if (position == BarMode.BOTTOM) {
                    markerRect.top = bounds.bottom - markerSize + padding;
                } else {
                    // Any other mode uses the bottom edge when the touch is in the top third,
                    // otherwise the top edge: with top 0 and height 300, posY 90 gives bottom and
                    // posY 150 gives top.
                    if (posY < bounds.top + bounds.height() / 3) {
                        markerRect.top = bounds.bottom - markerSize + padding;
                    } else {
                        markerRect.top = bounds.top + padding;
                    }
                }

                markerRect.right = markerRect.left + width - 2 * padding;
                markerRect.bottom = markerRect.top + markerSize - 2 * padding;

                final float x1 = markerRect.left + markerRect.width() / 2;
                // Baseline is the box's vertical center minus the midpoint of the font's top and
                // bottom metrics, which centers the glyphs vertically.
                final float y1 = (markerRect.top + markerRect.bottom - fontMetrics.top - fontMetrics.bottom) / 2;
                canvas.drawText(entry.getLabel(), x1, y1, textPaint);
                canvas.drawRect(markerRect, linePaint);
                // The DIFFERENCE clip lasts until the caller restores the canvas, so later drawing
                // on it never covers this box.
                canvas.clipRect(markerRect, Region.Op.DIFFERENCE);
            }
        }
    }

}
