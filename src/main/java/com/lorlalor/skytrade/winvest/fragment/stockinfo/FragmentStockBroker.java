/*
 * Shows broker data for a market in two tabs: a broker ranking, and a broker summary for one
 * chosen stock. Each tab swaps its own child fragment into the frame, and refreshing subscribes to
 * a matching TradeClient feed. Packets come back through receivedPacket and are routed by their
 * tag, to a child fragment or to the main activity. The stock for the summary tab can be picked
 * from an autocomplete list, from a search screen, or defaults to the market's default stock. The
 * chosen stock can also be added to watchlists stored in PrefStore, after which the right-side
 * menu fragment is told to refresh.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import storage.PrefStore;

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
import com.lorlalor.skytrade.winvest.fragment.stockinfo.broker.FragmentBrokerRanking;
import com.lorlalor.skytrade.winvest.fragment.stockinfo.broker.FragmentStockBrokerSum;
import com.lorlalor.skytrade.winvest.widget.MyTabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.TradeClient;
import model.ContactProfile;
import model.Watchlist;

public class FragmentStockBroker extends BaseFragment implements View.OnClickListener, ConnectionListener {

    /**
     * Tab positions; setupTabPager adds tabs in the order of R.array.tab_broker, so that array
     * must list ranking first and summary second.
     */
    public static final int BROKER_RANKING = 0;
    public static final int BROKER_SUM = 1;

    private int currentTab;
    private String[] tabArray;

    private StockDropDownListAdapter stockDropDownListAdapter;

    private FragmentBrokerRanking fragmentBrokerRanking;
    private FragmentStockBrokerSum fragmentStockBrokerSum;

    /**
     * Last raw packet of each kind, stored by processBrokerRankingPacket and
     * processStockSummaryPacket.
     */
    private String latestBrokerRankingPacket = null;
    private String latestStockSummaryPacket = null;

    public static FragmentStockBroker newInstance() {
        return new FragmentStockBroker();
    }

    LinearLayout btnRefresh;
    TextView txtTitle;
    MyTabLayout tabBroker;
    EditText fieldSearch;
    ImageView btnSearch;
    ImageView btnFavorite;
    View viewBg;
    ListView lvCode;

    /**
     * Single 500 ms timer that debounces the autocomplete search; the search text watcher restarts
     * it on each qualifying keystroke.
     */
    private CountDownTimer mTimer;
    private MaterialDialog dialogAddWatchlist;
    private MaterialDialog dialogNewWatchlist;
    /**
     * Stock the summary tab, the search field and the watchlist dialogs act on.
     */
    private ContactProfile currentStock;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 12 matches the one used to start ActSearchStock in onClick, which
            // returns the pick as the serializable extra "stock".
            if ((requestCode == 12) && (data != null)) {
                ContactProfile selectedStock = (ContactProfile) data.getSerializableExtra("stock");
                adjustData(selectedStock);
            }
        }
    }

    public void adjustData(ContactProfile selectedStock) {
        if (selectedStock != null) {
            // Focus is turned off before the text is set, so the autocomplete watcher ignores this
            // change and no dropdown opens.
            fieldSearch.setFocusable(false);
            fieldSearch.setText(selectedStock.getFirstName());
            currentStock = selectedStock;
            doRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentBrokerRanking = FragmentBrokerRanking.newInstance();
        fragmentStockBrokerSum = FragmentStockBrokerSum.newInstance();

        tabArray = getResources().getStringArray(R.array.tab_broker);

        // Starting at -1 means the first adjustPage(0) passes the change check and puts the
        // ranking fragment in place.
        currentTab = -1;

        // Falls back to the market's default stock when none has been chosen, so the watchlist
        // dialogs always have a stock.
        if (currentStock == null) {
            String defaultStockCode = MarketData.getInstance().getDefaultStockCode();
            String defaultStockName = MarketData.getInstance().getStockName(defaultStockCode);
            currentStock = new ContactProfile(defaultStockCode, defaultStockName);
        }

        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());

        mTimer = getAutoCompletionTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_stock_broker, container, false);

        ButterKnife.bind(this, rootView);

        btnRefresh.setOnClickListener(this);

        txtTitle.setText("Broker");

        fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);

        // The listener is added before setupTabPager selects the first tab, and the currentTab
        // check in adjustPage makes that selection and the explicit adjustPage(0) below produce a
        // single fragment replace.
        if (tabBroker != null) {
            tabBroker.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    adjustPage(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            setupTabPager();
        }

        viewBg.setOnClickListener(this);
        fieldSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only while the field is focusable, so text set in code after focus is
                // dropped does not open the list. At two or more characters, e.g. "BB", it shows
                // the list and backdrop, clears old suggestions and restarts the timer, so the
                // search runs 500 ms after the last keystroke; with zero or one character the list
                // is hidden.
                if (fieldSearch.isFocusable()) {
                    if (s.length() > 1) {
                        viewBg.setVisibility(View.VISIBLE);
                        lvCode.setVisibility(View.VISIBLE);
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
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the field makes it focusable again, which re-arms the watcher;
                // returning false lets the EditText still handle the touch itself.
                fieldSearch.setFocusable(true);
                fieldSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a suggestion makes it the current stock, shows it in the field, requests
                // fresh data, and then hides the list and backdrop.
                ContactProfile mSelectedStock = (ContactProfile) lvCode.getItemAtPosition(i);
                if (mSelectedStock != null) {
                    currentStock = mSelectedStock;
                    fieldSearch.setText(currentStock.getFirstName());
                    fieldSearch.setFocusable(false);
                    doRefresh();
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                }
            }
        });

        adjustPage(0);

        // Runs after adjustPage(0), so currentTab is already BROKER_RANKING and the first refresh
        // asks for the ranking.
        initializeScreen();


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribes before ButterKnife.unbind clears the view fields.
        destroyScreen();

        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_search:
                Intent i = new Intent(getContext(), ActSearchStock.class);
                startActivityForResult(i, 12);
                break;
            case R.id.btn_favorite:
                showAddWatchlistDialog();
                break;
            // Tapping the backdrop closes the suggestions and drops focus, so further text changes
            // do not reopen them.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldSearch.setFocusable(false);
                break;

        }
    }

    public void doAction(int action) {
    }

    private void adjustPage(int position) {
        // Does nothing when the tab is already current. Otherwise it switches the child fragment,
        // and on the ranking tab it hides the stock search widgets with INVISIBLE, which keeps
        // their layout space.
        if (currentTab != position) {
            currentTab = position;
            BaseFragment fragment = null;
            switch (currentTab) {
                case BROKER_RANKING:
                    fragment = fragmentBrokerRanking;
                    fieldSearch.setVisibility(View.INVISIBLE);
                    btnSearch.setVisibility(View.INVISIBLE);
                    btnFavorite.setVisibility(View.INVISIBLE);
                    break;
                case BROKER_SUM:
                    fragment = fragmentStockBrokerSum;
                    fieldSearch.setVisibility(View.VISIBLE);
                    btnSearch.setVisibility(View.VISIBLE);
                    btnFavorite.setVisibility(View.VISIBLE);
                    shortToast("Please Select Stock on Top");
                    break;

            }
            mFragmentManager.beginTransaction().replace(R.id.frame_broker, fragment).commit();
        }
    }

    private void setupTabPager() {
        // Rebuilds the tabs, one per string of R.array.tab_broker, and selects only the first.
        tabBroker.removeAllTabs();
        for (int i = 0; i < tabArray.length; i++) {
            TabLayout.Tab tab = tabBroker.newTab();
            if (i == 0) {
                tabBroker.addTab(tab.setText(tabArray[i]), true);
            } else {
                tabBroker.addTab(tab.setText(tabArray[i]));
            }
        }
    }

    private void showAddWatchlistDialog() {
        // Builds a fresh dialog on each call, listing the stored watchlists with every selection
        // flag cleared.
        dialogAddWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_add_new_watchlist, true).build();

        List<Watchlist> watchlistLst = (List<Watchlist>) PrefStore.get("watchlist");
        if (watchlistLst == null) {
            watchlistLst = new ArrayList<>();
        }
        for (int i = 0; i < watchlistLst.size(); i++) {
            watchlistLst.get(i).setSelected(false);
        }

        final StockViewItemListAdapter addWatchlistItemAdapter = new StockViewItemListAdapter(getContext(), currentStock);
        addWatchlistItemAdapter.addObjects(watchlistLst);

        final ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        final TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        final Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
        final Button btnConfirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);
        lvWatchlist.setAdapter(addWatchlistItemAdapter);
        lvWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter records which watchlist row was tapped; Confirm reads that from each
                // item's isSelected flag.
                addWatchlistItemAdapter.setObject(position);
            }
        });
        btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the new-watchlist dialog and closes this one.
                showNewWatchlistDialog();
                dialogAddWatchlist.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddWatchlist.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected watchlist is used. The stock is appended unless an item
                // with an equal getFirstName is already in it, and the loop stops there.
                boolean isExist = false;
                for (int i = 0; i < addWatchlistItemAdapter.getCount(); i++) {
                    Watchlist watchlist = addWatchlistItemAdapter.getItem(i);
                    if (watchlist.isSelected()) {
                        //check ada di list atau tidak
                        List<ContactProfile> stockLst = watchlist.getItems();
                        for (int j = 0; j < stockLst.size(); j++) {
                            if (stockLst.get(j).getFirstName().equals(currentStock.getFirstName())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            stockLst.add(currentStock);
                        }
                        addWatchlistItemAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Saves the adapter's whole list under "watchlist" even when nothing was selected,
                // then closes the dialog.
                PrefStore.put("watchlist", addWatchlistItemAdapter.getObjects());
                dialogAddWatchlist.dismiss();
                // The cast and call fail with an exception if frame_right holds no
                // FragmentRightMenu; that is caught and printed, and the save above still stands.
                try {
                    FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    fragmentRightMenu.adjustItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!dialogAddWatchlist.isShowing()) dialogAddWatchlist.show();
    }

    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_new_watchlist, true).build();
        final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
        final Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
        final Button btnConfirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNewWatchlist.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                    return;
                }

                List<Watchlist> watchlistLst = (List<Watchlist>) PrefStore.get("watchlist");
                if (watchlistLst == null) {
                    watchlistLst = new ArrayList<>();
                }
                List<ContactProfile> itemLst = new ArrayList<>();
                itemLst.add(currentStock);
                // The new list's id is the count before adding, e.g. 3 existing lists give id 3,
                // and it starts holding only the current stock.
                watchlistLst.add(new Watchlist(watchlistLst.size(), fieldNewWatchlist.getText().toString(), itemLst));
                PrefStore.put("watchlist", watchlistLst);
                dialogNewWatchlist.dismiss();

                try {
                    FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    fragmentRightMenu.adjustItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!dialogNewWatchlist.isShowing()) dialogNewWatchlist.show();
    }

    private void initializeScreen() {
        try {
            // Registers this fragment as the connection listener, subscribes to the COMPOSITE
            // index feed, and requests data for the current tab.
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
            doRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void destroyScreen() {
        try {

            // Undoes initializeScreen's COMPOSITE subscription, then calls onClosed on the client.
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRefresh() {
        try {
            // The progress dialog shown here is closed by the packet handler for the matching
            // reply. The date is formatted as two-digit day, two-digit month and four-digit year,
            // with Locale.US so digits and separators do not vary by device locale.
            showProgressDialog();
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String dateString = simpleDateFormat.format(calendar.getTime());
            if (currentTab == BROKER_RANKING) {
                TradeClient.getInstance().subscribeBrs(dateString, this);
            } else if (currentTab == BROKER_SUM) {
                // The summary request uses the search field's text as the stock code, so the field
                // must hold the chosen stock's getFirstName value.
                String stockCode = fieldSearch.getText().toString();
                TradeClient.getInstance().subscribeSss(stockCode, dateString, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean connected) {

    }

    @Override
    public void gotDisconnected() {

    }

    @Override
    public void receivedPacket(final String packet) {
        try {
            // Processing is posted to mHandler rather than run on the calling thread. Packets are
            // routed by their opening tag; the trailing space keeps the tag exact, and packets
            // with any other tag are ignored.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<brs ")) {
                        processBrokerRankingPacket(packet);
                    } else if (packet.startsWith("<sss ")) {
                        processStockSummaryPacket(packet);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processIndicesPacket(String packet) {
        try {
            // The composite packet is passed to the main activity; when the host is not an
            // ActMain, or the fragment is detached, the exception is caught and printed.
            ActMain activityMain = (ActMain) getActivity();
            activityMain.processCompositePacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processBrokerRankingPacket(String packet) {
        try {
            latestBrokerRankingPacket = packet;
            // The brs listener is removed after the first reply, and doRefresh subscribes again
            // for the next ranking.
            TradeClient.getInstance().removeBrsListener(this);

            fragmentBrokerRanking.processBrokerRankingPacket(packet);

            closeProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processStockSummaryPacket(String packet) {
        try {
            latestStockSummaryPacket = packet;
            // The sss listener is removed the same way after one reply, before the summary
            // fragment gets the packet and the progress dialog closes.
            TradeClient.getInstance().removeSssListener(this);

            fragmentStockBrokerSum.processStockSummaryPacket(packet);

            closeProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void forceLogout() {

    }

    public void doShowTimer(String s) {

    }

    private CountDownTimer getAutoCompletionTimer() {
        // Total time and interval are both 500 ms, so onTick does no work and onFinish runs the
        // search once per countdown.
        return new CountDownTimer(500L, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                addSearchObject();
            }
        };
    }

    private void addSearchObject() {
        List<ContactProfile> mTempLst = new ArrayList<>();
        try {
            // The keyword is upper-cased and compared as a prefix of each key in MarketData's
            // stocks map. Only the first three matches in the key set's iteration order are kept,
            // e.g. keyword "BB" with four keys starting "BB" yields three.
            String keyword = fieldSearch.getText().toString().toUpperCase();
            Set stocks = MarketData.getInstance().stocks.keySet();
            Iterator it = stocks.iterator();
            int i = 0;
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key.startsWith(keyword)) {
                    mTempLst.add(new ContactProfile(key, MarketData.getInstance().getStockName(key)));
                    i++;
                }
                if (i >= 3) break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Matches are appended to the adapter; the text watcher cleared it before restarting the
        // timer.
        stockDropDownListAdapter.addObjects(mTempLst);
    }

    private void resetCountDownTimer() {
        // Cancelling first makes start begin a full new 500 ms countdown instead of letting the
        // earlier one finish.
        mTimer.cancel();
        mTimer.start();
    }
}
