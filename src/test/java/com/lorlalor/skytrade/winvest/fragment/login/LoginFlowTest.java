/*
 * Exercises the login path in Robolectric. ActLanding starts ActLogin for a result, and ActLogin
 * checks credentials with the server that AppSession starts. Once they are accepted it shows a
 * disclaimer, and its OK result makes ActLanding start ActMain. Each activity is built by hand
 * from the intent that the shadows record. Other tests cover the saved server choice and user id,
 * repeated rejections, the disclaimer checkbox, the reset and guide buttons, and a profile picture
 * chosen through Gallery and kept in PrefStore across login screens.
 */
package com.lorlalor.skytrade.winvest.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.CheckBox;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.trading.MarketData;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActLanding;
import com.lorlalor.skytrade.winvest.activity.ActLogin;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import storage.PrefStore;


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
        // The intent is kept because receiveResult below needs the same intent to route ActLogin's
        // result back to ActLanding.
        Intent toLogin = shadowOf(landing).getNextStartedActivityForResult().intent;
        Activity login = Robolectric.buildActivity(ActLogin.class, toLogin).setup().get();

        ((EditText) login.findViewById(R.id.field_id)).setText("demo");
        EditText password = login.findViewById(R.id.field_password);
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // The server's reply is asynchronous; the error set on the password field marks the
        // rejection.
        AppSession.until(() -> password.getError() != null);
        assertEquals("Invalid user id or password", password.getError().toString());
        assertEquals("Invalid user id or password", ShadowToast.getTextOfLatestToast());

        password.setText("demo123");
        login.findViewById(R.id.btn_login).performClick();
        // An accepted login swaps in the disclaimer, so the appearance of cb_agree shows that the
        // reply has arrived.
        AppSession.until(() -> login.findViewById(R.id.cb_agree) != null);
        // The accepted login has already filled the shared MarketData with account ACC01's name.
        assertEquals("Demo Investor", MarketData.getInstance().getQuoteName("ACC01"));
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The same btn_login now confirms the disclaimer; with the box ticked, the screen finishes
        // with RESULT_OK.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Delivers ActLogin's result to ActLanding by hand, and ActLanding answers by starting
        // ActMain.
        shadowOf(landing).receiveResult(toLogin, Activity.RESULT_OK, null);
        Intent toMain = shadowOf(landing).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), toMain.getComponent().getClassName());
        ActMain main = Robolectric.buildActivity(ActMain.class, toMain).setup().get();
        assertNotNull(main.findViewById(R.id.btn_portfolio));
    }

    private static Activity loginScreen() {
        // Built with no intent, unlike the screens reached through ActLanding.
        return Robolectric.buildActivity(ActLogin.class).setup().get();
    }

    /**
     * Fills both fields and presses login. The reply arrives later, so callers wait with
     * AppSession.until.
     */
    private static void submit(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.field_id)).setText(user);
        ((EditText) login.findViewById(R.id.field_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void chosenServerAndRememberedUserComeBackOnTheNextLoginScreen() throws Exception {
        Activity login = loginScreen();
        TextView server = login.findViewById(R.id.field_server);
        ((Spinner) login.findViewById(R.id.spinner_left)).setSelection(1);
        // Choosing spinner entry 1 updates field_server asynchronously.
        AppSession.until(() -> "Demo".equals(server.getText().toString()));
        ((CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        submit(login, "demo", "demo123");
        AppSession.until(() -> login.findViewById(R.id.cb_agree) != null);
        // MarketData now holds the host of the server chosen in the spinner.
        assertEquals("203.0.113.10", MarketData.getInstance().serverHost);

        // A fresh login screen, so anything it shows must come from what the first login saved.
        Activity again = loginScreen();
        TextView server2 = again.findViewById(R.id.field_server);
        // The saved choice is restored into the spinner after setup, so the test waits for it. The
        // extra 100 ms idle lets field_server follow the selection.
        AppSession.until(() -> ((Spinner) again.findViewById(R.id.spinner_left)).getSelectedItemPosition() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Demo", server2.getText().toString());
        assertEquals("demo", ((EditText) again.findViewById(R.id.field_id)).getText().toString());
    }

    /** The third rejection calls System.exit, which would end the test JVM: two leave the form usable. */
    @Test
    public void twoRejectedLoginsLeaveTheFormOpenForAnotherTry() throws Exception {
        Activity login = loginScreen();
        EditText password = login.findViewById(R.id.field_password);
        for (int i = 0; i < 2; i++) {
            // Clearing the error first makes the wait below detect this attempt's rejection rather
            // than the previous one.
            password.setError(null);
            submit(login, "demo", "wrong");
            AppSession.until(() -> password.getError() != null);
        }
        assertFalse(login.isFinishing());
        submit(login, "demo", "demo123");
        AppSession.until(() -> login.findViewById(R.id.cb_agree) != null);
    }

    @Test
    public void disclaimerGoesOnOnlyOnceAgreed() throws Exception {
        Activity login = loginScreen();
        submit(login, "demo", "demo123");
        AppSession.until(() -> login.findViewById(R.id.cb_agree) != null);
        // Pressing login with cb_agree left unticked.
        login.findViewById(R.id.btn_login).performClick();
        AppSession.until(() -> "Please Agree".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetPasswordOpensTheResetPageInTheBrowser() {
        Activity login = loginScreen();
        // This button opens the password-reset page as an ACTION_VIEW intent built on the server
        // host.
        login.findViewById(R.id.btn_get_free_trial).performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://203.0.113.10/register/reset.jsp", browser.getDataString());
    }

    @Test
    public void guideLabelShowsTheVersionAndOpensTheWebScreen() {
        Activity login = loginScreen();
        TextView guide = login.findViewById(R.id.btn_mts_guide);
        assertEquals("Version 1.0", guide.getText().toString());
        guide.performClick();
        Intent toWeb = shadowOf(login).getNextStartedActivity();
        // The recorded intent is launched by hand to check the page that ActWeb loads into its
        // WebView.
        ActWeb web = Robolectric.buildActivity(ActWeb.class, toWeb).setup().get();
        assertEquals("https://www.google.co.id", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A gallery's answer to the picture chooser: the picked file's path in the DATA column, and its bytes. */
    public static class Gallery extends ContentProvider {
        /**
         * Must be set before the provider is used; query and openFile both serve this one file,
         * whatever URI is asked for.
         */
        static File picked;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row holds one value, so it fits a projection of a single column, which gets the
            // picked file's absolute path.
            MatrixCursor row = new MatrixCursor(projection);
            row.addRow(new Object[] {picked.getAbsolutePath()});
            return row;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opened read-only, which is enough for the caller to decode the picture.
            return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported; insert, delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static Activity loginFromLanding(ActLanding landing) {
        // Goes through ActLanding each time, so ActLogin is built from the intent that landing
        // starts it with.
        landing.findViewById(R.id.btn_login).performClick();
        return Robolectric.buildActivity(ActLogin.class, shadowOf(landing).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Native graphics mode makes bitmap pixels and PNG encoding and decoding real, so the colour
     * read back at the end is the one written here.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedProfilePictureShowsAgainOnTheNextLoginScreen() throws Exception {
        int colour = Color.rgb(200, 40, 90);
        // An unusual 37 by 23 size in one solid colour lets the final checks tell the picked
        // picture from any default image; pixel (18, 11) is near its centre.
        Bitmap picture = Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        Gallery.picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers Gallery under the authority gallery.test, which matches the content URI given
        // below as the chooser's result.
        Robolectric.buildContentProvider(Gallery.class).create("gallery.test");

        ActLanding landing = Robolectric.buildActivity(ActLanding.class).setup().get();
        Activity login = loginFromLanding(landing);
        login.findViewById(R.id.img_profile).performClick();
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A URI on that authority makes the login screen read the picture through Gallery.
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        // The saved value is the file path that Gallery.query returned.
        assertEquals(Gallery.picked.getAbsolutePath(), PrefStore.fetchObject("profile_picture"));
        // Finishing this screen leaves only the saved preference for the next screen to rebuild
        // the picture from.
        login.finish();

        Activity again = loginFromLanding(landing);
        Bitmap shown = ((BitmapDrawable) ((ImageView) again.findViewById(R.id.img_profile)).getDrawable()).getBitmap();
        // Removed before the asserts, so a failing check still leaves no saved picture behind for
        // later tests.
        PrefStore.remove("profile_picture");
        assertEquals(37, shown.getWidth());
        assertEquals(23, shown.getHeight());
        assertEquals(colour, shown.getPixel(18, 11));
    }
}
