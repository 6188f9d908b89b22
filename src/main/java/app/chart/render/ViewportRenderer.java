/*
 * Maps chart data coordinates to canvas pixels and manages horizontal zoom and scrolling for
 * subclass renderers. Points go forward through flipMatrix (per-entry width, value height, Y
 * flipped into the content area), then zoomMatrix (horizontal scale plus scroll translation), then
 * touchMatrix (a plain translation). mapToPixels applies the inverses in reverse order, taking
 * screen points back to data space. The scroll position is zoomMatrix's MTRANS_X, and scrollBy
 * keeps it between -scrollRange and maxOffset. valueBuffer is shared scratch: several methods load
 * it with getValues, and isOutOfBounds and setZoom read whatever it last held.
 */
package app.chart.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.chart.ChartDataSet;
import app.chart.ChartStyle;

public abstract class ViewportRenderer {

    protected ChartStyle chartSettings;
    protected ChartDataSet dataProvider;

    protected final RectF contentRect;
    /**
     * Set when an already-sized content rect changes; it makes setZoom rescale a negative offset
     * proportionally instead of keeping it, and setZoom then clears it.
     */
    protected boolean dirty;

    private final Matrix flipMatrix;
    private final Matrix zoomMatrix;

    private final Matrix touchMatrix;
    private final Matrix tempMatrix;
    private final Matrix inverseMatrix;

    private final float[] pointBuffer;
    /**
     * Nine values in android.graphics.Matrix order, copied from zoomMatrix. isOutOfBounds and
     * setZoom read it without refreshing, so they see the most recent getValues.
     */
    private final float[] valueBuffer;
    private final float[] scratchPoint;

    /**
     * Default width multiplier for computeBarBounds; 1.3 adds 30% of the width to each bar.
     */
    private float barSpacing;
    private float barOffset;

    private boolean active;
    private final float[] touchPoint;

    /**
     * Upper clamp for the scroll translation; resetScrollRange always sets it to 0, so content
     * can't be dragged right of its start.
     */
    private float maxOffset;
    /**
     * Distance of the lowest allowed translation below 0; lastScrollRange keeps the previous
     * non-zero value so setZoom can rescale the offset after a zoom change.
     */
    private float scrollRange;
    private float lastScrollRange;
    /**
     * Running sum of negated drag distances. scrollBy resets it to 0, and while it is non-zero and
     * dirty is unset, setZoom keeps a negative offset unchanged.
     */
    private float pendingOffset;


    public ViewportRenderer() {
        chartSettings = new ChartStyle();

        contentRect = new RectF();
        dirty = false;

        flipMatrix = new Matrix();
        zoomMatrix = new Matrix();

        touchMatrix = new Matrix();
        tempMatrix = new Matrix();
        inverseMatrix = new Matrix();

        pointBuffer = new float[2];
        valueBuffer = new float[9];
        scratchPoint = new float[2];

        barSpacing = 1.3f;
        barOffset = 0;

        active = false;
        touchPoint = new float[2];

        maxOffset = 0;
        scrollRange = 0;
        lastScrollRange = 0;
        pendingOffset = 0;
    }


    public void setDataProvider(ChartDataSet dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setChartSettings(ChartStyle chartSettings) {
        this.chartSettings = chartSettings;
    }

    /**
     * Only marks dirty when a rect with positive height was already set and the new one differs,
     * so the first layout never triggers the proportional rescale.
     */
    public void setContentRect(RectF contentRect) {
        if (this.contentRect.height() > 0 && !this.contentRect.equals(contentRect)) {
            this.dirty = true;
        }
        this.contentRect.set(contentRect);
    }


    /**
     * Shifts the translation by -dx with no clamping, unlike scrollBy.
     */
    public void panX(float dx) {
        zoomMatrix.getValues(valueBuffer);
        valueBuffer[Matrix.MTRANS_X] += -dx;
        zoomMatrix.setValues(valueBuffer);
    }

    public void accumulateOffset(float dx) {
        pendingOffset += -dx;
    }

    public void scrollToPosition(RectF range, float units, float x, float y) {
        if (x < range.left) {
            x = range.left;
        }
        if (x > range.right) {
            x = range.right;
        }
        zoomMatrix.getValues(valueBuffer);
        // x is first clamped into range, then turned into a truncated unit index: left 0, width
        // 100, units 20 and x 50 give index 10.
        int index = (int) (((x - range.left) * units) / range.width());

        // Map the x position back through the viewport matrices
        pointBuffer[0] = x;
        pointBuffer[1] = 0;
        mapToPixels(pointBuffer);

        int offsetIndex;
        // The x mapped back through the current matrices is compared with index; offsetIndex is 0
        // when it doesn't exceed index, otherwise their truncated distance.
        if (pointBuffer[0] <= index) {
            offsetIndex = 0;
        } else {
            offsetIndex = (int) Math.abs(pointBuffer[0] - index);
        }

        // Horizontal scale becomes entries per unit: 100 entries and units 20 give 5.
        valueBuffer[Matrix.MSCALE_X] = dataProvider.getEntries().size() / units;
        // Must run before calcOffsetForIndex, which reads the scrollRange set here: width 100 and
        // scale 5 give scrollRange 400.
        resetScrollRange(range.width(), valueBuffer[Matrix.MSCALE_X]);
        valueBuffer[Matrix.MTRANS_X] = calcOffsetForIndex(units, offsetIndex);

        zoomMatrix.setValues(valueBuffer);
    }


    public abstract void prepareMatrixOffset(float offsetX, float count);

    public abstract void prepareMatrixValue(float low, float high);

    public boolean canScrollBy(float delta) {
        return true;
    }

    /**
     * Reads the last loaded valueBuffer. Returns false only when the move would push the
     * translation further past a limit it already sits at: with scrollRange 100, current -100 and
     * delta 5, next is -105, so false. Moves back toward the allowed range return true.
     */
    public boolean isOutOfBounds(float delta) {
        float current = valueBuffer[Matrix.MTRANS_X];
        float minOffset = -scrollRange;
        float next = current - delta;

        if (next < minOffset && current <= minOffset) {
            return false;
        } else if (next > maxOffset && current >= maxOffset) {
            return false;
        }
        return true;
    }


    protected void computeBarBounds(float[] bounds, float center, float width) {
        computeBarBoundsWith(bounds, center, width, barSpacing, barOffset);
    }

    /**
     * bounds[0] receives the start and bounds[1] the length. Center 10, width 4, spacing 1.3 and
     * offset 0 give an extra 1.2, so the start is 9.4 and the length 5.2.
     */
    protected void computeBarBoundsWith(float[] bounds, float center, float width, float spacing, float offset) {
        float adjustedWidth = spacing * width;
        float lineModif = adjustedWidth - width;
        bounds[0] = center - lineModif / 2 - offset;
        bounds[1] = width + lineModif + offset;
    }

    /**
     * scrollRange is (total - 1) widths: total 3 and width 100 give 200. Total 0 also clears
     * lastScrollRange; total 1 gives range 0 but keeps lastScrollRange.
     */
    protected void resetScrollRange(float width, float total) {
        maxOffset = 0;
        if (total == 0) {
            lastScrollRange = 0;
            scrollRange = 0;
        } else {
            scrollRange = (total - 1) * width;
        }
    }


    public ChartDataSet getDataProvider() {
        return dataProvider;
    }

    public float[] getTouchPoint() {
        return touchPoint;
    }

    public float getMinOffset() {
        return -scrollRange;
    }

    public float getPendingOffset() {
        return pendingOffset;
    }

    public ChartStyle getChartSettings() {
        return chartSettings;
    }


    /**
     * Returns 0 when every entry fits in the zoom (total <= zoom), which also keeps total - zoom
     * positive below. Otherwise the index scales linearly up to scrollRange: total 50, zoom 20,
     * scrollRange 300 and index 10 give 10 * 300 / 30 = 100, returned as -100.
     */
    protected float calcOffsetForIndex(float zoom, int index) {
        int total = dataProvider.getEntries().size();
        if (total <= zoom) {
            return 0;
        }
        float range = scrollRange;
        float scroll = Math.min(range, (index * range) / (total - zoom));
        return -scroll;
    }

    /**
     * A non-null matrix replaces tempMatrix; with null, the matrix last stored by
     * setVerticalTransform is used, or the identity left by setVerticalFlip. The identity case
     * falls back to undoing the three viewport matrices; any other matrix is inverted and applied.
     */
    public void mapToValues(Matrix matrix, float[] points) {
        if (matrix != null) {
            tempMatrix.set(matrix);
        }
        if (tempMatrix.isIdentity()) {
            mapToPixels(points);
        } else {
            inverseMatrix.reset();
            tempMatrix.invert(inverseMatrix);
            inverseMatrix.mapPoints(points);
        }
    }

    public void mapToPixels(float[] points) {
        // Order of mapping done should be the inverse order
        // mapped backwards to decipher the position
        inverseMatrix.reset();
        // inverseMatrix is reused for each step, and each invert call overwrites it with the next
        // matrix's inverse.
        touchMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(points);
        zoomMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(points);
        flipMatrix.invert(inverseMatrix);
        inverseMatrix.mapPoints(points);
    }

    public boolean isActive() {
        return active;
    }


    /**
     * Same tempMatrix selection as mapToValues, but forward: an identity tempMatrix runs the three
     * viewport matrices, any other matrix is applied directly.
     */
    public void mapPointsForward(Matrix matrix, float[] points) {
        if (matrix != null) {
            tempMatrix.set(matrix);
        }
        if (tempMatrix.isIdentity()) {
            applyMatrices(points);
        } else {
            tempMatrix.mapPoints(points);
        }
    }

    public void applyMatrices(float[] points) {
        // Apply the matrices in the proper order
        flipMatrix.mapPoints(points);
        zoomMatrix.mapPoints(points);
        touchMatrix.mapPoints(points);
    }


    /**
     * isActive becomes false, and getTouchPoint reports (-1, -1) until setTouchPoint is called
     * with data present.
     */
    public void clearTouchPoint() {
        active = false;
        touchPoint[0] = -1;
        touchPoint[1] = -1;
    }

    public void setTouchPoint(float x, float y) {
        // Only when data was shown, will there be
        // interactions on the background
        int entryCount = dataProvider.getEntries().size();
        // With no entries the call is ignored, so the previous active state and coordinates
        // remain.
        if (entryCount > 0) {
            active = true;
            // Setup touch coords
            touchPoint[0] = x;
            touchPoint[1] = y;
        }
    }

    public abstract void onContentRectChanged(RectF contentRect);


    protected void setTouchTranslation(float dx, float dy) {
        touchMatrix.reset();
        touchMatrix.postTranslate(dx, dy);
    }

    protected void setZoom(float unit, float scale) {
        float total = dataProvider.getEntries().size();
        // Zoom is entries per scale unit: 100 entries at scale 25 give 4.
        float zoom = total / scale;
        // Reset the transformations
        zoomMatrix.reset();
        zoomMatrix.postScale(zoom, 1);

        if (scrollRange != 0) {
            lastScrollRange = scrollRange;
        }
        resetScrollRange(unit, zoom);

        if (zoom > 1) {
            // zoomMatrix was just reset, but valueBuffer still holds the translation from the last
            // getValues, so offset is the scroll position before this zoom.
            float offset = valueBuffer[Matrix.MTRANS_X];

            if (offset > 0) {
                // A positive offset is shifted back by the growth in scroll range: offset 10 with
                // the range going from 100 to 300 gives -190.
                float modifier = offset - (scrollRange - lastScrollRange);
                zoomMatrix.postTranslate(modifier, 0);
            } else if (offset < 0) {
                if (pendingOffset != 0 && !dirty) {
                    zoomMatrix.postTranslate(offset, 0);
                } else {
                    // Proportional rescale: offset -50 with lastScrollRange 100 and new
                    // scrollRange 300 gives -150. With no previous range, the offset is just
                    // clamped to -scrollRange.
                    valueBuffer[Matrix.MTRANS_X] = lastScrollRange != 0
                            ? (offset / lastScrollRange) * scrollRange
                            : Math.max(offset, -scrollRange);
                    zoomMatrix.postTranslate(valueBuffer[Matrix.MTRANS_X], 0);
                    dirty = false;
                }
            } else {
                // With no previous offset the view jumps to the end of the data. When zoom is 1 or
                // less, none of these branches run and the translation stays 0.
                setTranslationX(-scrollRange);
            }
        }
    }

    /**
     * Value v lands at (v - minVal) * -(height / localSize) + height. With height 200, minVal 10
     * and localSize 50, value 10 maps to 200 (bottom) and value 60 maps to 0 (top). tempMatrix is
     * reset here, so null-matrix mapping goes through the viewport matrices until
     * setVerticalTransform stores a new one.
     */
    protected void setVerticalFlip(float width, float height, float minVal, float localSize) {
        float widthBy = width / dataProvider.getEntries().size();
        float heightBy = height / localSize;

        // Setup matrix flipping window content position
        flipMatrix.reset();
        // Flips about on the x axis ( Y )
        flipMatrix.postTranslate(0, -minVal);
        flipMatrix.postScale(widthBy, -heightBy);
        // Moves the translated coordinates back onto the viewport
        flipMatrix.postTranslate(0, height);
        // Reset the temporary mapping matrix
        tempMatrix.reset();
    }

    /**
     * Builds a value-to-pixel Y transform in matrix, then keeps a copy in tempMatrix for
     * mapToValues. In the negative-minimum branch value 0 sits at limit.top + valRatio: top 0,
     * height 100, minVal -20 and localSize 100 give valRatio 80, so 80 maps to 0 and -20 maps to
     * 100.
     */
    protected void setVerticalTransform(Matrix matrix, RectF limit, float minVal, float localSize) {
        // Set the matrix for the viewport drawing
        if ((minVal + localSize) > 0) {
            matrix.reset();
            if (minVal >= 0) {
                matrix.postTranslate(0, -minVal);
                matrix.postScale(1, -(limit.height() / localSize));
                matrix.postTranslate(0, limit.bottom);
            } else {
                float valRatio = ((minVal + localSize) / localSize) * limit.height();
                matrix.postScale(1, -(limit.height() / localSize));
                matrix.postTranslate(0, limit.top + valRatio);
            }
        } else {
            // The range ends at or below zero,
            // draw from top to bottom
            matrix.reset();
            // The range maximum maps to limit.top and minVal lands at limit.top + limit.height().
            matrix.postTranslate(0, -(minVal + localSize));
            matrix.postScale(1, -(limit.height() / localSize));
            matrix.postTranslate(0, limit.top);
        }
        // Save value position
        tempMatrix.set(matrix);
    }


    public abstract void drawContent(Canvas canvas);


    /**
     * Clears pendingOffset and clamps the translation: with scrollRange 200, translation -190 and
     * dt 20 the result -210 becomes -200.
     */
    public void scrollBy(float dt) {
        zoomMatrix.getValues(valueBuffer);
        valueBuffer[Matrix.MTRANS_X] += -dt;
        pendingOffset = 0;

        if (valueBuffer[Matrix.MTRANS_X] < -scrollRange) {
            valueBuffer[Matrix.MTRANS_X] = -scrollRange;
        }
        if (valueBuffer[Matrix.MTRANS_X] > maxOffset) {
            valueBuffer[Matrix.MTRANS_X] = maxOffset;
        }

        zoomMatrix.setValues(valueBuffer);
    }

    /**
     * The stored translation is never positive: 30 and -30 both become -30.
     */
    public void setTranslationX(float offsetX) {
        zoomMatrix.getValues(valueBuffer);
        valueBuffer[Matrix.MTRANS_X] = (offsetX > 0 ? -offsetX : offsetX);
        zoomMatrix.setValues(valueBuffer);
    }

}
