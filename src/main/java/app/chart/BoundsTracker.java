/*
 * Keeps a running minimum and maximum over chosen values of KLineEntry objects, next to a drawing
 * matrix, a bounds rectangle, a renderer list and a visibility flag. A caller runs reset(), then
 * accumulate() for each entry, and then reads getMinValue(), getMaxValue() or getRange(). Each
 * subclass decides which values of an entry widen the range.
 */
package app.chart;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.chart.render.ChartRenderer;

public abstract class BoundsTracker {
    /**
     * Both extremes are 0 until reset() runs, so getRange() returns 0 before the first reset.
     */
    private float maxValue;
    private float minValue;
    /**
     * The matrix and rectangle are final and the getters hand them out directly, so callers change
     * them in place; setBounds rewrites this same RectF.
     */
    private final Matrix transform = new Matrix();
    private final RectF bounds = new RectF();

    /**
     * getItems() returns this list itself, so the list it returns and addItem() share one list,
     * kept in the order items were added.
     */
    private final List<ChartRenderer> items = new ArrayList<>();
    private int startIndex = 0;
    private int endIndex = 0;
    private int startOffset = 0;
    private int endOffset = 0;
    private boolean visible = true;
    /**
     * Nothing in this class assigns zoomFactor or padding again, so they stay 1.05f and 0.0f.
     */
    private float zoomFactor = 1.05f;
    private float padding = 0.0f;
    private final int kind;

    public abstract void accumulate(int i, KLineEntry kLineEntry);

    public BoundsTracker(int kind) {
        this.kind = kind;
    }

    public void addItem(ChartRenderer item) {
        items.add(item);
    }

    /**
     * After reset() and before any accumulate(), this is -Float.MAX_VALUE - Float.MAX_VALUE, which
     * overflows to negative infinity; after accumulating 2 and 9 it is 7.
     */
    public float getRange() {
        return maxValue - minValue;
    }

    public List<ChartRenderer> getItems() {
        return items;
    }

    public float getPadding() {
        return padding;
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public int getKind() {
        return kind;
    }

    public Matrix getTransform() {
        return transform;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean isVisible() {
        return visible;
    }

    // inverted extremes, so the first accumulated value sets both bounds
    public void reset() {
        minValue = Float.MAX_VALUE;
        maxValue = -Float.MAX_VALUE;
    }

    public void setVisible(boolean z) {
        visible = z;
    }

    public void setMaxValue(float f) {
        maxValue = f;
    }

    public void setMinValue(float f) {
        minValue = f;
    }

    public void setStartIndex(int i) {
        startIndex = i;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        bounds.set(left, top, right, bottom);
    }
}
