package com.lorlalor.skytrade.winvest.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image of a candle pattern; the pattern lists colour its background by the pattern's signal.
 */
public class PatternImageView extends AppCompatImageView {

    public PatternImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
