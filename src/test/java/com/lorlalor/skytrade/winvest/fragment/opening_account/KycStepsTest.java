/*
 * Runs the registration and OTP steps of ActOpeningAccount. It places a step fragment in
 * fl_content, fills fields, presses next, then waits for a toast or for the next step fragment.
 * WebServer is started once for the whole class and can report the OTP it sent to a phone number,
 * so the test can enter a wrong code first and then the right one.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import static com.lorlalor.skytrade.winvest.AppSession.until;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.FragmentOpeningDataPribadi1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webserver.WebServer;

/** The account-opening OTP step, which asks the broker's servlet: a wrong OTP is refused with its message, the right one accepted. */
@RunWith(RobolectricTestRunner.class)
public class KycStepsTest {
    /**
     * Rebuilt by each show call. The other helpers read views through it, so show must run before
     * them.
     */
    private ActOpeningAccount act;

    @BeforeClass
    public static void startServer() throws Exception {
        WebServer.start();
    }

    private Fragment show(Fragment step) {
        act = Robolectric.buildActivity(ActOpeningAccount.class).setup().get();
        // commitNow puts the step's views in place before the helpers look them up.
        act.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, step).commitNow();
        return step;
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private void click(int id) throws InterruptedException {
        until(() -> true); // lets the debounced buttons take a click again
        act.findViewById(id).performClick();
    }

    private void awaitToast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void awaitStep(Class<? extends Fragment> step) throws InterruptedException {
        until(() -> step.isInstance(act.getSupportFragmentManager().findFragmentById(R.id.fl_content)));
    }

    private void register(String email, String phone) throws InterruptedException {
        show(new FragmentOpeningRegistration());
        type(R.id.et_email, email);
        type(R.id.et_nomor_handphone, phone);
        ((CheckBox) act.findViewById(R.id.et_beneficiary)).setChecked(true);
        click(R.id.tv_next);
        // After next is pressed, the latest dialog is the email retype prompt, answered with the
        // same address.
        Dialog retype = ShadowDialog.getLatestDialog();
        ((EditText) retype.findViewById(R.id.et_email)).setText(email);
        retype.findViewById(R.id.b_ok).performClick();
    }

    @Test
    public void registrationSendsAnOtpThatMustMatch() throws Exception {
        register("new.customer@mail.example", "0811000001");
        awaitStep(FragmentOpeningOTP.class);
        String otp = WebServer.otpSentTo("0811000001");
        // Picks a six-digit code sure to differ from the one sent: 000001 when the real code is
        // 000000, otherwise 000000.
        type(R.id.et_otp, otp.equals("000000") ? "000001" : "000000");
        click(R.id.tv_next);
        awaitToast("You entered Wrong OTP.");
        type(R.id.et_otp, otp);
        click(R.id.tv_next);
        // Only the matching OTP moves the activity on to the first personal-data step.
        awaitStep(FragmentOpeningDataPribadi1.class);
    }

}
