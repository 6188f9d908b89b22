/*
 * Shows a side menu that lists stock rows for one chosen group: a "Recent Stock View" group built
 * from stored recent items, followed by the stored watchlists. adjustItem rebuilds the groups and
 * spinner titles from PrefStore and fills the list adapter with the group at selectedIndex; it
 * runs in onCreate and again in onResume. Picking another spinner entry unsubscribes the rows
 * shown, swaps in the new group and subscribes its rows, skipping the default stock code.
 * processQuotePacket matches an incoming quote to a row by stock code and rewrites that row's
 * price, change, percent and color; a row click hands the profile to the stock price fragment.
 */
package com.lorlalor.skytrade.winvest.fragment;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockPrice;

import storage.PrefStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.trading.ConnectionListener;

public class FragmentRightMenu extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Set by the view binder, so these are null before onCreateView and after onDestroyView.
     */
    TextView fieldRecent;
    ListView mListView;
    Spinner spinner1;
    /**
     * Index into stockViews of the group shown; index 0 is always the recent group built in
     * adjustItem.
     */
    private int selectedIndex;

    private StockViewListAdapter mAdapter;
    private CustomSpinnerAdapter adapter1;

    /**
     * Previous price per row position of mAdapter, the base for change and percent; replaced when
     * a group is chosen and grown in processQuotePacket.
     */
    private double[] prevPrice;
    private List<Watchlist> stockViews;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Prices and changes show grouping and no decimals, e.g. 12345.6 is shown as 12,346.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Titles in the same order as stockViews, so a spinner position is also an index into
     * stockViews.
     */
    private String[] itemArray;

    public static FragmentRightMenu newInstance() {
        return new FragmentRightMenu();
    }

    public FragmentRightMenu() {
        // Required empty public constructor
    }

    public void adjustItem() {
        stockViews = new ArrayList<>();

        // A missing key is read as an empty list, so an empty store still yields the recent group.
        List<ContactProfile> items1 = (List<ContactProfile>) PrefStore.get("recent_stock_view");
        if (items1 == null) {
            items1 = new ArrayList<>();
        }
        stockViews.add(new Watchlist(0, "Recent Stock View", items1));

        List<Watchlist> items2 = (List<Watchlist>) PrefStore.get("watchlist");
        if (items2 == null) {
            items2 = new ArrayList<>();
        }
        stockViews.addAll(items2);

        // Spinner titles are rebuilt on every call so they match the reloaded groups.
        itemArray = new String[stockViews.size()];
        for (int i = 0; i < itemArray.length; i++) {
            itemArray[i] = stockViews.get(i).getTitle();
        }

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, itemArray);
        // mAdapter must exist before this runs; onCreate creates it first.
        mAdapter.clearObjects();
        mAdapter.addObjects(stockViews.get(selectedIndex).getItems());
        // fieldRecent stays null until the view is bound, as on the call from onCreate, so the
        // spinner is only refreshed once views exist while the list adapter is filled either way.
        if (fieldRecent == null) ;
        else {
            fieldRecent.setText(stockViews.get(selectedIndex).getTitle());
            spinner1.setAdapter(adapter1);
            spinner1.setSelection(selectedIndex);
        }
    }

    /**
     * Subscribes quotes for every row shown through the client's shared listener, leaving out the
     * default stock code; any exception stops the loop and is only printed.
     */
    public void doRegisterRecentViewStock() {
        try {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                ContactProfile profile = mAdapter.getItem(i);
                String stockCode = profile.getFirstName();
                if (stockCode.equals(MarketData.getInstance().getDefaultStockCode())) ;
                else {
                    ConnectionListener listener = TradeClient.getInstance().getListener();
                    TradeClient.getInstance().subscribeQt(stockCode, listener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run on the rows still shown, before the adapter contents change, so it mirrors the
     * subscriptions made by doRegisterRecentViewStock.
     */
    public void doUnregisterRecentViewStock() {
        try {
            int count = mAdapter.getCount();
            for (int i = 0; i < count; i++) {
                ContactProfile profile = mAdapter.getItem(i);
                String stockCode = profile.getFirstName();
                if (stockCode.equals(MarketData.getInstance().getDefaultStockCode())) ;
                else {
                    ConnectionListener listener = TradeClient.getInstance().getListener();
                    TradeClient.getInstance().unsubscribeQt(stockCode, listener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedIndex = 0;

        mAdapter = new StockViewListAdapter(getContext());
        adjustItem();

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, itemArray);

        // Starting size only; processQuotePacket grows the array when a matched row index is past
        // its end.
        prevPrice = new double[10];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_right_menu, container, false);
        ButterKnife.bind(this, v);

        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only an actual change of group re-subscribes; choosing the same entry again just
                // refreshes the highlight and title.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    doUnregisterRecentViewStock();
                    Watchlist watchlist = stockViews.get(position);
                    if (watchlist != null) {
                        mAdapter.clearObjects();
                        mAdapter.addObjects(stockViews.get(position).getItems());
                        // Old prices belong to the previous rows, so a zeroed array sized to the
                        // new rows replaces them.
                        prevPrice = new double[mAdapter.getCount()];
                        doRegisterRecentViewStock();
                    }
                }
                adapter1.setSelectedPos(position);
                fieldRecent.setText(itemArray[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Tapping the title opens the spinner's dropdown.
        fieldRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner1.performClick();
            }
        });

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If the fragment in frame_content is absent or not a FragmentStockPrice, the exception is
        // printed and the activity's toggle still runs.
        ContactProfile person = (ContactProfile) mListView.getItemAtPosition(position);
        if (person == null) ;
        else {
            try {
                FragmentStockPrice fragment = (FragmentStockPrice) mFragmentManager.findFragmentById(R.id.frame_content);
                fragment.adjustDataFromRightMenu(person);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((BaseActivity) getActivity()).toggle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the groups on each resume so changes saved to PrefStore elsewhere show up;
        // selectedIndex is kept.
        adjustItem();
    }

    /**
     * Reads the fields marked " _s=" as the stock code, " _p=" as the previous price and " _l=" as
     * the last price.
     */
    public void processQuotePacket(String dataPacket) {
        String stockCode = null;
        ContactProfile profile = null;
        int idx = -1;

        try {
            stockCode = PayloadDecoder.extractValue(dataPacket, " _s=");
        } catch (Exception e) {
            // error
        }

        try {
            int count = mAdapter.getCount();
            // Linear search by stock code; the first match wins, so duplicate codes update only
            // the first row.
            for (int i = 0; i < count; i++) {
                ContactProfile profileFind = mAdapter.getItem(i);
                String stockCodeFromTable = profileFind.getFirstName();
                if (stockCodeFromTable.equals(stockCode)) {
                    idx = i;
                    profile = profileFind;
                    break;
                }
            }
        } catch (Exception e) {
            // error
        }

        // A packet with no code, or for a stock not in the current group, changes nothing.
        if (stockCode == null) {
            return;
        }

        if (profile == null) {
            return;
        }

        // Grows the array so idx is valid, e.g. 10 slots and a match at row 12 give max(13, count)
        // slots.
        if (idx >= prevPrice.length) {
            prevPrice = Arrays.copyOf(prevPrice, Math.max(idx + 1, mAdapter.getCount()));
        }

        try {
            // If " _p=" is missing or not numeric, the previous price stored from an earlier
            // packet stays in use.
            double prev = Double.parseDouble(PayloadDecoder.extractValue(dataPacket, " _p="));
            prevPrice[idx] = prev;
            profile.setNote(priceFormat.format(prev));
        } catch (Exception e) {
            // error
        }

        try {
            double last = Double.parseDouble(PayloadDecoder.extractValue(dataPacket, " _l="));
            // A zero last price is replaced by the previous price, so change and percent come out
            // as 0.
            if (last == 0.0) {
                last = prevPrice[idx];
            }

            int backgroundColor = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice[idx]);
            profile.setCity(priceFormat.format(last));
            profile.setLevel(backgroundColor);

            double change = last - prevPrice[idx];
            profile.setState(priceFormat.format(change));
            // Example: previous 1000 and last 1025 give change 25 and 2.5 percent, shown as
            // "2.50%"; a previous price of 0 gives 0 instead of dividing by zero.
            double persen = prevPrice[idx] == 0 ? 0 : 100.0 * change / prevPrice[idx];
            profile.setCountry(persenFormat.format(persen) + "%");
        } catch (Exception e) {
            // error
        }

        try {
            // Redraws the list so the rewritten rows appear.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
