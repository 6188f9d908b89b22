/*
 * Shows a cash and portfolio summary built from a pipe-delimited portfolio message combined with
 * quote data from the MarketData singleton. Callers hand each message to processPortfolioPacket,
 * which remembers it and passes it to processPortfolioLimit. That method splits the value after "
 * _data=" into records, totals the holding records and reads the other records by fixed field
 * index. It then writes formatted numbers and sign-based colours into the text views bound in
 * onCreateView. The views exist only between onCreateView and onDestroyView, so onResume replays
 * the last stored message to refresh a rebuilt view.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.OrderDetail;

public class FragmentCash extends BaseFragment {

    TextView txtRdn;

    TextView txtStartingBalance;

    TextView txtCashRdn;

    TextView txtNetAp;

    TextView txtNob;

    TextView txtCurrentRatio;

    TextView txtOpenBuy;

    TextView txtOpenSell;

    TextView txtWithdrawal;

    TextView txtFundingAvailable;

    TextView txtTotalAsset;

    TextView txtCreditLimit;

    TextView txtGrossAmount;

    TextView txtMarketValue;

    TextView txtMarketValueRa;

    TextView txtLabelT1;
    TextView txtLabelT2;
    TextView txtLabelT3;
    TextView txtLabelT4;
    TextView txtLabelT5;

    TextView txtAmountT1;
    TextView txtAmountT2;
    TextView txtAmountT3;
    TextView txtAmountT4;
    TextView txtAmountT5;


    /**
     * priceFormat shows whole amounts with grouping and persenFormat shows two decimals. For
     * example, 1234567.6 becomes 1,234,568 and 36.3636 becomes 36.36 in a locale using comma
     * grouping and dot decimals. DecimalFormat rounds half-even by default.
     */
    private DecimalFormat indexFormat =  new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat =  new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat =  new DecimalFormat("###,###,##0.00");
    /**
     * Builds five OrderDetail entries whose titles are a zeroed date placeholder.
     */
    private List<OrderDetail> getDummy() {

        List<OrderDetail> contacts = new ArrayList<>();

        for (int i = 0;i < 5;i++) {
            OrderDetail contactProfile = new OrderDetail();
            contactProfile.setTitle("00/00/0000");
            contacts.add(contactProfile);
        }

        return contacts;
    }

    public static FragmentCash newInstance() {

        return new FragmentCash();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_cash, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Null until the first message arrives, so a resume before any message draws nothing and
     * leaves the layout's initial text in place.
     */
    private String lastPortfolioMessage = null;

    @Override
    public void onResume() {
        super.onResume();

        if( lastPortfolioMessage != null ){
            processPortfolioPacket(lastPortfolioMessage);
        }
    }

    public void processPortfolioPacket( String message ) {

        try {

            // The message is stored before parsing. A message delivered while the views are
            // unbound throws inside processPortfolioLimit, which catches and prints the error, and
            // this stored copy is what gets drawn once onResume runs.
            lastPortfolioMessage = message;
            processPortfolioLimit(message);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // my portfolio
    private void processPortfolioStock( String message ){


    }

    // my portfolio
    private void processPortfolioLimit( String message ){

        try {

            // The header joins two quote values for MarketData's current token; the same token is
            // read again below as stockTokenIdx for prices, type and sector.
            final String stockName = MarketData.getInstance().getQuoteBoard(
                    MarketData.getInstance().getToken()
            );
            final String stockTitle = MarketData.getInstance().getQuoteColumn20(
                    MarketData.getInstance().getToken()
            );

            txtRdn.setText(stockName + " | " + stockTitle);

            // Records are separated by '|'. Index 0 feeds the balance fields, index 1 feeds the T
            // rows, and every index from 2 onward is one holding; each record is made of
            // ':'-separated fields read by fixed position.
            String data = PayloadDecoder.extractValue(message, " _data=");
            String[] mag = data.split("\\|");
            System.out.println(data);
            double creditLimit = 0;
            double marketVal = 0;
            double grossAmount = 0;
            double nob = 0;

            // records from index 2 on hold one position each
            for( int i=2; i< mag.length;i++){

                // Records of three characters or fewer, such as an empty trailing one, are
                // skipped. With lot 10, avgPrice 100, lastPrice 110 and hair 0.5, creditLimit
                // grows by 1000, marketVal by 100, grossAmount by 1100 and nob by 550.
                if( mag[i].length() > 3 ) {
                    String[] mag2 = mag[i].split(":");
                    double avgPrice = Double.parseDouble(mag2[2]);
                    double lot = Double.parseDouble(mag2[3]);
                    double lastPrice = Double.parseDouble(mag2[5]);
                    double nilai = lastPrice * lot;

                    double hair = Double.parseDouble(mag2[4]);
                    double pnl = Double.parseDouble(mag2[6]);

                    creditLimit += lot * avgPrice;
                    marketVal +=  (lastPrice - avgPrice) * lot;
                    grossAmount += nilai;
                    nob += nilai * hair;

                }
            }

            // In the index 0 record, field 2 gives CashRDN1, 3 rdn, 4 openBuy, 6 openSell, 11
            // total_asset, 15 withdrawl, and 16 and 17 give poBuy and poSell. Field 7 is added to
            // rdn for withdrawl1 and used alone as withdrawl2. A missing or non-numeric field
            // throws and ends all later updates, while views already set keep their new values.
            String[] mag2 = mag[0].split(":");
            final String stockTokenIdx = MarketData.getInstance().getToken();;
            double lastPrice = MarketData.getInstance().getLastPrice(stockTokenIdx);
            double prevPrice = MarketData.getInstance().getPreviousPrice(stockTokenIdx);

            double openSell = Double.parseDouble(mag2[6]);
            // openSell, openBuy, poBuy and poSell are each adjusted by their own value times a
            // MarketData price: the previous price for the sell side and the last price for the
            // buy side.
            openSell = openSell  - (openSell * prevPrice );
            double withdrawl1 = ( Double.parseDouble(mag2[3]) + Double.parseDouble(mag2[7]) );
            double withdrawl2 = ( Double.parseDouble(mag2[7]));
            double rdn = ( Double.parseDouble(mag2[3]));
            double withdrawl = Double.parseDouble(mag2[15]);
            double total_asset = Double.parseDouble(mag2[11]);

            double poBuy = Double.parseDouble(mag2[16]);
            poBuy = poBuy + (poBuy * lastPrice );
            double poSell = Double.parseDouble(mag2[17]);
            poSell = poSell - (poSell * prevPrice);

            double curRatio = 0;

            // curRatio stays 0 unless withdrawl exceeds withdrawl1. With withdrawl1 800, withdrawl
            // 1000 and nob 550 it is 200 * 100 / 550, shown as 36.36%. This is double division, so
            // a nob of 0 gives an infinite value rather than an exception.
            if( (withdrawl1 - withdrawl) < 0 ){
                curRatio = (-(withdrawl1 - withdrawl) * 100 ) / nob;
            }

            double CashRDN1 = Double.parseDouble(mag2[2]);
            double openBuy = Double.parseDouble(mag2[4]);
            openBuy = openBuy + (openBuy * lastPrice);

           double netAp = Double.parseDouble(mag2[11]);

            try {
                String type = MarketData.getInstance().getQuoteType(
                        stockTokenIdx
                );

                if(type.charAt(0) == 'C'){
                    CashRDN1 = Double.parseDouble(mag2[2]);
                }
            }catch (Exception e1){

            }

            // Funding available shows the same CashRDN1 as the starting balance, while the cash
            // and net fields show withdrawl2 and rdn, each minus withdrawl.
            txtStartingBalance.setText(priceFormat.format(CashRDN1));
            txtCashRdn.setText(priceFormat.format(withdrawl2 - withdrawl));
            txtNetAp.setText(priceFormat.format(rdn - withdrawl));
            txtNob.setText(priceFormat.format(nob));
            txtCurrentRatio.setText(persenFormat.format(curRatio) + "%");
            txtOpenBuy.setText(priceFormat.format(openBuy));
            txtOpenSell.setText(priceFormat.format(openSell));
            txtWithdrawal.setText(priceFormat.format(withdrawl));
            txtFundingAvailable.setText(priceFormat.format(CashRDN1));

            txtTotalAsset.setText(priceFormat.format(total_asset));

            txtCreditLimit.setText(priceFormat.format(creditLimit));
            txtGrossAmount.setText(priceFormat.format(grossAmount));
            txtMarketValueRa.setText(priceFormat.format(marketVal));
            // getPriceChangeColor compares each value with 0 to pick the colour, so these amounts
            // are coloured by their sign.
            txtMarketValueRa.setTextColor(
                    MarketData.getInstance().getPriceChangeColor(getResources(), marketVal, 0)
            );

            txtStartingBalance.setTextColor(
                    MarketData.getInstance().getPriceChangeColor(getResources(), CashRDN1, 0)
            );
            txtCashRdn.setTextColor(
                    MarketData.getInstance().getPriceChangeColor(getResources(), withdrawl2 - withdrawl, 0)
            );
            txtNetAp.setTextColor(
                    MarketData.getInstance().getPriceChangeColor(getResources(), rdn - withdrawl, 0)
            );

            // The index 1 record pairs dates with amounts. Fields 0 and 1 make the T0 row, 2 and 3
            // the T1 row, and 8 and 9 the T3 row. Field 4 dates the T2 row, whose amount is poSell
            // minus poBuy from the summary record.
            mag2 = mag[1].split(":");
            double t0 = Double.parseDouble(mag2[1]);
            txtLabelT1.setText("T0 (" + MarketData.getInstance().formatDate(mag2[0]) + ")");
            txtAmountT1.setText(priceFormat.format(t0));
            txtAmountT1.setTextColor(
                    MarketData.getInstance().getPriceChangeColor(getResources(), t0, 0)
            );

            double t1 = Double.parseDouble(mag2[3]);
            txtLabelT2.setText("T1 (" + MarketData.getInstance().formatDate(mag2[2]) + ")");
            txtAmountT2.setText(priceFormat.format(t1));
            txtAmountT2.setTextColor(
                    MarketData.getInstance().getPriceChangeColor(getResources(), t1, 0)
            );

            double t2 = (poSell - poBuy);
            txtLabelT3.setText("T2 (" + MarketData.getInstance().formatDate(mag2[4]) + ")");
            txtAmountT3.setText(priceFormat.format(t2));
            txtAmountT3.setTextColor(
                    MarketData.getInstance().getPriceChangeColor(getResources(), t2, 0)
            );

            // The T3 and T5 rows sit in their own try blocks, so a shorter settlement record
            // leaves those rows as they were and the sector text below is still set.
            try {
                double t3 = Double.parseDouble(mag2[9]);
                txtLabelT4.setText("T3 (" + MarketData.getInstance().formatDate(mag2[8]) + ")");
                txtAmountT4.setText(priceFormat.format(t3));
                txtAmountT4.setTextColor(
                        MarketData.getInstance().getPriceChangeColor(getResources(), t3, 0)
                );
            }catch (Exception e1){

            }

            try {
                double t5 = Double.parseDouble(mag2[11]);
                // The T5 row has a fixed label and takes its amount from field 11 of the
                // settlement record.
                txtLabelT5.setText("<T5/Force Sell");
                txtAmountT5.setText(priceFormat.format(t5));
                txtAmountT5.setTextColor(
                        MarketData.getInstance().getPriceChangeColor(getResources(), t5, 0)
                );
            }catch (Exception e1){

            }

            // txtMarketValue shows the quote sector text for the current token rather than a
            // number.
            txtMarketValue.setText(
                MarketData.getInstance().getQuoteSector(
                        stockTokenIdx
                )
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
