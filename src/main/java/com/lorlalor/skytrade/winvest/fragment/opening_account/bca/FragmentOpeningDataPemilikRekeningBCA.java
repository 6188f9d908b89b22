/*
 * Collects a bank account holder's name and account number during account opening, checks them
 * with a remote KYC service over HTTPS, and then advances to FragmentOpeningDataTambahan1. The
 * next button opens a confirmation dialog showing both values, and its OK button starts
 * validation. The validate button starts validation directly, the left icon goes back, and tv_bca
 * opens an external web page. Validation shows a progress dialog and creates AroPacketThread,
 * which posts the form on its own thread. On success doNext copies the values into
 * ActOpeningAccount and swaps the screen through mHandler. The dialog field is shared by the click
 * handler and onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account.bca;

import butterknife.ButterKnife;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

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

public class FragmentOpeningDataPemilikRekeningBCA extends BaseFragment {

  //  Only the KYC host is accepted, and its certificate must still match it
  final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
    public boolean verify(String hostname, SSLSession session) {
      // The host name is compared ignoring letter case. For that host the platform default
      // verifier gives the final answer.
      if (hostname.equalsIgnoreCase("oa.broker.example"))
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
      else
        return false;
    }
  };

  //  Variable
  private MaterialDialog dialog;

  //  Views
  AppCompatEditText etNamaLengkapRekening;
  AppCompatEditText etNomorRekening;

  //  Lifecycle
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_opening_data_pemilik_rekening, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // A confirmation dialog that is still open is dismissed first, so it is not left showing once
    // the view is gone.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    dialog = null;
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
  //  End of Lifecycle

  private void doNext() {
    try {
      // doNext is called from the network thread, so the field reads and the fragment transaction
      // are posted through mHandler rather than run in place.
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          ((ActOpeningAccount) getActivity()).bcaName = etNamaLengkapRekening.getText().toString();
          ((ActOpeningAccount) getActivity()).bcaAccount = etNomorRekening.getText().toString();
          // commitAllowingStateLoss lets the swap go ahead even if the activity state was saved
          // while the request ran, at the price that the transaction can be lost on restore.
          mFragmentManager
                  .beginTransaction()
                  .replace(R.id.fl_content, new FragmentOpeningDataTambahan1())
                  .addToBackStack(null)
                  .commitAllowingStateLoss();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void doOpeningBca() {
    try {
      String url = "https://www.bca.co.id/individu/produk/e-banking/e-branch/pembukaan-rekening";
      // An ACTION_VIEW intent opens the page in an outside app. startActivity throws
      // ActivityNotFoundException when no app handles it, and that is caught below.
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      startActivity(i);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void doValidateBca(){
    try{
      // The progress dialog opens first, and each exit from AroPacketThread.run closes it again.
      showProgressDialog();
      // The constructor starts the thread itself, so creating the object is enough and no
      // reference is kept.
      new AroPacketThread();
    } catch (Exception e){
      e.printStackTrace();
    }
  }


  //  Click Listener
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_next:
        // A dialog left over from an earlier tap is dismissed before the field is overwritten.
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }

        if (getContext() != null) {
          dialog = new MaterialDialog.Builder(getContext())
                  .customView(R.layout.dialog_validate_confirmation, false)
                  .build();
          AppCompatButton bCancel = (AppCompatButton) dialog.findViewById(R.id.b_cancel);
          AppCompatButton bOk = (AppCompatButton) dialog.findViewById(R.id.b_ok);
          AppCompatTextView tvInfo = (AppCompatTextView) dialog.findViewById(R.id.tv_info);

          // Joins name and number with a dash, so name A and number 123 show as "A - 123".
          tvInfo.setText(etNamaLengkapRekening.getText().toString() + " - " + etNomorRekening.getText().toString());

          bCancel.setOnClickListener(v -> dialog.dismiss());
          // OK closes the dialog and then runs the same validation as b_validasi. Cancel only
          // closes it.
          bOk.setOnClickListener(v -> {
            dialog.dismiss();
            doValidateBca();
          });
          dialog.show();
        }
        break;
      case R.id.iv_left:
        if (getActivity() != null) {
          getActivity().onBackPressed();
        }
        break;
      // This path validates without showing the confirmation dialog.
      case R.id.b_validasi:
        doValidateBca();
        break;
      case R.id.tv_bca:
        doOpeningBca();
        break;
    }
  }
  //  End of Click Listener


  class AroPacketThread implements Runnable {
    private volatile boolean aborting = false;

    /**
     * Each instance starts one thread running its own run, so each instance makes one request.
     */
    public AroPacketThread() {
      new Thread(this).start();
    }

    public void close() {
      aborting = true;
    }

        /**
         * Posts the form to the service. A 404 reply means rejected data, a body read to its end
         * means success, and any other failure ends on the network-error path.
         */
        public void run() {
          try {
            String tmp = "token=YOUR_KYC_TOKEN";
            tmp += "&action=" + "validate_bca";
            // Both values are URL-encoded as UTF-8, so a space or & in the input cannot break the
            // form. For example, the name "A B" is sent as "A+B".
            tmp += "&norek=" + URLEncoder.encode(etNomorRekening.getText().toString(), "UTF-8");
            tmp += "&nama=" + URLEncoder.encode(etNamaLengkapRekening.getText().toString(), "UTF-8");
            final String job = tmp;
            HttpsURLConnection conn = null;
            try {
              URL url = new URL("https://oa.broker.example/servlets/KycServlet");

              conn = (HttpsURLConnection) url.openConnection();

              // Applies the host check above to this connection only.
              conn.setHostnameVerifier(DO_NOT_VERIFY);
              conn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible )");
              conn.setRequestProperty("Accept", "*/*");
              conn.setRequestMethod("POST");
              // Only the connect timeout is set, at 30 seconds; no read timeout is set here.
              conn.setConnectTimeout(30000);
              conn.setDoOutput(true);
              // The body is already URL-encoded ASCII, so the writer's default charset does not
              // change its bytes.
              OutputStreamWriter osw = new OutputStreamWriter(conn.getOutputStream());
              osw.write(job);
              osw.flush();
              osw.close();
              int code;
              try {
                // getResponseCode blocks until the status line of the reply has arrived.
                code = conn.getResponseCode();
                System.out.println("Code [" + code + "]");
                //  404 means the account data was rejected
                if (code == HttpsURLConnection.HTTP_NOT_FOUND) {
                  // The progress dialog closes and the user gets the toast. run then returns
                  // before doNext, and finally still disconnects.
                  closeProgressDialog();
                  longToast("You entered Wrong Data.");
                  return;
                }
              } catch (Exception ex) {
                // A failure here is only logged, and the body read below then decides between
                // success and the network-error path.
                ex.printStackTrace();
              }
              // getInputStream throws for error statuses such as 500, which sends control to the
              // catch below. The body is read to its end and discarded.
              BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
              while (rd.readLine() != null) {
              }
              rd.close();
            } catch (Exception e) {
              e.printStackTrace();
              closeProgressDialog();
              longToast("Network Error. Please check your Connection.");
              return;
            } finally {
              // Disconnects on every exit from the block, including the 404 return.
              if (conn != null) {
                conn.disconnect();
              }
            }
            // Reached only after the body was read without error, so this is the success path.
            closeProgressDialog();
            doNext();
          } catch (Exception e) {
            // Catches failures outside the connection block, such as an encoding error while
            // building the form.
            longToast("Network Error. Please check your Connection.");
            e.printStackTrace();
            closeProgressDialog();
          }
        }
  }
}
