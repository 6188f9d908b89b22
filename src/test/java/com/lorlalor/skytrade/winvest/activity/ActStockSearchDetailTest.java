/*
 * Checks that the Stock Search screen's moving-average entry starts ActStockSearchDetail with type
 * 1, then drives that detail screen, built by hand from the intent. It checks the title and the
 * 25-row list, and that the criteria spinner feeds the type text. It also checks that the
 * disparity checkbox enables its range fields and that the settings dialog and close button work.
 * The server and JobScreens store are started and cleared around each test.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.DialogMovingAverage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An EZ Finder entry opens the screener's detail screen for its analysis. */
@RunWith(RobolectricTestRunner.class)
public class ActStockSearchDetailTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
        JobScreens.clearStore();
    }

    @After
    public void stopServer() {
        JobScreens.clearStore();
        AppSession.stopServer();
    }


    @Test
    public void movingAverageAnalysisShowsItsCriteriaDisparityAndFilterDialog() throws Exception {
        ActMain main = JobScreens.openFromQuickMenu(R.id.tab_stock_info, "Stock Search");
        main.findViewById(R.id.txt_moving_analysis).performClick();
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        // The type extra selects the analysis; the default of 0 makes this check fail if the extra
        // is missing.
        assertEquals(1, toDetail.getIntExtra("type", 0));

        ActStockSearchDetail detail = Robolectric.buildActivity(ActStockSearchDetail.class, toDetail).setup().get();
        assertEquals("Moving Average Analysis", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(25, ((ListView) detail.findViewById(R.id.lv_search_stock)).getAdapter().getCount());
        // The disparity section is visible for this analysis type.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_disparity).getVisibility());
        ((Spinner) detail.findViewById(R.id.spinner_1)).setSelection(2);
        // A Spinner reports its selection through a queued callback, so the looper is drained
        // before field_type_1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MA5 crosses MA20", ((TextView) detail.findViewById(R.id.field_type_1)).getText().toString());
        ((CheckBox) detail.findViewById(R.id.cb_disparity)).setChecked(true);
        // Ticking disparity enables both the min and max fields.
        assertTrue(detail.findViewById(R.id.field_min).isEnabled() && detail.findViewById(R.id.field_max).isEnabled());

        detail.findViewById(R.id.btn_setting).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // btn_setting opens a DialogMovingAverage, and its cancel button dismisses it.
        assertTrue(filter instanceof DialogMovingAverage && filter.isShowing());
        filter.findViewById(R.id.btn_cancel).performClick();
        assertFalse(filter.isShowing());
        // btn_close finishes the detail screen.
        detail.findViewById(R.id.btn_close).performClick();
        assertTrue(detail.isFinishing());
    }
}
