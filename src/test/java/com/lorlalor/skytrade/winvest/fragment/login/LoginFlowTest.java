package com.lorlalor.skytrade.winvest.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActLanding;
import com.lorlalor.skytrade.winvest.activity.ActLogin;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** ActLanding → log in → disclaimer → ActMain, through the app's screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Before
    public void startServer() throws Exception {
        AppSession.startServer();
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    @Test
    public void logInFromTheLandingScreenThroughTheDisclaimerToTheMainScreen() throws Exception {
        ActLanding landing = Robolectric.buildActivity(ActLanding.class).setup().get();
        landing.findViewById(R.id.btn_login).performClick();
        Intent toLogin = shadowOf(landing).getNextStartedActivityForResult().intent;
        Activity login = Robolectric.buildActivity(ActLogin.class, toLogin).setup().get();

        ((EditText) login.findViewById(R.id.field_id)).setText("demo");
        EditText password = login.findViewById(R.id.field_password);
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        AppSession.until(() -> password.getError() != null);
        assertEquals("Invalid user id or password", password.getError().toString());
        assertEquals("Invalid user id or password", ShadowToast.getTextOfLatestToast());

        password.setText("demo123");
        login.findViewById(R.id.btn_login).performClick();
        AppSession.until(() -> login.findViewById(R.id.cb_agree) != null);
        assertEquals("Demo Investor", MarketData.getInstance().getQuoteName("ACC01"));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        shadowOf(landing).receiveResult(toLogin, Activity.RESULT_OK, null);
        Intent toMain = shadowOf(landing).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), toMain.getComponent().getClassName());
        ActMain main = Robolectric.buildActivity(ActMain.class, toMain).setup().get();
        assertNotNull(main.findViewById(R.id.btn_portfolio));
    }
}
