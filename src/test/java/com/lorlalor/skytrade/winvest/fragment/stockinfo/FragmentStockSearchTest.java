/*
 * Tests the stock screener's candle and pattern pages. The test opens Stock Search from the quick
 * menu, selects each tab, then lays out the sub page so its widgets can be clicked and read. On
 * each page it checks how a choice sets other controls, then opens the setting dialog and cancels
 * it. Server start, store clearing and stop wrap each test as in the other screen tests.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.dialog.DialogCandle;
import com.lorlalor.skytrade.winvest.dialog.DialogPattern;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screener's candle and pattern pages: their grids, period and setting dialogs. */
@RunWith(RobolectricTestRunner.class)
public class FragmentStockSearchTest {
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


    /**
     * Idling the main looper lets the tab switch attach its page. Measuring and laying out at a
     * fixed 480 by 1600 pixels gives the RecyclerView a layout pass, without which no holders are
     * bound and findViewHolderForAdapterPosition returns null.
     */
    private static View page(ActMain main) {
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.findViewById(R.id.frame_sub_content);
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 480, 1600);
        return page;
    }

    /**
     * Checks that the newest dialog is of the expected class and showing, then presses its cancel
     * button and requires it to close.
     */
    private static void cancelLatestDialog(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void candleItemsPresetTheTailBoxesAndPatternTakesAPeriod() throws Exception {
        ActMain main = JobScreens.openFromQuickMenu(R.id.tab_stock_info, "Stock Search");
        MyTabLayout tabs = main.findViewById(R.id.tab_layout);

        tabs.getTabAt(FragmentStockSearch.CANDLE).select();
        View candle = page(main);
        ((RecyclerView) candle.findViewById(R.id.rv_candle)).findViewHolderForAdapterPosition(7).itemView.performClick();
        assertFalse(((CheckBox) candle.findViewById(R.id.cb_3)).isChecked());
        assertTrue(((CheckBox) candle.findViewById(R.id.cb_4)).isChecked() && ((CheckBox) candle.findViewById(R.id.cb_5)).isChecked());
        candle.findViewById(R.id.btn_setting).performClick();
        cancelLatestDialog(DialogCandle.class);

        tabs.getTabAt(FragmentStockSearch.PATTERN).select();
        View pattern = page(main);
        ((Spinner) pattern.findViewById(R.id.spinner_period)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50", ((TextView) pattern.findViewById(R.id.field_period)).getText().toString());
        pattern.findViewById(R.id.btn_setting).performClick();
        cancelLatestDialog(DialogPattern.class);
    }
}
