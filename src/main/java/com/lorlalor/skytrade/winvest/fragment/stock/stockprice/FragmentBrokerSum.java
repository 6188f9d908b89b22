/*
 * Shows a ten-row list that pairs, rank by rank, the largest buy values with the largest sell
 * values from a stock summary message. The adapter is created in onCreate and attached to the list
 * each time the view is built. processStockSummaryPacket parses the message, takes the largest
 * remaining entry from each column ten times, and refills the adapter with one row per rank.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.BrokerSumListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.PayloadDecoder;

public class FragmentBrokerSum extends BaseFragment {

    ListView mListView;

    private BrokerSumListAdapter mAdapter;
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");

    public static FragmentBrokerSum newInstance() {
        FragmentBrokerSum fragment = new FragmentBrokerSum();
        return fragment;
    }

    /**
     * Returns an empty list, so the list shows no rows until the first summary packet arrives.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> users = new ArrayList<>();
        return users;
    }

    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than in onCreateView, so its rows outlive the view
        // being destroyed and rebuilt.
        mAdapter = new BrokerSumListAdapter(getContext());
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_sum, container, false);
        ButterKnife.bind(this, view);

        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mListView so the fragment holds no reference to the destroyed view.
        ButterKnife.unbind(this);
    }
    // endregion

    public void processStockSummaryPacket(String delim_msg) {
        try {
            ArrayList<String> codeArr = new ArrayList<>();
            ArrayList<Double> valArr = new ArrayList<>();
            ArrayList<String> brokerNameArr = new ArrayList<>();
            ArrayList<Double> brokerValArr = new ArrayList<>();
            // Entries in the _data value are separated by '|' and their fields by '#'. The code is
            // at index 0, the buy value at index 2 and the sell value at index 4, and entries
            // under three characters are skipped. A malformed entry throws into the silent catch
            // before clearObjects runs, so the old rows stay.
            String summaries = PayloadDecoder.extractValue(delim_msg, " _data=");
            String[] summary = summaries.split("\\|");

            for (int n = 0; n < summary.length; n++) {
                if (summary[n].length() < 3) continue;
                String[] valStr = summary[n].split("#");
                double valBuy = Double.parseDouble(valStr[2]);
                double valSell = Double.parseDouble(valStr[4]);
                codeArr.add(valStr[0]);
                valArr.add(valBuy);
                brokerNameArr.add(valStr[0]);
                brokerValArr.add(valSell);
            }

            int idx1, idx2;
            double val, val2;
            mAdapter.clearObjects();
            // Always builds ten rows. Each pass finds the largest remaining value in each column
            // by a strict comparison that starts at 0, then removes that entry so the next pass
            // finds the next rank. Ties therefore keep the earlier entry, and values of zero or
            // below are never chosen. Example: with buy values A 500, B 900 and C 300, rows 1 to 3
            // get B, A and C, and rows 4 to 10 are blank on that side.
            for (int i = 0; i < 10; i++) {
                idx1 = -1;
                val = 0.00;
                idx2 = -1;
                val2 = 0.00;
                for (int j = 0; j < codeArr.size(); j++) {
                    if (valArr.get(j) > val) {
                        val = valArr.get(j);
                        idx1 = j;
                    }
                }

                for (int k = 0; k < brokerNameArr.size(); k++) {
                    if (brokerValArr.get(k) > val2) {
                        val2 = brokerValArr.get(k);
                        idx2 = k;
                    }
                }
                ContactProfile newSumData = new ContactProfile();
                if (idx1 >= 0) {
                    // The buy side fills icon with the value and image with the code, and the sell
                    // side below fills url with the code and color with the value. Both values are
                    // shown with grouping and no decimals.
                    newSumData.setIcon(priceFormat.format(valArr.get(idx1)));
                    newSumData.setImage(codeArr.get(idx1));
                    valArr.remove(idx1);
                    codeArr.remove(idx1);
                } else {
                    // Empty strings fill this side once no positive value is left in its column.
                    newSumData.setIcon("");
                    newSumData.setImage("");
                }

                if (idx2 >= 0) {
                    newSumData.setUrl(brokerNameArr.get(idx2));
                    newSumData.setColor(priceFormat.format(brokerValArr.get(idx2)));
                    brokerNameArr.remove(idx2);
                    brokerValArr.remove(idx2);
                } else {
                    newSumData.setUrl("");
                    newSumData.setColor("");
                }

                mAdapter.addObject(newSumData);
            }
            // The adapter is notified once, after all ten rows have been added.
            mAdapter.notifyDataSetChanged();

        } catch (Exception ex) {}
    }
}
