/*
 * Runs the OTP step of account opening. b_resend asks the KYC servlet to send a code for the phone
 * and email held on ActOpeningAccount, and tv_next posts the typed code for validation. Each
 * request runs on a fresh thread started by constructing AroRequestPacketThread or
 * AroPacketThread. These form-encode the fields, POST them over HTTPS under the DO_NOT_VERIFY host
 * check, and report back through the inherited progress dialog and toast helpers. A 2xx validation
 * reply leads through doNext to FragmentOpeningDataPribadi1. A 404 shows an error toast, and so do
 * the other failures.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.opening_account.data_pribadi.FragmentOpeningDataPribadi1;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class FragmentOpeningOTP extends BaseFragment {

    AppCompatEditText etOtp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_otp, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called only from the validation worker thread. Posting to mHandler takes the transaction off
     * that thread. commitAllowingStateLoss avoids the IllegalStateException a plain commit throws
     * once the activity has saved its state, as when the reply arrives after the app went to the
     * background.
     */
    private void doNext() {
        try {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    mFragmentManager
                            .beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningDataPribadi1())
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-safe close for the finally blocks. Printing instead of rethrowing lets the remaining
     * closes and the disconnect still run when one close fails.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Each click starts a new request thread, independent of any request still running.
            case R.id.b_resend:
                doRequestOtp();
                break;
            case R.id.tv_next:
                doValidateOtp();
                break;
        }
    }

    // Only the KYC server host is accepted, and it must still match its certificate
    final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The host comparison ignores case. Any other host makes the connection fail with an
            // IOException, which the caller's catch reports as "Server Error.".
            if (hostname.equalsIgnoreCase("account.broker.example")) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            return false;
        }
    };

    private void doRequestOtp() {
        try {
            System.out.println("Request OTP");

            showProgressDialog();
            // Constructing the object starts its thread. The reference is dropped, so nothing here
            // can reach the request again.
            new AroRequestPacketThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one send-code request per instance. The constructor starts a thread on run(), which
     * builds the body, performs the POST and reports through the dialog and toast helpers.
     */
    class AroRequestPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public AroRequestPacketThread() {
            new Thread(this).start();
        }

        public void close() {
            this.aborting = true;
        }

        @Override
        public void run() {
            try {
                String data = "";
                String url = "";
                String payload = "";

                // These parameters become the POST body, not a query string. payload is empty, so
                // data equals url.
                url += "token=YOUR_KYC_TOKEN";

                url += "&action=sms_otp";

                // Values are URL-encoded as UTF-8, so the body is plain ASCII. For example, a
                // phone value of +1 555 is sent as %2B1+555. If the fragment is detached,
                // getActivity returns null and the field access throws into the outer catch.
                url += "&phone=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).handphone), "UTF-8");

                url += "&email=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).email), "UTF-8");

                data = url + payload;

                OutputStreamWriter out = null;
                URL requestUrl = null;
                HttpsURLConnection connection = null;
                BufferedReader br = null;

                try {

                    requestUrl = new URL("https://account.broker.example/servlets/KycServlet");
                    //Create connection
                    connection = (HttpsURLConnection) requestUrl.openConnection();
                    // The verifier is set on this connection only, so other HTTPS connections keep
                    // their own.
                    connection.setHostnameVerifier(DO_NOT_VERIFY);

                    connection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    connection.setRequestProperty("Accept", "*/*");

                    connection.setRequestMethod("POST");
                    // 30000 ms bounds only connecting. The read timeout is left at its default.
                    connection.setConnectTimeout(30000);
                    // Must be set before getOutputStream, which otherwise throws a
                    // ProtocolException.
                    connection.setDoOutput(true);

                    out = new OutputStreamWriter(connection.getOutputStream());
                    out.write(data);
                    out.flush();

                    int statusCode = 0;
                    try {
                        // getResponseCode sends the written body and waits for the status line.
                        statusCode = connection.getResponseCode();
                        System.out.println("Code [" + statusCode + "]");

                        // The condition holds only for 404. Every other status, including 403,
                        // goes on to read the body.
                        if (statusCode != 403 && statusCode == 404) {
                            closeProgressDialog();

                            longToast("Server Error.");

                            // The finally block still runs on this return, closing the streams and
                            // the connection.
                            return;
                        }
                    } catch (Exception e) {
                        // If reading the status fails, statusCode stays 0 and the body read that
                        // follows fails into the catch below.
                        e.printStackTrace();
                    }

                    // The response body is read through but not used
                    br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    // For a status of 400 or above, getInputStream throws. The catch below then
                    // closes the dialog and shows a toast.
                    while (br.readLine() != null) {

                    }
                } catch (Exception e) {
                    // Reached for HTTP error statuses, a rejected hostname or I/O failures.
                    e.printStackTrace();
                    closeProgressDialog();
                    longToast("Server Error.");
                } finally {
                    // Closes in this order: reader, writer, then the connection.
                    closeQuietly(br);
                    closeQuietly(out);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                // Runs after both success and the handled failures above. Only the early 404
                // return skips it.
                closeProgressDialog();
            } catch (Exception e) {
                // Catches failures outside the connection block, such as encoding the fields or a
                // detached fragment, so the message does not always mean a network fault.
                longToast("Network Error. Please check your Connection.");

                e.printStackTrace();

                closeProgressDialog();
            }
        }
    }

    private void doValidateOtp() {
        try {
            showProgressDialog();
            new AroPacketThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one validation request per instance and is started by its constructor. Success is
     * decided from the status code alone, because the body is read and discarded.
     */
    class AroPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public AroPacketThread() {
            new Thread(this).start();
        }

        public void close() {
            this.aborting = true;
        }

        @Override
        public void run() {
            try {
                String data = "";
                String url = "";
                String payload = "";

                url += "token=YOUR_KYC_TOKEN";

                url += "&action=validate_otp";

                url += "&phone=" + URLEncoder.encode(String.valueOf(((ActOpeningAccount) getActivity()).handphone), "UTF-8");

                // The text is sent as typed. An empty field sends "otp=" with no value, leaving
                // the check to the server.
                url += "&otp=" + URLEncoder.encode(etOtp.getText().toString(), "UTF-8");

                data = url + payload;

                OutputStreamWriter out = null;
                URL requestUrl = null;
                boolean validated = false;
                HttpsURLConnection connection = null;
                BufferedReader br = null;

                try {

                    requestUrl = new URL("https://account.broker.example/servlets/KycServlet");
                    //Create connection
                    connection = (HttpsURLConnection) requestUrl.openConnection();
                    connection.setHostnameVerifier(DO_NOT_VERIFY);

                    connection.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    connection.setRequestProperty("Accept", "*/*");

                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(30000);
                    connection.setDoOutput(true);

                    out = new OutputStreamWriter(connection.getOutputStream());
                    out.write(data);
                    out.flush();

                    int statusCode = 0;
                    try {
                        statusCode = connection.getResponseCode();
                        System.out.println("Code [" + statusCode + "]");

                        // Only a 404 lands here. It shows the wrong-code toast and does not
                        // navigate.
                        if (statusCode != 403 && statusCode == 404) {
                            closeProgressDialog();

                            longToast("You entered Wrong OTP.");

                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The response body is read through but not used
                    br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    // For a status of 400 or above, getInputStream throws, so validated stays
                    // false and the catch runs.
                    while (br.readLine() != null) {

                    }

                    // Reached only after the body is fully read. For example, 200 gives true and
                    // leads to doNext, while any status outside 200 to 299 that did not throw
                    // gives false and the "Server Error." toast.
                    validated = statusCode >= 200 && statusCode < 300;
                } catch (Exception e) {
                    // No toast here. validated is still false, so the check below shows "Server
                    // Error.".
                    e.printStackTrace();
                    closeProgressDialog();
                } finally {
                    closeQuietly(br);
                    closeQuietly(out);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                // The dialog is closed before either branch, so doNext and the toast both run with
                // no dialog showing.
                closeProgressDialog();

                if (validated) {
                    // doNext only schedules the screen change through mHandler, and this thread
                    // then ends.
                    doNext();
                } else {
                    longToast("Server Error.");
                }
            } catch (Exception e) {
                // Also reached if etOtp or getActivity is null when the body is built, not only on
                // network failures.
                longToast("Network Error. Please check your Connection.");

                e.printStackTrace();

                closeProgressDialog();
            }
        }
    }

}
