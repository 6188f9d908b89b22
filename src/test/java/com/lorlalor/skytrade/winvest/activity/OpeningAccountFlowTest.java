/*
 * Drives ActOpeningAccount one step at a time through the fragment shown in fl_content. Helpers
 * fill fields and tap tv_next, then on() waits until the expected fragment class replaces the
 * current one. refused() checks a validation: it taps next, waits for the exact toast and confirms
 * the step did not change. pick() and pickDate() answer the list and date dialogs a field opens;
 * photo() runs ActPreview by hand, and answerPermissions() delivers a permission answer. After
 * submit(), each test reads the fields WebServer stored for the email and compares them with what
 * was entered.
 */
package com.lorlalor.skytrade.winvest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlalor.skytrade.winvest.AppSession;
import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.opening_account.*;
import com.lorlalor.skytrade.winvest.fragment.opening_account.bca.*;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_orang_tua.*;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pasangan.*;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pekerjaan.*;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.*;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_rekening.FragmentOpeningDataRekeningPembukaanRekening;
import com.lorlalor.skytrade.winvest.fragment.opening_account.foto.*;
import com.lorlalor.skytrade.winvest.fragment.opening_account.niaga.FragmentOpeningRekeningNiaga;

import java.util.Arrays;
import java.util.Map;

import storage.RequiredPermissions;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import webserver.WebServer;

/**
 * The account-opening wizard from ActLanding's open-account button to the finish screen, against the
 * stand-in account-opening servlet: one test for each occupation route, together covering each bank
 * branch.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningAccountFlowTest {
    /**
     * The wizard under test. open() sets it and every helper reads it, so open() must run first in
     * each test.
     */
    private ActOpeningAccount act;

    /**
     * WebServer starts once for the whole class, while the camera infos are registered again
     * before each test.
     */
    @BeforeClass
    public static void startWebServer() throws Exception {
        WebServer.start();
    }

    /**
     * Camera ids are registered equal to their facing constants, back 0 and front 1, so comparing
     * the last opened id with CAMERA_FACING_FRONT checks the id. Back has sensor orientation 90
     * and front 270.
     */
    @Before
    public void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
    }

    /** Employed, with a BCA account; on the way every step's check is hit once with its message. */
    @Test
    public void employedWithABcaAccountAndEachStepsChecks() throws Exception {
        open();
        type(R.id.et_email, "andi.wijaya@mail.example");
        type(R.id.et_nomor_handphone, "081311112222");
        // Even with email and phone filled in, next is refused until et_beneficiary is clicked.
        refused("Opening Account Ini Hanya Berlaku Untuk Lokal Individual, Tidak Memiliki Beneficial Owner");
        click(R.id.et_beneficiary);
        // A one-letter email is refused with the email message.
        type(R.id.et_email, "a");
        refused("Silahkan masukan Email");
        type(R.id.et_email, "andi.wijaya@mail.example");
        // The retype dialog compares its text with et_email. A trailing space keeps the dialog
        // open and the wizard on registration, cancel closes it, and the exact text then moves on
        // to the OTP step.
        MaterialDialog retype = retype("andi.wijaya@mail.example ");
        assertTrue(retype.isShowing());
        retype.findViewById(R.id.b_cancel).performClick();
        retype("andi.wijaya@mail.example");
        on(FragmentOpeningOTP.class);
        // The OTP is sent in the background, so the test polls WebServer for the code sent to the
        // phone.
        AppSession.until(() -> WebServer.otpSentTo("081311112222") != null);
        String first = WebServer.otpSentTo("081311112222");
        click(R.id.b_resend);
        // Resend must replace the code: the loop waits until the stored code differs from the
        // first, and the newest code is typed.
        AppSession.until(() -> !first.equals(WebServer.otpSentTo("081311112222")));
        type(R.id.et_otp, WebServer.otpSentTo("081311112222"));
        next();

        on(FragmentOpeningDataPribadi1.class);
        // The fields are filled in the order this step checks them: name, then date of birth, then
        // city, with each refusal naming the next missing one.
        refused("Silahkan masukan Nama Sesuai KTP");
        type(R.id.et_name, "Andi Wijaya");
        refused("Silahkan masukan Tanggal Lahir");
        pickDate(R.id.et_dob);
        refused("Silahkan masukan Kota Lahir");
        type(R.id.et_city, "Bandung");
        next();
        on(FragmentOpeningDataPribadiKtpNpwp.class);
        refused("Silahkan masukan Nomor KTP");
        // One value per rule. 15 digits breaks the 16-digit length, the letter A in the 12th place
        // breaks digits-only, a leading 0 fails, and a final 0000 fails; 3273011505900003 passes
        // them all.
        type(R.id.et_ktp, "327301150590003");
        refused("Nomor KTP harus 16 digit.");
        type(R.id.et_ktp, "32730115059A0003");
        refused("Nomor KTP tidak terdiri alphanumerik/angka dan huruf");
        type(R.id.et_ktp, "0273011505900003");
        refused("Nomor KTP tidak diawali dengan angka 0");
        type(R.id.et_ktp, "3273011505900000");
        refused("Nomor KTP 4 digit terakhir bukan 0000");
        type(R.id.et_ktp, "3273011505900003");
        // Lifetime validity disables the expiry field, and ticking no tax number adds the
        // PernyataanNPWP statement step next.
        click(R.id.cb_lifetime);
        assertFalse(act.findViewById(R.id.et_ktp_expired).isEnabled());
        click(R.id.cb_no_npwp);
        next();
        on(FragmentOpeningPernyataanNPWP.class);
        next();
        on(FragmentOpeningDataPribadiAlamatKtp.class);
        refused("Silahkan masukan Alamat KTP");
        type(R.id.et_alamat_ktp, "Jl. Merdeka 10");
        refused("Silahkan masukan Kota KTP");
        // On this step the city is asked for before the province, so position 0 of the city list
        // is picked first and then position 8 of the provinces.
        pick(R.id.et_kota_ktp, 0);
        refused("Silahkan masukan Propinsi KTP");
        pick(R.id.et_kota_propinsi, 8);
        next();
        on(FragmentOpeningDataPribadiProfindo.class);
        refused("Silahkan masukan Alasan");
        pick(R.id.et_sumber, 0);
        refused("Silahkan masukan Referensi Winvest");
        type(R.id.et_referensi, "Teman");
        next();
        on(FragmentOpeningDataPribadiNamaIbu.class);
        refused("Silahkan masukan Nama Kandung Ibu");
        type(R.id.et_nama_ibu, "Sri");
        refused("Silahkan masukan Agama");
        pick(R.id.et_agama, 0);
        next();
        on(FragmentOpeningDataPribadiPerkawinan.class);
        next();
        on(FragmentOpeningDataPribadiAhliWaris.class);
        refused("Silahkan masukan Nama Ahli Waris");
        heirToOccupation();

        // The private-employee choice takes the company route: position, company name and address,
        // then income amount and source, before the shared goal and experience steps.
        click(R.id.rb_karyawan_swasta);
        next();
        on(FragmentOpeningDataPekerjaanJabatan.class);
        click(R.id.rb_manajer);
        next();
        on(FragmentOpeningDataPekerjaanNamaPerusahaan.class);
        refused("Silahkan masukan Nama Perusahaan");
        type(R.id.et_nama_perusahaan, "PT Maju Jaya");
        next();
        on(FragmentOpeningDataPekerjaanAlamatPerusahaan.class);
        refused("Silahkan masukan Alamat Perusahaan");
        type(R.id.et_alamat, "Jl. Sudirman 1");
        next();
        on(FragmentOpeningDataPekerjaanJumlahPenghasilan.class);
        pick(R.id.et_penghasilan, 1);
        next();
        on(FragmentOpeningDataPekerjaanSumberPenghasilan.class);
        click(R.id.rb_penghasilan);
        next();
        goalsAndExperience();
        otherInformation();

        click(R.id.rb_bca);
        next();
        on(FragmentOpeningPemilikRekeningBCA.class);
        // Answering yes to owning an account leads to the account-owner data step.
        click(R.id.rb_ya);
        next();
        on(FragmentOpeningDataPemilikRekeningBCA.class);
        click(R.id.tv_bca);
        // tv_bca starts an ACTION_VIEW intent outside the wizard, and only its action is checked.
        assertEquals(Intent.ACTION_VIEW, shadowOf(act).getNextStartedActivity().getAction());
        type(R.id.et_nama_lengkap_rekening, "Andi Wijaya");
        type(R.id.et_nomor_rekening, "8720456789");
        // Next on the account data opens a confirmation dialog, and its OK is pressed before the
        // wizard moves on to the extra-data step.
        next();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.b_ok).performClick();
        on(FragmentOpeningDataTambahan1.class);
        pick(R.id.et_status_perkawinan, 1);
        pick(R.id.et_status_rumah, 0);
        assertEquals("Milik Sendiri", text(R.id.et_status_rumah));
        next();
        on(FragmentOpeningDataTambahan2.class);
        // Both extra-data steps use et_status_rumah. The stored residential value is "Sewa", from
        // this position-2 pick, not "Milik Sendiri" from the step before; marital "Menikah" comes
        // from position 1 on DataTambahan1.
        pick(R.id.et_status_rumah, 2);
        pick(R.id.et_pendidikan, 4);
        next();
        // With mistakes true, each of the two agreement steps is first refused while the agree box
        // is unset.
        bcaAgreements(true);

        on(FragmentOpeningCekData.class);
        // The review shows labels derived from the earlier choices: "Karyawan" for the
        // private-employee option and "Gaji" for the salary source.
        assertEquals("Karyawan", text(R.id.tv_profesi));
        assertEquals("Gaji", text(R.id.tv_sumber_penghasilan));
        // agreements(true) ends on the username step, where next with an empty username gives the
        // first refusal.
        agreements(true);
        refused("Username min length 5.");
        type(R.id.et_username, "andiw");
        type(R.id.et_password, "rahasia");
        // Worked order of the checks: password rahasia (7 characters) with retype rahasi reports
        // the mismatch; password rahas (5 characters) with the same retype reports the length, so
        // length is checked before the match.
        type(R.id.et_retype_password, "rahasi");
        refused("Retype password is not the same.");
        type(R.id.et_password, "rahas");
        refused("Password min length 6.");
        type(R.id.et_password, "rahasia");
        type(R.id.et_retype_password, "rahasia");
        next();
        // A denied answer keeps the wizard on the username step and shows a dialog asking for
        // record-audio permission. Next then asks again, and a granted answer moves on to the ID
        // photo.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals("Record audio permission is needed to continue the process",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(FragmentOpeningCreateUsernamePassword.class, step().getClass());
        next();
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        on(FragmentOpeningFotoKTP.class);
        photo();
        on(FragmentOpeningFotoNPWP.class);
        // b_tidak_ada skips the tax-card photo, since this route entered no tax number.
        click(R.id.b_tidak_ada);
        on(FragmentOpeningFotoBukuTabungan.class);
        photo();
        on(FragmentOpeningFotoTandaTangan.class);
        // The signature step refuses next until a photo has been taken.
        refused("Silahkan Foto Tanda Tangan.");
        photo();
        on(FragmentOpeningFotoSelfieKTP.class);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        photo();
        on(FragmentOpeningSubmitRegistration.class);
        submit();
        // Example of the stored mapping: the manager radio is saved as position "Manajer", and the
        // income goal as investment_objective "Income".
        Map<String, String> stored = WebServer.registration("andi.wijaya@mail.example");
        assertEquals("rahasia", stored.get("password"));
        assertEquals("Manajer", stored.get("position"));
        assertEquals("PT Maju Jaya", stored.get("company_name"));
        assertEquals("8720456789", stored.get("bca_account"));
        assertEquals("Income", stored.get("investment_objective"));
        assertEquals("Menikah", stored.get("marital"));
        assertEquals("Sewa", stored.get("residential"));
        assertEquals("S1", stored.get("education"));
    }

    /** A student with no BCA account: the university, income and parent steps, a tax number and its photo. */
    @Test
    public void studentWithoutABcaAccount() throws Exception {
        registerAndVerify("sari.dewi@mail.example", "081322223333", "Sari Dewi");
        // A KTP number and a tax number are both filled in, so no statement step comes and the
        // wizard goes straight to the KTP address.
        type(R.id.et_ktp, "3171024407010002");
        type(R.id.et_npwp, "123456789012000");
        next();
        on(FragmentOpeningDataPribadiAlamatKtp.class);
        ktpAddress(6);
        next();
        profileToOccupation();

        // The student choice takes the university route instead of the company steps.
        click(R.id.rb_pelajar);
        next();
        on(FragmentOpeningDataPekerjaanNamaUniversitas.class);
        type(R.id.et_nama_universitas, "Universitas Indonesia");
        type(R.id.et_jurusan, "Ekonomi");
        next();
        on(FragmentOpeningDataPekerjaanAlamatUniversitas.class);
        type(R.id.et_alamat, "Jl. Margonda 1");
        pick(R.id.et_kota, 0);
        next();
        on(FragmentOpeningDataPekerjaanJumlahPenghasilan.class);
        pick(R.id.et_penghasilan, 0);
        next();
        on(FragmentOpeningDataPekerjaanSumberPenghasilan.class);
        // For a student, the income source is preset to the parent option and the own-income
        // option is disabled.
        assertTrue(((CompoundButton) act.findViewById(R.id.rb_dari_orang_tua_atau_anak)).isChecked());
        assertFalse(act.findViewById(R.id.rb_penghasilan).isEnabled());
        next();
        goalsAndExperience();
        // On this route the parent's name and income steps sit between the experience step and the
        // other-information questions.
        on(FragmentOpeningDataOrangTuaNama.class);
        type(R.id.et_nama_lengkap, "Hadi Dewi");
        click(R.id.rb_ayah);
        next();
        on(FragmentOpeningDataOrangTuaSumberPenghasilan.class);
        pick(R.id.et_jumlah_penghasilan, 2);
        next();
        otherInformation();

        click(R.id.rb_bca);
        next();
        on(FragmentOpeningPemilikRekeningBCA.class);
        // Answering no leads through TidakMemilikiRekeningBCA and DataTambahan3, and then the two
        // agreement steps without mistakes.
        click(R.id.rb_tidak);
        next();
        on(FragmentOpeningTidakMemilikiRekeningBCA.class);
        next();
        on(FragmentOpeningDataTambahan3.class);
        next();
        bcaAgreements(false);
        on(FragmentOpeningCekData.class);
        assertEquals("Pelajar", text(R.id.tv_profesi));
        assertEquals("123456789012000", text(R.id.tv_no_npwp));
        // Permissions are granted here, so next on the username step moves straight on and
        // reviewToSubmit skips answerPermissions.
        shadowOf(act.getApplication()).grantPermissions(RequiredPermissions.permissions);
        reviewToSubmit("sari.dewi", true);
        Map<String, String> stored = WebServer.registration("sari.dewi@mail.example");
        assertEquals("Pelajar", stored.get("occupation"));
        // The parent's name is stored under pasangan_name, the same key the homemaker test reads
        // for the spouse.
        assertEquals("Hadi Dewi", stored.get("pasangan_name"));
        // Without an account, the stored bca_account is an empty string.
        assertEquals("", stored.get("bca_account"));
        // On the finish step, b_home finishes the wizard activity.
        click(R.id.b_home);
        assertTrue(act.isFinishing());
    }

    /** A homemaker with another bank: a home address apart from the ID card's and the spouse's steps. */
    @Test
    public void homemakerWithAnotherBank() throws Exception {
        registerAndVerify("rina.putri@mail.example", "081344445555", "Rina Putri");
        type(R.id.et_ktp, "5271015203850004");
        // Ticking no tax number disables et_npwp, and the statement step follows.
        click(R.id.cb_no_npwp);
        assertFalse(act.findViewById(R.id.et_npwp).isEnabled());
        next();
        on(FragmentOpeningPernyataanNPWP.class);
        next();
        on(FragmentOpeningDataPribadiAlamatKtp.class);
        // Province 20 is picked before the city, so city position 0 comes from that province's
        // list, shown here as Mataram.
        ktpAddress(20);
        assertEquals("Mataram", text(R.id.et_kota_ktp));
        // Ticking that the home address differs from the KTP address adds the AlamatRumah step
        // before the profile steps.
        click(R.id.cb_alamat_ktp_beda);
        next();
        on(FragmentOpeningDataPribadiAlamatRumah.class);
        type(R.id.et_alamat, "Jl. Pejanggik 5");
        pick(R.id.et_propinsi, 20);
        pick(R.id.et_kota, 0);
        next();
        profileToOccupation();

        click(R.id.rb_ibu_rumah_tangga);
        next();
        on(FragmentOpeningDataPekerjaanSumberPenghasilan.class);
        // On this route the occupation leads straight to the income source, preset to the spouse
        // option, and then to five spouse steps, with no goal or experience steps.
        assertTrue(((CompoundButton) act.findViewById(R.id.rb_dari_suami_atau_istri)).isChecked());
        next();
        on(FragmentOpeningDataPasanganNama.class);
        type(R.id.et_nama_lengkap, "Agus Putra");
        click(R.id.rb_suami);
        next();
        on(FragmentOpeningDataPasanganAlamat.class);
        type(R.id.et_alamat, "Jl. Pejanggik 5");
        next();
        on(FragmentOpeningDataPasanganProfesi.class);
        pick(R.id.et_profesi, 0);
        type(R.id.et_nama_perusahaan, "CV Lombok Sejahtera");
        pick(R.id.et_jabatan, 0);
        next();
        on(FragmentOpeningDataPasanganAlamatPerusahaan.class);
        type(R.id.et_alamat, "Jl. Udayana 9");
        next();
        on(FragmentOpeningDataPasanganSumberPenghasilan.class);
        pick(R.id.et_jumlah_penghasilan, 1);
        next();
        otherInformation();

        // rb_niaga leads through the other-bank step straight to the review, with no agreement or
        // extra-data steps in between.
        click(R.id.rb_niaga);
        next();
        on(FragmentOpeningRekeningNiaga.class);
        next();
        on(FragmentOpeningCekData.class);
        assertEquals("Ibu Rumah Tangga", text(R.id.tv_profesi));
        assertEquals("Jl. Pejanggik 5", text(R.id.tv_alamat_tinggal));
        // No permissions were granted in this test, so reviewToSubmit answers the request itself;
        // no tax-card photo is taken.
        reviewToSubmit("rinap", false);
        Map<String, String> stored = WebServer.registration("rina.putri@mail.example");
        assertEquals("Ibu Rumah Tangga", stored.get("occupation"));
        assertEquals("Jl. Pejanggik 5", stored.get("current_address"));
        assertEquals("Agus Putra", stored.get("pasangan_name"));
        assertEquals("CV Lombok Sejahtera", stored.get("pasangan_company"));
    }

    /** From the landing screen through registration and OTP to the ID card step, filling the first data. */
    private void registerAndVerify(String email, String phone, String name) throws InterruptedException {
        // Used by the student and homemaker tests: it hits no refusals and waits only for the
        // first OTP.
        open();
        type(R.id.et_email, email);
        type(R.id.et_nomor_handphone, phone);
        click(R.id.et_beneficiary);
        retype(email);
        on(FragmentOpeningOTP.class);
        AppSession.until(() -> WebServer.otpSentTo(phone) != null);
        type(R.id.et_otp, WebServer.otpSentTo(phone));
        next();
        on(FragmentOpeningDataPribadi1.class);
        type(R.id.et_name, name);
        pickDate(R.id.et_dob);
        type(R.id.et_city, "Jakarta");
        next();
        on(FragmentOpeningDataPribadiKtpNpwp.class);
    }

    /**
     * The province is picked first, then position 0 of the city list that province gives.
     */
    private void ktpAddress(int province) {
        type(R.id.et_alamat_ktp, "Jl. Merdeka 10");
        pick(R.id.et_kota_propinsi, province);
        pick(R.id.et_kota_ktp, 0);
    }

    /** Reason and referral, mother's name and religion, the status pickers and the heir, up to the occupation. */
    private void profileToOccupation() throws InterruptedException {
        on(FragmentOpeningDataPribadiProfindo.class);
        pick(R.id.et_sumber, 1);
        type(R.id.et_referensi, "Iklan");
        next();
        on(FragmentOpeningDataPribadiNamaIbu.class);
        type(R.id.et_nama_ibu, "Siti");
        pick(R.id.et_agama, 0);
        click(R.id.rb_perempuan);
        next();
        on(FragmentOpeningDataPribadiPerkawinan.class);
        // These routes fill marital, residence and education on the marital step itself; the
        // employed test passes this step and picks those values later on DataTambahan1 and
        // DataTambahan2.
        pick(R.id.et_status_perkawinan, 1);
        pick(R.id.et_status_rumah, 0);
        pick(R.id.et_pendidikan, 2);
        next();
        on(FragmentOpeningDataPribadiAhliWaris.class);
        heirToOccupation();
    }

    /** From the review through the agreements, the account, the permissions and the photos to the submit. */
    private void reviewToSubmit(String username, boolean taxCardPhoto) throws InterruptedException {
        agreements(false);
        type(R.id.et_username, username);
        type(R.id.et_password, "rahasia1");
        type(R.id.et_retype_password, "rahasia1");
        // If permissions are not yet held, the step stays on the username screen waiting for the
        // request answer, which the check below detects. If they are already held, the wizard has
        // moved on to the ID photo.
        next();
        if (step() instanceof FragmentOpeningCreateUsernamePassword) {
            answerPermissions(PackageManager.PERMISSION_GRANTED);
        }
        on(FragmentOpeningFotoKTP.class);
        photo();
        on(FragmentOpeningFotoNPWP.class);
        // Callers pass true when the route entered a tax number.
        if (taxCardPhoto) {
            photo();
        } else {
            click(R.id.b_tidak_ada);
        }
        on(FragmentOpeningFotoBukuTabungan.class);
        photo();
        on(FragmentOpeningFotoTandaTangan.class);
        photo();
        on(FragmentOpeningFotoSelfieKTP.class);
        photo();
        on(FragmentOpeningSubmitRegistration.class);
        submit();
    }

    /**
     * Starts from ActLanding's button so the wizard receives the same intent the app gives it,
     * then steps past the landing and form steps to registration.
     */
    private void open() throws InterruptedException {
        ActLanding landing = Robolectric.buildActivity(ActLanding.class).setup().get();
        landing.findViewById(R.id.btn_open_account).performClick();
        act = Robolectric.buildActivity(ActOpeningAccount.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        on(FragmentOpeningLanding.class);
        next();
        on(FragmentOpeningForm.class);
        next();
        on(FragmentOpeningRegistration.class);
    }

    /** The heir's name, address and city, then on to the occupation step. */
    private void heirToOccupation() throws InterruptedException {
        type(R.id.et_ahli_waris, "Budi Wijaya");
        pick(R.id.et_hubungan, 0);
        next();
        on(FragmentOpeningDataPribadiAlamatAhliWaris.class);
        type(R.id.et_alamat_ahli_waris, "Jl. Merdeka 10");
        pick(R.id.et_kota_ahli_waris, 0);
        next();
        on(FragmentOpeningDataPekerjaanProfesi.class);
    }

    /**
     * Chooses the income goal and shares experience on the two investment steps; the employed test
     * later finds the goal stored as investment_objective "Income".
     */
    private void goalsAndExperience() throws InterruptedException {
        on(FragmentOpeningDataPekerjaanTujuanInvestasi.class);
        click(R.id.rb_pendapatan);
        next();
        on(FragmentOpeningDataPekerjaanPengalamanInvestasi.class);
        click(R.id.rb_saham);
        next();
    }

    /** The two other-information questions, answered no, up to the bank choice. */
    private void otherInformation() throws InterruptedException {
        on(FragmentOpeningInformasiLainnya1.class);
        click(R.id.rb_tidak);
        next();
        on(FragmentOpeningInformasiLainnya2.class);
        click(R.id.rb_tidak);
        next();
        on(FragmentOpeningDataRekeningPembukaanRekening.class);
    }

    /**
     * The two agreement steps of the rb_bca route; with mistakes, each step is refused once before
     * agreeing.
     */
    private void bcaAgreements(boolean mistakes) throws InterruptedException {
        on(FragmentOpeningPerjanjianBCA.class);
        agree(mistakes);
        on(FragmentOpeningPerjanjianTapresBCA.class);
        agree(mistakes);
    }

    /** From the review through the electronic agreements and the power of attorney to the account step. */
    private void agreements(boolean mistakes) throws InterruptedException {
        // Only the first electronic agreement and the power of attorney are tried without agreeing
        // first; the middle two agreements and PersetujuanLanjutEfek are passed directly.
        next();
        on(FragmentOpeningPerjanjianElektronik1.class);
        agree(mistakes);
        on(FragmentOpeningPerjanjianElektronik2.class);
        agree(false);
        on(FragmentOpeningPerjanjianElektronik3.class);
        agree(false);
        on(FragmentOpeningPersetujuanLanjutEfek.class);
        click(R.id.b_continue);
        on(FragmentOpeningSuratPernyataanKuasa.class);
        agree(mistakes);
        on(FragmentOpeningCreateUsernamePassword.class);
    }

    private void agree(boolean mistakeFirst) throws InterruptedException {
        // The refusal is checked while rb_setuju is still unset, before clicking it.
        if (mistakeFirst) refused("Silahkan Setuju untuk Perjanjian");
        click(R.id.rb_setuju);
        next();
    }

    /** Answers the screen's last permission request the way the system's dialog does, for all it asked. */
    private void answerPermissions(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // Every requested permission gets the same result.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Granting in the shadow application first makes later permission checks by the screen
        // match the answer being delivered; a denial grants nothing.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(act.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Activity.dispatchRequestPermissionsResult reads the names and results from these two
        // extras. It is not public API, so it is called by reflection, and it ends in the screen's
        // onRequestPermissionsResult.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, act, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        idle();
    }

    /** Takes the picture on the step's camera, confirms it on the preview screen and returns its result. */
    private void photo() throws InterruptedException {
        click(R.id.b_capture);
        ShadowActivity.IntentForResult preview = shadowOf(act).getNextStartedActivityForResult();
        // Robolectric does not start ActPreview, so it is built from the captured intent.
        ActPreview screen = Robolectric.buildActivity(ActPreview.class, preview.intent).setup().get();
        // The is_ktp extra decides which image view shows the picture, and that view must hold a
        // drawable.
        int shown = preview.intent.getBooleanExtra("is_ktp", false) ? R.id.iv_ktp_preview : R.id.img_preview;
        assertNotNull(((ImageView) screen.findViewById(shown)).getDrawable());
        screen.findViewById(R.id.btn_next).performClick();
        assertTrue(screen.isFinishing());
        // The preview's own result code is passed back under the original request, so the step
        // handles it as a real return.
        shadowOf(act).receiveResult(preview.intent, shadowOf(screen).getResultCode(), null);
        idle();
    }

    /** Submits on the submit step, which the stand-in takes, and the finish step that follows. */
    private void submit() throws InterruptedException {
        click(R.id.b_home);
        on(FragmentOpeningFinishRegistration.class);
        // on() and toast() both poll, which allows the submission to finish in the background.
        toast("Data Submit.");
    }

    /**
     * Next on registration opens the retype dialog. The dialog is returned so callers can check
     * whether a mismatch kept it open.
     */
    private MaterialDialog retype(String email) {
        next();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_email)).setText(email);
        dialog.findViewById(R.id.b_ok).performClick();
        idle();
        return dialog;
    }

    private Fragment step() {
        // The current step is whichever fragment occupies fl_content.
        return act.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private void on(Class<?> c) throws InterruptedException {
        // Polls through AppSession.until, because a step change can follow background work.
        AppSession.until(() -> c.isInstance(step()));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        // Idles after each click so fragment transactions and queued handlers run before the next
        // read.
        idle();
    }

    private void next() {
        click(R.id.tv_next);
    }

    private void toast(String text) throws InterruptedException {
        AppSession.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Next on the current step is refused with the message, and the step stays. */
    private void refused(String message) throws InterruptedException {
        Class<?> here = step().getClass();
        // Resetting first stops an earlier toast with the same text from satisfying the wait.
        ShadowToast.reset();
        next();
        toast(message);
        assertEquals(here, step().getClass());
    }

    /** Picks the item at position from the list dialog the field opens, as a tap on its row. */
    private void pick(int field, int position) {
        click(field);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so the list
        // is scrolled to the position and idled before the row is tapped.
        dialog.getRecyclerView().scrollToPosition(position);
        idle();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void pickDate(int field) {
        click(field);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
