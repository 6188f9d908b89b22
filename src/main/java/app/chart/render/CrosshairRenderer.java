/*
 * Draws a crosshair across the chart while it is being touched, plus any registered Marker
 * decorators at the touch point. configure stores the ViewportRenderer, sets the stroke width and
 * color from its style and passes the bounds to each decorator. drawOverlay then reads the touch
 * point from that renderer. draw and prepare do nothing, so all output happens in the overlay
 * pass.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.chart.ChartStyle;

import java.util.ArrayList;
import java.util.List;

public class CrosshairRenderer implements ChartRenderer {

    private final RectF bounds = new RectF();

    private Paint paint;
    private ViewportRenderer chart;
    /**
     * Decorators are set up only inside configure, so one added after configure is not set up
     * until the next configure call.
     */
    private List<Marker> decorators;

    public CrosshairRenderer() {
        decorators = new ArrayList<>();
    }

    @Override
    public void draw(Canvas canvas, final int index, final int last, final float minY,final float maxY) {

    }

    @Override
    public void prepare(final int index, final int last, final int item) {

    }

    @Override
    public void drawOverlay(final Canvas canvas) {

        // Checks whether the chart is under inspection (or focusing).
        if (chart.isActive()) {
            float[] touchPoint = chart.getTouchPoint();

            // The save, clip and restore calls keep the lines and decorators inside the panel and
            // leave the canvas clip unchanged for whatever draws next.
            canvas.save();
            canvas.clipRect(bounds);

            // Decorators draw before the two lines, so the crosshair ends up on top of them.
            if (decorators.size() > 0) {
                for (Marker decorator : decorators) {
                    decorator.draw(canvas, touchPoint[0], touchPoint[1]);
                }
            }

            // Draws the cross-hair.
            canvas.drawLine(touchPoint[0], bounds.top, touchPoint[0],
                    bounds.bottom, paint);

            canvas.drawLine(bounds.left, touchPoint[1], bounds.right,
                    touchPoint[1], paint);

            canvas.restore();
        }
    }

    @Override
    public void configure(final RectF paintRegion, ViewportRenderer renderer) {
        chart = renderer;
        ChartStyle style = renderer.getChartSettings();

        if (paint == null) {
            (paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(style.getAxisWidth());
        paint.setColor(style.getLabelColor());

        // Prepares given render bounds for rendering.
        bounds.set(paintRegion);

        if (decorators.size() > 0) {
            for (Marker decorator : decorators) {
                decorator.setup(bounds, chart);
            }
        }
    }

    public void addDecorator(Marker decorator){
        decorators.add(decorator);
    }

}
