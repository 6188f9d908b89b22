/*
 * Drives the message inbox end to end. It opens the inbox from the quick menu in ActMain and
 * forces the list to lay out so its rows exist, then taps one. It builds the detail screen by hand
 * from the intent that tap started and checks its web page, its delete dialog and its close
 * button. The @Before and @After methods bracket every test with a started server and an emptied
 * JobScreens store, so stored state from one test does not reach the next.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;

import model.FlagItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The inbox's rows open the message screen, which shows the message page and offers delete and close. */
@RunWith(RobolectricTestRunner.class)
public class ActMessageBoxDetailTest {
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
    public void aTappedMessageOpensWithItsPageAndCanBeDeletedOrClosed() throws Exception {
        ActMain main = JobScreens.openFromQuickMenu(R.id.tab_customer_service, "Message Box");
        // The list is looked up inside frame_content, the fragment host that the quick-menu choice
        // fills.
        ListView list = main.findViewById(R.id.frame_content).findViewById(R.id.lv_message_box);
        // A ListView builds its row views only during layout, so without this measure and layout
        // getChildAt returns null; the fixed 480x800 size has to be tall enough for at least three
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).findViewById(R.id.ll_content).performClick();

        // getNextStartedActivity hands back the intent that the row click started; Robolectric
        // does not launch the next screen, so the detail activity is built from that intent below.
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertTrue(toDetail.getSerializableExtra("message") instanceof FlagItem);
        ActMessageBoxDetail detail = Robolectric.buildActivity(ActMessageBoxDetail.class, toDetail).setup().get();
        assertEquals("https://www.google.co.id", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());

        // The test only checks that delete shows a dialog and never answers it.
        detail.findViewById(R.id.btn_delete).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // On this screen btn_refresh acts as the close button and finishes the activity.
        detail.findViewById(R.id.btn_refresh).performClick();
        assertTrue(detail.isFinishing());
    }
}
