package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Last step of account opening: sends everything collected on ActOpeningAccount to the
 * registration servlet in one POST, then moves on to FragmentOpeningFinishRegistration.
 */
public class FragmentOpeningSubmitRegistration extends BaseFragment {

    // Only the registration host is accepted, and its certificate must still match it
    final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            // Host names compare without regard to case before the default verifier checks the
            // certificate.
            if (hostname.equalsIgnoreCase("registration.broker.example")){
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            } else {
                return false;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_submit_registration, container, false);
        // Bound here and released in onDestroyView, matching the view's lifetime.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked() {
        doFinish();
    }

    public void doFinish(){
        try {
            System.out.println("Finishing Registration");
            // The dialog is closed by the worker thread; each path through run() calls
            // closeProgressDialog.
            showProgressDialog();
            new AroPacketThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doNext(){
        try {
            // Called from the worker thread; the toast and screen change are posted through
            // mHandler, not run on this thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The toast and the switch to the finish screen share one try, so an
                        // exception from the toast also skips the switch.
                        longToast("Data Submit.");
                        mFragmentManager
                                .beginTransaction()
                                .replace(R.id.fl_content, new FragmentOpeningFinishRegistration())
                                .addToBackStack(null)
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class AroPacketThread implements Runnable {
        public AroPacketThread() {
            // The constructor starts a thread on itself, so creating the object is enough to send
            // the request.
            Thread runner = new Thread(this);
            runner.start();
        }

        private volatile boolean aborting = false;

        public void close(){
            aborting = true;
        }

        @Override
        public void run() {
            try {
                String body = "";
                body = body + "token=YOUR_KYC_TOKEN";
                body = body + "&action=register_online";
                // Every field is read through getActivity(), so if the fragment is detached while
                // this thread runs, the null result makes the cast or field read throw, and the
                // outer catch handles it. The host must be an ActOpeningAccount, or the cast
                // fails.
                body = body + "&email="+((ActOpeningAccount) getActivity()).email;
                body = body + "&id_name="+((ActOpeningAccount) getActivity()).namaSesuaiKtp;
                body = body + "&birth_place="+((ActOpeningAccount) getActivity()).dobCity;
                body = body + "&birth_date="+((ActOpeningAccount) getActivity()).dobDate;
                body = body + "&wni="+((ActOpeningAccount) getActivity()).dobCountry;
                body = body + "&id_number="+((ActOpeningAccount) getActivity()).noKtp;
                body = body + "&id_number_expired="+((ActOpeningAccount) getActivity()).ktpExpiredDate;
                body = body + "&npwp="+((ActOpeningAccount) getActivity()).nomorNpwp;
                body = body + "&address="+((ActOpeningAccount) getActivity()).alamatKtp;
                // RT and RW go out as one value joined by a slash, e.g. rtKtp "003" and rwKtp
                // "007" give "003/007".
                body = body + "&rtrw="+((ActOpeningAccount) getActivity()).rtKtp+"/"+((ActOpeningAccount) getActivity()).rwKtp;
                body = body + "&kelurahan="+((ActOpeningAccount) getActivity()).kelurahanKtp;
                body = body + "&kecamatan="+((ActOpeningAccount) getActivity()).kecamatanKtp;
                body = body + "&city="+((ActOpeningAccount) getActivity()).kotaKtp;
                body = body + "&postal_code="+((ActOpeningAccount) getActivity()).kodePosKtp;
                body = body + "&province="+((ActOpeningAccount) getActivity()).propinsiKtp;
                // When alamatRumahBerbeda is false, the current address fields repeat the ID card
                // address; otherwise the separate home address fields are used.
                if (!((ActOpeningAccount) getActivity()).alamatRumahBerbeda) {
                    body = body + "&current_address="+((ActOpeningAccount) getActivity()).alamatKtp;
                    body = body + "&current_rtrw="+((ActOpeningAccount) getActivity()).rtKtp+"/"+((ActOpeningAccount) getActivity()).rwKtp;
                    body = body + "&current_kelurahan="+((ActOpeningAccount) getActivity()).kelurahanKtp;
                    body = body + "&current_kecamatan="+((ActOpeningAccount) getActivity()).kecamatanKtp;
                    body = body + "&current_city="+((ActOpeningAccount) getActivity()).kotaKtp;
                    body = body + "&current_postal_code="+((ActOpeningAccount) getActivity()).kodePosKtp;
                    body = body + "&current_province="+((ActOpeningAccount) getActivity()).propinsiKtp;
                } else {
                    body = body + "&current_address="+((ActOpeningAccount) getActivity()).alamat;
                    body = body + "&current_rtrw="+((ActOpeningAccount) getActivity()).rt+"/"+((ActOpeningAccount) getActivity()).rw;
                    body = body + "&current_kelurahan="+((ActOpeningAccount) getActivity()).kelurahan;
                    body = body + "&current_kecamatan="+((ActOpeningAccount) getActivity()).kecamatan;
                    body = body + "&current_city="+((ActOpeningAccount) getActivity()).kota;
                    body = body + "&current_postal_code="+((ActOpeningAccount) getActivity()).kodePos;
                    body = body + "&current_province="+((ActOpeningAccount) getActivity()).propinsi;
                }
                // phone_code is a fixed value; phone_number carries handphone as entered.
                body = body + "&phone_code="+"62";
                body = body + "&phone_number="+((ActOpeningAccount) getActivity()).handphone;
                body = body + "&kenal_profindo="+((ActOpeningAccount) getActivity()).kenalProfindo;
                body = body + "&referensi_profindo="+((ActOpeningAccount) getActivity()).referensiProfindo;
                body = body + "&mother_name="+((ActOpeningAccount) getActivity()).namaIbuKandung;
                body = body + "&religion="+((ActOpeningAccount) getActivity()).agama;
                body = body + "&gender="+((ActOpeningAccount) getActivity()).jenisKelamin;
                body = body + "&residential="+((ActOpeningAccount) getActivity()).statusRumahTinggal;
                body = body + "&education="+((ActOpeningAccount) getActivity()).latarBelakangPendidikan;
                body = body + "&marital="+((ActOpeningAccount) getActivity()).statusPerkawinan;
                body = body + "&waris_name="+((ActOpeningAccount) getActivity()).ahliWaris;
                body = body + "&waris_telp="+((ActOpeningAccount) getActivity()).noTeleponAhliWaris;
                body = body + "&waris_hubungan="+((ActOpeningAccount) getActivity()).hubunganAhliWaris;
                body = body + "&waris_address="+((ActOpeningAccount) getActivity()).alamatAhliWaris;
                body = body + "&waris_rtrw="+((ActOpeningAccount) getActivity()).rtAhliWaris+"/"+((ActOpeningAccount) getActivity()).rwAhliWaris;
                body = body + "&waris_kelurahan="+((ActOpeningAccount) getActivity()).kelurahanAhliWaris;
                body = body + "&waris_kecamatan="+((ActOpeningAccount) getActivity()).kecamatanAhliWaris;
                body = body + "&waris_city="+((ActOpeningAccount) getActivity()).kotaAhliWaris;
                body = body + "&pasangan_name="+((ActOpeningAccount) getActivity()).namaPasangan;
                body = body + "&pasangan_telp="+((ActOpeningAccount) getActivity()).noTeleponPasangan;
                body = body + "&pasangan_hubungan="+((ActOpeningAccount) getActivity()).hubunganPasangan;
                body = body + "&pasangan_address="+((ActOpeningAccount) getActivity()).alamatPasangan;
                body = body + "&pasangan_rtrw="+((ActOpeningAccount) getActivity()).rtPasangan+"/"+((ActOpeningAccount) getActivity()).rwPasangan;
                body = body + "&pasangan_kelurahan="+((ActOpeningAccount) getActivity()).kelurahanPasangan;
                body = body + "&pasangan_kecamatan="+((ActOpeningAccount) getActivity()).kecamatanPasangan;
                body = body + "&pasangan_city="+((ActOpeningAccount) getActivity()).kotaPasangan;
                body = body + "&pasangan_company="+((ActOpeningAccount) getActivity()).perusahaanPasangan;
                body = body + "&pasangan_position="+((ActOpeningAccount) getActivity()).jabatanPasangan;
                body = body + "&pasangan_profesi="+((ActOpeningAccount) getActivity()).profesiPasangan;
                body = body + "&pasangan_company_address="+((ActOpeningAccount) getActivity()).alamatPerusahaanPasangan;
                body = body + "&occupation="+((ActOpeningAccount) getActivity()).selectedPekerjaan;
                body = body + "&position="+((ActOpeningAccount) getActivity()).jabatan;
                body = body + "&company_name="+((ActOpeningAccount) getActivity()).namaPerusahaan;
                body = body + "&company_address="+((ActOpeningAccount) getActivity()).alamatPerusahaan;
                body = body + "&company_rtrw="+((ActOpeningAccount) getActivity()).rtPerusahaan+"/"+((ActOpeningAccount) getActivity()).rwPerusahaan;
                body = body + "&company_kelurahan="+((ActOpeningAccount) getActivity()).kelurahanPerusahaan;
                body = body + "&company_kecamatan="+((ActOpeningAccount) getActivity()).kecamatanPerusahaan;
                body = body + "&company_city="+((ActOpeningAccount) getActivity()).kotaPerusahaan;
                body = body + "&company_postal="+((ActOpeningAccount) getActivity()).kodePosPerusahaan;
                body = body + "&company_phone="+((ActOpeningAccount) getActivity()).noTelpPerusahaan;
                body = body + "&company_fax="+((ActOpeningAccount) getActivity()).noFaxPerusahaan;
                body = body + "&nature_business="+((ActOpeningAccount) getActivity()).bidangUsahaPerusahaan;
                body = body + "&income_per_annum="+((ActOpeningAccount) getActivity()).penghasilanPertahunPelajar;
                body = body + "&source_of_fund="+((ActOpeningAccount) getActivity()).sumberPenghasilan;
                body = body + "&investment_objective="+((ActOpeningAccount) getActivity()).investmentObjective;
                body = body + "&pengalaman_investasi="+((ActOpeningAccount) getActivity()).pengalamanInvestasi;
                body = body + "&risk_profile="+((ActOpeningAccount) getActivity()).pengalamanInvestasi;
                body = body + "&bekerja_perusahaan_efek="+((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritas;
                body = body + "&bekerja_perusahaan_efek_name="+((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritasNama;
                body = body + "&bank_name="+((ActOpeningAccount) getActivity()).namaPemilikRekening;
                body = body + "&bank_account_number="+((ActOpeningAccount) getActivity()).nomorRekening;
                body = body + "&bank_account_name="+((ActOpeningAccount) getActivity()).namaPemilikRekening;
                body = body + "&bank_account_type="+((ActOpeningAccount) getActivity()).jenisRekening;
                body = body + "&rdn_bank="+((ActOpeningAccount) getActivity()).rdnBank;
                // Always sent as "1", whatever bcaName and bcaAccount hold.
                body = body + "&has_bca="+"1";
                body = body + "&bca_name="+((ActOpeningAccount) getActivity()).bcaName;
                body = body + "&bca_account="+((ActOpeningAccount) getActivity()).bcaAccount;
                body = body + "&username="+((ActOpeningAccount) getActivity()).username;
                body = body + "&password="+((ActOpeningAccount) getActivity()).password;
                // Photos and video go inline as Base64 text, so the whole body, held in memory as
                // one String, can be large.
                body = body + "&foto_selfie="+((ActOpeningAccount) getActivity()).selfieBase64;
                body = body + "&foto_ktp="+((ActOpeningAccount) getActivity()).ktpBase64;
                body = body + "&foto_tanda_tangan="+((ActOpeningAccount) getActivity()).tandaTanganBase64;
                body = body + "&foto_npwp="+((ActOpeningAccount) getActivity()).npwpBase64;
                body = body + "&foto_buku_tabungan="+((ActOpeningAccount) getActivity()).tabunganBase64;
                body = body + "&video_selfie="+((ActOpeningAccount) getActivity()).videoBase64;

                try {
                    URL connUrl = null;
                    connUrl = new URL("https://registration.broker.example/servlets/KycServlet");
                    HttpsURLConnection conn = (HttpsURLConnection)connUrl.openConnection();
                    // Uses the host check above for this connection instead of the default one.
                    conn.setHostnameVerifier(DO_NOT_VERIFY);
                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    conn.setRequestProperty("Accept", "*/*");
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    // OutputStreamWriter without a charset encodes the body in the platform
                    // default charset.
                    wr.write(body, 0, body.length());
                    wr.flush();
                    try {
                        // Only 404 stops the flow here; other codes, or an exception from
                        // getResponseCode, go on to read the response.
                        int responseCode = conn.getResponseCode();
                        System.out.println("Code [" + responseCode + "]");
                        if (responseCode == 404) {
                            closeProgressDialog();
                            longToast("Failed on Submit Data.");
                            // Returning here skips doNext, so the user stays on this screen.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // HttpURLConnection throws here for status codes of 400 and above, so those
                    // responses end in the catch below.
                    BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    // The response content is read to the end and discarded
                    while (rd.readLine() != null) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    closeProgressDialog();
                }

                // Reached after the request block whether it completed or threw; only the 404
                // branch returns before this and skips doNext.
                closeProgressDialog();
                doNext();

            } catch (Exception e) {
                longToast("Network Error. Please check your Connection.");
                e.printStackTrace();
                closeProgressDialog();
            }
        }
    }
}
