package app.chart.render;

import android.graphics.Canvas;
import android.graphics.RectF;


/**
 * Draws one chart panel. Implementations use the renderer passed to configure, so configure must
 * run before any other method. The range is index inclusive to last exclusive.
 */
public interface ChartRenderer {

    /**
     * Prepares the renderer for the given item.
     *
     * @param index The first item to render.
     * @param last  The last item to render.
     * @param item  The item to prepare.
     */
    void prepare(int index, int last, int item);

    /**
     * Invoke the renderer for drawing.
     *
     * @param canvas The canvas object for drawing.
     * @param index       The first item to render.
     * @param last       The last item to render.
     */
    void draw(Canvas canvas, int index, int last, float minY,float maxY);

    /**
     * Draws on top of the rendered items.
     *
     * @param canvas The canvas object for drawing.
     */
    void drawOverlay(Canvas canvas);

    /**
     * Configures the renderer by the specific control bounds.
     *
     * @param paintRegion The bounds to render in.
     * @param renderer    The renderer for remapping the data.
     */
    void configure(RectF paintRegion,ViewportRenderer renderer);

}
