/*
 * Collects the bank account: the bank is chosen in a single-choice dialog that remembers its last
 * pick, and the owner name and account number are typed. When next is tapped, the two typed values
 * are copied to the activity and doValidateBca calls doNext, which posts the move to the next
 * account step onto mHandler. AroPacketThread holds a separate path that sends the account number
 * and name as a POST to a KYC servlet on its own thread. It discards the reply body and then also
 * calls doNext.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.data_rekening;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class FragmentOpeningDataRekeningNamaPemilikRekening extends BaseFragment {
    AppCompatEditText etPemilikRekening;
    AppCompatEditText etRekeningBank;
    AppCompatEditText etNomorRekening;
    AppCompatEditText etJenisRekening;

    private String[] arrayBank;

    private MaterialDialog dialog;

    /**
     * Starts at 0 and is set by the dialog callback, so reopening the list marks the last pick;
     * e.g. choosing index 4 makes the next dialog open with index 4 selected.
     */
    private int selectedRekeningBank;

    /**
     * Installed on the HTTPS connection in AroPacketThread. It compares the host name
     * case-insensitively against one fixed name and returns false for every other host without
     * consulting the default check.
     */
    final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession sslSession) {
            if (hostname.equalsIgnoreCase("oa.broker.example")) {
                // Only the KYC host is accepted, and only with a certificate matching it
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
            } else {
                return false;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arrayBank = getResources().getStringArray(R.array.bank);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_data_rekening_nama_pemilik_rekening, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) getActivity().onBackPressed();
                break;
            case R.id.tv_next:
                // The typed values reach the activity only while the fragment is attached;
                // doValidateBca is called either way.
                if (getActivity() != null) {
                    ((ActOpeningAccount) getActivity()).namaPemilikRekening  = etPemilikRekening.getText().toString();
                    ((ActOpeningAccount) getActivity()).nomorRekening        = etNomorRekening.getText().toString();
                }

                doValidateBca();
                break;
            case R.id.et_rekening_bank:
                showCustomDialog(selectedRekeningBank, arrayBank);
                break;
        }
    }

    /**
     * Calls doNext directly on the caller's thread; anything thrown is printed and the fragment
     * stays on this step.
     */
    private void doValidateBca() {
        try {
            doNext();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Each instance starts a new thread running itself as soon as it is constructed, so creating
     * one is enough to send the request.
     */
    class AroPacketThread implements Runnable {

        public AroPacketThread() {
            new Thread(this).start();
        }

        public void close() {
            aborting = true;
        }

        private volatile boolean aborting = false;

        public void run() {
            try {
                // The body is a form-style string of four key=value pairs joined with &, filled
                // from the activity fields stored when next was tapped; e.g. account 123 ends the
                // body with &norek=123&nama= followed by the typed name.
                String QUERY_STRING = "token=YOUR_API_TOKEN";
                QUERY_STRING = QUERY_STRING + "&action=validate_bca";

                QUERY_STRING = QUERY_STRING + "&norek=" + ((ActOpeningAccount) getActivity()).nomorRekening;

                QUERY_STRING = QUERY_STRING + "&nama=" + ((ActOpeningAccount) getActivity()).namaPemilikRekening;

                System.out.println("POST OTP");

                try {
                    String myUrl = "https://oa.broker.example/servlets/KycServlet";
                    URL url = new URL(myUrl);

                    // Open a new url Connection
                    HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                    urlConnection.setHostnameVerifier(DO_NOT_VERIFY);

                    urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    urlConnection.setRequestProperty("Accept", "*/*");
                    urlConnection.setRequestMethod("POST");

                    urlConnection.setConnectTimeout(30000);
                    urlConnection.setDoOutput(true);

                    // The body is written and flushed before getResponseCode, which sends the
                    // request and waits for the status.
                    OutputStreamWriter os = new OutputStreamWriter(urlConnection.getOutputStream());
                    os.write(QUERY_STRING);
                    os.flush();

                    int code = 0;
                    try {
                        code = urlConnection.getResponseCode();
                        System.out.println("Code [" + code + "]");

                        if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                            // A forbidden response falls through to reading the body
                        } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                            // A 404 is treated as rejected account data: the progress dialog
                            // closes, a toast is shown and run returns without calling doNext.
                            closeProgressDialog();
                            longToast("You entered Wrong Data.");
                            return;
                        }
                    } catch (Exception e) {
                        // A failure while reading the status is only printed, and the code still
                        // goes on to read the body.
                        e.printStackTrace();
                    }

                    // Creating an input stream to read from the url connection
                    InputStream inputStream = urlConnection.getInputStream();
                    // Create a bufferedReader to read data in string format
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                    // Reading form the buffered reader until no more lines remains
                    while (bufferedReader.readLine() != null) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // After an inner failure, the progress dialog is closed here and again just
                    // below, and doNext still runs.
                    closeProgressDialog();
                }
                closeProgressDialog();

                doNext();
            } catch (Exception e) {
                // This outer handler sees failures outside the inner try, such as building the
                // query after getActivity has returned null.
                longToast("Network Error. Please check your Connection.");
                e.printStackTrace();
                closeProgressDialog();
            }
        }
    }

    private void doNext() {
        try {
            // mHandler.post runs the fragment transaction on the handler's thread, so doNext can
            // be called from the worker thread in run as well as from a click.
            mHandler.post(
                new Runnable() {
                    public void run() {
                        mFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataRekeningPembukaanRekening())
                            .addToBackStack(null)
                            .commit();
                    }
                });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void showCustomDialog(int selectedIndex, final String[] items) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (getContext() != null) {
            dialog = new MaterialDialog.Builder(getContext())
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, (dialog, view, which, text) -> {
                    selectedRekeningBank = which;
                    etRekeningBank.setText(items[which]);
                    return false;
                })
                .build();
            dialog.show();
        }
    }
}
