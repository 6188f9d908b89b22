/*
 * Overlay label contract: setup stores the region and renderer that draw then uses to place a
 * label at a screen position.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.RectF;


public interface Marker {

    void setup(RectF drawableRegion, ViewportRenderer viewportRenderer);

    void draw(Canvas canvas, float posX, float posY);

}
