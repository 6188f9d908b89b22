/*
 * Shows portfolio rows parsed from text packets: processPortfolioPacket keeps the latest packet
 * and rebuilds the adapter's ContactProfile rows from it, and onResume replays the kept packet.
 * Each row's footer comes from getSignal, which searches lastAroPacket, text set through
 * setLastAroPacket or downloaded by AroPacketThread. Tapping a row stores its code in MarketData
 * as the default stock code and swaps FragmentAroLibrary into the content frame.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.StockPortfolioListAdapter;
import com.lorlalor.skytrade.winvest.fragment.aro.FragmentAroLibrary;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

public class FragmentStockPortfolio extends BaseFragment implements AdapterView.OnItemClickListener {

    ListView mListView;

    private StockPortfolioListAdapter mAdapter;


    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    /**
     * Two decimals, used only for the percentage change column.
     */
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Raw text of the last portfolio packet; null until one arrives, in which case onResume does
     * nothing.
     */
    private String lastPortfolioMessage = null;
    private String lastAroPacket = null;


    public static FragmentStockPortfolio newInstance() {
        return new FragmentStockPortfolio();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so each onCreateView reattaches this same adapter with its
        // rows.
        mAdapter = new StockPortfolioListAdapter(getContext());
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_stock_portfolio, container, false);
        ButterKnife.bind(this, view);

        // mListView is set only between ButterKnife.bind and unbind.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        navigateToAroLibrary(position);
    }

    /**
     * MISC
     */

    // initial (empty) data
    private List<ContactProfile> getDummy() {
        ArrayList<ContactProfile> tempList = new ArrayList<>();
        return tempList;
    }

    // navigation

    private void navigateToStockOrder() {
        mFragmentManager.beginTransaction()
                .replace(R.id.frame_content, FragmentStockOrder.newInstance(1, false))
                .commit();
    }

    private void navigateToAroLibrary(int index) {
        // firstName holds the code that processPortfolioLimit took from field 1 of the row.
        String aroKodeSaham = mAdapter.getItem(index).getFirstName();
        // Set on shared MarketData state before the transaction, so the code is in place when the
        // new fragment is committed.
        MarketData.getInstance().setDefaultStockCode(aroKodeSaham);

        FragmentAroLibrary aroNextFragment = FragmentAroLibrary.newInstance();
        mFragmentManager.beginTransaction()
                .replace(R.id.frame_content, aroNextFragment)
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastPortfolioMessage != null)
            processPortfolioPacket(lastPortfolioMessage);
    }

    /**
     * PROCESS
     */

    public void processPortfolioPacket(String data) {
        try {
            // Stored before parsing, so even a packet that fails to parse is the one replayed on
            // resume.
            lastPortfolioMessage = data;
            processPortfolioLimit(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processPortfolioStock(String data) {

    }

    private void processPortfolioLimit(String data) {
        try {
            lastPortfolioMessage = data;

            String payload = PayloadDecoder.extractValue(data, " _data=");
            // Tokens are split on '|'; the loop below skips the first two and treats each later
            // token of three or more characters as one row.
            String[] tokens = payload.split("\\|");
            try {
                // Clearing first makes each packet replace the whole list; a failing clear is
                // ignored so parsing still runs.
                mAdapter.clearObjects();
            } catch (Exception e) {
            }

            for (int i = 2; i < tokens.length; i++) {
                if (tokens[i].length() >= 3) {
                    // A row with too few fields or a non-numeric price throws. That ends the loop
                    // after the clear, so only earlier rows remain and the catch below refreshes
                    // the list.
                    String[] barisData = tokens[i].split(":");

                    // Fields used are 1 code, 2 sisaPrice, 3 volume and 5 currentPrice, so a row
                    // needs six ':'-separated fields; e.g. a:ABC:1000:500:b:1100 gives ABC, 1000,
                    // 500 and 1100.
                    String kodeMU = barisData[1];
                    double currentPrice = Double.parseDouble(barisData[5]);
                    double sisaPrice = Double.parseDouble(barisData[2]);
                    // The cast truncates toward zero, so 500.9 becomes 500.
                    long VolumeValue = (long) Double.parseDouble(barisData[3]);

                    ContactProfile expStock = new ContactProfile();
                    expStock.setFirstName(kodeMU);
                    expStock.setCity(priceFormat.format(currentPrice));
                    expStock.setSubtitle(priceFormat.format(sisaPrice));

                    expStock.setKey(priceFormat.format(VolumeValue));
                    // VolumeValue / 100 is long division, so the remainder is already gone before
                    // Math.floor; 500 gives 5 and 250 gives 2.
                    expStock.setIcon(priceFormat.format(Math.floor(VolumeValue / 100)));

                    // For the example row, province is 1100 * 500 = 550,000, state is (1100 -
                    // 1000) * 500 = 50,000 and country is 100 * 100 / 1000 = 10.00.
                    expStock.setProvince(priceFormat.format(currentPrice * VolumeValue));
                    expStock.setState(priceFormat.format((currentPrice - sisaPrice) * VolumeValue));
                    expStock.setCountry(persenFormat.format(((currentPrice - sisaPrice) * 100 / sisaPrice)));

                    try{
                        // A failed signal lookup leaves the footer unset but keeps the row.
                        expStock.setFooter(getSignal(kodeMU));
                    }catch (Exception e){
                    }

                    int expLvl = MarketData.getInstance().getPriceChangeColor(getContext().getResources(), currentPrice, sisaPrice);
                    expStock.setLevel(expLvl);

                    mAdapter.addObject(expStock);
                }
            }
            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setLastAroPacket(String data) {
        // Only stores the text; rows keep their footers until the next portfolio packet is parsed.
        lastAroPacket = data;
    }

    /**
     * Returns field 3 of the first '|'-separated line whose field 0 equals kodeMU, else null; e.g.
     * the line ABC|p|q|BUY gives BUY for ABC. Lines with fewer than four fields throw in the inner
     * try and are skipped, and a null lastAroPacket is printed and also yields null.
     */
    private String getSignal(String kodeMU) {
        try {
            String[] tokens = lastAroPacket.split("\n");

            for (int i = 0; i < tokens.length; i++) {
                if (tokens[i].length() >= 3)
                    try {
                        String[] dataTemp = tokens[i].split("\\|");

                        String aroMU = dataTemp[0];
                        String sigAro = dataTemp[3];
                        String stateAro = dataTemp.length > 4 ? dataTemp[4] : null;

                        if (aroMU.equals(kodeMU))
                            return sigAro;

                    } catch (Exception e) {
                    }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The constructor starts its own thread, which reads a text file line by line, rejoins the
     * lines with '\n' into lastAroPacket for getSignal, and on any failure prints the error and
     * leaves the field unchanged.
     */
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
            BufferedReader in = null;
            try {
                System.out.println("Starting Request Aro");
                URL aro = new URL("https://www.broker.example/daily.txt?");
                in = new BufferedReader(
                        new InputStreamReader(aro.openStream()));

                String inputLine;
                StringBuffer strBuff = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    strBuff.append(inputLine);
                    strBuff.append("\n");
                }
                in.close();

                lastAroPacket = strBuff.toString();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } finally {
                // Also runs after the normal close above, where closing again has no effect.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e3) {
                    }
                }
            }
        }
    }
}
