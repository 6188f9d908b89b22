/*
 * Stand-in for com.wordplat.ikvstockchart.InteractiveKLineLayout (the ikvStockChart library is
 * served by no registry here). Own code written from the app's callers, not the library's: the
 * layout that the chart screens inflate, holding one InteractiveKLineView and telling which
 * indicator its lower panel shows.
 */
package com.wordplat.ikvstockchart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.chart.render.KLineRender;

public class InteractiveKLineLayout extends FrameLayout {
    private final InteractiveKLineView kLineView;

    public InteractiveKLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        kLineView = new InteractiveKLineView(context);
        addView(kLineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public InteractiveKLineView getKLineView() {
        return kLineView;
    }

    public void setKLineHandler(KLineHandler handler) {
        kLineView.setKLineHandler(handler);
    }

    private int shown() {
        return ((KLineRender) kLineView.getRender()).getShownIndicator();
    }

    public boolean isShownMACD() {
        return shown() == KLineRender.MACD;
    }

    public boolean isShownKDJ() {
        return shown() == KLineRender.KDJ;
    }

    public boolean isShownRSI() {
        return shown() == KLineRender.RSI;
    }

    public boolean isShownBOLL() {
        return shown() == KLineRender.BOLL;
    }
}
