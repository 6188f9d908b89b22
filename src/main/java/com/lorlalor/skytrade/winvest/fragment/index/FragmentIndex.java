/*
 * Shows a market index as a panel of figures plus a short running list of its recent values, fed
 * by text packets passed to processIndicesPacket. Each packet is searched for keyed fields through
 * PayloadDecoder. Every parsed field is stored in an instance field first and only then written to
 * its view, so the stored values outlive the views. doPrice redraws the panel from those stored
 * values, and onResume calls it once any packet has been seen, which restores the figures after
 * the view is rebuilt. The list rows live in a StockListAdapter created in onCreate and attached
 * to the ListView in onCreateView.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.StockListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class FragmentIndex extends BaseFragment {

    ListView mListView;

    TextView txtStockUp;
    TextView txtStockNoTrans;
    TextView txtStockDown;
    TextView txtStockUnchg;
    TextView txtStockOpen;
    TextView txtStockHigh;
    TextView txtStockLow;
    TextView txtStockPrev;
    TextView txtStockVolume;
    TextView txtStockValue;

    private StockListAdapter mAdapter;

    private String lastPacket = null;

    /**
     * Index levels get three decimals with grouping, so 7070.5 becomes 7,070.500. priceFormat
     * drops decimals (1234567 becomes 1,234,567), and persenFormat keeps two.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * These hold the latest values parsed from packets. prevPrice is the reference that open,
     * high, low and each list entry's change are compared against, and it stays 0 until a packet
     * carries a positive _p.
     */
    private double prevPrice = 0;
    private double open = 0;
    private double last = 0;
    private double high = 0;
    private double low = 0;
    private long volume = 0;
    private double value = 0;

    private int up = 0;
    private int down = 0;
    private int unchg = 0;
    private int untrade = 0;
    private int suspend = 0;

    /**
     * Starts the adapter with an empty list, so rows appear only as packets arrive.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> countryList = new ArrayList<ContactProfile>();
        return countryList;
    }

    public static FragmentIndex newInstance() {
        FragmentIndex fragment = new FragmentIndex();
        return fragment;
    }

    /**
     * The catch covers a call made before onCreate, while mAdapter is still null.
     */
    public void clearList() {
        try {
            mAdapter.clearObjects();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the panel from the stored fields only and does not touch the list. Value is shown
     * in billions, so 2,340,000,000 becomes 2.34. The catch absorbs calls made while the views are
     * unbound and null.
     */
    public void doPrice() {
        try {
            txtStockPrev.setText("" + indexFormat.format(prevPrice));

            txtStockOpen.setText("" + indexFormat.format(open));
            txtStockOpen.setTextColor(MarketData.getInstance().getPriceChangeColor(getResources(), open, prevPrice));

            txtStockHigh.setText("" + indexFormat.format(high));
            txtStockHigh.setTextColor(MarketData.getInstance().getPriceChangeColor(getResources(), high, prevPrice));

            txtStockLow.setText("" + indexFormat.format(low));
            txtStockLow.setTextColor(MarketData.getInstance().getPriceChangeColor(getResources(), low, prevPrice));

            txtStockUp.setText("" + priceFormat.format(up));
            txtStockDown.setText("" + priceFormat.format(down));
            txtStockUnchg.setText("" + priceFormat.format(unchg));
            txtStockNoTrans.setText("" + priceFormat.format(untrade));

            txtStockVolume.setText("" + priceFormat.format(volume));
            txtStockValue.setText("" + persenFormat.format((value / 1000000000)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FragmentIndex() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAdapter = new StockListAdapter(getContext());
        List<ContactProfile> list = getDummy();
        mAdapter.addObjects(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_index, container, false);
        ButterKnife.bind(this, rootView);

        // Setup any handles to view objects here
        mListView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // lastPacket serves only as a marker that the stored fields hold packet data.
        if(lastPacket != null)
            doPrice();
    }

    /**
     * Each field sits in its own try block, so a missing key or bad number skips just that field.
     * The _p block runs first so that the colours and list change below use this packet's previous
     * price. _to runs before _l so that a new list entry carries this packet's volume. When the
     * views are unbound, the setText calls throw and are swallowed, but the fields are already
     * assigned.
     */
    public void processIndicesPacket(final String packet) {
        try {
            lastPacket = packet;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            double pv = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
            if(pv > 0) {
                prevPrice = pv;
                txtStockPrev.setText("" + indexFormat.format(prevPrice));
            }
        } catch (Exception e) {}

        try {
            String aValue = PayloadDecoder.extractValue(packet, " _to=");
            // _to holds pipe-separated parts: index 1 is read as volume, index 2 as value, and
            // index 0 is not read.
            String values[] = aValue.split("\\|");
            volume = (long) Long.parseLong(values[1]);
            value = Double.parseDouble(values[2]);

            txtStockVolume.setText("" + priceFormat.format(volume));
            txtStockValue.setText("" + persenFormat.format((value / 1000000000)));
        } catch (Exception e) {}

        try {
            open = Double.parseDouble(PayloadDecoder.extractValue(packet, " _o="));
            txtStockOpen.setText("" + indexFormat.format(open));
            txtStockOpen.setTextColor(MarketData.getInstance().getPriceChangeColor(getResources(), open, prevPrice));
        } catch (Exception e) {}

        try {
            double nV = Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
            String cName = PayloadDecoder.extractValue(packet, " _t=");
            double cChange = nV - prevPrice;
            // A zero prevPrice yields 0 percent rather than a division by zero. For example,
            // prevPrice 7000 and _l 7070 give a change of 70.00 and 1.00 percent.
            double cPercent = prevPrice == 0 ? 0 : (cChange * 100) / prevPrice;

            ContactProfile contactProfile = new ContactProfile();
            contactProfile.setEmail(cName);
            contactProfile.setProvince(indexFormat.format(nV));   // value
            contactProfile.setState(persenFormat.format(cChange));   // change
            contactProfile.setCountry(persenFormat.format(cPercent));   // percent change
            contactProfile.setKey(priceFormat.format(volume));   // volume
            // Level holds the change scaled by 1000 and truncated, so a change of 70 becomes
            // 70000.
            contactProfile.setLevel((int)(cChange * 1000));

            // Once the list is past ten entries, the oldest entry is dropped before the newest
            // goes to the top, so it holds at most 11.
            if(mAdapter.objects.size() > 10)
                mAdapter.objects.remove(mAdapter.objects.size() - 1);
            mAdapter.objects.add(0, contactProfile);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {}

        try {
            high = Double.parseDouble(PayloadDecoder.extractValue(packet, " _hi="));
            txtStockHigh.setText("" + indexFormat.format(high));
            txtStockHigh.setTextColor(MarketData.getInstance().getPriceChangeColor(getResources(), high, prevPrice));
        } catch (Exception e) {}

        try {
            low = Double.parseDouble(PayloadDecoder.extractValue(packet, " _lo="));
            txtStockLow.setText("" + indexFormat.format(low));
            txtStockLow.setTextColor(MarketData.getInstance().getPriceChangeColor(getResources(), low, prevPrice));
        } catch (Exception e) {}

        try {
            String aValue = PayloadDecoder.extractValue(packet, " _i=");
            // _i carries five pipe-separated counts in the order up, down, unchanged, untraded,
            // suspended. With fewer parts, the fields before the gap are still assigned, but the
            // views are not refreshed until doPrice runs.
            String values[] = aValue.split("\\|");
            up = (int) Integer.parseInt(values[0]);
            down = (int) Integer.parseInt(values[1]);
            unchg = (int) Integer.parseInt(values[2]);
            untrade = (int) Integer.parseInt(values[3]);
            suspend = (int) Integer.parseInt(values[4]);

            txtStockUp.setText("" + priceFormat.format(up));
            txtStockDown.setText("" + priceFormat.format(down));
            txtStockUnchg.setText("" + priceFormat.format(unchg));
            txtStockNoTrans.setText("" + priceFormat.format(untrade));
        } catch (Exception e) {}
    }
}
