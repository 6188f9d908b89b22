package com.lorlalor.skytrade.winvest.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActStockSearchDetail;
import com.lorlalor.skytrade.winvest.activity.ActTechnicalIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens' lists and scroll panes, through the screens that use them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWidgetsTest {

    @Test
    public void stockScreenerShowsItsResultRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActStockSearchDetail.class).putExtra("type", 1);
        ActStockSearchDetail activity = Robolectric.buildActivity(ActStockSearchDetail.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.lv_search_stock);
        assertEquals(25, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertNotNull(row.findViewById(R.id.txt_code));
        assertNotNull(row.findViewById(R.id.txt_name));
    }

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
