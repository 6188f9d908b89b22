package com.lorlalor.skytrade.winvest.fragment.customerservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentEventEducationTest {

    @Test
    public void opensOnTheEventPageAndTheEducationTabLoadsItsOwn() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        FragmentEventEducation screen = FragmentEventEducation.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, screen).commitNow();
        WebView web = screen.getView().findViewById(R.id.webview);
        assertEquals("http://www.detik.com/", shadowOf(web).getLastLoadedUrl());

        ((TabLayout) screen.getView().findViewById(R.id.tab_event_education)).getTabAt(1).select();
        assertEquals("https://www.google.co.id", shadowOf(web).getLastLoadedUrl());
    }
}
