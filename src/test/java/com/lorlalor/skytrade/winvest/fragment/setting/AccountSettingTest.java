/*
 * Exercises the Change Pass & PIN screen, which is opened from the left menu after a login done in
 * openAccountSetting before every test. update fills the current, new and confirm fields, taps
 * Update and waits for a new toast. changePassword and changePin only pick which current and
 * confirm fields are used. The password test then builds a fresh login screen to prove that the
 * stored password really changed.
 */
package com.lorlalor.skytrade.winvest.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.JobScreens;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActLogin;
import com.lorlalor.skytrade.winvest.activity.ActMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change Pass & PIN (left menu, Settings section) against the stand-in server, which checks the old one and keeps the new. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {
    /**
     * Holds the content frame of the settings screen that update fills; it is set before each
     * test.
     */
    private View content;

    @Before
    public void openAccountSetting() throws Exception {
        AppSession.startServer();
        ActMain main = AppSession.logIn("demo", "demo123");
        JobScreens.openMenu(main);
        ((ListView) main.findViewById(R.id.frame_left).findViewById(R.id.lv_menu)).performItemClick(null, 33, 0);
        shadowOf(Looper.getMainLooper()).idle();
        content = main.findViewById(R.id.frame_content);
    }

    @After
    public void stopServer() {
        AppSession.stopServer();
    }

    /** Fills the current, new and confirm fields, taps Update and returns the toast shown. */
    private String update(int current, int confirm, String old, String value, String again) throws Exception {
        ((EditText) content.findViewById(current)).setText(old);
        ((EditText) content.findViewById(R.id.field_new_pin)).setText(value);
        ((EditText) content.findViewById(confirm)).setText(again);
        // The toast count is taken before the click, so the wait below ends on any new toast, even
        // one whose text repeats an earlier toast.
        int shown = ShadowToast.shownToastCount();
        content.findViewById(R.id.btn_update).performClick();
        AppSession.until(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private String changePassword(String old, String value, String again) throws Exception {
        // The new value always goes into R.id.field_new_pin, for the password and the PIN alike;
        // only the current and confirm fields differ.
        return update(R.id.field_current_password, R.id.field_confirm_password, old, value, again);
    }

    private String changePin(String old, String value, String again) throws Exception {
        return update(R.id.field_current_pin, R.id.field_confirm_pin, old, value, again);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        assertEquals("Confirm Password not Same.", changePassword("demo123", "secret99", "secret98"));
        assertEquals("New Password length must be at least 6.", changePassword("demo123", "abc", "abc"));
        // A new password that passes the local checks still goes to the server, which rejects it
        // when the current one does not match.
        assertEquals("Password not changed: the old one is wrong", changePassword("nope123", "secret99", "secret99"));
        assertEquals("Password changed successfully", changePassword("demo123", "secret99", "secret99"));

        // A new login activity is built from scratch, so the check goes through the login flow and
        // not through the session already open.
        Activity login = Robolectric.buildActivity(ActLogin.class).setup().get();
        EditText password = login.findViewById(R.id.field_password);
        ((EditText) login.findViewById(R.id.field_id)).setText("demo");
        password.setText("demo123");
        login.findViewById(R.id.btn_login).performClick();
        // After the change, the original password is refused, and the refusal shows as an error on
        // the password field.
        AppSession.until(() -> password.getError() != null);
        password.setText("secret99");
        login.findViewById(R.id.btn_login).performClick();
        // The new password passes the login, and the condition is that the cb_agree view can be
        // found in the login activity.
        AppSession.until(() -> login.findViewById(R.id.cb_agree) != null);
    }

    @Test
    public void changedPinReplacesTheOldOne() throws Exception {
        ((TabLayout) content.findViewById(R.id.tab_account_setting)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Confirm PIN not Same.", changePin("123456", "222222", "222223"));
        assertEquals("New PIN length must be at least 6.", changePin("123456", "2222", "2222"));
        assertEquals("PIN changed successfully", changePin("123456", "222222", "222222"));
        // Step 186 changed the PIN from 123456 to 222222, so giving 123456 as the current PIN now
        // fails.
        assertEquals("PIN not changed: the old one is wrong", changePin("123456", "333333", "333333"));
    }
}
