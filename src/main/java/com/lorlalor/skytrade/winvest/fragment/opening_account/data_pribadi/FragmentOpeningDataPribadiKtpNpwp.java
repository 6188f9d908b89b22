/*
 * Collects the KTP number, its expiry date and the NPWP number for opening an account, checks the
 * KTP number locally, asks the KYC server to validate it together with the name, and then moves
 * on. The hosting ActOpeningAccount holds the answers shared across the flow. Tapping next copies
 * the field texts into it, and doValidateDukcapil then runs the local checks and starts
 * AroPacketThread. That thread posts the form in the background and, unless a network error or a
 * 404 reply stops it, calls doNext. doNext posts a swap to FragmentOpeningPernyataanNPWP when the
 * no-NPWP box is checked, and to FragmentOpeningDataPribadiAlamatKtp otherwise.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.FragmentOpeningPernyataanNPWP;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class FragmentOpeningDataPribadiKtpNpwp extends BaseFragment implements DatePickerDialog.OnDateSetListener{

    /**
     * The generated binder fills these fields in onCreateView and sets them back to null in
     * onDestroyView, so they are usable only between those two calls.
     */
    AppCompatEditText etKtp;
    AppCompatEditText etKtpExpired;
    AppCompatCheckBox cbLifetime;
    AppCompatEditText etNpwp;
    AppCompatCheckBox cbNoNpwp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_pribadi_ktp_npwp, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cbLifetime.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (getActivity() != null){
                ((ActOpeningAccount) getActivity()).ktpLifetime = isChecked;
            }
        });
        cbNoNpwp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (getActivity() != null){
                ((ActOpeningAccount) getActivity()).npwpNotAvailable = isChecked;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Stores the picked date in the activity so that reopening the picker starts from it. The
        // month is kept zero-based, as the picker hands it over.
        if (getActivity() != null){
            ((ActOpeningAccount) getActivity()).ktpExpiredYear = year;
            ((ActOpeningAccount) getActivity()).ktpExpiredMonth = monthOfYear;
            ((ActOpeningAccount) getActivity()).ktpExpiredDay = dayOfMonth;
        }
        // The display adds one to the zero-based month and pads nothing: day 5, monthOfYear 0 and
        // year Y show as 5-1-Y. Next copies this text, not the stored parts, into ktpExpiredDate.
        int bulan = monthOfYear+1;
        etKtpExpired.setText(dayOfMonth+"-"+bulan+"-"+year);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.et_ktp_expired:
                if (getActivity() != null){
                    new SpinnerDatePickerDialogBuilder()
                            .context(getContext())
                            .callback(this)
                            .defaultDate(((ActOpeningAccount) getActivity()).ktpExpiredYear,
                                    ((ActOpeningAccount) getActivity()).ktpExpiredMonth,
                                    ((ActOpeningAccount) getActivity()).ktpExpiredDay)
                            .build()
                            .show();
                }
                break;
            case R.id.cb_lifetime:
                // A checkbox toggles before its click listener runs, so isChecked already holds
                // the new state here. A disabled expiry field gets no clicks, so it can no longer
                // open the picker.
                if (cbLifetime.isChecked()){
                    etKtpExpired.setEnabled(false);
                }else{
                    etKtpExpired.setEnabled(true);
                }
                break;
            case R.id.cb_no_npwp:
                // A disabled NPWP field keeps its text, and next still copies that text into
                // nomorNpwp.
                if (cbNoNpwp.isChecked()){
                    etNpwp.setEnabled(false);
                }else{
                    etNpwp.setEnabled(true);
                }
                break;
            case R.id.tv_next:
                if (getActivity() != null){
                    ((ActOpeningAccount) getActivity()).noKtp = etKtp.getText().toString();
                    ((ActOpeningAccount) getActivity()).ktpExpiredDate = etKtpExpired.getText().toString();
                    ((ActOpeningAccount) getActivity()).nomorNpwp = etNpwp.getText().toString();
                    // Only an empty or one-character KTP number stops here with a prompt. A longer
                    // one goes on to doValidateDukcapil for the full checks.
                    if (((ActOpeningAccount) getActivity()).noKtp == null || ((ActOpeningAccount) getActivity()).noKtp.length() < 2){
                        longToast("Silahkan masukan Nomor KTP");
                        break;
                    }
                }

                doValidateDukcapil();
                break;
        }
    }

    private void doNext() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (cbNoNpwp.isChecked()) {
                        // commitAllowingStateLoss lets the swap go through even if the activity
                        // has saved its state by the time the posted runnable runs.
                        mFragmentManager.beginTransaction()
                                .replace(R.id.fl_content, new FragmentOpeningPernyataanNPWP())
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }else{
                        mFragmentManager.beginTransaction()
                                .replace(R.id.fl_content, new FragmentOpeningDataPribadiAlamatKtp())
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the local KTP checks in a fixed order and stops at the first failure, each with its own
     * message. Only a number that passes all of them shows the progress dialog and starts the
     * server request.
     */
    private void doValidateDukcapil() {
        try {
            String noKtp = ((ActOpeningAccount) getActivity()).noKtp;

            if (noKtp == null) {
                longToast("Nomor KTP harus diisi.");
                return;
            }else if (noKtp.length() != 16) {
                longToast("Nomor KTP harus 16 digit.");
                return;
            }else if (!noKtp.matches("\\d+")) {
                longToast("Nomor KTP tidak terdiri alphanumerik/angka dan huruf");
                return;
            }if (noKtp.startsWith("0")) {
                longToast("Nomor KTP tidak diawali dengan angka 0");
                return;
            }else if (noKtp.endsWith("0000")) {
                longToast("Nomor KTP 4 digit terakhir bukan 0000");
                return;
            }

            showProgressDialog();
            // The constructor starts its own thread, so creating the object is enough. That thread
            // closes the progress dialog on every path it takes.
            new AroPacketThread();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    // Accepts only the KYC server host, and only with a certificate matching it
    final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            if(hostname.equalsIgnoreCase("api.broker.example")){
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }else{
                return false;
            }
        }
    };

    /**
     * Runs off the main thread because Android does not allow network calls on the main thread.
     */
    class AroPacketThread implements Runnable{
        private volatile boolean aborting = false;
        public AroPacketThread() { new Thread(this).start(); }

        public void close() { aborting = true; }

        @Override
        public void run(){
            try{
                {
                    // The body is form-url-encoded by hand: each value goes through URLEncoder
                    // with UTF-8, and the token, action, noktp and nama pairs are joined with
                    // ampersands. String.valueOf turns a null name into the text "null" instead of
                    // failing.
                    String data = "token=" + URLEncoder.encode("YOUR_KYC_TOKEN", "UTF-8");
                    data += "&" + "action=" + URLEncoder.encode("validate_dukcapil", "UTF-8");
                    data += "&" + "noktp=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).noKtp), "UTF-8");
                    data += "&" + "nama=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).namaSesuaiKtp), "UTF-8");
                    try {
                        URL url = new URL("https://api.broker.example/servlets/KycServlet");

                        HttpsURLConnection conx = (HttpsURLConnection) url.openConnection();

                        conx.setHostnameVerifier(DO_NOT_VERIFY);
                        conx.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                        conx.setRequestProperty("Accept","*/*");
                        conx.setRequestMethod("POST");
                        conx.setConnectTimeout(30000);
                        // setDoOutput lets getOutputStream send the POST body. The writer uses the
                        // platform's default charset, but the URL-encoded body is all ASCII.
                        conx.setDoOutput(true);
                        OutputStreamWriter wr = new OutputStreamWriter(conx.getOutputStream());
                        wr.write(data);
                        wr.flush();
                        wr.close();

                        try {
                            // Reading the status code waits for the server's reply. A 404 shows
                            // the wrong-data message and ends the run without moving on. Other
                            // codes fall through to getInputStream, which throws for a 4xx or 5xx
                            // code and so lands in the network-error branch below.
                            int responseCode = conx.getResponseCode();
                            System.out.println("Code [" + responseCode +"]");
                            if (responseCode == HttpsURLConnection.HTTP_FORBIDDEN){

                            }else if (responseCode == HttpsURLConnection.HTTP_NOT_FOUND){
                                closeProgressDialog();
                                conx.disconnect();

                                longToast("You entered Wrong Data.");
                                return;
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                        // Get the response
                        BufferedReader rd = new BufferedReader(new InputStreamReader(conx.getInputStream()));
                        String line;
                        while ((line = rd.readLine()) != null) {

                        }
                        rd.close();
                        conx.disconnect();


                    } catch (Exception ex) {
                        // Any failure to connect, write or read ends here, with the dialog closed
                        // and doNext not called.
                        ex.printStackTrace();
                        closeProgressDialog();
                        longToast("Network Error. Please check your Connection.");
                        return;
                    }

                }
                closeProgressDialog();

                // Reached only after the reply was read without an exception, so the next page
                // appears only for a non-error status code.
                doNext();
            }catch (Exception ex){
                // Catches failures outside the inner try, such as a null activity while the body
                // is being built.
                longToast("Network Error. Please check your Connection.");
                ex.printStackTrace();
                closeProgressDialog();

            }
        }

    }
}
