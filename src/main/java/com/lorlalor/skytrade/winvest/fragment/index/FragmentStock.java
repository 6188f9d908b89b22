/*
 * Shows a watch list of stock quotes as two side-by-side RecyclerViews, one for codes and one for
 * figures. Both are backed by the same stockList instance, so their rows line up by index. Codes
 * enter through addStockToQuote with zeroed fields. processQuotePacket then finds the entry for a
 * packet's _s code, writes parsed prices, volumes and colours into it, and notifies both adapters.
 * onCreate builds the adapters that onCreateView attaches, and the adapters outlive view
 * destruction, so the list survives while the views are rebuilt.
 */
package com.lorlalor.skytrade.winvest.fragment.index;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.CodeRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import app.ui.ScrollSync;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

public class FragmentStock extends BaseFragment {
    RecyclerView rvCode, rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    private CodeRecyclerAdapter codeRecyclerAdapter;
    private StockRecyclerAdapter stockRecyclerAdapter;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * From onCreate onward this list is shared with both adapters' objects field. Entries hold
     * quote figures as formatted strings in ContactProfile's fields.
     */
    private ArrayList<ContactProfile> stockList = new ArrayList<ContactProfile>();

    private List<ContactProfile> getDummy() {
        return stockList;
    }

    public static FragmentStock newInstance() {
        FragmentStock fragment = new FragmentStock();
        return fragment;
    }

    /**
     * Appends without checking for duplicates and without notifying the adapters, so the new row
     * shows on the next notify. Every numeric field starts as "0", which later parses as a zero
     * previous price.
     */
    public void addStockToQuote(String key) {
        try {
            ContactProfile contactProfile = new ContactProfile();
            contactProfile.setFirstName(key);
            contactProfile.setNote("0");
            contactProfile.setWard("0");
            contactProfile.setState("0");
            contactProfile.setCountry("0");
            contactProfile.setCategory("0");
            contactProfile.setSummary("0");
            contactProfile.setExtra("0");
            contactProfile.setKey("0");
            contactProfile.setProvince("0");
            contactProfile.setDistrict("0");
            contactProfile.setRegion("0");

            stockList.add(contactProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stockList is cleared before the adapter calls, so it still empties when the adapters are
     * null before onCreate and the catch fires.
     */
    public void clearList() {
        try {
            stockList.clear();
            codeRecyclerAdapter.clearObjects();
            stockRecyclerAdapter.clearObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, so a caller's changes show in both tables after their next notify.
     */
    public List<ContactProfile> getStockList() {
        return stockList;
    }

    public FragmentStock() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        codeRecyclerAdapter = new CodeRecyclerAdapter();
        stockRecyclerAdapter = new StockRecyclerAdapter();
        // The chained assignment makes the fragment and both adapters share one list object, which
        // is why appends to stockList reach both tables.
        stockRecyclerAdapter.objects = codeRecyclerAdapter.objects = stockList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_stock, container, false);
        ButterKnife.bind(this, rootView);

        // The arrows mark whether more content lies to either side. range is the farthest scroll
        // offset, the child's width minus the viewport's; for example, 1200 minus 800 gives 400.
        // The right arrow hides only when l equals range exactly.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                int range = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == range ? View.GONE : View.VISIBLE);
            }
        });

        // Setup any handles to view objects here
        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(stockRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        ScrollSync.syncScrolling(rvCode, rvContent);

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
    }

    /**
     * Does nothing and notifies nothing when no entry's code matches the packet's _s. Each later
     * field sits in its own try block, so a missing key or bad number skips only that field.
     */
    public void processQuotePacket(final String packet) {
        String skey;
        ContactProfile obj = null;
        ContactProfile objCopy = null;

        // without a stock code the lookup is skipped and the rest still runs
        lookup:
        {
            try {
                skey = PayloadDecoder.extractValue(packet, " _s=");
            } catch (Exception e) {
                break lookup;
            }

            try {
                // Both checks test the same element, so obj and objCopy both end as the first
                // entry whose code matches and point at one object. Entries with the same code
                // later in the list are never updated.
                for (int i = 0; i < stockList.size(); i++) {
                    ContactProfile cp = stockList.get(i);
                    if (skey.equals(cp.getFirstName()))
                        obj = cp;

                    cp = stockList.get(i);
                    if (skey.equals(cp.getFirstName())) {
                        objCopy = cp;

                        if (obj != null)
                            break;
                    }
                }

                // When _s itself cannot be extracted, this check is skipped and obj stays null.
                // Every setter block below then throws and is swallowed, so the call only notifies
                // the adapters.
                if (obj == null)
                    return;
            } catch (Exception e) {
            }
        }

        double prevPrice = 0;
        try {
            String sval = PayloadDecoder.extractValue(packet, " _p=");
            double pv = Double.parseDouble(sval);
            prevPrice = pv;
            obj.setNote(priceFormat.format(pv));   // prev
            objCopy.setNote(priceFormat.format(pv));   // prev
        } catch (Exception e) {
        }

        // fall back to the previous price already stored
        if (prevPrice == 0) {
            try {
                // The stored note carries grouping commas, such as "1,250", which parseDouble
                // rejects until they are stripped.
                prevPrice = Double.parseDouble(obj.getNote().replaceAll(",", ""));
            } catch (Exception e) {
            }
        }

        try {
            String sval = PayloadDecoder.extractValue(packet, " _l=");
            double priceVal = Double.parseDouble(sval);
            // A zero last price is replaced by the previous price, which gives zero change. For
            // example, prevPrice 1250 and _l 1275 give a change of 25, 2.00 percent, and the up
            // icon in cost.
            double last = (priceVal == 0 ? prevPrice : priceVal);
            double change = (last - prevPrice);
            double persenChange = prevPrice == 0 ? 0 : (change * 100) / prevPrice;
            int color = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);

            obj.setLevel(color);
            obj.setWard(priceFormat.format(last));   // value
            obj.setState(priceFormat.format(change));   // change
            obj.setCountry(persenFormat.format(persenChange));   // percent change

            objCopy.setLevel(color);
            objCopy.setWard(priceFormat.format(last));   // value
            objCopy.setState(priceFormat.format(change));   // change
            objCopy.setCountry(persenFormat.format(persenChange));   // percent change

            obj.setCost(change > 0 ? R.mipmap.ic_triangle_up : (change < 0 ? R.mipmap.ic_triangle_down : R.mipmap.ic_unchange));
        } catch (Exception e) {
        }

        try {
            String aValue = PayloadDecoder.extractValue(packet, " _i=");
            String values[] = aValue.split("\\|");
            // Part 1 of _i is volume, divided by 100 into lots (250000 gives 2,500). Part 2 is
            // value, divided by a million (3187500000 gives 3,187.50).
            double volumeLot = Double.parseDouble(values[1]) / 100;
            double valueRp = Double.parseDouble(values[2]) / 1000000;

            obj.setKey(priceFormat.format(volumeLot));   // volume (lot)
            obj.setProvince(persenFormat.format(valueRp));  // value (juta)

            if(objCopy != null) {
                objCopy.setKey(priceFormat.format(volumeLot));   // volume
                objCopy.setProvince(persenFormat.format(valueRp));  // value
            }
        } catch (Exception e) {
        }

        try {
            double openp = Double.parseDouble(PayloadDecoder.extractValue(packet, " _op="));
            obj.setCategory(priceFormat.format(openp));  // open
            objCopy.setCategory(priceFormat.format(openp));  // open
            // rank, maxLength and weight hold the colours of open, high and low, each compared
            // against the previous price.
            obj.setRank(MarketData.getInstance().getPriceChangeColor(getResources(), openp, prevPrice));
        } catch (Exception e) {
        }

        try {
            double highp = Double.parseDouble(PayloadDecoder.extractValue(packet, " _hi="));
            obj.setSummary(priceFormat.format(highp));  // high
            objCopy.setSummary(priceFormat.format(highp));  // high
            obj.setMaxLength(MarketData.getInstance().getPriceChangeColor(getResources(), highp, prevPrice));
        } catch (Exception e) {
        }

        try {
            double lowp = Double.parseDouble(PayloadDecoder.extractValue(packet, " _lo="));
            obj.setExtra(priceFormat.format(lowp));  // low
            objCopy.setExtra(priceFormat.format(lowp));  // low
            obj.setWeight(MarketData.getInstance().getPriceChangeColor(getResources(), lowp, prevPrice));
        } catch (Exception e) {
        }

        try {
            String aValue = PayloadDecoder.extractValue(packet, " _bb=");
            String values[] = aValue.split("\\|");
            double bbPrice = Double.parseDouble(values[0]);
            // The volume part is parsed before the price is stored, so a _bb value without a
            // second part leaves district unchanged. _bo and region below behave the same way.
            long bbVol = Long.parseLong(values[1]);
            obj.setDistrict(priceFormat.format(bbPrice));
        } catch (Exception e) {e.printStackTrace();
        }
        try {
            String aValue = PayloadDecoder.extractValue(packet, " _bo=");
            String values[] = aValue.split("\\|");
            double boPrice = Double.parseDouble(values[0]);
            long boVol = Long.parseLong(values[1]);
            obj.setRegion(priceFormat.format(boPrice));
        } catch (Exception e) {e.printStackTrace();
        }

        try {
            // Both adapters read the same list, so each must be told of the change.
            codeRecyclerAdapter.notifyDataSetChanged();
            stockRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
