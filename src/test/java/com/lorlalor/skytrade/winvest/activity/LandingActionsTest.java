/*
 * Builds ActLanding against a started WebServer and waits for the index change text, which marks
 * the first market data as loaded. One test switches the list between the currency and commodity
 * tabs and checks the first row and the row count. The other presses the share, home, call and
 * open-account buttons and inspects each intent the screen starts, including the permission
 * request that comes before the call.
 */
package com.lorlalor.skytrade.winvest.activity;

import static com.lorlalor.skytrade.winvest.MarketScreens.cell;
import static com.lorlalor.skytrade.winvest.MarketScreens.count;
import static com.lorlalor.skytrade.winvest.MarketScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningLanding;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webserver.WebServer;

/** The landing screen's tabs and its buttons: share, website, call and open an account. */
@RunWith(RobolectricTestRunner.class)
public class LandingActionsTest {
    /**
     * Built fresh by openLanding before each test.
     */
    private ActLanding landing;

    @Before
    public void openLanding() throws Exception {
        WebServer.start();
        landing = Robolectric.buildActivity(ActLanding.class).setup().get();
        // Prices load in the background, so tests wait on this text instead of reading the views
        // right after setup.
        waitFor(() -> landing.txtIhsgChg.getText().length() > 0);
    }

    @Test
    public void tabsListCurrenciesThenCommoditiesWithTheirPrices() throws Exception {
        landing.findViewById(R.id.tab_currency).performClick();
        // Waits on the first row's price because the list refills asynchronously after a tab
        // click; the title and row count are read only once the new data has arrived.
        waitFor(() -> cell(landing.mListView, 0, R.id.txt_price).equals("15,875.000"));
        assertEquals("USD-IDR", cell(landing.mListView, 0, R.id.txt_title));
        assertEquals(11, count(landing.mListView));

        landing.findViewById(R.id.tab_commodity).performClick();
        waitFor(() -> cell(landing.mListView, 0, R.id.txt_price).equals("83.170"));
        assertEquals("Crude Oil", cell(landing.mListView, 0, R.id.txt_title));
        // The trailing space is part of the change cell's text as the screen formats it.
        assertEquals("1.899% ", cell(landing.mListView, 0, R.id.txt_change));
    }

    @Test
    public void buttonsShareCallOpenTheWebsiteAndTheAccountWizard() {
        landing.findViewById(R.id.btn_share).performClick();
        // The started intent wraps an ACTION_SEND intent under EXTRA_INTENT, and that inner intent
        // carries "Winvest" as its text.
        Intent share = shadowOf(landing).getNextStartedActivity();
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Winvest", send.getStringExtra(Intent.EXTRA_TEXT));

        landing.findViewById(R.id.btn_home).performClick();
        // Home starts an intent whose data string is the broker's site address.
        assertEquals("https://www.broker.example", shadowOf(landing).getNextStartedActivity().getDataString());

        // The first tap, made without CALL_PHONE, asks for that permission. Once the application
        // holds it, a second tap starts ACTION_CALL with a tel: number.
        landing.findViewById(R.id.btn_call).performClick();
        assertTrue(Arrays.asList(shadowOf(landing).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CALL_PHONE));
        shadowOf(landing.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        landing.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+620000000000", call.getDataString());

        landing.findViewById(R.id.btn_open_account).performClick();
        Intent open = shadowOf(landing).getNextStartedActivity();
        // The open-account intent starts the wizard at FragmentOpeningLanding, the same entry that
        // OpeningAccountFlowTest's open() uses.
        ActOpeningAccount wizard = Robolectric.buildActivity(ActOpeningAccount.class, open).setup().get();
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FragmentOpeningLanding);
    }
}
