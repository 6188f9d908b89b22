/*
 * Drives a fund-withdrawal form made of a comma-grouped amount field, a send button, and labels
 * for the account, the bank and an available amount. Pressing send checks the account type and a
 * 50,000 minimum, opens a progress dialog and sends the request through TradeClient.
 * processFundWithdrawalPacket later closes that dialog and reports the outcome.
 * processPortfolioPacket fills the labels from a delimited payload and from MarketData lookups.
 * Views exist only between ButterKnife.bind in onCreateView and unbind in onDestroyView; a handler
 * that runs outside that window hits null views, and its exception is caught and printed.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.transfer;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FragmentFTransfer extends BaseFragment implements View.OnClickListener {

    public FragmentFTransfer() {
    }

    public static FragmentFTransfer newInstance() {
        FragmentFTransfer fragment = new FragmentFTransfer();
        return fragment;
    }

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Locale.US keeps the expiry date in ASCII digits whatever the device locale is.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private String[] items;

    EditText fieldAmount;

    Button btnSend;

    TextView txtUsername;

    TextView txtAccount;

    TextView txtBankName;

    TextView txtBankAccount;

    TextView txtNob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        items = new String[]{"1", "2"};

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_f_transfer, container, false);
        ButterKnife.bind(this, rootView);

        btnSend.setOnClickListener(this);

        // Regroups the typed amount after each edit, so 1234567 is shown as 1,234,567.
        fieldAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before setText, because otherwise that setText would
                // call afterTextChanged again and loop.
                fieldAmount.removeTextChangedListener(this);
                try {

                    String originalString = s.toString();
                    Long longval;
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    // Empty text, a decimal point or any other non-digit throws here, and the text
                    // then stays as typed; the catch still falls through to re-attaching the
                    // watcher.
                    longval = Long.parseLong(originalString);
                    DecimalFormat formatter = new DecimalFormat("###,###,###,###,###");
                    fieldAmount.setText(formatter.format(longval));
                    // Puts the cursor after the last character so that typing continues at the
                    // end.
                    fieldAmount.setSelection(fieldAmount.getText().length());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                fieldAmount.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send)
            doSubmitWithdrawal();
    }

    private void doSubmitWithdrawal() {
        try {
            String type = MarketData.getInstance().getDefaultValue();
            // Only an account whose default value is exactly "OnlineUser" may withdraw here; any
            // other account gets a toast and no request is sent.
            if (!type.equals("OnlineUser")) {
                String strRep = "You have Regular Account, Please Contact our Customer Services or Sales to perform Fund Withdrawal";
                Toast.makeText(getActivity(), strRep, Toast.LENGTH_LONG).show();
                return;
            }
            String amtClient = fieldAmount.getText().toString();

            amtClient = amtClient.replaceAll(",", "");
            // Both separators are stripped, so "50.000" and "50,000" each become 50000, and this
            // stripped string is what gets sent.
            amtClient = amtClient.replaceAll("\\.", "");

            double volume = 0.0;
            try {
                volume = Double.parseDouble(amtClient);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (volume < 50000.0) {
                String strRep = "Invalid Amount for Process. Min Amount is IDR 50.000";
                Toast.makeText(getActivity(), strRep, Toast.LENGTH_LONG).show();
                return;
            }

            // The expiry is now plus 15 minutes, but it is formatted as a date only, so it falls
            // on the next day only for requests made after 23:45.
            Calendar pc = Calendar.getInstance();
            pc.add(Calendar.MINUTE, 15);
            String expiry = sdf.format(pc.getTime());

            // The dialog opened here is closed by processFundWithdrawalPacket when the reply
            // arrives.
            showProgressDialog();
            String username = MarketData.getInstance().getToken();
            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().requestFundWithdrawal(listener, username, amtClient, expiry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the first '|' record of the _data value into ':' fields and shows a derived amount
     * along with the account and bank labels. Fields 1, 3, 7 and 15 are parsed first; if any of
     * them is missing or not numeric, nothing on screen changes.
     */
    public void processPortfolioPacket(String packet_data) {
        try {
            String _data_ = PayloadDecoder.extractValue(packet_data, " _data=");
            String parts[] = _data_.split("\\|");
            String u = parts[0];
            String[] data = u.split(":");
            // These fallbacks feed the formula below whenever the MarketData price lookups throw.
            double idx = 0.2;
            double chgIdx = 0.3;
            try {
                String p = MarketData.getInstance().getToken();
                idx = MarketData.getInstance().getLastPrice(p);
                chgIdx = MarketData.getInstance().getPreviousPrice(p);
            } catch (Exception e) {

            }

            double excessAfter;
            double ca = Double.parseDouble(data[1]);
            double mr = Double.parseDouble(data[7]);
            double acum = Double.parseDouble(data[3]);
            double maxCF = Double.parseDouble(data[7]);
            double margin = Double.parseDouble(data[15]);
            try {
                double qbp = Double.parseDouble(data[16]);
                double qsp = Double.parseDouble(data[17]);
                double ycais = Double.parseDouble(data[3]);
                // The result is data[3] - data[16]*(1+idx) + data[17]*(1-chgIdx) - data[15] -
                // 100000, capped at data[7] - data[15] - 100000. Example: 1,000,000 - 120,000
                // (100,000 at idx 0.2) + 35,000 (50,000 at chgIdx 0.3) - 15,000 - 100,000 gives
                // 800,000; with data[7] at 500,000 the cap of 385,000 is shown instead.
                double bg1 = ycais - (qbp + (idx * qbp));
                double bg2 = qsp - (chgIdx * qsp);
                bg2 = bg1 + bg2;
                bg2 = bg2 - margin;
                bg2 = bg2 - 100000.0;
                double tcf = Double.parseDouble(data[7]) - margin;
                tcf = tcf - 100000;
                excessAfter = bg2;
                if (excessAfter > tcf) {
                    excessAfter = tcf;
                }
            } catch (Exception e) {
                // A record with fewer than 18 fields, or with a non-numeric field 16 or 17, shows
                // 0.
                excessAfter = 0.0;
            }
            // priceFormat rounds to a whole number and groups digits using the default locale's
            // symbols.
            String n = priceFormat.format(excessAfter);
            txtNob.setText(n);
            String p = MarketData.getInstance().getToken();
            String cname = MarketData.getInstance().getQuoteName(p);
            String ca1 = p + " - " + cname;
            txtAccount.setText(ca1);
            txtUsername.setText(TradeClient.getInstance().getUsername().toUpperCase());
            txtBankName.setText(MarketData.getInstance().getQuoteBoard(p));
            txtBankAccount.setText(MarketData.getInstance().getQuoteColumn20(p));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the progress dialog opened by doSubmitWithdrawal, then treats only the exact _data
     * value "true" as success.
     */
    public void processFundWithdrawalPacket(String packet_data) {
        try {
            String _data_ = PayloadDecoder.extractValue(packet_data, " _data=");
            closeProgressDialog();
            String strRep = "Fund Withdrawal Failed.";
            if (_data_.equals("true")) {
                strRep = "Fund Withdrawal Received Successful. ";
                // Clearing the field passes through the amount watcher, whose parse of the empty
                // text fails and is caught.
                fieldAmount.setText("");
            } else {
                strRep = "Fund Withdrawal Failed.";
                // On failure the entered amount is kept and flagged with the error text.
                fieldAmount.setError(strRep);
            }
            Toast.makeText(getActivity(), strRep, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
