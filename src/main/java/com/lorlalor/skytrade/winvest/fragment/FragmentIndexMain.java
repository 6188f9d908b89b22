/*
 * Shows a market-index screen. A header gives the selected index's last value, previous value,
 * change, percent change and volume, a search field picks the index from a dialog, and five tabs
 * swap child fragments into R.id.frame_index. The fragment registers with the TradeClient
 * singleton as listener and subscribes to feeds. receivedPacket posts each incoming packet to the
 * handler, which routes it by tag either to the header update or to the child fragment owning that
 * data. adjustPage decides on each tab change which feeds stay subscribed, and the text in
 * fieldSearch is the shared key that chooses which index is subscribed, charted and shown.
 */
package com.lorlalor.skytrade.winvest.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.IndexCodeListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.index.FragmentChart;
import com.lorlalor.skytrade.winvest.fragment.index.FragmentDaily;
import com.lorlalor.skytrade.winvest.fragment.index.FragmentIndex;
import com.lorlalor.skytrade.winvest.fragment.index.FragmentStock;
import com.lorlalor.skytrade.winvest.fragment.index.FragmentWorldIndex;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import android.support.v4.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.NamedItem;

import app.trading.CodeMatcher;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.StockInfo;
import app.trading.TradeClient;

public class FragmentIndexMain extends BaseFragment implements View.OnClickListener, ConnectionListener {

    /**
     * Bundle key for the flag passed by newInstance and read back in onCreate; keeping it in the
     * arguments keeps the flag when the system recreates the fragment.
     */
    private static final String ARG_WORLD_INDEX = "arg_world_index";

    /**
     * Tab positions used by adjustPage to pick the child fragment and the feeds; the tab listener
     * compares against the literal 4, which is WORLD_INDEX.
     */
    private static final int INDEX = 0;
    private static final int DAILY = 1;
    private static final int CHART = 2;
    private static final int STOCK = 3;
    private static final int WORLD_INDEX = 4;

    /**
     * View fields are set by the generated binder in ButterKnife.bind and nulled in onDestroyView,
     * so they may be touched only while the view exists.
     */
    TabLayout tabMain;

    LinearLayout btnRefresh;

    TextView fieldSearch;

    TextView txtIndex;

    TextView txtIndexChg;

    TextView txtIndexChgPersen;

    TextView txtIndexPrev;

    TextView txtIndexVolume;

    TextView txtTitle;

    /**
     * Child fragments are created once in onCreate and reused whenever adjustPage swaps one in, so
     * their lists survive tab changes and view recreation.
     */
    private FragmentIndex fragmentIndex;
    private FragmentDaily fragmentDaily;
    private FragmentChart fragmentChart;
    private FragmentStock fragmentStock;
    private FragmentWorldIndex fragmentWorldIndex;

    private String latestChartPacket = null;
    /**
     * Position of the tab whose fragment is attached, or -1 for none; the -1 set in onCreate and
     * onDestroyView makes the next adjustPage call attach a page and redo subscriptions even for
     * the same position.
     */
    private int currentTab;

    /**
     * Index names offered in the search dialog, built once in onCreate from MarketData.
     */
    private List<NamedItem> items;
    private MaterialDialog dialogIndex;

    private String[] tabArray;

    /**
     * indexFormat gives three decimals with grouping, so 6030 shows as 6,030.000; persenFormat
     * gives two decimals and priceFormat whole numbers for the volume.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Index code subscribed by the last doRegisterCurrentStock call, held apart from fieldSearch
     * so the old code can still be unsubscribed after the field text has changed.
     */
    private String currentIndices = "XXX";
    /**
     * prevPrice holds the last positive previous value seen in an index packet and last the latest
     * value; both start at 0.
     */
    private double prevPrice = 0;
    private double last = 0;

    private boolean worldIndex;

    /**
     * Creates the fragment with the world-index flag in its arguments; when the flag is true the
     * screen opens on the WORLD_INDEX tab.
     */
    public static FragmentIndexMain newInstance(boolean worldIndex) {
        FragmentIndexMain instance = new FragmentIndexMain();
        Bundle args = new Bundle();
        args.putBoolean(ARG_WORLD_INDEX, worldIndex);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_main,container,false);
        ButterKnife.bind(this,view);

        // setupTabPager adds the tabs and selects the first before the listener is attached, so
        // that first selection never reaches adjustPage.
        if (tabMain != null){
            setupTabPager();
            tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    adjustPage(tab.getPosition());

                    // Only the WORLD_INDEX tab shows the title in place of the index search field.
                    if(tab.getPosition() ==4){
                        txtTitle.setVisibility(View.VISIBLE);
                        fieldSearch.setVisibility(View.GONE);
                    }else{
                        txtTitle.setVisibility(View.GONE);
                        fieldSearch.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
        // The first page is attached directly. When worldIndex is true, the select() that follows
        // fires the listener; its adjustPage call does nothing because currentTab is already 4,
        // but it still swaps the title and search field visibility.
        adjustPage(worldIndex ? WORLD_INDEX : INDEX);

        if(worldIndex)
            tabMain.getTabAt(WORLD_INDEX).select();


        fieldSearch.setOnClickListener(this);

        // Runs after binding because doRegisterCurrentStock reads fieldSearch.
        initializeScreen();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // destroyScreen needs the stock fragment's list and currentIndices to unsubscribe;
        // currentTab is reset so a recreated view attaches its page again.
        destroyScreen();
        currentTab = -1;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.field_search){
            showDialogIndex();
        }
    }

    /**
     * Builds a new dialog on each click, listing items. Choosing an entry writes its name into
     * fieldSearch before doChangeStock, which reads that text to resubscribe. The dialog closes on
     * any row click, even when the row yields no item, and on cancel.
     */
    private void showDialogIndex() {
        dialogIndex = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_index_code,true)
                .build();

        final IndexCodeListAdapter mAdapter = new IndexCodeListAdapter(getContext());
        mAdapter.addObjects(items);

        final ListView lvIndex = (ListView) dialogIndex.findViewById(R.id.lv_index_code);
        lvIndex.setAdapter(mAdapter);
        lvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                NamedItem itemIndex = (NamedItem) lvIndex.getItemAtPosition(position);
                if (itemIndex != null) {
                    fieldSearch.setText(itemIndex.getItemName());
                    mAdapter.setItem(position);
                    doChangeStock();
                }

                dialogIndex.dismiss();
            }
        });

        Button btnCancel = (Button) dialogIndex.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogIndex.dismiss();
            }
        });

        if (!dialogIndex.isShowing()) {
            dialogIndex.show();
        }
    }

    public void doAction(int action) {

    }

    public void doShowTimer(String strVal) {

    }

    /**
     * Runs once per instance before onCreateView: reads the flag, loads the tab titles and creates
     * the child fragments and the index list that the view code depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null){
            worldIndex = args.getBoolean(ARG_WORLD_INDEX);
        }

        currentTab = -1;
        tabArray = getResources().getStringArray(R.array.tab_index_main);

        fragmentIndex = FragmentIndex.newInstance();
        fragmentDaily = FragmentDaily.newInstance();
        fragmentChart = FragmentChart.newInstance();
        fragmentStock = FragmentStock.newInstance();
        fragmentWorldIndex = FragmentWorldIndex.newInstance();

        items = getList();
    }

    /**
     * Turns the MarketData messages collection into dialog items, leaving out COMPOSITE and MNC36.
     * Because ids come from the unfiltered position, skipped entries leave gaps: for A, COMPOSITE,
     * B the items are (0, A) and (2, B).
     */
    private List<NamedItem> getList() {
        List<NamedItem> param = new ArrayList<NamedItem>();

        Object[] col = MarketData.getInstance().messages.toArray();
        for (int i = 0; i < col.length; i++) {
            String key = (String) col[i];
            // the item id is the position in the source collection
            if (!key.equals("COMPOSITE") && !key.equals("MNC36"))
                param.add(new NamedItem(i, key));
        }

        return param;
    }

    /**
     * Rebuilds the tabs from tabArray, one per entry in order; removing old tabs first keeps a
     * recreated view from duplicating them, and only the first tab is added selected.
     */
    private void setupTabPager() {
        tabMain.removeAllTabs();
        for(int i=0;i<tabArray.length;i++){
            TabLayout.Tab tab = tabMain.newTab();
            if(i==0){
                tabMain.addTab(tab.setText(tabArray[i]),true);
            }else{
                tabMain.addTab(tab.setText(tabArray[i]));
            }
        }
    }

    /**
     * Does nothing when pos is already current. Otherwise it replaces the content of
     * R.id.frame_index with the child fragment for pos, then changes the subscriptions. The
     * fragment transaction commits asynchronously, so the child's view may not exist yet while
     * subscriptions change.
     */
    private void adjustPage(int pos) {
        if (currentTab != pos) {
            currentTab = pos;
            BaseFragment fragment = null;

            if (currentTab == INDEX) {
                fragment = fragmentIndex;
            } else if (currentTab == DAILY) {
                fragment = fragmentDaily;
            } else if (currentTab == CHART) {
                fragment = fragmentChart;
            } else if (currentTab == STOCK) {
                fragment = fragmentStock;
            } else if(currentTab == WORLD_INDEX){
                fragment = fragmentWorldIndex;
            }

            mFragmentManager.beginTransaction().replace(R.id.frame_index, fragment).commit();

            // The subscription rules per tab are as follows. STOCK drops the foreign feeds and
            // reloads the constituent quotes. WORLD_INDEX drops the quotes and subscribes all
            // foreign indexes. Every other tab drops both; CHART also requests a chart and DAILY
            // the daily history of the index shown in the search field.
            if (currentTab == STOCK) {
                unregisterAllForeign();
                loadIndicesStock();
            } else if(currentTab == WORLD_INDEX) {
                unregisterAllStock();
                registerAllForeign();
            } else {
                unregisterAll();

                if (currentTab == CHART) {
                    // The chart and daily requests use the index in the search field at the moment
                    // the tab opens.
                    String indices = fieldSearch.getText().toString();
                    TradeClient.getInstance().requestLoadChart(this, indices);
                } else if (currentTab == DAILY) {
                    TradeClient.getInstance().subscribeHps(fieldSearch.getText().toString(), this);
                }
            }
        }
    }

    /**
     * Quote subscriptions are dropped while fragmentStock still holds the old list, because
     * unregisterAllStock reads the codes from it; clearing first would leave those codes
     * subscribed. COMPOSITE loads no constituents.
     */
    private void loadIndicesStock() {
        try {
            unregisterAllStock();
            fragmentStock.clearList();

            String indexCode = fieldSearch.getText().toString();

            if (!indexCode.equals("COMPOSITE"))
                loadOthersIndices(indexCode);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the fragment's list and the quote subscriptions in step, since unregisterAllStock
     * later finds the codes to drop through that list.
     */
    private void addStockToQuote(String stockCode) {
        try {
            fragmentStock.addStockToQuote(stockCode);
            TradeClient.getInstance().subscribeQt(stockCode, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops the quote and foreign feeds, then both index subscriptions and the chart listener, and
     * finally calls onClosed and sets the client's listener to null, undoing the setListener call
     * in initializeScreen.
     */
    private void destroyScreen() {
        try {
            unregisterAll();

            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().unsubscribeIn(currentIndices, this);
            TradeClient.getInstance().removeLoadChartListener(this);
            TradeClient.getInstance().onClosed();
            TradeClient.getInstance().setListener(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records the field text as currentIndices, then subscribes its index feed and requests a
     * chart for it.
     */
    private void doRegisterCurrentStock() {
        try {
            currentIndices = fieldSearch.getText().toString();
            TradeClient.getInstance().subscribeIn(currentIndices, this);
            TradeClient.getInstance().requestLoadChart(this, currentIndices);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses currentIndices rather than the field text, so it unsubscribes the code registered
     * before, then empties the index fragment's list.
     */
    private void doUnregisterCurrentStock() {
        try {
            TradeClient.getInstance().unsubscribeIn(currentIndices, this);
            fragmentIndex.clearList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subscribes quotes for each stock in MarketData whose sectorCode passes the CodeMatcher test;
     * the load methods below repeat this pattern with a different test.
     */
    private void loadDbxIndices() {
        try {
            for (StockInfo stock : MarketData.getInstance().stocks.values()) {
                if (CodeMatcher.hasTypeTwoSuffix(stock.sectorCode))
                    addStockToQuote(stock.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadMbxIndices() {
        try {
            for (StockInfo stock : MarketData.getInstance().stocks.values()) {
                if (CodeMatcher.hasTypeOneSuffix(stock.sectorCode))
                    addStockToQuote(stock.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadManufacturIndices() {
        try {
            for (StockInfo stock : MarketData.getInstance().stocks.values()) {
                if (CodeMatcher.isCategoryThreeToFive(stock.sectorCode))
                    addStockToQuote(stock.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadBisnis27Indices() {
        try {
            for (StockInfo stock : MarketData.getInstance().stocks.values()) {
                if (CodeMatcher.matchesFourthGroup(stock.sectorCode))
                    addStockToQuote(stock.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadJiiIndices() {
        try {
            for (StockInfo stock : MarketData.getInstance().stocks.values()) {
                if (CodeMatcher.matchesFirstGroup(stock.sectorCode))
                    addStockToQuote(stock.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadKompas100Indices() {
        try {
            for (StockInfo stock : MarketData.getInstance().stocks.values()) {
                if (CodeMatcher.matchesThirdGroup(stock.sectorCode))
                    addStockToQuote(stock.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadLq45Indices() {
        try {
            for (StockInfo stock : MarketData.getInstance().stocks.values()) {
                if (CodeMatcher.matchesSecondGroup(stock.sectorCode))
                    addStockToQuote(stock.code);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Works in two passes. The first takes every stock whose sector name equals sectorIndex, and
     * errors for a single stock are skipped so one entry can't end the loop. Only when nothing
     * matched does it fall back to stocks for which checkPermission accepts the code with this
     * index.
     */
    private void loadOthersIndices(String sectorIndex) {
        try {
            // check if sector code is matching
            boolean found = false;
            for (StockInfo stock : MarketData.getInstance().stocks.values())
                try {
                    String classType = MarketData.getInstance().getSectorName(stock.code);

                    if (classType.equals(sectorIndex)) {
                        addStockToQuote(stock.code);
                        found = true;
                    }
                } catch (Exception ex) {

                }

            if (!found) {
                for (StockInfo info : MarketData.getInstance().stocks.values()) {
                    if (MarketData.getInstance().checkPermission(info.code, sectorIndex)){
                        addStockToQuote(info.code);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subscribes every code in both foreign index arrays; unregisterAllForeign walks the same two
     * arrays.
     */
    private void registerAllForeign() {
        try {
            System.out.println("Register All Foreign");

            for (int i = 0; i < OrderSide.foreignIndexes.length; i++) {
                TradeClient.getInstance().subscribeRi(OrderSide.foreignIndexes[i], this);
            }

            for (int i = 0; i < OrderSide.foreignIndexesExtra.length; i++) {
                TradeClient.getInstance().subscribeRi(OrderSide.foreignIndexesExtra[i], this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void unregisterAllForeign() {
        try {
            for (int i = 0; i < OrderSide.foreignIndexes.length; i++)
                TradeClient.getInstance().unsubscribeRi(OrderSide.foreignIndexes[i], this);

            for (int i = 0; i < OrderSide.foreignIndexesExtra.length; i++)
                TradeClient.getInstance().unsubscribeRi(OrderSide.foreignIndexesExtra[i], this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Order matters: unsubscribing first still uses the old currentIndices, before
     * doRegisterCurrentStock replaces it with the newly chosen field text.
     */
    private void doChangeStock() {
        try {
            doUnregisterCurrentStock();
            doRegisterCurrentStock();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doStockList() {

    }

    /**
     * Sets this fragment as the client's listener, subscribes COMPOSITE, whose packets
     * processIndicesPacket hands to ActMain, and then subscribes the index in the search field.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);

            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
            doRegisterCurrentStock();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Detaches from chart loading once a reply arrives, keeps the payload and hands it to the
     * chart fragment.
     */
    private void processChartPacket(String payload) {
        try {
            TradeClient.getInstance().removeLoadChartListener(this);

            latestChartPacket = payload;
            fragmentChart.processChartPacket(payload);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void processChartMinutePacket(String payload) {

    }

    /**
     * Same steps as processChartPacket, with the daily fragment receiving the payload.
     */
    private void processHistoricalPricePacket(String packet) {
        try {
            latestChartPacket = packet;

            TradeClient.getInstance().removeLoadChartListener(this);
            fragmentDaily.processHistoricalPricePacket(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the fields by key with PayloadDecoder: _c gives the code, _p the previous value, _l
     * the last value and _to the volume. Each step has its own try, so a missing field leaves only
     * its part of the header unchanged.
     */
    private void processIndicesPacket(String packet) {
        String code = null;
        try {
            code = PayloadDecoder.extractValue(packet," _c=");
            // Only the COMPOSITE index packet is passed to the hosting ActMain. If the code
            // can't be extracted, code stays null and the screen update below returns early.
            if (code.equals("COMPOSITE"))
                ((ActMain) getActivity()).processCompositePacket(packet);
        } catch (Exception ex) {
        }

        // only the index currently selected updates this screen
        try {
            // The header below updates on every tab for the selected index; only the index list
            // fragment is limited to the INDEX tab.
            String indices = fieldSearch.getText().toString();
            if (indices.equals(code)) {
                if (currentTab == INDEX)
                    fragmentIndex.processIndicesPacket(packet);
            } else {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            // A missing, unparsable or non-positive _p keeps the earlier prevPrice.
            double p = Double.parseDouble(PayloadDecoder.extractValue(packet," _p="));
            if (p > 0) {
                prevPrice = p;
            }
        } catch (Exception ex) {
        }

        try {
            // A last of 0 falls back to prevPrice, which gives a change of 0 shown in yellow with
            // the unchanged icon.
            last = Double.parseDouble(PayloadDecoder.extractValue(packet," _l="));
            if (last == 0)
                last = prevPrice;

            double val = last;

            double p = val - prevPrice;
            txtIndex.setText(indexFormat.format(last));
            txtIndexPrev.setText(indexFormat.format(prevPrice));
            txtIndexChg.setText(persenFormat.format(p));
            // Example: prevPrice 6000 and last 6030 give a change of 30 and 30 * 100 / 6000 =
            // 0.50, shown as "(0.50%)". While prevPrice is still 0, the percent shows 0.
            txtIndexChgPersen.setText("(" + persenFormat.format(prevPrice == 0 ? 0 : (p * 100) / prevPrice) + "%)");
            txtIndexPrev.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));

            // Colour and icon follow the sign of last minus prevPrice: above is green with the up
            // triangle, below is red with the down triangle, equal is yellow.
            if (last > prevPrice) {
                txtIndex.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                txtIndexChg.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                txtIndexChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                txtIndexChg.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_up36, 0, 0, 0);
            }
            else if (last < prevPrice) {
                txtIndex.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                txtIndexChg.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                txtIndexChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                txtIndexChg.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_down36, 0, 0, 0);
            }
            else {
                txtIndex.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
                txtIndexChg.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
                txtIndexChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
                txtIndexChg.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_unchange36, 0, 0, 0);
            }
        } catch (Exception ex) {
        }

        try {
            // The volume is the second part of _to split on '|', so _to=a|12345 shows as 12,345.
            // With fewer than two parts the exception is swallowed and the old volume stays on
            // screen.
            long pp = Long.parseLong(PayloadDecoder.extractValue(packet," _to=").split("\\|")[1]);
            txtIndexVolume.setText(priceFormat.format(pp));
        } catch (Exception ex) {

        }
    }

    /**
     * Quote packets go to the stock fragment and regional index packets to the world-index
     * fragment, whichever tab is shown.
     */
    private void processQuotePacket(String packet) {
        try {
            fragmentStock.processQuotePacket(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void processRegionalIndicesPacket(String packet) {
        try {
            fragmentWorldIndex.processRegionalIndicesPacket(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drops both the quote and the foreign subscriptions, for tabs that need neither and on
     * teardown.
     */
    private void unregisterAll() {
        try {
            unregisterAllStock();
            unregisterAllForeign();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subscribes quotes treating each profile's first name as a stock code; unregisterList undoes
     * this for the same list.
     */
    private void registerList(List<ContactProfile> stocklist) {
        try {
            for (int i = 0; i < stocklist.size(); i++) {
                ContactProfile pref = stocklist.get(i);
                String stock = pref.getFirstName();
                TradeClient.getInstance().subscribeQt(stock, this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void unregisterList(List<ContactProfile> stocklist) {
        try {
            for (int i = 0; i < stocklist.size(); i++) {
                String stock = stocklist.get(i).getFirstName();
                TradeClient.getInstance().unsubscribeQt(stock, this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads codes from the stock fragment's list, so it reaches only subscriptions added through
     * addStockToQuote while that list was kept.
     */
    private void unregisterAllStock() {
        try {
            List<ContactProfile> stockList = fragmentStock.getStockList();
            for (int i = 0; i < stockList.size(); i++) {
                String stock = stockList.get(i).getFirstName();
                TradeClient.getInstance().unsubscribeQt(stock, this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A forced logout from the connection is passed to the base class.
     */
    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    @Override
    public void setConnected(boolean connect) {

    }

    @Override
    public void gotDisconnected() {
    }

    /**
     * Each tag includes its trailing space, so "<loadchart " never matches loadchartminute
     * packets; packets with other tags are dropped.
     */
    @Override
    public void receivedPacket(final String packet) {
        try {
            // dispatch on the UI thread by packet tag
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<qt ")) {
                        processQuotePacket(packet);
                    } else if (packet.startsWith("<ri ")) {
                        processRegionalIndicesPacket(packet);
                    } else if (packet.startsWith("<hps ")) {
                        processHistoricalPricePacket(packet);
                    } else if (packet.startsWith("<loadchart ")) {
                        processChartPacket(packet);
                    } else if (packet.startsWith("<loadchartminute ")) {
                        processChartMinutePacket(packet);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
