/*
 * Shows foreign trading data in two tabs, a transaction view and a buy/sell view, each hosted as a
 * child fragment in one shared container. The fragment registers with the trade client and
 * requests data for the active tab in doRefresh. Replies arrive in receivedPacket, which posts
 * them to mHandler and routes them by tag to the matching child fragment, or to the main activity
 * for index data. The progress dialog that doRefresh opens is closed when the matching fas or dss
 * reply is handled. The search field offers debounced code suggestions, and the favorite button
 * adds the current stock to watchlists kept in PrefStore.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.stock.stockprice.FragmentForeign;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.stockforeign.FragmentForeignTransaction;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.afollestad.materialdialogs.MaterialDialog;
import storage.PrefStore;
import model.ContactProfile;
import model.Watchlist;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.TradeClient;

public class FragmentStockInfoForeign extends BaseFragment implements ConnectionListener, View.OnClickListener {

    /**
     * Tab positions; they match the order of R.array.tab_foreign as built in setupTabPager, and
     * adjustPage and doRefresh branch on them.
     */
    public static final int F_TRANSACTION = 0;
    public static final int F_BUY_SELL = 1;

    LinearLayout btnRefresh;
    TextView txtTitle;
    MyTabLayout tabStockForeign;
    EditText fieldSearch;
    ImageView btnSearch;
    ImageView btnFavorite;
    View viewBg;
    ListView lvCode;

    private StockDropDownListAdapter stockDropDownListAdapter;

    /**
     * Starts at -1 in onCreate so that the first adjustPage call always differs from it and
     * installs a child fragment.
     */
    private int currentTab;
    private String[] tabArray;
    private FragmentForeignTransaction fragmentForeignTransaction;
    private FragmentForeign fragmentForeign;

    private MaterialDialog dialogAddWatchlist, dialogNewWatchlist;

    private CountDownTimer mTimer;

    private ContactProfile currentStock;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Last fas packet received; adjustPage replays it into the transaction fragment when that tab
     * is shown again, so the fragment can show it without a new request.
     */
    private String latestForeignActivityPacket = null;

    public static FragmentStockInfoForeign newInstance() {
        return new FragmentStockInfoForeign();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the market's default stock, so the watchlist dialogs always have a stock
        // to add.
        if (currentStock == null) {
            String firstCode = MarketData.getInstance().getDefaultStockCode();
            String companyName = MarketData.getInstance().getStockName(firstCode);
            currentStock = new ContactProfile(firstCode, companyName);
        }
        fragmentForeignTransaction = FragmentForeignTransaction.newInstance();
        fragmentForeign = FragmentForeign.newInstance();
        tabArray = getResources().getStringArray(R.array.tab_foreign);
        currentTab = -1;
        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());

        // One timer is created per fragment and reused: resetCountDownTimer restarts it on every
        // qualifying keystroke.
        mTimer = getAutoCompletionTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_foreign, container, false);
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);
        txtTitle.setText("Foreign");
        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);

        if (tabStockForeign != null) {
            tabStockForeign.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    adjustPage(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Adding the first tab with selected set to true selects it, which fires the listener
            // above and so runs adjustPage(0) before the explicit call further down.
            setupTabPager();
        }

        viewBg.setOnClickListener(this);

        fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focusability doubles as a flag: adjustData turns it off before setting the text
                // from code, so that change opens no suggestions, and touching the field turns it
                // back on.
                if (fieldSearch.isFocusable()) { // check if auto completion can be shown or not
                    // At least two characters are needed: typing "B" hides the list, while "BB"
                    // shows it and schedules a lookup.
                    if (s.length() > 1) {
                        viewBg.setVisibility(View.VISIBLE);
                        lvCode.setVisibility(View.VISIBLE);

                        // Debounce: the timer is stopped, stale suggestions are cleared, and the
                        // timer is restarted, so addSearchObject runs only once 500 ms pass with
                        // no further edit.
                        mTimer.cancel();
                        if (!stockDropDownListAdapter.isEmpty()) {
                            stockDropDownListAdapter.clearObjects();
                        }
                        resetCountDownTimer();
                    } else {
                        viewBg.setVisibility(View.GONE);
                        lvCode.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fieldSearch.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch go on to the EditText's normal handling after the
                // flag is set.
                fieldSearch.setFocusable(true);
                fieldSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactProfile profile = (ContactProfile) lvCode.getItemAtPosition(position);

                if (profile != null) {
                    currentStock = profile;
                    // The text is set while the field is still focusable, so the watcher reacts to
                    // it; the list and background are hidden only afterwards.
                    fieldSearch.setText(currentStock.getFirstName());

                    fieldSearch.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                    doRefresh();
                }
            }
        });

        // When the tab setup has already run adjustPage(0), this call matches currentTab and does
        // nothing; it matters only if the tab layout is absent.
        adjustPage(F_TRANSACTION);
        initializeScreen();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyScreen();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Request code 12 used below is the same value that onActivityResult checks for.
        switch (v.getId()) {
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_search:
                Intent i = new Intent(getContext(), ActSearchStock.class);
                startActivityForResult(i, 12);
                break;
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldSearch.setFocusable(false);
                break;
            case R.id.btn_favorite:
                showAddWatchlistDialog();
                break;
        }
    }

    /**
     * Override this to receive the return intent data from other activity,
     *
     * @param requestCode actually just the integer to differentiate each other
     * @param resultCode  state of result, confirmed OK or canceled
     * @param data        this is the intent from other activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed result with request code 12 and an attached "stock" extra updates the
        // screen; cancels and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12 && data != null) {
                adjustData((ContactProfile) data.getSerializableExtra("stock"));
            }
        }
    }

    // Suggests at most three stock codes starting with the typed text
    private void addSearchObject() {
        // Typed text is upper-cased before matching, so "bb" matches codes starting with "BB".
        String paramText;

        List<ContactProfile> suggestions = new ArrayList<>();
        try {
            paramText = fieldSearch.getText().toString().toUpperCase();
            int count = 0;

            // Matches come in the key set's iteration order, and the loop stops at the third hit.
            for (String name : MarketData.getInstance().stocks.keySet()) {
                String code = name;
                if (code.startsWith(paramText)) {
                    suggestions.add(new ContactProfile(name, MarketData.getInstance().getStockName(name)));
                    count++;
                    if (count >= 3) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stockDropDownListAdapter.addObjects(suggestions);
    }

    /**
     * Acts only when the position changes, so reselecting the current tab does not rebuild the
     * child fragment.
     */
    private void adjustPage(int position) {
        if (this.currentTab != position) {
            this.currentTab = position;

            BaseFragment targetFragment = null;

            if (this.currentTab == F_TRANSACTION) {
                targetFragment = fragmentForeignTransaction;
                // The cached packet is pushed into the transaction fragment before it is shown, so
                // earlier data appears without waiting for a new reply.
                if (latestForeignActivityPacket != null) {
                    fragmentForeignTransaction.processForeignActivityPacket(latestForeignActivityPacket);
                }

                // Search, lookup and favorite controls apply only to the buy/sell tab, so they are
                // hidden here but keep their space in the layout.
                fieldSearch.setVisibility(View.INVISIBLE);
                btnSearch.setVisibility(View.INVISIBLE);
                btnFavorite.setVisibility(View.INVISIBLE);
            } else if (this.currentTab == F_BUY_SELL) {
                targetFragment = fragmentForeign;

                fieldSearch.setVisibility(View.VISIBLE);
                btnSearch.setVisibility(View.VISIBLE);
                btnFavorite.setVisibility(View.VISIBLE);

                shortToast("Please Select Stock on Top");
            }

            // Swaps the shared container to the chosen child fragment; both children are created
            // once in onCreate and reused on each switch.
            mFragmentManager.beginTransaction()
                    .replace(R.id.frame_stock_foreign, targetFragment)
                    .commit();
        }
    }

    /**
     * Clears first so the tabs are not duplicated if the view is created again; only index 0 is
     * added as selected.
     */
    private void setupTabPager() {
        tabStockForeign.removeAllTabs();
        for (int index = 0; index < tabArray.length; index++) {
            TabLayout.Tab tab = tabStockForeign.newTab();
            if (index == 0) {
                tabStockForeign.addTab(tab.setText(tabArray[index]), true);
            } else {
                tabStockForeign.addTab(tab.setText(tabArray[index]));
            }
        }
    }

    /**
     * Undoes initializeScreen's COMPOSITE subscription before telling the client the screen is
     * closed.
     */
    private void destroyScreen() {
        try {
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener and COMPOSITE subscription are set before doRefresh so replies to its request
     * reach receivedPacket.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
            doRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog opened here stays up until processForeignActivityPacket or
     * processDailyStockSummaryPacket closes it.
     */
    private void doRefresh() {
        try {
            showProgressDialog();
            if (currentTab == F_TRANSACTION) {
                // Requests foreign activity for today only: the same dd/MM/yyyy string is passed
                // as both start and end.
                String date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().getTime());

                TradeClient.getInstance().subscribeFas(date, date, this);
            } else if (currentTab == F_BUY_SELL) {
                DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                String to = df.format(Calendar.getInstance().getTime());
                // The start date is three calendar months back; Calendar clamps the day, so day 31
                // maps to the last day of a shorter earlier month.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -3);
                String from = df.format(c.getTime());
                // The code is taken from the search field's text, not from currentStock.
                String stockCode = fieldSearch.getText().toString();
                TradeClient.getInstance().subscribeDss(stockCode, from, to, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Focusability is turned off before the text is set so the text watcher does not reopen the
     * suggestion list; a null stock changes nothing.
     */
    public void adjustData(ContactProfile stock) {
        if (stock != null) {
            fieldSearch.setFocusable(false);
            fieldSearch.setText(stock.getFirstName());
            lvCode.setVisibility(View.GONE);
            viewBg.setVisibility(View.GONE);
            currentStock = stock;
            doRefresh();
        }
    }

    /**
     * Cancelling before starting makes every call restart the full 500 ms wait.
     */
    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();
    }

    private CountDownTimer getAutoCompletionTimer() {
        // Total time and tick interval are both 500 ms, so onTick does no work and onFinish runs
        // once per restart.
        return new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                addSearchObject();
            }
        };
    }

    /**
     * Connection-state and session callbacks are accepted but do nothing on this screen.
     */
    @Override
    public void setConnected(boolean connected) {

    }

    public void doShowTimer(String timer) {

    }

    @Override
    public void gotDisconnected() {

    }

    @Override
    public void forceLogout() {

    }

    public void doAction(int action) {

    }

    @Override
    public void receivedPacket(final String packet) {
        try {
            // Posting to mHandler moves packet handling off the client's calling thread; packets
            // with any other prefix are dropped.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<fas ")) {
                        processForeignActivityPacket(packet);
                    } else if (packet.startsWith("<dss ")) {
                        processDailyStockSummaryPacket(packet);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processIndicesPacket(String indices) {
        // Index data is forwarded to the hosting activity; if it is not ActMain, the cast fails
        // and the packet is only logged.
        try {
            ((ActMain) getActivity()).processCompositePacket(indices);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processForeignActivityPacket(String packet) {
        try {

            // Cached before the listener is removed so adjustPage can replay it later.
            latestForeignActivityPacket = packet;

            // Removing the fas listener after the first reply makes each doRefresh a one-shot
            // request.
            TradeClient.getInstance().removeFasListener(this);
            fragmentForeignTransaction.processForeignActivityPacket(packet);
            closeProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processDailyStockSummaryPacket(String packet) {
        try {
            // Like the fas path, this stops further dss replies, but the packet is not cached for
            // later tab switches.
            TradeClient.getInstance().removeDssListener(this);
            fragmentForeign.processDailyStockSummaryPacket(packet);
            closeProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog listing the stored watchlists; confirming adds currentStock to the first
     * selected list unless that list already holds its code.
     */
    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_add_new_watchlist, true).build();

        // Stored lists come back from PrefStore unchecked; a missing entry becomes an empty list.
        List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
        if (watchlists == null) {
            watchlists = new ArrayList<>();
        }

        // Selection flags are cleared so no list appears chosen when the dialog opens.
        for (int i = 0; i < watchlists.size(); i++) {
            watchlists.get(i).setSelected(false);
        }

        final StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(getContext(), currentStock);
        stockViewItemListAdapter.addObjects(watchlists);
        final ListView listWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);

        listWatchlist.setAdapter(stockViewItemListAdapter);
        listWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stockViewItemListAdapter.setObject(position);
            }
        });

        btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewWatchlistDialog();
                dialogAddWatchlist.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAddWatchlist.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop ends at the first selected watchlist, so at most one list gains the
                // stock per confirm.
                for (int i = 0; i < stockViewItemListAdapter.getCount(); i++) {
                    Watchlist watchlist = stockViewItemListAdapter.getItem(i);
                    if (watchlist.isSelected()) {
                        List<ContactProfile> contactProfiles = watchlist.getStocks();
                        boolean isExist = false;
                        for (int j = 0; j < contactProfiles.size(); j++) {
                            // Duplicates are detected by comparing getFirstName, the code also
                            // shown in the search field.
                            if (contactProfiles.get(j).getFirstName().equals(currentStock.getFirstName())) {
                                isExist = true;
                                break;
                            }
                        }

                        if (!isExist) {
                            contactProfiles.add(currentStock);
                        }

                        stockViewItemListAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                // The adapter's lists are saved even when none was selected, which writes the
                // unchanged lists back.
                PrefStore.put("watchlist", stockViewItemListAdapter.getObjects());
                dialogAddWatchlist.dismiss();
                // The right-menu fragment is refreshed so the change shows there; if that frame
                // holds another type or nothing, the exception is only logged.
                try {
                    ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (!dialogAddWatchlist.isShowing()) {
            dialogAddWatchlist.show();
        }
    }

    /**
     * Creates a watchlist holding only currentStock once a non-empty name is entered.
     */
    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_new_watchlist, true).build();

        final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
        Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogNewWatchlist.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                } else {
                    List<Watchlist> watchlists = (List<Watchlist>) PrefStore.get("watchlist");
                    if (watchlists == null) {
                        watchlists = new ArrayList<>();
                    }

                    List<ContactProfile> contactProfiles = new ArrayList<>();
                    contactProfiles.add(currentStock);

                    // The new list's id is the current count, so with two stored lists it gets id
                    // 2.
                    Watchlist watchlist = new Watchlist(watchlists.size(), fieldNewWatchlist.getText().toString(), contactProfiles);
                    watchlists.add(watchlist);

                    PrefStore.put("watchlist", watchlists);
                    dialogNewWatchlist.dismiss();

                    try {
                        ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The dialog is built fresh on each call, so this check only guards against showing one
        // instance twice.
        if (!dialogNewWatchlist.isShowing()) {
            dialogNewWatchlist.show();
        }
    }

}
