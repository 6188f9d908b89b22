/*
 * Hosts the account-opening flow, holding every registration answer as a public field that the
 * hosted fragments can read and write. onCreate places a FragmentOpeningLanding into fl_content.
 * Field initializers run first and give the date ints today's values. The constructor then sets
 * most String fields to empty strings, the three flags to false and the Base64 slots to null. Back
 * presses go to the inherited closePage. Activity results are forwarded to whichever fragment
 * currently occupies fl_content.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningLanding;

import butterknife.ButterKnife;

import java.io.File;
import java.util.Calendar;

public class ActOpeningAccount extends BaseCompatActivity {

    /**
     * VARIABLE UNTUK DATA REGISTRASI
     */

    public int nationality;

    //birth place
    public String dobCity;
    /**
     * Starts at 0, like nationality, since neither is assigned anywhere here; dobCity above is the
     * one String field the constructor leaves null.
     */
    public int dobCountry;

    /**
     * Neither video field is set by the constructor, so both start null.
     */
    public File videoMediaFile;
    public Uri videoUri;

    /**
     * Must stay declared above the date fields: field initializers run in textual order, and those
     * fields read this Calendar, which holds the moment the activity object was created.
     */
    private Calendar calendar = Calendar.getInstance();

    public String email;
    public String handphone;
    public String namaSesuaiKtp;
    public String dobDate;
    /**
     * Start at today's date, with the month zero-based as Calendar returns it, so March is stored
     * as 2. The constructor leaves these ints untouched.
     */
    public int dobYear = calendar.get(Calendar.YEAR);
    public int dobMonth = calendar.get(Calendar.MONTH);
    public int dobDay = calendar.get(Calendar.DAY_OF_MONTH);

    public String noKtp;
    public String ktpExpiredDate;
    /**
     * Same starting values as the dob fields: today's year, zero-based month and day of month.
     */
    public int ktpExpiredYear = calendar.get(Calendar.YEAR);
    public int ktpExpiredMonth = calendar.get(Calendar.MONTH);
    public int ktpExpiredDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Set to false by the constructor, as are npwpNotAvailable and alamatRumahBerbeda.
     */
    public boolean ktpLifetime;
    public String nomorNpwp;
    public boolean npwpNotAvailable;
    public String alamatKtp;
    public String rtKtp;
    public String rwKtp;
    public String kelurahanKtp;
    public String kecamatanKtp;
    public String kotaKtp;
    public String propinsiKtp;
    public String kodePosKtp;
    public String noFaxKtp;
    public String noTeleponKtp;

    public boolean alamatRumahBerbeda;
    public String alamat;
    public String rt;
    public String rw;
    public String kelurahan;
    public String kecamatan;
    public String kota;
    public String propinsi;
    public String kodePos;
    public String noFax;
    public String noTelepon;

    public String kenalProfindo;
    public String referensiProfindo;
    public String namaIbuKandung;
    public String agama;
    /**
     * The only String field that the constructor gives a non-empty starting value, "Laki-laki".
     */
    public String jenisKelamin;
    public String statusPerkawinan;
    public String statusRumahTinggal;
    public String latarBelakangPendidikan;
    public String ahliWaris;
    public String noTeleponAhliWaris;
    public String hubunganAhliWaris;
    public String alamatAhliWaris;
    public String rtAhliWaris;
    public String rwAhliWaris;
    public String kelurahanAhliWaris;
    public String kecamatanAhliWaris;
    public String kotaAhliWaris;

    public String selectedPekerjaan;
    public String jabatan;
    public String pengalamanInvestasi;
    public String namaPerusahaan;
    public String bidangUsahaPerusahaan;
    public String noTelpPerusahaan;
    public String noFaxPerusahaan;
    public String alamatPerusahaan;
    public String rtPerusahaan;
    public String rwPerusahaan;
    public String kelurahanPerusahaan;
    public String kecamatanPerusahaan;
    public String kotaPerusahaan;
    public String kodePosPerusahaan;

    // pelajar university data
    public String namaUniversitas;
    public String jurusan;
    public String noTeleponUniversitas;
    public String noFaxUniversitas;
    public String alamatUniversitas;
    public String rtUniversitas;
    public String rwUniversitas;
    public String kelurahanUniversitas;
    public String kecamatanUniversitas;
    public String kotaUniversitas;
    public String kodePosUniversitas;
    public String penghasilanPertahunPelajar;

    public String namaPasangan;
    public String hubunganPasangan;
    public String noNpwpPasangan;
    public String alamatPasangan;
    public String rtPasangan;
    public String rwPasangan;
    public String kelurahanPasangan;
    public String kecamatanPasangan;
    public String kotaPasangan;
    public String kodePosPasangan;
    public String noFaxPasangan;
    public String noTeleponPasangan;
    public String profesiPasangan;

    public String perusahaanPasangan;
    public String bidangUsahaPasangan;
    public String jabatanPasangan;
    public String noTeleponKantorPasangan;
    public String alamatPerusahaanPasangan;
    public String rtPerusahaanPasangan;
    public String rwPerusahaanPasangan;
    public String kelurahanPerusahaanPasangan;
    public String kecamatanPerusahaanPasangan;
    public String kotaPerusahaanPasangan;
    public String kodePosPerusahaanPasangan;
    public String penghasilanPerTahunPasangan;

    public String sumberPenghasilanPasangan;
    public String totalPengeluaranPerBulanPasangan;

    public String namaPemilikRekening;
    public String nomorRekening;
    public String jenisRekening;

    public String rdnBank;
    public String bcaName;
    public String bcaAccount;

    public String pajak;

    public String username;
    public String password;


    public String sumberPenghasilan;
    public String investmentObjective;
    public String saudaraBekerjaSekuritas;
    public String saudaraBekerjaSekuritasNama;


    // upload files
    public String ktpFileName;
    public String npwpFileName;
    public String bukuTabunganFileName;
    public String tandaTanganFileName;
    public String selfieKtpFileName;

    /**
     * The six Base64 slots start null, unlike the file-name fields above, which start as empty
     * strings. The two groups therefore mark "nothing stored yet" differently: null here and ""
     * for the names.
     */
    public String ktpBase64 = null;
    public String npwpBase64 = null;
    public String tabunganBase64 = null;
    public String tandaTanganBase64 = null;
    public String selfieBase64 = null;
    public String videoBase64 = null;

    /**
     * Runs after every field initializer, so the date ints already hold today's values when it
     * starts. It assigns "" to every String field except dobCity and the Base64 slots, and false
     * to the three boolean flags. It also assigns null again to the Base64 slots, repeating their
     * initializers.
     */
    public ActOpeningAccount() {
        email = "";
        handphone = "";
        namaSesuaiKtp = "";
        dobDate = "";

        noKtp = "";
        ktpExpiredDate = "";
        ktpLifetime = false;
        nomorNpwp = "";
        npwpNotAvailable = false;
        alamatKtp = "";
        rtKtp = "";
        rwKtp = "";
        kelurahanKtp = "";
        kecamatanKtp = "";
        kotaKtp = "";
        propinsiKtp = "";
        kodePosKtp = "";
        noFaxKtp = "";
        noTeleponKtp = "";

        alamatRumahBerbeda = false;
        alamat = "";
        rt = "";
        rw = "";
        kelurahan = "";
        kecamatan = "";
        kota = "";
        propinsi = "";
        kodePos = "";
        noFax = "";
        noTelepon = "";

        kenalProfindo = "";
        referensiProfindo = "";
        namaIbuKandung = "";
        agama = "";
        jenisKelamin = "Laki-laki";
        statusPerkawinan = "";
        statusRumahTinggal = "";
        latarBelakangPendidikan = "";
        ahliWaris = "";
        noTeleponAhliWaris = "";
        hubunganAhliWaris = "";
        alamatAhliWaris = "";
        rtAhliWaris = "";
        rwAhliWaris = "";
        kelurahanAhliWaris = "";
        kecamatanAhliWaris = "";
        kotaAhliWaris = "";

        selectedPekerjaan = "";
        jabatan = "";
        pengalamanInvestasi = "";
        namaPerusahaan = "";
        bidangUsahaPerusahaan = "";
        noTelpPerusahaan = "";
        noFaxPerusahaan = "";
        alamatPerusahaan = "";
        rtPerusahaan = "";
        rwPerusahaan = "";
        kelurahanPerusahaan = "";
        kecamatanPerusahaan = "";
        kotaPerusahaan = "";
        kodePosPerusahaan = "";

        // pelajar university data
        namaUniversitas = "";
        jurusan = "";
        noTeleponUniversitas = "";
        noFaxUniversitas = "";
        alamatUniversitas = "";
        rtUniversitas = "";
        rwUniversitas = "";
        kelurahanUniversitas = "";
        kecamatanUniversitas = "";
        kotaUniversitas = "";
        kodePosUniversitas = "";
        penghasilanPertahunPelajar = "";

        namaPasangan = "";
        hubunganPasangan = "";
        noNpwpPasangan = "";
        alamatPasangan = "";
        rtPasangan = "";
        rwPasangan = "";
        kelurahanPasangan = "";
        kecamatanPasangan = "";
        kotaPasangan = "";
        kodePosPasangan = "";
        noFaxPasangan = "";
        noTeleponPasangan = "";
        profesiPasangan = "";

        perusahaanPasangan = "";
        bidangUsahaPasangan = "";
        jabatanPasangan = "";
        noTeleponKantorPasangan = "";
        alamatPerusahaanPasangan = "";
        rtPerusahaanPasangan = "";
        rwPerusahaanPasangan = "";
        kelurahanPerusahaanPasangan = "";
        kecamatanPerusahaanPasangan = "";
        kotaPerusahaanPasangan = "";
        kodePosPerusahaanPasangan = "";
        penghasilanPerTahunPasangan = "";

        sumberPenghasilanPasangan = "";
        totalPengeluaranPerBulanPasangan = "";

        namaPemilikRekening = "";
        nomorRekening = "";
        jenisRekening = "";

        rdnBank = "";
        bcaName = "";
        bcaAccount = "";

        pajak = "";

        username = "";
        password = "";

        sumberPenghasilan = "";
        investmentObjective = "";
        saudaraBekerjaSekuritas = "";
        saudaraBekerjaSekuritasNama = "";

        // upload file names
        ktpFileName = "";
        npwpFileName = "";
        bukuTabunganFileName = "";
        tandaTanganFileName = "";
        selfieKtpFileName = "";

        ktpBase64 = null;
        npwpBase64 = null;
        tabunganBase64 = null;
        tandaTanganBase64 = null;
        selfieBase64 = null;
        videoBase64 = null;
    }
    /**
     * END! DATA REGISTRASI
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_account);

        ButterKnife.bind(this);

        // replace clears whatever fragment fl_content already holds, including one the system
        // restored after recreation. The commit runs asynchronously, so the landing fragment is
        // attached only after onCreate returns.
        FragmentOpeningLanding fragment = new FragmentOpeningLanding();
        mFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // Back presses are routed to the inherited closePage instead of the superclass handling.
        this.closePage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the fragment currently in fl_content receives the forwarded result. The null check
        // covers the window before the landing fragment's commit has executed, and the same id is
        // looked up twice.
        if(mFragmentManager.findFragmentById(R.id.fl_content) != null){
            mFragmentManager.findFragmentById(R.id.fl_content).onActivityResult(requestCode, resultCode, data);
        }
    }
}
