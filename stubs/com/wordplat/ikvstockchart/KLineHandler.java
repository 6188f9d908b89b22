/*
 * Stand-in for com.wordplat.ikvstockchart.KLineHandler (the ikvStockChart library is served by no
 * registry here). Own code written from the app's callers, not the library's: the callbacks that
 * InteractiveKLineView sends while the user touches the chart.
 */
package com.wordplat.ikvstockchart;

import android.view.MotionEvent;

import app.chart.KLineEntry;

public interface KLineHandler {

    /** The chart was dragged past its oldest candle. */
    void onLeftRefresh();

    /** The chart was dragged past its newest candle. */
    void onRightRefresh();

    void onSingleTap(MotionEvent e, float x, float y);

    void onDoubleTap(MotionEvent e, float x, float y);

    /** A long press or a drag after it selected the candle at position. */
    void onHighlight(KLineEntry entry, int position, float x, float y);

    /** The finger that highlighted a candle was lifted. */
    void onCancelHighlight();
}
