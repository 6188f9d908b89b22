package com.lorlalor.skytrade.winvest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import app.trading.TradeClient;
import com.lorlalor.skytrade.winvest.activity.ActLanding;
import com.lorlalor.skytrade.winvest.activity.ActLogin;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import tradeserver.TradeServer;

/**
 * What the job tests share: the stand-in trading server, the main thread run until a condition holds,
 * and a log-in the way a user does it (ActLanding, FragmentLogin, disclaimer, ActMain).
 */
public final class AppSession {
    private AppSession() {
    }

    /** Starts the stand-in trading server on a free port and points the app at it. */
    public static void startServer() throws Exception {
        System.setProperty("trade.server", "127.0.0.1:" + TradeServer.start(0));
    }

    public static void stopServer() {
        TradeClient.getInstance().logout();
        TradeServer.stop();
    }

    /** Runs the main thread's posted work until the condition holds (replies come in on the client's thread). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("condition not met in time", done.getAsBoolean());
    }

    /** Logs in as the given user from the landing screen and returns the main screen it opens. */
    public static ActMain logIn(String user, String password) throws Exception {
        ActLanding landing = Robolectric.buildActivity(ActLanding.class).setup().get();
        landing.findViewById(R.id.btn_login).performClick();
        Intent toLogin = shadowOf(landing).getNextStartedActivityForResult().intent;
        Activity login = Robolectric.buildActivity(ActLogin.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.field_id)).setText(user);
        ((EditText) login.findViewById(R.id.field_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        until(() -> login.findViewById(R.id.cb_agree) != null);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(landing).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        Intent toMain = shadowOf(landing).getNextStartedActivity();
        return Robolectric.buildActivity(ActMain.class, toMain).setup().get();
    }
}
