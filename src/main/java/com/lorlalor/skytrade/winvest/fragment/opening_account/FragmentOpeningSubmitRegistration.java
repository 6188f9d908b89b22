/*
 * Sends the account-opening data collected by the host activity to a registration server and then
 * moves on to the finish screen. A click on b_home reaches onViewClicked, and doFinish then shows
 * a progress dialog and creates AroPacketThread, which starts its own thread. That thread reads
 * each value from the activity cast to ActOpeningAccount, builds one URL-encoded form body and
 * POSTs it over HTTPS with the DO_NOT_VERIFY hostname check. On success it closes the dialog and
 * calls doNext, which posts the swap to FragmentOpeningFinishRegistration through mHandler.
 * Failure paths close the dialog and show a toast instead.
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
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class FragmentOpeningSubmitRegistration extends BaseFragment {

    // Only the registration host is accepted, and its certificate must still match it
    final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        // The host name is compared without regard to case, so "REGISTRATION.broker.example" also
        // goes on to the platform's default check. Any other name returns false at once, and the
        // HTTPS connection fails without the certificate being looked at.
        public boolean verify(String hostname, SSLSession session) {
            if (hostname.equalsIgnoreCase("registration.broker.example")){
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            } else {
                return false;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_opening_submit_registration, container, false);
        // This runs the generated ViewBinder, which sets the b_home click listener that leads to
        // doFinish.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is called after super.onDestroyView; the binder's unbind holds nothing to clear, so
        // the call only matches the bind in onCreateView.
        ButterKnife.unbind(this);
    }

    public void onViewClicked() {
        // Each click starts a full submission. The binder's debouncing is the only guard against a
        // second click.
        doFinish();
    }

    public void doFinish(){
        try {
            System.out.println("Finishing Registration");
            // The dialog is shown before the thread starts, so it is already up while the upload
            // runs. The worker closes it on the 404, failure, outer-error and success paths.
            showProgressDialog();
            // The constructor starts the thread itself, so no reference is kept. Each call sends
            // its own separate request.
            new AroPacketThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doNext(){
        try {
            // doNext is called from the request thread, so the fragment swap is handed to mHandler
            // rather than run there.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        longToast("Data Submit.");
                        // commitAllowingStateLoss avoids the IllegalStateException that commit
                        // throws if the activity saved its state during a long upload.
                        // addToBackStack(null) lets Back return to this screen.
                        mFragmentManager
                                .beginTransaction()
                                .replace(R.id.fl_content, new FragmentOpeningFinishRegistration())
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Runnable that starts a new Thread on itself in its constructor, so creating it is the only
     * call needed to send the request.
     */
    class AroPacketThread implements Runnable {
        public AroPacketThread() {
            Thread runner = new Thread(this);
            runner.start();
        }

        private volatile boolean aborting = false;

        public void close(){
            aborting = true;
        }

        @Override
        public void run() {
            // Failures while building the body, such as a detached fragment or a host that is not
            // ActOpeningAccount, jump to the outer catch. Request failures are handled by the
            // inner catch instead.
            try {
                // The whole body, including the encoded media fields, is built in memory as one
                // String before any connection is opened.
                String body = "";
                body = body + "token=YOUR_KYC_TOKEN";
                body = body + "&action=register_online";
                // getActivity is called again for each field. If the fragment detaches partway, it
                // returns null and the field access throws, ending in the outer catch.
                // String.valueOf turns a String field holding null into the text "null", which is
                // then sent. URLEncoder turns "a b&c" into "a+b%26c", so a value cannot split into
                // extra parameters.
                body = body + "&email="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).email), "UTF-8");
                body = body + "&id_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaSesuaiKtp), "UTF-8");
                body = body + "&birth_place="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).dobCity), "UTF-8");
                body = body + "&birth_date="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).dobDate), "UTF-8");
                body = body + "&wni="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).dobCountry), "UTF-8");
                body = body + "&id_number="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).noKtp), "UTF-8");
                body = body + "&id_number_expired="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).ktpExpiredDate), "UTF-8");
                body = body + "&npwp="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).nomorNpwp), "UTF-8");
                body = body + "&address="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatKtp), "UTF-8");
                // RT and RW are encoded separately and joined with a literal slash: rt "003" and
                // rw "005" give rtrw=003/005.
                body = body + "&rtrw="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtKtp), "UTF-8")+"/"+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwKtp), "UTF-8");
                body = body + "&kelurahan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanKtp), "UTF-8");
                body = body + "&kecamatan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanKtp), "UTF-8");
                body = body + "&city="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaKtp), "UTF-8");
                body = body + "&postal_code="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePosKtp), "UTF-8");
                body = body + "&province="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).propinsiKtp), "UTF-8");
                // When alamatRumahBerbeda is false, the current_* address fields repeat the KTP
                // address values. When it is true, they come from the separate alamat, rt, rw and
                // related fields.
                if (!((ActOpeningAccount) getActivity()).alamatRumahBerbeda) {
                    body = body + "&current_address="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatKtp), "UTF-8");
                    body = body + "&current_rtrw="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtKtp), "UTF-8")+"/"+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwKtp), "UTF-8");
                    body = body + "&current_kelurahan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanKtp), "UTF-8");
                    body = body + "&current_kecamatan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanKtp), "UTF-8");
                    body = body + "&current_city="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaKtp), "UTF-8");
                    body = body + "&current_postal_code="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePosKtp), "UTF-8");
                    body = body + "&current_province="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).propinsiKtp), "UTF-8");
                } else {
                    body = body + "&current_address="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamat), "UTF-8");
                    body = body + "&current_rtrw="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rt), "UTF-8")+"/"+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rw), "UTF-8");
                    body = body + "&current_kelurahan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahan), "UTF-8");
                    body = body + "&current_kecamatan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatan), "UTF-8");
                    body = body + "&current_city="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kota), "UTF-8");
                    body = body + "&current_postal_code="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePos), "UTF-8");
                    body = body + "&current_province="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).propinsi), "UTF-8");
                }
                // phone_code is always sent as 62 and is not read from the activity, so
                // phone_number is sent without that prefix.
                body = body + "&phone_code="+"62";
                body = body + "&phone_number="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).handphone), "UTF-8");
                body = body + "&kenal_profindo="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kenalProfindo), "UTF-8");
                body = body + "&referensi_profindo="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).referensiProfindo), "UTF-8");
                body = body + "&mother_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaIbuKandung), "UTF-8");
                body = body + "&religion="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).agama), "UTF-8");
                body = body + "&gender="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).jenisKelamin), "UTF-8");
                body = body + "&residential="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).statusRumahTinggal), "UTF-8");
                body = body + "&education="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).latarBelakangPendidikan), "UTF-8");
                body = body + "&marital="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).statusPerkawinan), "UTF-8");
                body = body + "&waris_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).ahliWaris), "UTF-8");
                body = body + "&waris_telp="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).noTeleponAhliWaris), "UTF-8");
                body = body + "&waris_hubungan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).hubunganAhliWaris), "UTF-8");
                body = body + "&waris_address="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatAhliWaris), "UTF-8");
                body = body + "&waris_rtrw="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtAhliWaris), "UTF-8")+"/"+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwAhliWaris), "UTF-8");
                body = body + "&waris_kelurahan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanAhliWaris), "UTF-8");
                body = body + "&waris_kecamatan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanAhliWaris), "UTF-8");
                body = body + "&waris_city="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaAhliWaris), "UTF-8");
                body = body + "&pasangan_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaPasangan), "UTF-8");
                body = body + "&pasangan_telp="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).noTeleponPasangan), "UTF-8");
                body = body + "&pasangan_hubungan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).hubunganPasangan), "UTF-8");
                body = body + "&pasangan_address="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatPasangan), "UTF-8");
                body = body + "&pasangan_rtrw="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtPasangan), "UTF-8")+"/"+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwPasangan), "UTF-8");
                body = body + "&pasangan_kelurahan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanPasangan), "UTF-8");
                body = body + "&pasangan_kecamatan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanPasangan), "UTF-8");
                body = body + "&pasangan_city="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaPasangan), "UTF-8");
                body = body + "&pasangan_company="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).perusahaanPasangan), "UTF-8");
                body = body + "&pasangan_position="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).jabatanPasangan), "UTF-8");
                body = body + "&pasangan_profesi="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).profesiPasangan), "UTF-8");
                body = body + "&pasangan_company_address="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatPerusahaanPasangan), "UTF-8");
                body = body + "&occupation="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).selectedPekerjaan), "UTF-8");
                body = body + "&position="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).jabatan), "UTF-8");
                body = body + "&company_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaPerusahaan), "UTF-8");
                body = body + "&company_address="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).alamatPerusahaan), "UTF-8");
                body = body + "&company_rtrw="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rtPerusahaan), "UTF-8")+"/"+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rwPerusahaan), "UTF-8");
                body = body + "&company_kelurahan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kelurahanPerusahaan), "UTF-8");
                body = body + "&company_kecamatan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kecamatanPerusahaan), "UTF-8");
                body = body + "&company_city="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kotaPerusahaan), "UTF-8");
                body = body + "&company_postal="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).kodePosPerusahaan), "UTF-8");
                body = body + "&company_phone="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).noTelpPerusahaan), "UTF-8");
                body = body + "&company_fax="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).noFaxPerusahaan), "UTF-8");
                body = body + "&nature_business="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).bidangUsahaPerusahaan), "UTF-8");
                body = body + "&income_per_annum="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).penghasilanPertahunPelajar), "UTF-8");
                body = body + "&source_of_fund="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).sumberPenghasilan), "UTF-8");
                body = body + "&investment_objective="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).investmentObjective), "UTF-8");
                body = body + "&pengalaman_investasi="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).pengalamanInvestasi), "UTF-8");
                body = body + "&risk_profile="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).pengalamanInvestasi), "UTF-8");
                body = body + "&bekerja_perusahaan_efek="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritas), "UTF-8");
                body = body + "&bekerja_perusahaan_efek_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).saudaraBekerjaSekuritasNama), "UTF-8");
                body = body + "&bank_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaPemilikRekening), "UTF-8");
                body = body + "&bank_account_number="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).nomorRekening), "UTF-8");
                body = body + "&bank_account_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaPemilikRekening), "UTF-8");
                body = body + "&bank_account_type="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).jenisRekening), "UTF-8");
                body = body + "&rdn_bank="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).rdnBank), "UTF-8");
                // has_bca is sent as 1 for every submission, whatever the values of bcaName and
                // bcaAccount.
                body = body + "&has_bca="+"1";
                body = body + "&bca_name="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).bcaName), "UTF-8");
                body = body + "&bca_account="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).bcaAccount), "UTF-8");
                body = body + "&username="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).username), "UTF-8");
                body = body + "&password="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).password), "UTF-8");
                // Encoding also protects the Base64 media: its '+', '/' and '=' become %2B, %2F
                // and %3D. Without this, a form decoder would read '+' as a space.
                body = body + "&foto_selfie="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).selfieBase64), "UTF-8");
                body = body + "&foto_ktp="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).ktpBase64), "UTF-8");
                body = body + "&foto_tanda_tangan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).tandaTanganBase64), "UTF-8");
                body = body + "&foto_npwp="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).npwpBase64), "UTF-8");
                body = body + "&foto_buku_tabungan="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).tabunganBase64), "UTF-8");
                body = body + "&video_selfie="+URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).videoBase64), "UTF-8");

                // Declared outside the try so that the finally block can disconnect it even when
                // openConnection succeeded but a later step threw.
                HttpsURLConnection conn = null;
                try {
                    URL connUrl = null;
                    connUrl = new URL("https://registration.broker.example/servlets/KycServlet");
                    conn = (HttpsURLConnection)connUrl.openConnection();
                    // The default hostname check is replaced by the verifier above for this
                    // connection only.
                    conn.setHostnameVerifier(DO_NOT_VERIFY);
                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    conn.setRequestProperty("Accept", "*/*");
                    conn.setRequestMethod("POST");
                    // setDoOutput(true) must come before getOutputStream. Without it,
                    // getOutputStream throws and the request fails through the catch below.
                    conn.setDoOutput(true);
                    // After URL encoding the body holds only ASCII, so the writer's default
                    // charset gives the same bytes on any platform.
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    wr.write(body, 0, body.length());
                    wr.flush();
                    // The writer is flushed and closed before the response is read, so the whole
                    // body has been handed to the connection by then.
                    wr.close();
                    try {
                        // getResponseCode sends the request if needed and blocks until the status
                        // line arrives.
                        int responseCode = conn.getResponseCode();
                        System.out.println("Code [" + responseCode + "]");
                        // Only 404 is handled here. Another error status, such as 500, goes on to
                        // getInputStream, which throws for codes of 400 and above, so it ends in
                        // the catch below with the same toast.
                        if (responseCode == 404) {
                            closeProgressDialog();
                            longToast("Failed on Submit Data.");
                            return;
                        }
                    } catch (Exception e) {
                        // If reading the status throws, the error is only printed, and the next
                        // step usually throws again and ends in the failure catch.
                        e.printStackTrace();
                    }
                    // A successful response body is drained to its end and not parsed, so any 2xx
                    // status counts as a successful submission.
                    BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    // The response content is read to the end and discarded
                    while (rd.readLine() != null) {
                    }
                    rd.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here skips doNext, so the user stays on this screen with the form
                    // data still in the activity and can retry.
                    closeProgressDialog();
                    longToast("Failed on Submit Data.");
                    return;
                } finally {
                    // This runs on every exit from the try, including the two early returns, so
                    // the connection is always released.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }

                // Reached only after the request block completed; the 404 branch and a failed
                // request return before this and skip doNext.
                closeProgressDialog();
                doNext();

            } catch (Exception e) {
                // Because request failures are already caught above, this catch mostly reports
                // errors from building the body, even though the message mentions the connection.
                longToast("Network Error. Please check your Connection.");
                e.printStackTrace();
                closeProgressDialog();
            }
        }
    }
}
