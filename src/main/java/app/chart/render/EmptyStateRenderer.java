/*
 * Shows a centered message when the data set has no entries. While the provider reports loading it
 * shows the loading text, otherwise the empty text, each with its own size and color from the
 * style. configure must run first to set the bounds, the style and the center-aligned paint.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;

import app.chart.ChartStyle;

public class EmptyStateRenderer implements ChartRenderer {

    private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    private final RectF bounds = new RectF();

    private Paint paint;
    private ViewportRenderer chart;
    private ChartStyle style;


    @Override
    public void draw(Canvas canvas, final int index, final int last, final float minY, final float maxY) {

    }

    @Override
    public void prepare(final int index, final int last, final int item) {
    }


    @Override
    public void drawOverlay(final Canvas canvas) {

        if (chart.getDataProvider().getEntries().size() == 0) {
            String text;
            if (chart.getDataProvider().isLoading()) {
                paint.setTextSize(style.getLoadingSize());
                paint.setColor(style.getLoadingColor());
                text = style.getLoadingText();
            } else {
                paint.setTextSize(style.getEmptySize());
                paint.setColor(style.getEmptyColor());
                text = style.getEmptyText();
            }
            paint.getFontMetrics(fontMetrics);

            float x = bounds.centerX();
            // This is the baseline that centers the text box vertically: the midpoint of the
            // bounds minus the midpoint of the font's top and bottom. For example, bounds 0 to 100
            // with a font top of -30 and bottom of 8 give (100 + 30 - 8) / 2 = 61.
            float y = (bounds.top + bounds.bottom - fontMetrics.top - fontMetrics.bottom) / 2;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public void configure(final RectF paintRegion, ViewportRenderer renderer) {
        chart = renderer;
        bounds.set(paintRegion);
        style = renderer.getChartSettings();

        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        paint.setTextAlign(Align.CENTER);
    }

}
