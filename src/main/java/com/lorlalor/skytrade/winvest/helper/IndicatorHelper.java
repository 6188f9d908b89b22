package com.lorlalor.skytrade.winvest.helper;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page dots: one image per page in a LinearLayout, the current one in its selected state.
 */
public class IndicatorHelper {
    /**
     * Replaces the container's children with count dots drawn with the given drawable, which
     * shows the selected dot through its selected state.
     */
    public static void initIndicators(Context context, LinearLayout container, int count, int drawable) {
        container.removeAllViews();
        int margin = Math.round(4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            container.addView(dot, params);
        }
    }

    public static void setIndicatorAsSelected(LinearLayout container, int index) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == index);
        }
    }
}
