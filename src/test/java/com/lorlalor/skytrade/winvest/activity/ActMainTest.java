package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.FragmentLeftMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    @Test
    public void menuButtonTogglesTheLeftMenuWithItsFragment() throws Exception {
        ActMain main = AppSession.logIn("demo", "demo123");
        Fragment left = main.getSupportFragmentManager().findFragmentById(R.id.frame_left);
        assertTrue(left instanceof FragmentLeftMenu);
        // Right after log-in, the left menu fragment exists in frame_left but its view is not
        // shown.
        assertFalse(left.getView().isShown());

        JobScreens.openMenu(main);
        // Work posted by opening the menu runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(left.getView().isShown());

        // toggle is called directly on the activity to close the menu.
        main.toggle();
        assertFalse(left.getView().isShown());
    }
}
