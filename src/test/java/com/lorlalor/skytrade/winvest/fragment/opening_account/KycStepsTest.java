package com.lorlalor.skytrade.winvest.fragment.opening_account;

import static com.lorlalor.skytrade.winvest.AppSession.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.opening_account.bca.FragmentOpeningDataPemilikRekeningBCA;
import com.lorlalor.skytrade.winvest.fragment.opening_account.bca.FragmentOpeningDataTambahan1;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.FragmentOpeningDataPribadi1;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.FragmentOpeningDataPribadiAlamatKtp;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.FragmentOpeningDataPribadiKtpNpwp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webserver.WebServer;

/** The account-opening steps that ask the broker's servlet, each refused and accepted. */
@RunWith(RobolectricTestRunner.class)
public class KycStepsTest {
    private ActOpeningAccount act;

    @BeforeClass
    public static void startServer() throws Exception {
        WebServer.start();
    }

    private Fragment show(Fragment step) {
        act = Robolectric.buildActivity(ActOpeningAccount.class).setup().get();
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
        Dialog retype = ShadowDialog.getLatestDialog();
        ((EditText) retype.findViewById(R.id.et_email)).setText(email);
        retype.findViewById(R.id.b_ok).performClick();
    }

    @Test
    public void registrationSendsAnOtpThatMustMatch() throws Exception {
        register("new.customer@mail.example", "0811000001");
        awaitStep(FragmentOpeningOTP.class);
        String otp = WebServer.otpSentTo("0811000001");
        type(R.id.et_otp, otp.equals("000000") ? "000001" : "000000");
        click(R.id.tv_next);
        awaitToast("You entered Wrong OTP.");
        type(R.id.et_otp, otp);
        click(R.id.tv_next);
        awaitStep(FragmentOpeningDataPribadi1.class);
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefused() throws Exception {
        register("Siti.Rahma@mail.example", "0811000002");
        awaitToast("Email atau Handphone sudah terdaftar.");
        assertTrue(act.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof FragmentOpeningRegistration);
    }

    @Test
    public void idCardNumberNeedsARealBirthDate() throws Exception {
        show(new FragmentOpeningDataPribadiKtpNpwp());
        act.namaSesuaiKtp = "BUDI SANTOSO";
        type(R.id.et_ktp, "3174051213900003");
        click(R.id.tv_next);
        awaitToast("You entered Wrong Data.");
        type(R.id.et_ktp, "3174055204900003"); // a woman's number: day 12 written as 52
        click(R.id.tv_next);
        awaitStep(FragmentOpeningDataPribadiAlamatKtp.class);
    }

    @Test
    public void bcaAccountMustBearTheGivenName() throws Exception {
        show(new FragmentOpeningDataPemilikRekeningBCA());
        type(R.id.et_nomor_rekening, "0123456789");
        type(R.id.et_nama_lengkap_rekening, "SITI RAHMA");
        click(R.id.b_validasi);
        awaitToast("You entered Wrong Data.");
        type(R.id.et_nama_lengkap_rekening, "Budi Santoso");
        click(R.id.b_validasi);
        awaitStep(FragmentOpeningDataTambahan1.class);
        assertEquals("0123456789", act.bcaAccount);
    }

    @Test
    public void aSubmittedRegistrationIsKeptAndNotTakenTwice() throws Exception {
        for (int i = 0; i < 2; i++) {
            show(new FragmentOpeningSubmitRegistration());
            act.email = "dewi.lestari@mail.example";
            act.handphone = "0811000003";
            click(R.id.b_home);
            if (i == 0) awaitStep(FragmentOpeningFinishRegistration.class);
        }
        awaitToast("Failed on Submit Data.");
    }
}
