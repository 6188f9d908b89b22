package com.lorlalor.skytrade.winvest.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActTechnicalIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHorizontalScrollViewTest {

    @Test
    public void scrollingAPaneShowsItsLeftArrowAndBackAtTheEdgeHidesIt() {
        ActTechnicalIndicator activity = Robolectric.buildActivity(ActTechnicalIndicator.class).setup().get();
        MyHorizontalScrollView pane = activity.findViewById(R.id.hsv_1);
        View left = activity.findViewById(R.id.img_scroll_left_1);

        pane.onScrollChanged(40, 0, 0, 0);
        assertEquals(View.VISIBLE, left.getVisibility());

        pane.onScrollChanged(0, 0, 40, 0);
        assertEquals(View.GONE, left.getVisibility());
    }
}
