/*
 * Final step of the account-opening flow. doFinish shows a progress dialog and starts
 * AroPacketThread, which reads the answers held in fields of the hosting ActOpeningAccount,
 * URL-encodes them into one form body and POSTs it to a fixed KYC servlet URL. The thread itself
 * closes the dialog on each way out and shows a toast on failure. On success it calls doNext,
 * which closes the activity. The b_home button, wired through the generated binder, also closes
 * the activity but sends nothing.
 */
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class FragmentOpeningFinishRegistration extends BaseFragment {

    public FragmentOpeningFinishRegistration() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_opening_finish_registration, container, false);
        // Runs the generated binder, which hooks b_home to onViewClicked; if the inflated layout
        // has no b_home, this call fails because findRequiredView is used.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The dialog is shown before the thread exists, so it is already up by the time run() reaches
     * any closeProgressDialog call. The new AroPacketThread is not kept because its constructor
     * already starts the thread, and doFinish returns at once while the POST continues in the
     * background.
     */
    public void doFinish() {
        try {
            System.out.println("Finishing Registration");
            showProgressDialog();
            new AroPacketThread();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * End of run()'s success path, so closeActivity is called from the upload thread; any
     * exception it throws is printed here rather than passed back into run().
     */
    public void doNext() {
        try {
            closeActivity();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with ButterKnife.bind in onCreateView; the generated binder's unbind has an empty
     * body.
     */
    @Override
    public void onDestroyView () {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Target of the b_home listener: it ends the activity directly, without doNext's try/catch and
     * without sending the registration.
     */
    public void onViewClicked() {
        closeActivity();
    }

    /*
     Posts the registration form to the KYC servlet on its own thread.
     */
    class AroPacketThread implements Runnable {
        private volatile boolean aborting = false;

        /**
         * Creating the object is what launches the upload, because the constructor starts a thread
         * on this Runnable; run() therefore executes on that new thread, not the UI thread.
         */
        public AroPacketThread() {
            Thread t = new Thread(this);
            t.start();
        }

        public void close() {
            aborting = true;
        }

        @Override
        public void run() {

            // The outer try catches failures while the body is being built, before any network
            // use. For example, if the fragment is detached, getActivity() returns null, the cast
            // of null succeeds, and the field read throws NullPointerException, which lands in the
            // final catch with the network-error toast.
            try {
                String cmdPacket;
                // Every later value passes through URLEncoder with UTF-8, which turns spaces into
                // + and reserved characters into %XX, so a value such as a b&c is sent as a+b%26c
                // and cannot split into extra fields. For an object field, String.valueOf turns
                // null into the text null, which is then sent as that text.
                String command = "token=YOUR_KYC_TOKEN&action=register_online";

                command += "&email=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).email), "UTF-8");
                command += "&id_name=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).namaSesuaiKtp), "UTF-8");
                command += "&birth_place=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).dobCity), "UTF-8");
                command += "&birth_date=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).dobDate), "UTF-8");
                command += "&wni=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).dobCountry), "UTF-8");
                command += "&id_number=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).noKtp), "UTF-8");
                command += "&id_number_expired=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).ktpExpiredDate), "UTF-8");
                command += "&npwp=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).nomorNpwp), "UTF-8") ;
                command += "&address=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatKtp), "UTF-8");
                // rt and rw are encoded separately and joined by a literal slash, so 001 and 002
                // are sent as 001/002.
                command += "&rtrw=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtKtp), "UTF-8") + "/" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwKtp), "UTF-8");
                command += "&kelurahan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanKtp), "UTF-8");
                command += "&kecamatan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanKtp), "UTF-8");
                command += "&city=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaKtp), "UTF-8");
                command += "&postal_code=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePosKtp), "UTF-8");
                command += "&province=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).propinsiKtp), "UTF-8");

                // When alamatRumahBerbeda is false, the current_* fields repeat the Ktp-suffixed
                // values above; when true, they take alamat, rt, rw, kelurahan, kecamatan, kota,
                // kodePos and propinsi instead.
                if (!((ActOpeningAccount) getActivity()).alamatRumahBerbeda) {
                    command += "&current_address=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatKtp), "UTF-8");
                    command += "&current_rtrw=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtKtp), "UTF-8") + "/" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwKtp), "UTF-8");
                    command += "&current_kelurahan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanKtp), "UTF-8");
                    command += "&current_kecamatan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanKtp), "UTF-8");
                    command += "&current_city=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaKtp), "UTF-8");
                    command += "&current_postal_code=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePosKtp), "UTF-8");
                    command += "&province=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).propinsiKtp), "UTF-8");
                } else {
                    command += "&current_address=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamat), "UTF-8");
                    command += "&current_rtrw=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rt), "UTF-8") + "/" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rw), "UTF-8");
                    command += "&current_kelurahan=" +URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).kelurahan), "UTF-8");
                    command += "&current_kecamatan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).kecamatan), "UTF-8");
                    command += "&current_city=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount)getActivity()).kota), "UTF-8");
                    command += "&current_postal_code=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePos), "UTF-8");
                    command += "&province=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).propinsi), "UTF-8");
                }

                // phone_code is always 62; only phone_number comes from the activity.
                command += "&phone_code=62" ;
                command += "&phone_number=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).handphone), "UTF-8");
                command += "&kenal_profindo=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kenalProfindo), "UTF-8");
                command += "&referensi_profindo=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).referensiProfindo), "UTF-8");
                command += "&mother_name=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaIbuKandung), "UTF-8");
                command += "&religion=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).agama), "UTF-8");
                command += "&gender=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).jenisKelamin), "UTF-8");
                command += "&residential=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).statusRumahTinggal), "UTF-8");
                command += "&education=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).latarBelakangPendidikan), "UTF-8");
                command += "&waris_name=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).ahliWaris), "UTF-8");
                command += "&waris_telp=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).noTeleponAhliWaris), "UTF-8");
                command += "&waris_hubungan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).hubunganAhliWaris), "UTF-8");
                command += "&waris_address=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatAhliWaris), "UTF-8");
                command += "&waris_rtrw=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtAhliWaris), "UTF-8") + "/" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwAhliWaris), "UTF-8");
                command += "&waris_kelurahan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanAhliWaris), "UTF-8");
                command += "&waris_kecamatan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanAhliWaris), "UTF-8");
                command += "&waris_city=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaAhliWaris), "UTF-8");
                command += "&occupation=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).selectedPekerjaan), "UTF-8");
                command += "&position=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).jabatan), "UTF-8");
                command += "&company_address=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatPerusahaan), "UTF-8");
                command += "&company_rtrw=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtPerusahaan), "UTF-8") + "/" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwPerusahaan), "UTF-8");
                command += "&company_kelurahan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanPerusahaan), "UTF-8");
                command += "&company_kecamatan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanPerusahaan), "UTF-8");
                command += "&company_city=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaPerusahaan), "UTF-8");
                command += "&company_postal=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePosPerusahaan), "UTF-8");
                command += "&income_per_annum=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).penghasilanPerTahunPasangan), "UTF-8");
                command += "&source_of_fund=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).sumberPenghasilan), "UTF-8");
                command += "&investment_objective=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).investmentObjective), "UTF-8");
                command += "&pengalaman_investasi=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).pengalamanInvestasi), "UTF-8");
                command += "&risk_profile=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).pengalamanInvestasi), "UTF-8");
                command += "&bekerja_perusahaan_efek=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritas), "UTF-8");
                command += "&bekerja_perusahaan_efek_name=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritasNama), "UTF-8");
                command += "&bank_name=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaPemilikRekening), "UTF-8");
                command += "&bank_account_number=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).nomorRekening), "UTF-8");
                command += "&bank_account_name=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaPemilikRekening), "UTF-8");
                command += "&bank_account_type=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).jenisRekening), "UTF-8");
                command += "&rdn_bank=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rdnBank), "UTF-8");

                // has_bca is sent as 1 on every request, followed by bca_name and bca_account.
                command += "&has_bca=1";
                command += "&bca_name=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).bcaName), "UTF-8");
                command += "&bca_account=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).bcaAccount), "UTF-8");
                command += "&username=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).username), "UTF-8");
                command += "&password=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).password), "UTF-8");
                // These fields hold Base64 text, and encoding it again turns + into %2B, / into
                // %2F and = into %3D, so form decoding on the server gives back the Base64 text
                // unchanged.
                command += "&foto_selfie=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).selfieBase64), "UTF-8");
                command += "&foto_ktp=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).ktpBase64), "UTF-8");
                command += "&foto_tanda_tangan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).tandaTanganBase64), "UTF-8");
                command += "&foto_npwp=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).npwpBase64), "UTF-8");
                command += "&foto_buku_tabungan=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).tabunganBase64), "UTF-8");
                command += "&video_selfie=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).videoBase64), "UTF-8");

                cmdPacket = command;
                String pageText = cmdPacket;
                try {
                    // The inner try covers the network exchange: a connection, write or read
                    // failure here shows the submit-failure toast, not the network-error toast of
                    // the outer catch.
                    URL url = new URL("https://oa.brokerage.example/servlets/KycServlet");

                    HttpURLConnection httpcon = (HttpURLConnection) url.openConnection();
                    httpcon.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    httpcon.setRequestProperty("Accept", "*/*");
                    httpcon.setRequestMethod("POST");
                    // Only the connect phase is limited, to 30000 ms (30 seconds).
                    httpcon.setConnectTimeout(30000);
                    // The body is written through getOutputStream and sent as the POST payload;
                    // URLEncoder output is plain ASCII, so the writer's default charset does not
                    // change the bytes.
                    httpcon.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(httpcon.getOutputStream());
                    wr.write(pageText);
                    wr.flush();
                    try {
                        // getResponseCode completes the request and reads the status. The test
                        // below holds only for 404: a 403 fails its first part and a 200 fails its
                        // second. A 403 or 500 instead makes getInputStream throw an IOException,
                        // which reaches the enclosing catch with the same toast, while a 200
                        // reaches the read loop.
                        int resCode = httpcon.getResponseCode();
                        System.out.println("Code [" + resCode + "]");
                        if (resCode != 403 && resCode == 404) {
                            closeProgressDialog();
                            longToast("Failed on Submit Data.");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reading until readLine returns null consumes the whole response before
                    // success is reported.
                    BufferedReader br = new BufferedReader(new InputStreamReader(httpcon.getInputStream()));
                    String aroData = "";
                    // read the response to its end; its content is not used
                    while ((aroData = br.readLine()) != null) {
                    }
                } catch (Exception e) {
                    // The return skips doNext, so on any failure in the exchange the dialog is
                    // closed but the activity stays open.
                    e.printStackTrace();
                    closeProgressDialog();
                    longToast("Failed on Submit Data.");
                    return;
                }
                // Reached only when the response has been read to its end without an exception.
                closeProgressDialog();
                doNext();
            } catch (Exception e) {
                // Reached when building the body throws, or when a call inside the inner failure
                // handlers throws; the dialog is closed here too, so it is not left on screen.
                longToast("Network Error. Please check your Connection.");
                e.printStackTrace();
                closeProgressDialog();
            }
        }

    }

}
