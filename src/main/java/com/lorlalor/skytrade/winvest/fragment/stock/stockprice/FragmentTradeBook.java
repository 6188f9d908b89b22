/*
 * Fills a trade book list from a text message. processTradeBookPacket parses price and volume
 * entries, formats them into ContactProfile rows and refreshes the adapter. It also keeps the
 * message, so each new view built in onCreateView replays it. The adapter is created in onCreate,
 * starts from an empty list and lives across views.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.TradeBookListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

public class FragmentTradeBook extends BaseFragment {

    ListView mListView;

    private TradeBookListAdapter mAdapter;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Whole numbers with thousands grouping, so 12500000 is shown as 12,500,000.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    public static FragmentTradeBook newInstance() {
        return new FragmentTradeBook();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new TradeBookListAdapter(getContext());
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trade_book, container, false);
        ButterKnife.bind(this, rootView);

        mListView.setAdapter(mAdapter);

        // Replays the last message received, if there is one, so a recreated view shows the same
        // rows.
        processLatestMessage();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        System.out.println("Destroy Trade Book");
    }

    private List<ContactProfile> getDummy() {
        List<ContactProfile> dummyList = new ArrayList<>();
        return dummyList;
    }

    /**
     * Set at the start of every processTradeBookPacket call, before any parsing, so even a message
     * that fails to parse is kept and replayed.
     */
    private String latestTradeBookMessage = null;

    private void processLatestMessage() {
        try {
            if (this.latestTradeBookMessage != null) {
                processTradeBookPacket(this.latestTradeBookMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads the " _p=" value and up to 50 " _bN=" entries, each split on '|'.
    public void processTradeBookPacket(String tradeBookMessage) {
        try {
            this.latestTradeBookMessage = tradeBookMessage;
            // Old rows are cleared first. If parsing fails midway, the rows added so far stay, and
            // the catch still refreshes the list.
            mAdapter.clearObjects();
            double lastPrice = 0;
            // A missing or unparsable " _p=" value leaves lastPrice at 0 without stopping the
            // rows.
            try {
                lastPrice = Double.parseDouble(PayloadDecoder.extractValue(tradeBookMessage, " _p="));
            } catch (Exception e) {
            }

            for (int i = 0; i < 50; i++) {
                String curString = PayloadDecoder.extractValue(tradeBookMessage, " _b" + i + "=");
                // Stops at the first absent or empty entry, so the indexes must run from _b0 with
                // no gaps, and at most 50 rows are read.
                if (curString == null || curString.length() < 1)
                    break;
                String txt[] = curString.split("\\|");

                double pr = Double.parseDouble(txt[0]);
                // The cast applies before the division, so the volume is truncated and then
                // divided as a long: 250000 gives 2500 lots and 1250.7 gives 12.
                long lot = (long) Double.parseDouble(txt[1]) / 100;
                int sh = (int) Double.parseDouble(txt[2]);

                ContactProfile cp = new ContactProfile();
                cp.setWard(priceFormat.format(pr));
                cp.setHeader(priceFormat.format(sh));
                cp.setKey(priceFormat.format(lot));
                // This value is price times lots, so a price of 5000 with 2500 lots gives
                // 12,500,000.
                cp.setProvince(priceFormat.format(pr * lot));
                cp.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), pr, lastPrice));

                mAdapter.addItem(cp);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            mAdapter.notifyDataSetChanged();
        }
    }
}
