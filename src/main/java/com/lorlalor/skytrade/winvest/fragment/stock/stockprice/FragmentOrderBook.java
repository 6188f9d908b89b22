/*
 * Shows up to ten price levels of a stock's order book, each row pairing a bid with an offer.
 * processOrderBookPacket parses a message into rows for the adapter created in onCreate and keeps
 * the message in latestOrderBookMessage. onCreateView attaches the adapter and calls
 * processLatestMessage, which replays that message so a recreated view shows the last known book.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.OrderBookListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class FragmentOrderBook extends BaseFragment {
    ListView mListView;

    private OrderBookListAdapter mAdapter;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Null until the first message arrives; processLatestMessage skips the replay while it is
     * null.
     */
    private String latestOrderBookMessage = null;

    public static FragmentOrderBook newInstance() {
        return new FragmentOrderBook();
    }

    private List<ContactProfile> getDummy() {
        List<ContactProfile> objects = new ArrayList<>();
        return objects;
    }

    private void processLatestMessage() {
        try {
            if (latestOrderBookMessage != null) {
                processOrderBookPacket(latestOrderBookMessage);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new OrderBookListAdapter(getContext());
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_book, container, false);
        ButterKnife.bind(this, rootView);

        mListView.setAdapter(mAdapter);
        // The replay runs after the adapter is attached and rebuilds its rows from the stored
        // message. With no message yet, the list stays empty.
        processLatestMessage();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        System.out.println("Destroy Order Book");
    }

    public void processOrderBookPacket(String message) {
        try {
            latestOrderBookMessage = message;
            mAdapter.clearObjects();

            // The previous price stays 0 when " _p=" is missing or not a number, and bid and offer
            // colors are then judged against 0.
            double prevPrice = 0;
            try {
                prevPrice = Double.parseDouble(PayloadDecoder.extractValue(message, " _p="));
            } catch (Exception errorPrev) {
            }

            // Level i exists only while " _b" + i + "=" yields a non-empty value, so the first
            // missing bid ends the book. Offers deeper than the last bid are not shown: bids 0 to
            // 2 with offers 0 to 4 give three rows.
            for (int i = 0; i < 10; i++) {
                try {
                    String str = PayloadDecoder.extractValue(message, " _b" + i + "=");
                    if (str == null) {
                        break;
                    }
                    if (str.length() < 1) {
                        break;
                    }

                    ContactProfile profile = new ContactProfile();

                    try {
                        str = PayloadDecoder.extractValue(message, " _b" + i + "=");
                        if (str == null || str.length() < 2) {
                            profile.setWard("");
                            profile.setHeader("");
                        } else {
                            // A bid is "price|qty": " _b0=1250|300" sets Header to "1,250", Ward
                            // to "300" and Level to the color of 1250 against the previous price.
                            // A value under two characters, or one that fails to parse, leaves
                            // both texts empty.
                            String[] strValues = str.split("\\|");
                            double bidPrice = Double.parseDouble(strValues[0]);
                            double bidQty = Double.parseDouble(strValues[1]);
                            int bidColor = MarketData.getInstance().getPriceChangeColor(getResources(), bidPrice, prevPrice);

                            profile.setWard(priceFormat.format(bidQty));
                            profile.setHeader(priceFormat.format(bidPrice));
                            profile.setLevel(bidColor);
                        }
                    } catch (Exception errorBid) {
                        profile.setWard("");
                        profile.setHeader("");
                    }

                    try {
                        str = PayloadDecoder.extractValue(message, " _o" + i + "=");
                        if (str == null || str.length() < 2) {
                            profile.setKey("");
                            profile.setProvince("");
                        } else {
                            // Offers use the same "price|qty" form but store price in Key,
                            // quantity in Province and the color in Weight. A missing or bad offer
                            // leaves the row's bid side as it is.
                            String[] strValues = str.split("\\|");
                            double offerPrice = Double.parseDouble(strValues[0]);
                            double offerQty = Double.parseDouble(strValues[1]);
                            int offerColor = MarketData.getInstance().getPriceChangeColor(getResources(), offerPrice, prevPrice);

                            profile.setKey(priceFormat.format(offerPrice));
                            profile.setProvince(priceFormat.format(offerQty));
                            profile.setWeight(offerColor);
                        }
                    } catch (Exception errorOffer) {
                        profile.setKey("");
                        profile.setProvince("");
                    }
                    // Each row that passed the bid-key check is added, even when both sides ended
                    // up blank.
                    mAdapter.addItem(profile);
                } catch (Exception error2) {
                    // stop without refreshing the list
                    return;
                }
            }
            // Refreshed once after the loop. An exception that reaches the outermost handler is
            // dropped and skips this refresh.
            mAdapter.notifyDataSetChanged();
        } catch (Exception error) {
        }
    }
}
