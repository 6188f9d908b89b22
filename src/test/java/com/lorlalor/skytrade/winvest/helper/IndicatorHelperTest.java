package com.lorlalor.skytrade.winvest.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndicatorHelperTest {
    @Test
    public void onlyTheCurrentDotIsSelectedAndReinitReplacesTheDots() {
        LinearLayout dots = new LinearLayout(RuntimeEnvironment.getApplication());
        IndicatorHelper.initIndicators(dots.getContext(), dots, 3, android.R.drawable.radiobutton_off_background);
        IndicatorHelper.initIndicators(dots.getContext(), dots, 3, android.R.drawable.radiobutton_off_background);
        assertEquals(3, dots.getChildCount());

        IndicatorHelper.setIndicatorAsSelected(dots, 0);
        IndicatorHelper.setIndicatorAsSelected(dots, 2);
        assertFalse(dots.getChildAt(0).isSelected());
        assertFalse(dots.getChildAt(1).isSelected());
        assertTrue(dots.getChildAt(2).isSelected());
    }
}
