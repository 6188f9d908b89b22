/*
 * Logs in and opens the side menu and Stock Price twice. JobScreens.throughTutorial reports which
 * tutorial drawable was shown, or 0 when none was. The first pass meets the menu and Stock Price
 * tutorials; the second meets neither, so the dismissal is kept for the rest of the session.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's and Stock Price's tutorials open over their screens until closed with "Do not show again" ticked. */
@RunWith(RobolectricTestRunner.class)
public class ActTutorialTest {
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
    public void tutorialsShowUntilDoNotShowAgainIsTicked() throws Exception {
        ActMain main = AppSession.logIn("demo", "demo123");
        ListView menu = main.findViewById(R.id.lv_menu);
        main.findViewById(R.id.btn_menu).performClick();
        // throughTutorial returns the drawable of the tutorial it went through, which ties the
        // menu button to tutorial_menu.
        assertEquals(R.drawable.tutorial_menu, JobScreens.throughTutorial(main));
        // Menu row 1 opens Stock Price, as the fragment now in frame_content confirms.
        JobScreens.tap(menu, 1);
        assertEquals(R.drawable.tutorial_stock_price, JobScreens.throughTutorial(main));
        assertEquals(FragmentStockPrice.class, main.getSupportFragmentManager().findFragmentById(R.id.frame_content).getClass());

        main.findViewById(R.id.btn_menu).performClick();
        // A result of 0 means neither tutorial showed again after being dismissed.
        assertEquals(0, JobScreens.throughTutorial(main));
        JobScreens.tap(menu, 1);
        assertEquals(0, JobScreens.throughTutorial(main));
    }
}
