/*
 * Shows a candlestick chart for the stock held as MarketData's default code, with daily, weekly
 * and monthly tabs, a type-ahead code field and dialogs for adding the stock to stored watchlists.
 * onCreateView binds the views and wires the listeners, then initializeScreen registers this
 * fragment with TradeClient, subscribes to COMPOSITE and requests the chart. Packets reach
 * receivedPacket, are posted to mHandler and are dispatched by their leading tag. The last chart
 * packet is cached, so switching tabs re-parses the same rows into weekly or monthly buckets
 * without a new request. entrySet holds the full series, and loadStartPos and loadEndPos choose
 * the window of at most 500 entries handed to the chart view.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import app.chart.ChartDataSet;
import app.chart.KLineEntry;
import app.chart.ShapeParser;
import app.chart.render.KLineRender;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wordplat.ikvstockchart.KLineHandler;
import model.ContactProfile;
import model.Watchlist;
import storage.PrefStore;
import trace.TraceLogger;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Serves as the click listener for its tabs and buttons and as the TradeClient connection
 * listener; the view work for incoming packets runs through mHandler from the base fragment.
 */
public class FragmentStockChart extends BaseFragment implements View.OnClickListener, ConnectionListener {
    private final static int TAB_DAILY = 0;
    private final static int TAB_WEEKLY = 1;
    private final static int TAB_MONTHLY = 2;
    private MaterialDialog dialogAddWatchlist;
    private MaterialDialog dialogNewWatchlist;
    /**
     * -1 means no tab is applied yet, so the next adjustTab call restyles the tabs and parses
     * whatever chart packet is cached.
     */
    private int currentTab = -1;
    /**
     * Stock shown in fieldCode and added to watchlists; onCreate fills it from MarketData only
     * when it is still null.
     */
    private ContactProfile currentStock;
    private StockDropDownListAdapter stockDropDownListAdapter;
    /**
     * Debounce timer for the code suggestions, created once in onCreate and restarted on each
     * qualifying keystroke.
     */
    private CountDownTimer mTimer;
    /**
     * Window into entrySet given to the chart: loadStartPos is inclusive and loadEndPos exclusive.
     * The parsers set loadEndPos to the entry count and keep at most the newest 500, so 1200
     * entries give the window 700 to 1200.
     */
    private int loadStartPos = 0;
    private int loadEndPos = 500;
    /**
     * Number of entries insertEntries or addEntries take in one step.
     */
    private int loadCount = 100;
    /**
     * Last chart packet received; adjustTab re-parses it for the new period.
     */
    private String latestPacket = null;
    /**
     * Previous price from the quote field _p, used when the last price is zero; doChangeStock
     * zeroes it so one stock's price never stands in for another's.
     */
    private double prevPrice = 0;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * No decimals, with grouping; the margin label multiplies by 100 first, so 0.455 becomes 45.5
     * and prints as 46 under DecimalFormat's default half-even rounding.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private ChartDataSet entrySet;
    /**
     * Daily entry label: 20190315 becomes 15 Mar 2019 in an English locale. wdf uses the same
     * pattern for weekly labels.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
    private SimpleDateFormat mdf = new SimpleDateFormat("MMM yyyy");
    /**
     * Monthly bucket key; the zero-padded year and month make string order match date order, so
     * 2018/12 sorts before 2019/01.
     */
    private SimpleDateFormat mdfKey = new SimpleDateFormat("yyyy/MM");
    private SimpleDateFormat wdf = new SimpleDateFormat("d MMM yyyy");
    /**
     * Weekly bucket key built from the date of the week's first day. Zero-padding keeps TreeMap
     * order chronological.
     */
    private SimpleDateFormat wdfKey = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Filled by FragmentStockChart$$ViewBinder and null again after onDestroyView; package-private
     * so the binder in the same package can assign them.
     */
    LinearLayout btnRefresh;
    EditText fieldCode;
    LinearLayout btnSearch;
    LinearLayout btnFavorite;
    TextView txtMa;
    TextView txtStockIndex;

    InteractiveKLineLayout layoutKline;
    MaterialProgressBar progressBarLeft;
    MaterialProgressBar progressBarRight;
    View viewBg;
    ListView lvCode;
    TextView tabDaily;
    TextView tabWeekly;
    TextView tabMonthly;
    TextView txtStockMargin;
    TextView txtIndicatorS;
    TextView txtIndicatorM;
    TextView txtIndicatorD;

    public static FragmentStockChart newInstance() {
        FragmentStockChart fragment = new FragmentStockChart();
        return fragment;
    }

    public FragmentStockChart() {
    }

    /**
     * The adapter and the debounce timer are created here because onCreateView hands them to
     * lvCode and the text watcher.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (currentStock == null) {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            String stockName = MarketData.getInstance().getStockName(stockCode);
            currentStock = new ContactProfile(stockCode, stockName);

        }
        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
        mTimer = getAutoCompletionTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stock_chart, container, false);
        // Every view field used below is null until this binding runs.
        ButterKnife.bind(this, rootView);
        tabDaily.setOnClickListener(this);
        tabMonthly.setOnClickListener(this);
        tabWeekly.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        fieldCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only typing opens the list. adjustData turns focus off before calling setText,
                // so its text change shows no suggestions; the touch listener below turns focus
                // back on.
                if (fieldCode.isFocusable()) {
                    // One character or an empty field hides the list: typing B hides it, while BB
                    // shows it and schedules a lookup.
                    if (s.length() > 1) {
                        viewBg.setVisibility(View.VISIBLE);
                        lvCode.setVisibility(View.VISIBLE);
                        // Stops the pending lookup and drops the suggestions for the old prefix;
                        // the restart runs addSearchObject 500 ms after the last keystroke, so
                        // three keys typed 200 ms apart give a single lookup.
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
        // Touch makes the field focusable again after a selection turned that off; returning false
        // lets the EditText still handle the touch itself, placing the cursor and opening the
        // keyboard.
        fieldCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);
                return false;
            }
        });
        // Shows the current code on each new view, which also fires the watcher above if the field
        // is focusable at this point.
        if (currentStock != null) {
            fieldCode.setText(currentStock.getFirstName());
        }
        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        viewBg.setOnClickListener(this);
        rootView.findViewById(R.id.btn_right_menu).setOnClickListener(this);
        lvCode.setAdapter(stockDropDownListAdapter);
        // Picking a suggestion makes it the current stock and loads its chart. setText runs while
        // the field is still focusable, so the watcher shows the list and restarts the timer; the
        // lines after it hide the list and the background again.
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContactProfile profile = (ContactProfile) lvCode.getItemAtPosition(position);
                if (profile != null) {
                    currentStock = profile;
                    fieldCode.setText(currentStock.getFirstName());
                    fieldCode.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                    doChangeStock(profile.getFirstName());
                }
            }
        });
        // A new empty set for each view, created before initializeScreen so the chart parsers have
        // a set to fill.
        entrySet = new ChartDataSet();
        initUI();
        initializeScreen();
        // currentTab keeps its value from an earlier view of this fragment, so it is reset to make
        // adjustTab style the new tab views; if a packet is cached from before, adjustTab also
        // parses it into the new chart at once.
        currentTab = -1;
        adjustTab(TAB_DAILY);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before ButterKnife.reset nulls the bound views.
        destroyScreen();
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches by view id. The search button starts ActSearchStock with request code 12, which
     * onActivityResult matches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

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
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
            // Tapping the dimmed background closes the suggestion list and keeps the field
            // unfocusable until it is touched again.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldCode.setFocusable(false);
                break;
            case R.id.tab_daily:
                adjustTab(TAB_DAILY);
                break;
            case R.id.tab_weekly:
                adjustTab(TAB_WEEKLY);
                break;
            case R.id.tab_monthly:
                adjustTab(TAB_MONTHLY);
                break;
        }

    }

    /**
     * Does nothing when the tab is already active. Otherwise it restyles the tabs, highlights the
     * chosen one and re-parses the cached packet for the new period, and processChartPacket closes
     * the progress dialog opened here. With no cached packet, the choice takes effect when the
     * first chart packet arrives.
     */
    private void adjustTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;
            resetTabBg();
            if (currentTab == TAB_DAILY) {
                tabDaily.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabDaily.setTextColor(getResources().getColor(android.R.color.white));
            } else if (currentTab == TAB_WEEKLY) {
                tabWeekly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabWeekly.setTextColor(getResources().getColor(android.R.color.white));
            } else if (currentTab == TAB_MONTHLY) {
                tabMonthly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabMonthly.setTextColor(getResources().getColor(android.R.color.white));
            }

            if (latestPacket != null) {
                showProgressDialog();

                processChartPacket(latestPacket);
            }
        }
    }

    private void initUI() {
        // A double tap reaches the renderer only when it falls inside the renderer's chart
        // rectangle.
        layoutKline.setKLineHandler(new KLineHandler() {
            @Override
            public void onDoubleTap(MotionEvent e, float x, float y) {
                KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                if (render.getChartRect().contains(x, y)) {
                    render.handleDoubleTap(x, y);
                }
            }

            @Override
            public void onSingleTap(MotionEvent e, float x, float y) {
                KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                if (render.getChartRect().contains(x, y)) {
                }
            }

            @Override
            public void onLeftRefresh() {

            }

            @Override
            public void onRightRefresh() {

            }

            @Override
            public void onHighlight(KLineEntry entry, int index, float x, float y) {

            }

            // Restores the default MA label and the label of the first indicator found shown,
            // checked in the order MACD, KDJ, RSI, BOLL; with none shown the index text becomes
            // empty.
            @Override
            public void onCancelHighlight() {
                txtMa.setText(getResources().getString(R.string.ma_normal));
                String indexText = "";
                if (layoutKline.isShownMACD()) {
                    indexText = getResources().getString(R.string.macd_normal);
                } else if (layoutKline.isShownKDJ()) {
                    indexText = getResources().getString(R.string.kdj_normal);
                } else if (layoutKline.isShownRSI()) {
                    indexText = getResources().getString(R.string.rsi_normal);
                } else if (layoutKline.isShownBOLL()) {
                    indexText = getResources().getString(R.string.boll_normal);
                }
                txtStockIndex.setText(indexText);
            }
        });
    }

    private void resetTabBg() {
        tabDaily.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabDaily.setTextColor(getResources().getColor(R.color.color_text_2));
        tabWeekly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabWeekly.setTextColor(getResources().getColor(R.color.color_text_2));
        tabMonthly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabMonthly.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    // Colours the three parts that follow the \u25cf separators, each with its own colour
    private SpannableString getSpannableString(String text, int firstColor, int secondColor, int thirdColor) {
        String[] parts = text.split("[\u25cf]");
        SpannableString spannable = new SpannableString(text);
        // Each span starts at a separator and runs to the next one. For A, B, C and D joined by
        // the separator, a text of length 7, the spans are 1 to 3, 3 to 5 and 5 to 7, each
        // covering a separator and the part after it. Text with fewer than two separators leaves
        // parts[2] out of range and throws.
        int firstStart = parts[0].length();
        int secondStart = parts[1].length() + firstStart + 1;
        int thirdStart = parts[2].length() + secondStart + 1;
        int end = text.length();
        spannable.setSpan(new ForegroundColorSpan(firstColor), firstStart, secondStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(secondColor), secondStart, thirdStart, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(thirdColor), thirdStart, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Requests the chart for MarketData's current default code with this fragment as the listener,
     * so doChangeStock must set the new default first. processChartPacket closes the progress
     * dialog opened here. The margin label scales the fetched value by 100, so 0.45 shows Margin
     * 45%. An exception skips the remaining steps and is only logged.
     */
    private void doRegisterCurrentStock() {
        try {
            showProgressDialog();
            String stockcode = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().requestLoadChart(this, stockcode);
            doRefresh();
            double margin = MarketData.getInstance().getStockLastPrice(stockcode);
            txtStockMargin.setText("Margin " + priceFormat.format((margin * 100)) + "%");
            doMarginFlag();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts with all three indicators invisible, which keeps their space, and shows only M when
     * MarketData marks the default code as margin or short.
     */
    private void doMarginFlag() {
        try {
            txtIndicatorS.setVisibility(View.INVISIBLE);
            txtIndicatorM.setVisibility(View.INVISIBLE);
            txtIndicatorD.setVisibility(View.INVISIBLE);
            String stockcode = MarketData.getInstance().getDefaultStockCode();
            if (MarketData.getInstance().isMarginOrShort(stockcode))
                txtIndicatorM.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doRefresh() {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops chart-load callbacks to this fragment; processChartPacket also does this after each
     * chart packet.
     */
    private void doUnregisterCurrentStock() {
        try {
            TradeClient.getInstance().removeLoadChartListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doUnregisterRecentViewStock() {
    }

    private void doRegisterRecentViewStock() {
    }

    /**
     * Handles the search screen started with request code 12; a successful result carries the
     * picked ContactProfile under the extra stock. Other codes and cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 12:
                    if (data != null) {
                        ContactProfile profile = (ContactProfile) data.getSerializableExtra("stock");
                        adjustData(profile);
                    }
                    break;
            }
        }
    }

    /**
     * Focus is turned off before setText so the text watcher does not open the suggestion list for
     * this change.
     */
    public void adjustData(ContactProfile profile) {
        if (profile != null) {
            fieldCode.setFocusable(false);
            fieldCode.setText(profile.getFirstName());
            this.currentStock = profile;

            doChangeStock(profile.getFirstName());
        }
    }

    /**
     * Hides the keyboard, then returns if the code is already the default, so picking the same
     * stock does not reload. Otherwise the order matters: the old chart listener is removed, the
     * new default is set and prevPrice is zeroed, and only then doRegisterCurrentStock, which
     * reads the default, requests the new chart.
     */
    private void doChangeStock(String stockCode) {
        try {
            hideKeyboard();

            if (MarketData.getInstance().getDefaultStockCode().equals(stockCode)) {
                return;
            }
            doUnregisterCurrentStock();

            MarketData.getInstance().setDefaultStockCode(stockCode);
            prevPrice = 0;
            doRegisterCurrentStock();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts the work to mHandler and dispatches on the leading tag: in packets go to the index
     * handler, qt to quotes, and loadchart and loadchartminute to the chart parsers. Other packets
     * are dropped. The trailing space in each prefix keeps <loadchart from matching the minute
     * packet.
     */
    @Override
    public void receivedPacket(final String strPacket) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (strPacket.startsWith("<in ")) {//indices quote
                        processIndicesPacket(strPacket);
                    } else if (strPacket.startsWith("<qt ")) {
                        processQuotePacket(strPacket);
                    } else if (strPacket.startsWith("<loadchart ")) {//chart packet
                        processChartPacket(strPacket);
                    } else if (strPacket.startsWith("<loadchartminute ")) {//chart packet
                        processChartMinutePacket(strPacket);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void gotDisconnected() {

    }

    @Override
    public void setConnected(boolean connected) {

    }

    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    /**
     * A single 500 ms countdown whose tick interval equals its length, so onTick does nothing and
     * onFinish runs the lookup once. The same timer is reused, because resetCountDownTimer cancels
     * and restarts it.
     */
    private CountDownTimer getAutoCompletionTimer() {
        CountDownTimer timer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                addSearchObject();
            }
        };
        return timer;
    }

    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();
    }

    /**
     * Upper-cases the typed text and keeps the first three MarketData stock keys that start with
     * it, in the key set's iteration order, so typing bb matches codes starting with BB. A failure
     * stops the scan, but whatever was found is still added. The watcher already cleared the
     * adapter before the timer started.
     */
    private void addSearchObject() {
        int count = 0;
        List<ContactProfile> itemList = new ArrayList<>();
        try {
            String firstName = fieldCode.getText().toString().toUpperCase();
            Set<String> stocks = MarketData.getInstance().stocks.keySet();
            for (String description : stocks) {
                if (description.startsWith(firstName)) {
                    itemList.add(new ContactProfile(description, MarketData.getInstance().getStockName(description)));//ambil 3 aja
                    count++;
                    if (count >= 3) break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        stockDropDownListAdapter.addObjects(itemList);
    }

    /**
     * Builds a new dialog on each call; the submit handler reads currentStock at the moment it is
     * pressed.
     */
    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_new_watchlist, true)
                .build();
        final EditText fieldNewWatchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);

        Button btnCancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNewWatchlist.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name only shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                } else {
                    // Appends a watchlist holding only the current stock to the stored list,
                    // starting a new list when nothing is stored. Its id is the list size plus
                    // one, so with two lists stored the new one gets 3, and names are not checked
                    // for duplicates. The whole list is saved back under watchlist.
                    List<Watchlist> watchlistList = (List<Watchlist>) PrefStore.load("watchlist");
                    if (watchlistList == null) {
                        watchlistList = new ArrayList<>();
                    }
                    List<ContactProfile> itemList = new ArrayList<>();
                    itemList.add(currentStock);
                    watchlistList.add(new Watchlist(watchlistList.size() + 1, fieldNewWatchlist.getText().toString(), itemList));
                    PrefStore.save("watchlist", watchlistList);
                    dialogNewWatchlist.dismiss();
                    // The right menu is asked to refresh through adjustItem; if that fails, the
                    // error is only logged and the save still stands.
                    try {
                        FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                        fragmentRightMenu.adjustItem();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        if (!dialogNewWatchlist.isShowing()) dialogNewWatchlist.show();
    }

    /**
     * Loads the stored watchlists and clears every selected flag so the dialog opens with none
     * chosen. The cleared flags are saved only if the user submits.
     */
    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_add_new_watchlist, true)
                .build();
        List<Watchlist> itemList = (List<Watchlist>) PrefStore.load("watchlist");
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setSelected(false);
        }
        final StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(getContext(), currentStock);
        stockViewItemListAdapter.addObjects(itemList);

        final ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);

        lvWatchlist.setAdapter(stockViewItemListAdapter);
        lvWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stockViewItemListAdapter.setObject(position);
            }
        });

        // Switches to the new-watchlist dialog; this dialog is dismissed and nothing selected in
        // it is saved.
        btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Adds the current stock only to the first selected watchlist, because the loop breaks
        // there: with lists A and B both selected, only A gains it. Stocks are compared by
        // getFirstName, so a list that already holds the code is left unchanged. The full adapter
        // list is saved even when nothing was selected.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < stockViewItemListAdapter.getObjects().size(); i++) {
                    Watchlist watchlist = stockViewItemListAdapter.getItem(i);
                    if (watchlist.isSelected()) {
                        List<ContactProfile> items = watchlist.getStocks();
                        boolean isExist = false;
                        for (int j = 0; j < items.size(); j++) {
                            ContactProfile item = items.get(j);
                            if (item.getFirstName().equals(currentStock.getFirstName())) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            items.add(currentStock);
                        }
                        stockViewItemListAdapter.notifyDataSetChanged();
                        break;
                    }
                }

                PrefStore.save("watchlist", stockViewItemListAdapter.getObjects());
                dialogAddWatchlist.dismiss();

                try {
                    FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    fragmentRightMenu.adjustItem();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        if (!dialogAddWatchlist.isShowing()) dialogAddWatchlist.show();
    }

    /**
     * Registers for connection callbacks, subscribes to the COMPOSITE index stream, then requests
     * the current stock's chart. All three share one try, so a failure in an earlier call skips
     * the chart request.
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
     * Removes the chart listener, ends the COMPOSITE subscription and calls TradeClient.onClosed.
     * One try covers all of them, so a failure skips the calls after it.
     */
    private void destroyScreen() {
        try {
            doUnregisterCurrentStock();
            doUnregisterRecentViewStock();
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ActMain handles index quotes; under any other activity the cast fails and the packet is only
     * logged.
     */
    private void processIndicesPacket(final String strPacket) {
        try {
            ((ActMain) getActivity()).processCompositePacket(strPacket);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void doShowTimer(String strPacket) {
    }

    /**
     * Every quote goes to the right menu first, whatever stock it is for; the method then stops
     * unless _s equals the default code. If reading _s fails, that check is skipped and the price
     * steps still run. A last price _l of zero falls back to prevPrice, so _l=0 with _p=1250 gives
     * 1250.
     */
    public void processQuotePacket(String strPacket) {
        try {
            String stockName = PayloadDecoder.extractValue(strPacket, " _s=");
            try {
                FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                fragmentRightMenu.processQuotePacket(strPacket);
            } catch (Exception ex) {
            }
            if (!stockName.equals(MarketData.getInstance().getDefaultStockCode())) return;
        } catch (Exception ex) {
        }

        try {
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(strPacket, " _p="));
        } catch (Exception ex) {
        }

        try {
            double last = Double.parseDouble(PayloadDecoder.extractValue(strPacket, " _l="));
            if (last == 0) last = prevPrice;
            MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);

        } catch (Exception ex) {
        }
    }

    public void doAction(int action) {

    }

    /**
     * Chart loads are one-shot: the listener is removed on the first chart packet. The packet is
     * cached for adjustTab and parsed for the active tab, and nothing is parsed while currentTab
     * is -1. Each parser catches its own errors, so the progress dialog still closes when parsing
     * fails.
     */
    public void processChartPacket(String strPacket) {
        try {
            TradeClient.getInstance().removeLoadChartListener(this);
            latestPacket = strPacket;
            if (currentTab == TAB_DAILY) {
                processDailyChartPacket(strPacket);
            } else if (currentTab == TAB_WEEKLY) {
                processWeeklyChartPacket(strPacket);
            } else if (currentTab == TAB_MONTHLY) {
                processMonthlyChartPacket(strPacket);
            }
            closeProgressDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the minute-chart listener after reading the rows; any exception, including one from
     * a malformed row, is swallowed and leaves the listener registered.
     */
    public void processChartMinutePacket(String strPacket) {
        try {
            String dataPart = PayloadDecoder.extractValue(strPacket, " _data=");
            String parts[] = dataPart.split("\\|");

            for (int i = 1; i < parts.length; i++) {
                if (parts[i].length() < 3) continue;
                String[] tPrice = parts[i].split(",", 3);
                String time = tPrice[0];
                String price = tPrice[1];
            }
            TradeClient.getInstance().removeLoadChartMinuteListener(this);

        } catch (Exception ex) {
        }
    }

    /**
     * _data holds rows separated by |; row 0 is skipped and rows shorter than three characters are
     * ignored. Each row is date, open, high, low, close and volume, and the volume is parsed as a
     * float and truncated, so 1500.7 becomes 1500. A bad row throws out of the loop, which leaves
     * entrySet partly filled and the view unchanged.
     */
    public void processDailyChartPacket(String strPacket) {
        try {
            String dataPart = PayloadDecoder.extractValue(strPacket, " _data=");
            String parts[] = dataPart.split("\\|");
            Calendar calendar = Calendar.getInstance();
            TraceLogger.getInstance().mark();
            entrySet.clear();
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].length() < 3) continue;
                String[] tPrice = parts[i].split(",");

                float openPrice = Float.parseFloat(tPrice[1]);
                float highPrice = Float.parseFloat(tPrice[2]);
                float lowPrice = Float.parseFloat(tPrice[3]);
                float closePrice = Float.parseFloat(tPrice[4]);
                int volPrice = (int) (Float.parseFloat(tPrice[5]));
                // The date is yyyymmdd held as an integer: 20190315 gives year 2019, month (201903
                // % 100) - 1 = 2, which Calendar counts from 0 as March, and day 15. A single
                // Calendar is reused for every row.
                int dateFormat = Integer.parseInt(tPrice[0]);
                int year = (int) (dateFormat / 10000);
                int month = ((int) (dateFormat / 100) % 100) - 1;
                int date = dateFormat % 100;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                String dateStr = sdf.format(calendar.getTime());

                entrySet.addEntry(new KLineEntry(openPrice, highPrice, lowPrice, closePrice, volPrice, dateStr));
            }
            // With 520 entries the window starts at 20; with 480 it starts at 0.
            loadEndPos = entrySet.getEntries().size();
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }
            TraceLogger.getInstance().mark();
            // The full set is prepared for the renderer and by calculate() before the window copy
            // goes to the view.
            layoutKline.getKLineView().getRender().setDataProvider(entrySet);
            TraceLogger.getInstance().mark();
            entrySet.calculate();
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().notifyDataSetChanged();
            TraceLogger.getInstance().mark();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Groups the same rows into weeks, one bucket per week-start date. The label and the open come
     * from the first row seen in a bucket and the close from the last, so a bucket carries the
     * week's true open and close only when the rows arrive in ascending date order.
     */
    public void processWeeklyChartPacket(String strPacket) {
        try {
            String dataPart = PayloadDecoder.extractValue(strPacket, " _data=");
            String parts[] = dataPart.split("\\|");
            TraceLogger.getInstance().mark();
            entrySet.clear();
            Calendar calendar = Calendar.getInstance();
            // Each bucket is a ContactProfile: email = label, category = open, note = close,
            // summary = high, extra = low, key = volume.
            TreeMap<String, ContactProfile> weeklyMap = new TreeMap<>();
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].length() < 3) continue;
                String[] tPrice = parts[i].split(",");
                float openPrice = Float.parseFloat(tPrice[1]);
                float highPrice = Float.parseFloat(tPrice[2]);
                float lowPrice = Float.parseFloat(tPrice[3]);
                float closePrice = Float.parseFloat(tPrice[4]);
                int volPrice = (int) (Float.parseFloat(tPrice[5]));

                int dateFormat = Integer.parseInt(tPrice[0]);
                int year = (int) (dateFormat / 10000);
                int month = ((int) (dateFormat / 100) % 100) - 1;
                int date = dateFormat % 100;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                Calendar weekStart = (Calendar) calendar.clone();
                // Steps back to the locale's first day of the week by (dayOfWeek - firstDayOfWeek
                // + 7) % 7 days. With Sunday first (1), a Wednesday row (4) goes back 3 days; with
                // Monday first (2), a Sunday row (1) goes back 6 days to the Monday before. The +7
                // keeps the remainder from going negative.
                weekStart.add(Calendar.DAY_OF_MONTH, -((weekStart.get(Calendar.DAY_OF_WEEK) - weekStart.getFirstDayOfWeek() + 7) % 7));
                String key = wdfKey.format(weekStart.getTime());
                String wdfStr = wdf.format(calendar.getTime());

                ContactProfile wprofile = weeklyMap.get(key);
                if (wprofile == null) {
                    wprofile = new ContactProfile();
                    // The label is the date of the first row seen for the week, not the week's
                    // first day, so a week whose first row falls on a Tuesday is labelled with
                    // that Tuesday.
                    wprofile.setEmail(wdfStr);
                    wprofile.setCategory(String.valueOf(openPrice));//open
                    weeklyMap.put(key, wprofile);
                }
                wprofile.setNote(String.valueOf(closePrice));//close
                float highPriceCurrent;
                try {
                    // High keeps the larger of the stored value and the row's value; while the
                    // bucket has no parsable high, the parse throws and the row's own high is
                    // stored. Low below does the same with the smaller value.
                    highPriceCurrent = Float.parseFloat(wprofile.getSummary());
                    if (highPriceCurrent > highPrice)
                        highPrice = highPriceCurrent;
                } catch (Exception ex) {
                }
                wprofile.setSummary(String.valueOf(highPrice));//high

                float lowPriceCurrent;
                try {
                    lowPriceCurrent = Float.parseFloat(wprofile.getExtra());
                    if (lowPriceCurrent < lowPrice)
                        lowPrice = lowPriceCurrent;
                } catch (Exception ex) {
                }
                wprofile.setExtra(String.valueOf(lowPrice));//low
                double totalVolume;
                try {
                    // Volume accumulates as text: a stored 1000 plus a row of 500 stores 1500. The
                    // compound += narrows the double sum back to int, and the first row, with
                    // nothing parsable stored yet, keeps its own volume.
                    totalVolume = Integer.parseInt(wprofile.getKey());
                    volPrice += totalVolume;
                } catch (Exception ex) {
                }
                wprofile.setKey(String.valueOf(volPrice));//volume
            }
            // values() follows key order, so weeks are added oldest first, each bucket turning
            // into one entry with its text fields parsed back into numbers.
            Object[] keys = weeklyMap.values().toArray();
            for (int i = 0; i < keys.length; i++) {
                ContactProfile profile = (ContactProfile) keys[i];
                float openPrice = Float.parseFloat(profile.getCategory());
                float highPrice = Float.parseFloat(profile.getSummary());
                float lowPrice = Float.parseFloat(profile.getExtra());
                float closePrice = Float.parseFloat(profile.getNote());
                int volPrice = Integer.parseInt(profile.getKey());
                String dateStr = profile.getEmail();
                entrySet.addEntry(new KLineEntry(openPrice, highPrice, lowPrice, closePrice, volPrice, dateStr));
            }
            loadEndPos = keys.length;
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().getRender().setDataProvider(entrySet);
            TraceLogger.getInstance().mark();
            entrySet.calculate();
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().notifyDataSetChanged();
            TraceLogger.getInstance().mark();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the same aggregation as the weekly parser, with months as buckets: 20190315 and
     * 20190329 both fall under the key 2019/03. Because the label uses mdf, it reads Mar 2019
     * whichever row came first; open and close still follow packet order.
     */
    public void processMonthlyChartPacket(String strPacket) {
        try {
            String dataPart = PayloadDecoder.extractValue(strPacket, " _data=");
            String parts[] = dataPart.split("\\|");
            TraceLogger.getInstance().mark();
            entrySet.clear();
            Calendar calendar = Calendar.getInstance();
            TreeMap<String, ContactProfile> monthlyMap = new TreeMap<>();
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].length() < 3) continue;
                String[] tPrice = parts[i].split(",");
                float openPrice = Float.parseFloat(tPrice[1]);
                float highPrice = Float.parseFloat(tPrice[2]);
                float lowPrice = Float.parseFloat(tPrice[3]);
                float closePrice = Float.parseFloat(tPrice[4]);
                int volPrice = (int) (Float.parseFloat(tPrice[5]));

                int dateFormat = Integer.parseInt(tPrice[0]);
                int year = (int) (dateFormat / 10000);
                int month = ((int) (dateFormat / 100) % 100) - 1;
                int date = dateFormat % 100;
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                String key = mdfKey.format(calendar.getTime());
                String wdfStr = mdf.format(calendar.getTime());

                ContactProfile mprofile = monthlyMap.get(key);
                if (mprofile == null) {
                    mprofile = new ContactProfile();
                    mprofile.setEmail(wdfStr);
                    mprofile.setCategory(String.valueOf(openPrice));//open
                    monthlyMap.put(key, mprofile);
                }
                mprofile.setNote(String.valueOf(closePrice));//close
                float highPriceCurrent;
                try {
                    highPriceCurrent = Float.parseFloat(mprofile.getSummary());
                    if (highPriceCurrent > highPrice)
                        highPrice = highPriceCurrent;
                } catch (Exception ex) {
                }
                mprofile.setSummary(String.valueOf(highPrice));//high

                float lowPriceCurrent;
                try {
                    lowPriceCurrent = Float.parseFloat(mprofile.getExtra());
                    if (lowPriceCurrent < lowPrice)
                        lowPrice = lowPriceCurrent;
                } catch (Exception ex) {
                }
                mprofile.setExtra(String.valueOf(lowPrice));//low
                double totalVolume;
                try {
                    totalVolume = Integer.parseInt(mprofile.getKey());
                    volPrice += totalVolume;
                } catch (Exception ex) {
                }
                mprofile.setKey(String.valueOf(volPrice));//volume
            }
            Object[] keys = monthlyMap.values().toArray();
            for (int i = 0; i < keys.length; i++) {
                ContactProfile profile = (ContactProfile) keys[i];
                float openPrice = Float.parseFloat(profile.getCategory());
                float highPrice = Float.parseFloat(profile.getSummary());
                float lowPrice = Float.parseFloat(profile.getExtra());
                float closePrice = Float.parseFloat(profile.getNote());
                int volPrice = Integer.parseInt(profile.getKey());
                String dateStr = profile.getEmail();
                entrySet.addEntry(new KLineEntry(openPrice, highPrice, lowPrice, closePrice, volPrice, dateStr));
            }
            loadEndPos = keys.length;
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().getRender().setDataProvider(entrySet);
            TraceLogger.getInstance().mark();
            entrySet.calculate();
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().mark();
            layoutKline.getKLineView().notifyDataSetChanged();
            TraceLogger.getInstance().mark();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new set holding the entries from loadStartPos up to, but not including, loadEndPos.
     * The parsers run calculate on entrySet before calling this. An index out of range stops the
     * copy and returns the partial set.
     */
    private ChartDataSet loadFirst() {
        ChartDataSet tmpDataSet = new ChartDataSet();
        try {
            for (int i = loadStartPos; i < loadEndPos; i++) {
                KLineEntry lineEntry = entrySet.getEntries().get(i);
                tmpDataSet.addEntry(lineEntry);
            }
        } catch (Exception ex) {
        }
        return tmpDataSet;
    }

    /**
     * Walks backward from loadStartPos for up to loadCount entries, returns them newest first, and
     * moves loadStartPos back by the number taken. With loadStartPos 150 and loadCount 100 it
     * takes indexes 150 down to 51 and leaves loadStartPos at 50.
     */
    private List<KLineEntry> insertEntries() {
        List<KLineEntry> tmpEntry = new ArrayList<>();
        int tmpIndex = 0;
        for (int i = loadStartPos; i > loadStartPos - loadCount; i--) {
            if (i <= -1) break;
            tmpIndex++;
            KLineEntry lineEntry = entrySet.getEntries().get(i);
            tmpEntry.add(lineEntry);
        }
        loadStartPos = loadStartPos - tmpIndex;
        return tmpEntry;
    }

    /**
     * Takes up to loadCount entries from loadEndPos onward, stopping at the end of entrySet, and
     * moves loadEndPos past them. With loadEndPos 500 and 560 entries it returns 60 and sets
     * loadEndPos to 560.
     */
    private List<KLineEntry> addEntries() {
        List<KLineEntry> tmpEntry = new ArrayList<>();
        int tmpIndex = 0;
        for (int i = loadEndPos; i < loadEndPos + loadCount; i++) {
            if (i < entrySet.getEntries().size()) {
                tmpIndex++;
                KLineEntry lineEntry = entrySet.getEntries().get(i);
                tmpEntry.add(lineEntry);
            } else {
                break;
            }
        }
        loadEndPos = loadEndPos + tmpIndex;
        return tmpEntry;
    }

    /**
     * Builds entrySet from the kline1.txt asset. Reading, parsing and calculate run in the
     * background; the view is set in onPostExecute on the main thread. The read buffer is sized
     * from available().
     */
    private void loadKLineData() {
        // entrySet is replaced by the parser's result while loadStartPos and loadEndPos keep their
        // earlier values, and loadFirst copies that range from the new set.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                TraceLogger.getInstance().mark();
                String json = "";
                try {
                    InputStream is = getResources().getAssets().open("kline1.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    json = new String(buffer, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TraceLogger.getInstance().mark();
                entrySet = ShapeParser.parseShapes(json);
                TraceLogger.getInstance().mark();
                entrySet.calculate();
                TraceLogger.getInstance().mark();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                layoutKline.getKLineView().setEntrySet(loadFirst());
                TraceLogger.getInstance().mark();
                layoutKline.getKLineView().notifyDataSetChanged();
                TraceLogger.getInstance().mark();
            }
        }.execute();
    }
}
