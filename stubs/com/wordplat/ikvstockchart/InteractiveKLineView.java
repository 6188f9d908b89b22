/*
 * Stand-in for com.wordplat.ikvstockchart.InteractiveKLineView (the ikvStockChart library is served
 * by no registry here). Own code written from the app's callers, not the library's: a View that
 * draws its ChartDataSet through the app's own chart engine (app.chart.render.KLineRender) and
 * turns touches into scrolling, highlighting and KLineHandler callbacks.
 */
package com.wordplat.ikvstockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.chart.ChartDataSet;
import app.chart.render.KLineRender;
import app.chart.render.ViewportRenderer;

public class InteractiveKLineView extends View {
    private final KLineRender render = new KLineRender();
    private final RectF contentRect = new RectF();
    private final GestureDetector gestures;
    private KLineHandler handler;
    private boolean highlighting;
    private boolean refreshed;
    private int highlighted = -1;

    public InteractiveKLineView(Context context) {
        super(context);
        // Until the first setEntrySet the chart says it is loading.
        ChartDataSet empty = new ChartDataSet();
        empty.setLoading(true);
        render.setDataProvider(empty);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                refreshed = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap on the indicator panel moves it on to the next indicator.
                if (render.getSubChartRect().contains(e.getX(), e.getY())) {
                    render.showNextIndicator();
                    invalidate();
                }
                if (handler != null) {
                    handler.onSingleTap(e, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (handler != null) {
                    handler.onDoubleTap(e, e.getX(), e.getY());
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which brings newer candles in.
                if (!render.isOutOfBounds(distanceX) && !refreshed && handler != null) {
                    refreshed = true;
                    if (distanceX < 0) {
                        handler.onLeftRefresh();
                    } else {
                        handler.onRightRefresh();
                    }
                }
                render.scrollBy(distanceX);
                invalidate();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                highlighting = true;
                render.setTouchPoint(e.getX(), e.getY());
                invalidate();
            }
        });
    }

    public void setEntrySet(ChartDataSet entrySet) {
        render.setDataProvider(entrySet);
    }

    /**
     * Fits the candle count to the chart again, showing the newest candles, and redraws.
     */
    public void notifyDataSetChanged() {
        render.setTranslationX(0);
        render.onContentRectChanged(contentRect);
        invalidate();
    }

    public ViewportRenderer getRender() {
        return render;
    }

    public void setKLineHandler(KLineHandler handler) {
        this.handler = handler;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        render.setContentRect(contentRect);
        render.onContentRectChanged(contentRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        render.drawContent(canvas);
        // Drawing decides which candle the touch point is on.
        ChartDataSet dataSet = render.getDataProvider();
        if (highlighting && dataSet.getSelectedIndex() != highlighted) {
            highlighted = dataSet.getSelectedIndex();
            if (handler != null && highlighted >= 0) {
                float[] touch = render.getTouchPoint();
                handler.onHighlight(dataSet.getSelectedEntry(), highlighted, touch[0], touch[1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        if (highlighting) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                render.setTouchPoint(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                highlighting = false;
                highlighted = -1;
                render.clearTouchPoint();
                render.getDataProvider().setSelectedIndex(-1);
                if (handler != null) {
                    handler.onCancelHighlight();
                }
            }
            invalidate();
        }
        return true;
    }
}
