/*
 * Shows two lists of world indices and currencies and updates their rows from incoming price
 * packets. onCreate builds both adapters with one placeholder row per code, and onCreateView
 * attaches them to the bound list views. processRegionalIndicesPacket reads the code from a packet
 * and finds the matching row in either list. It then writes the formatted previous close, last
 * price, change, percent change, colour, arrow icon and timestamp into that row, and refreshes
 * both lists. The adapters are created in onCreate, before any view exists, so they keep their
 * rows when the view is rebuilt.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.WorldIndexListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;

import model.ContactProfile;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FragmentWorldIndex extends BaseFragment {

    private WorldIndexListAdapter worldIndexListAdapter;
    private WorldIndexListAdapter currenciesListAdapter;
    /**
     * Grouped, with four decimals; for example, 1234.5 is shown as "1,234.5000". Every numeric row
     * value set below uses this format.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.0000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    ListView lvWorldIndices;
    ListView lvCurrencies;

    public static FragmentWorldIndex newInstance() {
        return new FragmentWorldIndex();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adapters are made here rather than in onCreateView, so their rows persist while only the
        // view is recreated.
        worldIndexListAdapter = new WorldIndexListAdapter(getContext());
        currenciesListAdapter = new WorldIndexListAdapter(getContext());

        worldIndexListAdapter.addObjects(getDummy());
        currenciesListAdapter.addObjects(getDummy1());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_world_index, container, false);
        ButterKnife.bind(this, view);

        lvWorldIndices.setAdapter(worldIndexListAdapter);
        lvCurrencies.setAdapter(currenciesListAdapter);

        return view;
    }

    /**
     * Adds one row per code in OrderSide.WORLD_INDICES, with the other three arguments empty.
     * Packet lookup later matches the packet's code against getFirstName of these rows.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> items = new ArrayList<>();
        for (int i=0;i< OrderSide.WORLD_INDICES.length; i++) {
            ContactProfile item = new ContactProfile(OrderSide.WORLD_INDICES[i],
                    "","",
                    "");
            items.add(item);
        }
        return items;
    }

    private List<ContactProfile> getDummy1() {
        List<ContactProfile> items = new ArrayList<>();
        for (int i=0;i< OrderSide.CURRENCIES.length; i++) {
            ContactProfile item = new ContactProfile(OrderSide.CURRENCIES[i],
                    "","",
                    "");
            items.add(item);
        }
        return items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound list fields, so they must not be used between this call and the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Reads fields from a raw packet using the keys " _c=", " _p=", " _l=" and " _t=". A packet
     * whose code matches no row is ignored.
     */
    public void processRegionalIndicesPacket(String msg){
        ContactProfile item = null;
        try {
            String code = PayloadDecoder.extractValue(msg, " _c=");
            int i=0;
            // Both lists are checked at the same position
            while (i < worldIndexListAdapter.objects.size()){
                ContactProfile found = worldIndexListAdapter.objects.get(i);
                if (code.equals(found.getFirstName())) {
                    item = found;
                    break;
                }
                else
                {
                    found = currenciesListAdapter.objects.get(i);
                    if (code.equals(found.getFirstName())) {
                        item = found;
                        break;
                    }
                }
                i++;
            }
        }
        catch (Exception e)
        {
        }
        if (item==null)
            return;
        // If the previous close cannot be parsed, or parses as zero, the value stored in the row's
        // note is used instead. For example, a note of "1,234.5000" has its commas stripped and
        // parses to 1234.5.
        double prevClose=0;
        try {
            String prevClosePrices = PayloadDecoder.extractValue(msg, " _p=");
            prevClose = Double.parseDouble(prevClosePrices);
            item.setNote(indexFormat.format(prevClose));
        }
        catch (Exception e)
        {
        }
        if (prevClose==0) {
            try {
                prevClose = Double.parseDouble(item.getNote().replaceAll(",", ""));
            } catch (Exception e) {

            }
        }
        try {
            String lastPrices = PayloadDecoder.extractValue(msg, " _l=");
            double close = Double.parseDouble(lastPrices);
            // A zero last price falls back to the previous close, so the row shows no change and
            // the unchanged icon.
            if (close==0)
                close=prevClose;
            double change = close-prevClose;
            // For example, with a previous close of 100 and a last price of 102, change is 2 and
            // the percent is 2.0. A zero previous close yields a percent of 0, avoiding division
            // by zero.
            double changePercent = prevClose == 0 ? 0 : (100 * change / prevClose);
            item.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), close, prevClose));
            item.setWard(indexFormat.format(close));
            item.setCity(indexFormat.format(close));
            item.setState(indexFormat.format(change));
            item.setCountry(indexFormat.format(changePercent));
            if (change > 0)
                item.setCost(R.mipmap.ic_triangle_up);
            else if (change < 0)
                item.setCost(R.mipmap.ic_triangle_down);
            else
                item.setCost(R.mipmap.ic_unchange);
        }catch (Exception e)
        {
            // A failure in the price step only prints the trace, so the timestamp step still runs.
            try {
                e.printStackTrace();
            }catch (Exception e1)
            {
                e1.printStackTrace();
                return;
            }
        }
        try {
            try {
                // The same timestamp string goes to both title and zip. A missing or failing
                // timestamp is ignored, and the lists are still refreshed.
                String timeStamp = PayloadDecoder.extractValue(msg, " _t=");
                item.setTitle(timeStamp);
                item.setZip(timeStamp);
            }catch (Exception e)
            {
            }
            // Both adapters are notified because the updated row may belong to either list.
            worldIndexListAdapter.notifyDataSetChanged();
            currenciesListAdapter.notifyDataSetChanged();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
