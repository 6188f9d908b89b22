/*
 * Shows a trading signal, a trend text, a strength icon and eight pivot level values for one
 * stock. On view creation a background thread downloads a text file and hands it to
 * processAroPacket. That method stores the text and has doParsePacket post the parse to mHandler,
 * which fills the signal, trend and icon from the rows matching the default stock code.
 * processQuotePacket separately updates the last, open, high and low prices. Both paths end in
 * doPrintPivot, which recomputes the levels from those four prices.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActAroDisclaimer;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

public class FragmentAro extends BaseFragment {
    TextView txtSignal;
    TextView txtTrend;
    ImageView imgPower;
    TextView txtDisclaimer;
    TextView txtLabel1;
    TextView txtValue1;
    TextView txtLabel2;
    TextView txtValue2;
    TextView txtLabel3;
    TextView txtValue3;
    TextView txtLabel4;
    TextView txtValue4;

    private ContactProfile currentStock;
    /**
     * Holds the previous price from the quote feed. It also stands in for the last price whenever
     * a quote reports last as 0.
     */
    private double  prevPrice = 0;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    /**
     * Formats all eight pivot values with grouping and two decimals, e.g. 1234.5 shows as
     * 1,234.50.
     */
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    public static FragmentAro newInstance() {
        FragmentAro fragment = new FragmentAro();
        return fragment;
    }

    /**
     * Hands the parse to mHandler, so the view changes run where mHandler delivers them and not on
     * the download thread. The outer catch only covers the posting step itself.
     */
    private void doParsePacket() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Signal, trend and icon are reset first. When latestPacket is null, or no
                        // row matches the stock, they therefore stay blank.
                        txtSignal.setText("");
                        txtTrend.setText("");
                        imgPower.setVisibility(View.GONE);

                        if (latestPacket == null) return;
                        String stockCode = MarketData.getInstance().getDefaultStockCode();
                        String tm, stock, signal, trend;
                        double entryprice, slprice, tp1price, tp2price, tp3price, longprice, shortprice;
                        double atr0;
                        String powerStr;

                        // Rows are split on newlines and columns on '|'. Rows under three
                        // characters are skipped, and only rows whose first column equals the
                        // default stock code are used. Each matching row overwrites the display,
                        // so the last match wins.
                        String[] rows = latestPacket.split("\n");
                        for (int i = 0; i < rows.length; i++) {
                            if (rows[i].length() < 3) continue;
                            String[] cols = rows[i].split("\\|");
                            if (!cols[0].equals(stockCode)) continue;

                            tm = cols[1];
                            stock = cols[2];
                            signal = cols[3];
                            trend = cols[4];

                            txtSignal.setText(MarketData.getInstance().normalizeSide(signal));
                            txtTrend.setText(trend);
                            // Column positions depend on the signal: the power string is column 9
                            // for BUY, 11 for SELL and 5 for HOLD. A short row or a non-numeric
                            // value throws before doPower runs, and the catch below ends the whole
                            // loop.
                            if (signal.equals("BUY")) {
                                txtSignal.setTextColor(getResources().getColor(R.color.red));
                                atr0 = Double.parseDouble(cols[10].trim());
                                longprice = Double.parseDouble(cols[11].trim());
                                shortprice = Double.parseDouble(cols[7].trim());
                                entryprice = Double.parseDouble(cols[8].trim());
                                slprice = Double.parseDouble(cols[5].trim());
                                tp1price = Double.parseDouble(cols[6].trim());
                                powerStr = cols[9].trim();
                                doPower(powerStr);
                            } else if (signal.equals("SELL")) {
                                txtSignal.setTextColor(getResources().getColor(R.color.green));
                                atr0 = Double.parseDouble(cols[5].trim());
                                longprice = Double.parseDouble(cols[6].trim());
                                cols[7].trim();
                                entryprice = Double.parseDouble(cols[8].trim());
                                slprice = Double.parseDouble(cols[9].trim());
                                tp1price = Double.parseDouble(cols[10].trim());
                                powerStr = cols[11].trim();
                                doPower(powerStr);
                            } else if (signal.equals("HOLD")) {
                                txtSignal.setTextColor(getResources().getColor(R.color.yellow));
                                atr0 = Double.parseDouble(cols[6].trim());
                                longprice = Double.parseDouble(cols[7].trim());
                                powerStr = cols[5].trim();
                                doPower(powerStr);
                            }
                            // Recomputes the pivot levels for each matching row from whatever
                            // prices processQuotePacket has stored so far.
                            doPrintPivot();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A leading '-' selects the bear icons and anything else the bull icons. The string length,
     * counting the '-', picks the level from 1 to 5: '+++' gives bull 3 and '--' gives bear 2. A
     * length above 5 makes the view visible without setting a new image. An empty string throws at
     * charAt before the view is shown, so the icon stays hidden.
     */
    private void doPower(String pwr) {
        try {
            int len = pwr.length();
            boolean isHalf = pwr.charAt(0) == '-' ? false : true;
            imgPower.setVisibility(View.VISIBLE);
            if (isHalf) {
                if (len == 1) {
                    imgPower.setImageResource(R.mipmap.ic_bull_1);
                } else if (len == 2) {
                    imgPower.setImageResource(R.mipmap.ic_bull_2);
                } else if (len == 3) {
                    imgPower.setImageResource(R.mipmap.ic_bull_3);
                } else if (len == 4) {
                    imgPower.setImageResource(R.mipmap.ic_bull_4);
                } else if (len == 5) {
                    imgPower.setImageResource(R.mipmap.ic_bull_5);
                }
            } else {
                if (len == 1) {
                    imgPower.setImageResource(R.mipmap.ic_bear_1);
                } else if (len == 2) {
                    imgPower.setImageResource(R.mipmap.ic_bear_2);
                } else if (len == 3) {
                    imgPower.setImageResource(R.mipmap.ic_bear_3);
                } else if (len == 4) {
                    imgPower.setImageResource(R.mipmap.ic_bear_4);
                } else if (len == 5) {
                    imgPower.setImageResource(R.mipmap.ic_bear_5);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The pivot is the mean of last, open, low and high, and the s values go to the label views
     * while the r values go to the value views. Example with last 100, open 98, low 95 and high
     * 105: pivot 99.5, r1 104, s1 94, r2 109.5, s2 89.5, r3 115, s3 85. The fourth pair is 69.50
     * and 129.50. Before any quote arrives all four prices are 0, so every value shows 0.00.
     */
    private void doPrintPivot() {
        try {
            double pivot, r1, s1, r2, r3, s2, s3;
            pivot = (last + open + low + high) / 4.0;
            r1 = 2.0 * pivot - low;
            s1 = 2.0 * pivot - high;
            r2 = pivot + (r1  - s1 );
            s2 = pivot - (r1 - s1);
            r3 = 2.0 * pivot  - (2.0 * s1 - r1 );
            s3 = 2.0 * pivot  - (2.0 * r1 - s1);

            txtLabel1.setText(persenFormat.format(s1));
            txtValue1.setText(persenFormat.format(r1));
            txtLabel2.setText(persenFormat.format(s2));
            txtValue2.setText(persenFormat.format(r2));
            txtLabel3.setText(persenFormat.format(s3));
            txtValue3.setText(persenFormat.format(r3));
            txtLabel4.setText(persenFormat.format(2*pivot-(2*r2-s2)));
            txtValue4.setText(persenFormat.format(2*pivot+(r2-2*s2)));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes before the download thread starts, because the download's result ends in
        // code that writes to these fields.
        View view = inflater.inflate(R.layout.fragment_aro, container, false);
        ButterKnife.bind(this, view);
        // The constructor starts the thread itself, so each view creation begins a new download.
        AroPacketThread aroThread = new AroPacketThread();
        txtDisclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(new ActAroDisclaimer());
            }
        });
        return view;
    }
    // endregion

    private double last = 0, open = 0, high = 0, low = 0;

    /**
     * Keeps the newest downloaded text in latestPacket, then schedules a parse of it.
     */
    public void processAroPacket(String delim_msg) {
        try {
            latestPacket = delim_msg;
            doParsePacket();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each field has its own try, so a missing or non-numeric value keeps that field's previous
     * value and does not stop the other fields. The previous price is read before last, so a last
     * of 0 can fall back to it: _p=250 with _l=0 gives last 250.
     */
    public void processQuotePacket(String delim_msg) {
        try {
            String timestamp = PayloadDecoder.extractValue(delim_msg, " _s=");
        } catch (Exception ex) {}

        try {
            String prevprice = PayloadDecoder.extractValue(delim_msg, " _p=");
            prevPrice = Double.parseDouble(prevprice);
        } catch (Exception ex) {}

        try {
            String slast = PayloadDecoder.extractValue(delim_msg, " _l=");
            last = Double.parseDouble(slast);
            if (last == 0) last = prevPrice;
            int priceColor =  MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);
        } catch (Exception ex) {}

        try {
            String sopen = PayloadDecoder.extractValue(delim_msg, " _op=");
            open = Double.parseDouble(sopen);
        } catch (Exception ex) {}

        try {
            String shigh = PayloadDecoder.extractValue(delim_msg, " _hi=");
            high = Double.parseDouble(shigh);
        } catch (Exception ex) {}

        try {
            String slow = PayloadDecoder.extractValue(delim_msg, " _lo=");
            low = Double.parseDouble(slow);
        } catch (Exception ex) {}

        doPrintPivot();
    }

    /**
     * Stays null until the first download completes. Until then, a parse only clears the display.
     */
    private String latestPacket = null;
    /**
     * Runs one download on its own thread. It reads the file line by line and joins the lines with
     * newline endings. The reader is closed in finally even if reading fails, and the full text is
     * passed to processAroPacket. Any failure is only printed, and the display is left unchanged.
     */
    class AroPacketThread implements Runnable {
        public AroPacketThread() {
            new Thread(this).start();
        }

        private volatile boolean aborting = false;
        public void close() {
            aborting = true;
        }

        @Override
        public void run() {
            try {
                URL oracle = new URL("https://www.broker.example/daily.txt?");
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(oracle.openStream()));

                String inputLine;
                StringBuffer strBuff = new StringBuffer();
                try {
                    while ((inputLine = in.readLine()) != null) {
                        strBuff.append(inputLine);
                        strBuff.append("\n");
                    }
                } finally {
                    in.close();
                }
                processAroPacket(strBuff.toString());
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }
        }
    }
}
