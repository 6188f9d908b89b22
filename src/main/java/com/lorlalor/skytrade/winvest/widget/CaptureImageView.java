package com.lorlalor.skytrade.winvest.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows a captured KTP photo on the preview screen.
 */
public class CaptureImageView extends AppCompatImageView {

    public CaptureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
