/*
 * Runs the first step of account opening: collecting an email and phone number and requesting an
 * SMS one-time code before moving to the OTP screen. A click on next requires the checkbox, checks
 * both inputs and asks for the email again in a dialog. A matching retype stores both values on
 * the host ActOpeningAccount and starts AroPacketThread, which posts them as form data over HTTPS.
 * A 404 or an exception ends in a toast; otherwise the thread calls doNext, which swaps in
 * FragmentOpeningOTP.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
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

public class FragmentOpeningRegistration extends BaseFragment {

    /**
     * Assigned by the generated binder in onCreateView and set back to null in onDestroyView.
     */
    AppCompatEditText etEmail;
    AppCompatEditText etNomorHandphone;
    AppCompatCheckBox etBeneficiary;

    private MaterialDialog dialog;

    private void doNext() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // replace puts the OTP fragment into fl_content and addToBackStack lets back
                    // return here. commitAllowingStateLoss avoids the exception a plain commit
                    // throws once state is saved, which can happen because the request finishes
                    // asynchronously.
                    mFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, new FragmentOpeningOTP())
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doRequestOtp() {
        try {
            System.out.println("Request OTP");
            // Every exit path of the thread's run closes this progress dialog again.
            showProgressDialog();
            // The constructor starts its own thread, so creating the object is enough to send the
            // request; the instance is not kept.
            new AroPacketThread();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showRetypeEmailDialog() {
        try {
            final String email, handPhone;
            email = etEmail.getText().toString();
            handPhone = etNomorHandphone.getText().toString();
            // Only length is checked: "ab" is rejected with a toast, while "a@b" passes.
            if (email.length() < 3) {
                longToast("Silahkan masukan Email");
                return;
            }
            if (handPhone.length() < 3) {
                longToast("Silahkan masukan Nomor Handphone");
                return;
            }

            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            if (getContext() != null) {
                dialog = new MaterialDialog.Builder(getContext())
                        .customView(R.layout.dialog_retype_email, false)
                        .build();

                final AppCompatEditText et_email = (AppCompatEditText) dialog.findViewById(R.id.et_email);
                AppCompatButton b_ok = (AppCompatButton) dialog.findViewById(R.id.b_ok);
                AppCompatButton b_cancel = (AppCompatButton) dialog.findViewById(R.id.b_cancel);

                b_cancel.setOnClickListener(v -> dialog.dismiss());
                b_ok.setOnClickListener(v -> {
                    if (et_email.getText() != null && etEmail.getText() != null && !et_email.getText().toString().isEmpty())
                        if (et_email.getText().toString().equals(etEmail.getText().toString())) {
                            dialog.dismiss();
                            // The values go onto the activity first because AroPacketThread reads
                            // them from there, not from these fields.
                            if (getActivity() != null) {
                                ((ActOpeningAccount) getActivity()).email = etEmail.getText().toString();
                                ((ActOpeningAccount) getActivity()).handphone = etNomorHandphone.getText().toString();
                            }
                            doRequestOtp();
                        }
                });

                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opening_registration, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving its view; unbinding after super clears
        // the bound field references.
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
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_login:
                closeActivity();
                break;
            case R.id.tv_next:
                // An unticked checkbox only shows a toast and nothing else happens.
                if (etBeneficiary.isChecked()) {
                    showRetypeEmailDialog();
                } else
                    longToast("Opening Account Ini Hanya Berlaku Untuk Lokal Individual, Tidak Memiliki Beneficial Owner");
                break;
        }
    }

    final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Accepts only the host the request URL points at, ignoring case, and then defers to
            // the platform's default verifier; every other hostname is rejected.
            if (hostname.equalsIgnoreCase("oa.broker.example")) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            } else
                return false;
        }
    };

    class AroPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public AroPacketThread() {
            new Thread(this).start();
        }

        public void close() {
            aborting = true;
        }

        @Override
        public void run() {

            try {
                String data, buffer;
                data = URLEncoder.encode("token", "UTF-8") + "=" + URLEncoder.encode("YOUR_API_TOKEN", "UTF-8");
                data += "&" + URLEncoder.encode("action", "UTF-8") + "=" + URLEncoder.encode("sms_otp", "UTF-8");
                // getActivity() is read on the background thread; if the fragment is detached by
                // then, the exception is caught at the end of run and reported as a network error.
                data += "&" + URLEncoder.encode("phone", "UTF-8") + "=" + URLEncoder.encode(((ActOpeningAccount) getActivity()).handphone, "UTF-8");
                data += "&" + URLEncoder.encode("email", "UTF-8") + "=" + URLEncoder.encode(((ActOpeningAccount) getActivity()).email, "UTF-8");

                HttpsURLConnection conn = null;
                try {
                    URL url = new URL("https://oa.broker.example/servlets/KycServlet");

                    conn = (HttpsURLConnection) url.openConnection();

                    conn.setHostnameVerifier(DO_NOT_VERIFY);

                    conn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
                    conn.setRequestProperty("Accept", "*/*");

                    conn.setRequestMethod("POST");
                    // 30000 ms allows 30 seconds to open the connection.
                    conn.setConnectTimeout(30000);
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    wr.write(data);
                    wr.flush();
                    wr.close();

                    int code = 0;
                    try {
                        code = conn.getResponseCode();
                        System.out.println("Code [" + code + "]");

                        // A 404 means the email or phone is already registered: the dialog closes,
                        // a toast appears and doNext is never called. Every other code falls
                        // through to reading the body, and a failure getting the code is only
                        // logged.
                        if (code == 403) {

                        } else {
                            if (code == 404) {
                                closeProgressDialog();
                                longToast("Email atau Handphone sudah terdaftar.");
                                return;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Get the server response
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            conn.getInputStream()));

                    while ((buffer = reader.readLine()) != null) {

                    }
                    reader.close();

                } catch (Exception e) {
                    // A failure while connecting, writing or reading closes the dialog and shows a
                    // network-error toast; finally still disconnects.
                    e.printStackTrace();
                    closeProgressDialog();
                    longToast("Network Error. Please check your Connection.");
                    return;
                } finally {
                    if (conn != null) conn.disconnect();
                }

                // Reached only when the body was read without error, so the OTP screen opens only
                // after a readable non-404 response.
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
