package app.chart.render;

import android.graphics.Canvas;
import android.graphics.RectF;

import app.chart.render3.ViewportRenderer;

/**
 * Draws one chart panel. configure must run before prepare, draw or drawOverlay, since those read
 * what it stores.
 */
public interface ChartRenderer {
    void draw(Canvas canvas, int start, int end, float min, float max);
    void prepare(int index, int last, int current);
    void drawOverlay(Canvas canvas);
    void configure(RectF bounds, ViewportRenderer renderer);
}
