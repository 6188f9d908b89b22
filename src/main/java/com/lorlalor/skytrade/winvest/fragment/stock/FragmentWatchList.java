/*
 * Shows the user's stock watchlists one at a time, in three interchangeable list styles, and keeps
 * their prices current from streamed quote packets. adjustItems loads the data from PrefStore: a
 * recent-stock entry first, saved watchlists next and an add-new entry last. The stocks of the
 * chosen entry fill all three adapters, and each stock code is subscribed for quotes on
 * TradeClient. TradeClient calls receivedPacket, which posts to mHandler and routes by packet
 * prefix; quote packets update the matching rows and refresh the adapters. Edit and create flows
 * run in other activities, and a RESULT_OK from them resets the selection and reloads the lists.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActAddStock;
import com.lorlalor.skytrade.winvest.activity.ActDeleteStockView;
import com.lorlalor.skytrade.winvest.activity.ActEditStock;
import com.lorlalor.skytrade.winvest.activity.ActEditWatchlist;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.WatchlistBarListAdapter;
import com.lorlalor.skytrade.winvest.adapter.WatchlistChartListAdapter;
import com.lorlalor.skytrade.winvest.adapter.WatchlistListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;

import com.afollestad.materialdialogs.MaterialDialog;
import storage.PrefStore;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.Watchlist;

public class FragmentWatchList extends BaseFragment implements View.OnClickListener, ConnectionListener {

    /**
     * These are the values of currentType, which adjustListView cycles in this order. DEFAULT also
     * serves as the zero value for selectedIndex.
     */
    private static final int DEFAULT = 0;
    private static final int BAR = 1;
    private static final int CHART = 2;

    private WatchlistListAdapter watchlistListAdapter;
    private WatchlistBarListAdapter watchlistBarListAdapter;
    private WatchlistChartListAdapter watchlistChartListAdapter;
    private CustomSpinnerAdapter customSpinnerAdapter;
    /**
     * Holds the titles of stockViews at the same indices. Every adjustItems call rebuilds it, and
     * it is handed to CustomSpinnerAdapter.
     */
    private String[] items;
    private MaterialDialog mDialog;
    private MaterialDialog mWatchlistDialog;

    /**
     * Records which of the three list views is shown; only adjustListView changes their
     * visibility.
     */
    private int currentType;
    /**
     * Index into stockViews and items of the watchlist on display. adjustItems reads it without a
     * bounds check, so it must stay below stockViews.size().
     */
    private int selectedIndex;

    /**
     * Entries shown in the spinner: index 0 is the recent stock view, then the saved watchlists,
     * then the add-new entry, whose id is 99 and whose stock list is empty.
     */
    private List <Watchlist> stockViews;
    private DecimalFormat indexFormat = new DecimalFormat ("###,###,##0.000");
    /**
     * Formats with grouping and no decimals, e.g. 1234567.6 formats as 1,234,568. persenFormat
     * keeps two decimals, e.g. 5 as 5.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat ("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat ("###,###,##0.00");

    /**
     * FragmentWatchList$$ViewBinder fills these during ButterKnife.bind and sets them to null
     * again on unbind. They are therefore only usable between onCreateView and onDestroyView.
     */
    ImageView btnType;
    ListView lvBasicWatchlist;
    ListView lvBarWatchlist;
    ListView lvChartWatchlist;
    TextView fieldType;
    LinearLayout btnRefresh;
    TextView txtTitle;
    TextView btnEdit;
    Spinner spinnerType;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate (R.layout.fragment_watchlist, container, false);
        // Binding must come before the listener setup below, because every view field is null
        // until then.
        ButterKnife.bind (this, view);

        btnRefresh.setOnClickListener (this);
        txtTitle.setText ("My Watchlist");
        btnEdit.setOnClickListener (this);
        btnType.setOnClickListener (this);
        // customSpinnerAdapter was already built in onCreate from the items array, and onCreate
        // runs before this method.
        spinnerType.setAdapter (customSpinnerAdapter);
        spinnerType.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected( AdapterView <?> adapterView, View view, int i, long l ) {
                // Choosing the entry already shown does nothing. Choosing a different watchlist
                // reloads all three adapters for it and updates the spinner's marked position and
                // the title field.
                if(selectedIndex != i){
                    final int previousIndex = selectedIndex;
                    selectedIndex = i;

                    // the last entry is "+ Add New Watchlist"
                    if(i == stockViews.size () - 1){
                        // selectedIndex and the spinner go back to the previous entry here, and
                        // the lists are not reloaded until something calls adjustItems.
                        selectedIndex = previousIndex;
                        spinnerType.setSelection (previousIndex);
                        showWatchlistDialog ();
                    }else{
                        selectedIndex = i;
                        adjustItems ();
                        customSpinnerAdapter.setSelectedPos (i);
                        fieldType.setText (items [ i ]);
                    }
                }
            }

            @Override
            public void onNothingSelected( AdapterView <?> adapterView ) {

            }
        });
        // The text field acts as the spinner's visible face: tapping it opens the spinner's own
        // dropdown.
        fieldType.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                spinnerType.performClick ();
            }
        });

        lvBasicWatchlist.setAdapter (watchlistListAdapter);
        lvBarWatchlist.setAdapter (watchlistBarListAdapter);
        lvChartWatchlist.setAdapter (watchlistChartListAdapter);
        // A tapped row is resolved to a ContactProfile through lvBasicWatchlist at the same
        // position and passed to doClickStock, which opens the order screen for that stock.
        lvBasicWatchlist.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView <?> adapterView, View view, int i, long l ) {
                ContactProfile stock = ( ContactProfile ) lvBasicWatchlist.getItemAtPosition (i);
                if(stock != null){
                    doClickStock (stock);
                }
            }
        });
        lvBarWatchlist.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView <?> adapterView, View view, int i, long l ) {
                ContactProfile stock = ( ContactProfile ) lvBasicWatchlist.getItemAtPosition (i);
                if(stock != null){
                    doClickStock (stock);
                }
            }
        });
        lvChartWatchlist.setOnItemClickListener (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView <?> adapterView, View view, int i, long l ) {
                ContactProfile stock = ( ContactProfile ) lvBasicWatchlist.getItemAtPosition (i);
                if(stock != null){
                    doClickStock (stock);
                }
            }
        });

        // Registers this fragment as TradeClient's listener and subscribes to COMPOSITE only once
        // the views exist, since incoming packets update those views.
        initializeScreen ();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView ();
        // Subscriptions are dropped before ButterKnife.unbind nulls the fields. destroyScreen
        // reads only the adapters, not the views.
        destroyScreen ();
        ButterKnife.unbind (this);
    }

    /**
     * Handles the fragment's edit and type buttons, plus the two edit rows of the settings dialog,
     * which showDialog wires to this same listener. Those two dialog cases need mDialog to have
     * been built already.
     */
    @Override
    public void onClick( View view ) {
        switch ( view.getId () ) {
            case R.id.btn_type:
                // Cycles the list style DEFAULT, BAR, CHART and back to DEFAULT.
                adjustListView ();
                break;

            case R.id.btn_edit:
                // The recent stock view at index 0 goes straight to ActDeleteStockView with its
                // Watchlist. Any other watchlist opens the settings dialog instead.
                if(selectedIndex == 0){
                    Intent intent = new Intent (getContext (), ActDeleteStockView.class);
                    intent.putExtra ("stock_view", stockViews.get (selectedIndex));
                    startActivity (intent);
                }else{
                    showDialog ();
                }
                break;

            case R.id.btn_edit_stock:
                navigateToEditStockView ();
                mDialog.dismiss ();
                break;

            case R.id.btn_edit_watchlist:
                navigateToEditWatchlist ();
                mDialog.dismiss ();
                break;
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate (savedInstanceState);

        // Both values start at zero, so adjustItems below loads the recent stock view.
        currentType = DEFAULT;
        selectedIndex = DEFAULT;
        watchlistListAdapter =new WatchlistListAdapter (getContext ());
        watchlistBarListAdapter =new WatchlistBarListAdapter (getContext ());
        watchlistChartListAdapter =new WatchlistChartListAdapter (getContext ());
        // This runs before onCreateView, so fieldType is still null here, and adjustItems checks
        // for that. It fills items, which the spinner adapter on the next line needs.
        adjustItems ();
        customSpinnerAdapter = new CustomSpinnerAdapter (getContext (), R.layout.list_item_custom_spinner, items);
    }

    @Override
    public void onResume() {
        super.onResume ();
        // Reloads from PrefStore on every resume so that changes saved by other activities show
        // up, keeping selectedIndex as it is.
        adjustItems ();
    }

    public static FragmentWatchList newInstance() {
        return new FragmentWatchList ();
    }

    /**
     * Exceptions from TradeClient are printed and otherwise ignored, which leaves the screen
     * without live data.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the quote subscriptions for the stocks now in the bar adapter, which adjustItems fills
     * with the same list as the other two. It then drops the COMPOSITE subscription and calls
     * onClosed on TradeClient.
     */
    private void destroyScreen() {
        try {
            doUnregisterCurrentStock();
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes each stock for quotes, using getFirstName as the stock code. An exception ends
     * the loop early and is only printed, so later stocks stay unsubscribed.
     */
    private void registerList( List <ContactProfile> stocks ) {
        try {
            for(int i = 0; i < stocks.size (); i++) {
                String stockCode = stocks.get (i).getFirstName();
                TradeClient.getInstance().subscribeQt(stockCode, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors registerList for unsubscribing. adjustItems calls it with the old list before
     * loading a new one.
     */
    private void unregisterList( List <ContactProfile> stocks ) {
        try {
            for(int i = 0; i < stocks.size (); i++) {
                String stockCode = stocks.get (i).getFirstName();
                TradeClient.getInstance().unsubscribeQt(stockCode, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRegisterCurrentStock() {
        try {
            for(int i = 0; i < watchlistBarListAdapter.getCount (); i++) {
                String stockCode = watchlistBarListAdapter.getItem(i).getFirstName();
                TradeClient.getInstance().subscribeQt(stockCode, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doUnregisterCurrentStock() {
        try {
            for(int i = 0; i < watchlistBarListAdapter.getCount (); i++) {
                String stockCode = watchlistBarListAdapter.getItem(i).getFirstName();
                TradeClient.getInstance().unsubscribeQt(stockCode, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void receivedPacket(final String packet) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(packet.startsWith("<in ")) {
                        processIndicesPacket (packet);
                    }
                    else if (packet.startsWith("<ob ") || packet.startsWith("<obc ")) {
                        processOrderBookPacket (packet);
                    }
                    else if (packet.startsWith("<tb ") ) {
                        processTradeBookPacket (packet);
                    }
                    else if(packet.startsWith("<qt ")) {
                        processQuotePacket (packet);
                    }
                    else if(packet.startsWith("<loadchart ")) {

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards index packets to the hosting ActMain. A host of another type makes the cast throw,
     * and the exception is printed.
     */
    private void processIndicesPacket( String packet ) {
        try {
            ((ActMain) getActivity()).processCompositePacket (packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processOrderBookPacket(String packet) {
    }

    public void processTradeBookPacket(String packet) {
    }

    /**
     * Updates the rows of the stock named in the packet, if that stock is in the current
     * watchlist. Each field is parsed in its own try block, so a missing or unparsable field skips
     * only that step and the rest still run.
     */
    public void processQuotePacket(String packet) {
        ContactProfile stockView = null;
        ContactProfile stockBarTemp = null;
        String tag = " _s=";
        try {
            String stockCode = PayloadDecoder.extractValue(packet, tag);
            // Walks the basic and bar adapters with one index, which relies on adjustItems giving
            // both the same stock list. When a code appears more than once, the last match wins.
            for(int i = 0; i < watchlistListAdapter.getCount (); i++) {
                ContactProfile sb = watchlistListAdapter.getItem(i);
                if(stockCode.equals(sb.getFirstName())) {
                    stockView = sb;
                }

                ContactProfile sbTemp = watchlistBarListAdapter.getItem(i);
                if(stockCode.equals(sbTemp.getFirstName())) {
                    stockBarTemp = sbTemp;
                }
            }
            // A stock that is not in the current list ends the method here, before any adapter is
            // refreshed.
            if(stockView == null) return;
        } catch (Exception e) {
        }

        double prevPrice = 0.0;

        tag = " _p=";
        try {
            // The value after _p= becomes prevPrice and is stored in both rows' note field as a
            // whole-number string.
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, tag));
            stockView.setNote (priceFormat.format(prevPrice));
            stockBarTemp.setNote (priceFormat.format(prevPrice));
        } catch (Exception e) {
        }

        // With no usable _p= value, prevPrice falls back to the note stored by an earlier packet;
        // e.g. 1,250 becomes 1250 once the commas are removed.
        if(prevPrice==0.0) {
            try {
                prevPrice = Double.parseDouble(stockView.getNote ().replaceAll (",", ""));
            } catch (Exception e) {
            }
        }

        double lastPrice = 0.0;

        tag = " _l=";
        try {
            lastPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, tag));
            // A zero last price is replaced by prevPrice, which makes both change and percent
            // zero.
            if(lastPrice==0.0) {
                lastPrice = prevPrice;
            }

            // Example: prevPrice 1000 and lastPrice 1050 give change 50 and persen 5.0, shown as
            // 50 and 5.00. A zero prevPrice yields persen 0 instead of an infinite or NaN value.
            double change = lastPrice - prevPrice;
            double persen = prevPrice == 0 ? 0 : change * 100 / prevPrice;

            // MarketData picks the colour by comparing the two prices, and it is stored in each
            // row's level field.
            int color = MarketData.getInstance().getPriceChangeColor(getResources(), lastPrice, prevPrice);

            stockView.setLevel (color);
            stockView.setWard (priceFormat.format(lastPrice));
            stockView.setProvince (priceFormat.format(lastPrice));
            stockView.setState (priceFormat.format(change));
            stockView.setCountry (persenFormat.format (persen));

            stockBarTemp.setLevel (color);
            stockBarTemp.setWard (priceFormat.format(lastPrice));
            stockBarTemp.setState (priceFormat.format(change));
            stockBarTemp.setCountry (persenFormat.format (persen));
        } catch (Exception e) {
        }

        // The basic list is refreshed before the _i= step, because that step only touches the bar
        // row.
        watchlistListAdapter.notifyDataSetChanged();

        tag = " _i=";
        try {
            // Takes the second pipe-separated token and divides it by 100; e.g. x|12345 gives
            // 123.45, shown as 123. That value overwrites the bar row's province value set above.
            String str = PayloadDecoder.extractValue(packet, tag);
            String[] tokens = str.split("\\|");
            double value = (double)(Double.parseDouble(tokens[1])/100);

            if(stockBarTemp != null) stockBarTemp.setProvince (priceFormat.format(value));
        } catch (Exception e) {
        }

        // Chart rows are never written directly here; they are only redrawn.
        watchlistBarListAdapter.notifyDataSetChanged();
        watchlistChartListAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the stock code as MarketData's default and replaces this fragment in the content
     * frame with a FragmentStockOrder for that stock.
     */
    private void doClickStock( ContactProfile contactProfile ) {
        try {
            MarketData.getInstance().setDefaultStockCode(contactProfile.getFirstName());
            mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentStockOrder.newInstance(contactProfile)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds stockViews and items from PrefStore and reloads all three adapters with the stocks
     * of the entry at selectedIndex. Quote subscriptions for the previous list are dropped first,
     * while the basic adapter still holds that list, and new ones are added after the reload.
     */
    private void adjustItems(){
        unregisterList (watchlistListAdapter.getObjects ());

        stockViews = new ArrayList <> ();
        List<ContactProfile> recentStocks = (List <ContactProfile>) PrefStore.get ("recent_stock_view");
        // Missing stores become empty lists, so stockViews always holds at least the recent and
        // add-new entries.
        if(recentStocks == null) recentStocks = new ArrayList <> ();
        stockViews.add (new Watchlist (0, "Recent Stock View", recentStocks));
        List<Watchlist> watchlist = (List <Watchlist>) PrefStore.get ("watchlist");
        if(watchlist == null) watchlist = new ArrayList <> ();
        stockViews.addAll (watchlist);
        // The add-new entry must stay last, because the spinner listener treats the final index as
        // the request to create a watchlist.
        stockViews.add (new Watchlist (99, "+ Add New Watchlist", new ArrayList <ContactProfile> ()));

        items = new String[stockViews.size ()];
        for(int i = 0;i < items.length;i++){
            items [ i ] = stockViews.get (i).getTitle ();
        }

        watchlistListAdapter.clearObjects ();
        watchlistBarListAdapter.clearObjects ();
        watchlistChartListAdapter.clearObjects ();
        // All three adapters get the same list, which processQuotePacket and destroyScreen depend
        // on.
        watchlistListAdapter.addObjects (stockViews.get (selectedIndex).getStocks ());
        watchlistBarListAdapter.addObjects (stockViews.get (selectedIndex).getStocks ());
        watchlistChartListAdapter.addObjects (stockViews.get (selectedIndex).getStocks ());

        android.util.Log.d("test","selected index : "+String.valueOf (selectedIndex));

        registerList (watchlistListAdapter.getObjects ());

        // fieldType is null when this is called from onCreate, before the views are bound.
        if(fieldType != null) fieldType.setText (items [ selectedIndex ]);
    }

    /**
     * Advances currentType by one, wrapping from CHART to DEFAULT, then shows only the matching
     * list view.
     */
    private void adjustListView(){
        if(currentType == CHART){
            currentType = DEFAULT;
        }else{
            currentType++;
        }

        if(currentType == DEFAULT){
            lvBasicWatchlist.setVisibility (View.VISIBLE);
            lvBarWatchlist.setVisibility (View.GONE);
            lvChartWatchlist.setVisibility (View.GONE);
        }else if(currentType == BAR){
            lvBasicWatchlist.setVisibility (View.GONE);
            lvBarWatchlist.setVisibility (View.VISIBLE);
            lvChartWatchlist.setVisibility (View.GONE);
        }else if(currentType == CHART){
            lvBasicWatchlist.setVisibility (View.GONE);
            lvBarWatchlist.setVisibility (View.GONE);
            lvChartWatchlist.setVisibility (View.VISIBLE);
        }
    }

    public void doAction( int action ) {
    }

    public void doShowTimer( String timerStr ) {
    }

    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    @Override
    public void gotDisconnected() {
    }

    @Override
    public void setConnected( boolean isConnected ) {
    }

    /**
     * Builds a new settings dialog on each call. Its edit-stock and edit-watchlist rows route to
     * onClick, which dismisses mDialog after navigating. The add-new row closes this dialog and
     * opens the name dialog.
     */
    private void showDialog(){
        mDialog = new MaterialDialog.Builder (getContext ())
                .customView (R.layout.dialog_watchlist_setting, true)
                .build ();
        TextView btnEditStock = ( TextView ) mDialog.findViewById (R.id.btn_edit_stock);
        TextView btnEditWatchlist = ( TextView ) mDialog.findViewById (R.id.btn_edit_watchlist);
        TextView btnNewWatchlist = ( TextView ) mDialog.findViewById (R.id.btn_add_new_watchlist);
        Button btnCancel = ( Button ) mDialog.findViewById (R.id.btn_cancel);

        btnEditStock.setOnClickListener (this);
        btnEditWatchlist.setOnClickListener (this);
        btnNewWatchlist.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                mDialog.dismiss ();
                showWatchlistDialog ();
            }
        });
        btnCancel.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                mDialog.dismiss ();
            }
        });

        if(!mDialog.isShowing ()){
            mDialog.show ();
        }
    }

    /**
     * Opens ActEditStock with the displayed Watchlist. Request code 26 brings a RESULT_OK back
     * through onActivityResult, which reloads the lists.
     */
    private void navigateToEditStockView(){
        Intent intent = new Intent (getContext (), ActEditStock.class);
        intent.putExtra ("stock_view", stockViews.get (selectedIndex));
        startActivityForResult (intent, 26);
    }

    /**
     * Uses the same request code 26, so its result is handled exactly like ActEditStock's.
     */
    private void navigateToEditWatchlist(){
        startActivityForResult (new Intent (getContext (), ActEditWatchlist.class), 26);
    }

    /**
     * Asks for a new watchlist name. An empty name shows a toast and leaves the dialog open;
     * otherwise the name goes to ActAddStock under watchlist_name with request code 25.
     */
    private void showWatchlistDialog(){
        mWatchlistDialog = new MaterialDialog.Builder (getContext ())
                .customView (R.layout.dialog_new_watchlist, true)
                .build ();
        final EditText fieldNewWatchlist = ( EditText ) mWatchlistDialog.findViewById (R.id.field_new_watchlist);
        Button btnCancel = ( Button ) mWatchlistDialog.findViewById (R.id.btn_cancel);
        Button btnConfirm = ( Button ) mWatchlistDialog.findViewById (R.id.btn_confirm);

        btnCancel.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                mWatchlistDialog.dismiss ();
            }
        });
        btnConfirm.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if(TextUtils.isEmpty (fieldNewWatchlist.getText ().toString ())){
                    shortToast ("Tidak boleh kosong");
                }else{
                    Intent intent = new Intent (getContext (), ActAddStock.class);
                    intent.putExtra ("watchlist_name", fieldNewWatchlist.getText ().toString ());
                    startActivityForResult (intent, 25);
                    mWatchlistDialog.dismiss ();
                }
            }
        });

        if(!mWatchlistDialog.isShowing ()){
            mWatchlistDialog.show ();
        }
    }

    /**
     * Only RESULT_OK triggers work; any other result leaves the lists as they were.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult (requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            switch ( requestCode ){
                case 25:
                    // Resets to the recent stock view and reloads. A new spinner adapter is needed
                    // because adjustItems replaced items, while the old adapter was built from the
                    // old array.
                    currentType = DEFAULT;
                    selectedIndex = DEFAULT;
                    adjustItems ();
                    customSpinnerAdapter = new CustomSpinnerAdapter (getContext (), R.layout.list_item_custom_spinner, items);
                    spinnerType.setAdapter (customSpinnerAdapter);
                    break;

                case 26:
                    // Applies the same reset and reload as request 25.
                    android.util.Log.d("test","updated watchlist");
                    currentType = DEFAULT;
                    selectedIndex = DEFAULT;
                    adjustItems ();
                    customSpinnerAdapter = new CustomSpinnerAdapter (getContext (), R.layout.list_item_custom_spinner, items);
                    spinnerType.setAdapter (customSpinnerAdapter);
                    break;
            }
        }
    }
}
