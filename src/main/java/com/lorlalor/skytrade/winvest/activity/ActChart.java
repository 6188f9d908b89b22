/*
 * Shows a candlestick chart for one stock code and lets the user switch stocks, switch between
 * daily, weekly and monthly bars, change indicator periods and add the stock to a saved watchlist.
 * onCreate binds the views, wires the listeners, selects the daily tab and applies the stored
 * indicator periods to entrySet. It then registers with TradeClient and requests chart data for
 * MarketData's default stock code. Packets arrive through receivedPacket, are posted onto mHandler
 * and routed by their prefix. A chart packet is kept in latestPacket and parsed into entrySet
 * according to currentTab, and its last 500 bars are copied into the set that the chart view
 * draws. Tab changes and returning from the settings screen replay latestPacket, while picking
 * another stock unregisters, changes the default code and requests the chart anew.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import storage.PrefStore;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import model.ContactProfile;
import model.Watchlist;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wordplat.ikvstockchart.KLineHandler;
import trace.TraceLogger;
import app.chart.ChartDataSet;
import app.chart.KLineEntry;
import app.chart.ShapeParser;
import app.chart.render.KLineRender;

/**
 * A single onClick serves every view registered with this, switching on the view id. Of the
 * ConnectionListener callbacks, only receivedPacket does any work.
 */
public class ActChart extends BaseCompatActivity implements View.OnClickListener, ConnectionListener {


    /**
     * The fields from here through txtIndicatorD are package-private and are filled by
     * ActChart$$ViewBinder. They are null before ButterKnife.bind runs and after unbind.
     */
    LinearLayout btnRefresh;
    EditText fieldCode;
    LinearLayout btnSearch;
    LinearLayout btnFavorite;
    TextView txtMa;
    TextView txtStockIndex;
    MaterialProgressBar progressBarLeft;
    MaterialProgressBar progressBarRight;
    InteractiveKLineLayout layoutKline;
    View viewBg;
    ListView lvCode;
    LinearLayout llTab;
    LinearLayout llToolbar;
    TextView tabDaily;
    TextView tabWeekly;
    TextView tabMonthly;
    ImageView tabSetting;
    TextView txtStockMargin;
    TextView txtIndicatorS;
    TextView txtIndicatorM;
    TextView txtIndicatorD;
    private StockDropDownListAdapter stockDropDownListAdapter;
    private CountDownTimer mTimer;
    /**
     * This is the stock that the code field shows and that the watchlist dialogs add. It changes
     * on a suggestion pick or a search result, while the chart itself follows MarketData's default
     * code.
     */
    private ContactProfile currentStock;
    /**
     * loadStartPos is inclusive and loadEndPos exclusive; together they bound the slice of
     * entrySet that loadFirst hands to the chart. Every chart-packet parser resets both, so these
     * starting values matter only until a packet is parsed, as in loadKLineData.
     */
    private int loadStartPos = 5500;
    private int loadEndPos = 6000;
    /**
     * This is the page size that insertEntries and addEntries move the window by.
     */
    private int loadCount = 100;
    /**
     * Holds the full series for the current tab. The packet parsers clear and refill it, and
     * changeChartSetting sets its indicator periods.
     */
    private ChartDataSet entrySet;
    private MaterialDialog dialogAddWatchlist, dialogNewWatchlist;
    /**
     * Starting at -1 guarantees that the first adjustTab call passes its change test and
     * highlights a tab.
     */
    private int currentTab = -1;
    private static final int TAB_DAILY = 0;
    private static final int TAB_WEEKLY = 1;
    private static final int TAB_MONTHLY = 2;
    /**
     * Holds the last loadchart packet, so that tab switches and setting changes can redraw without
     * a new request.
     */
    private String latestPacket = null;

    /**
     * Reset to 0 on a stock change, then set from each quote's _p value. It serves as the fallback
     * when the quote's _l price is 0.
     */
    private double prevPrice = 0;

    /**
     * indexFormat keeps three decimals and priceFormat none, with grouping by thousands. In a
     * locale that groups with commas, 1234567.8 gives "1,234,567.800" and "1,234,568".
     * persenFormat keeps two decimals.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    public void doAction(int action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the ids up in the inflated
        // layout. Every view field used below depends on that bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ButterKnife.bind(this);
        // On a fresh instance currentStock is null, so it starts as MarketData's default code
        // paired with that code's name.
        if (currentStock == null) {
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            currentStock = new ContactProfile(
                    stockCode,
                    MarketData.getInstance().getStockName(stockCode));
        }
        stockDropDownListAdapter = new StockDropDownListAdapter(this);
        // mTimer is created once and reused. resetCountDownTimer restarts it on each qualifying
        // keystroke.
        mTimer = getAutoCompletionTimer();
        btnRefresh.setOnClickListener(this);
        fieldCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes count only while the field is focusable. The touch listener turns
                // focusability on, and both picking a suggestion and tapping the backdrop turn it
                // off.
                if (fieldCode.isFocusable()) {
                    // Two or more characters show the backdrop and the suggestion list, empty the
                    // adapter and restart the 500 ms timer, so the search runs once typing pauses.
                    // One character or none hides both views.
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

        fieldCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field makes it editable again. Returning false leaves the touch to
                // the EditText's own handling, so the cursor and keyboard still respond.
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);
                return false;
            }
        });

        if (currentStock != null) {
            fieldCode.setText(currentStock.getFirstName());
        }

        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        viewBg.setOnClickListener(this);

        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row is read back as a ContactProfile; a null item is ignored.
                ContactProfile contactProfile = (ContactProfile) lvCode.getItemAtPosition(position);
                if (contactProfile != null) {
                    // The chosen profile becomes currentStock and the field shows its code. The
                    // list and backdrop are hidden, and doChangeStock then switches the chart.
                    currentStock = contactProfile;
                    fieldCode.setText(currentStock.getFirstName());
                    fieldCode.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                    doChangeStock(contactProfile.getFirstName());

                }
            }
        });
        // Sets currentTab to daily before any packet arrives. latestPacket is still null at this
        // point, so nothing is parsed yet.
        adjustTab(TAB_DAILY);
        tabDaily.setOnClickListener(this);
        tabMonthly.setOnClickListener(this);
        tabWeekly.setOnClickListener(this);
        tabSetting.setOnClickListener(this);
        // entrySet must exist before initializeScreen requests data, because the chart parsers
        // clear and refill it.
        entrySet = new ChartDataSet();

        changeChartSetting(entrySet);

        // The chart handler is installed before initializeScreen registers this activity with
        // TradeClient and asks for the first chart.
        initUI();
        initializeScreen();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 12 and 2 are the ones onClick uses for the search screen and the settings
        // screen. A search result carries a ContactProfile under "stock", which adjustData
        // switches to.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                if (data != null)
                    adjustData((ContactProfile) data.getSerializableExtra("stock"));
                if (data != null) {
                    adjustData((ContactProfile) data.getSerializableExtra("stock"));
                }

            } else if (requestCode == 2) {
                // Coming back from the settings screen reapplies the stored periods and redraws.
                changeChartSetting();


            }
        }


    }

    public void doShowTimer(String prefTimer) {

    }

    @Override
    public void gotDisconnected() {
    }

    @Override
    public void forceLogout() {
    }

    @Override
    public void receivedPacket(final String message) {
        try {
            // Each packet is handled inside a Runnable posted to mHandler, so parsing and view
            // updates run on that handler's thread rather than the caller's.
            mHandler.post(new Runnable() {
                public void run() {

                    // Each prefix ends in a space, which keeps "<loadchart " from also matching
                    // "<loadchartminute " packets. Packets with any other prefix are ignored.
                    if (message.startsWith("<in ")) {
                        processIndicesPacket(message);
                    } else if (message.startsWith("<qt ")) {
                        processQuotePacket(message);
                    } else if (message.startsWith("<loadchart ")) {
                        processChartPacket(message);
                    } else if (message.startsWith("<loadchartminute ")) {
                        processChartMinutePacket(message);
                    }

                }
            });
        } catch (Exception ex) {
            // Only a failure of post itself lands here. An exception inside run is thrown later,
            // on the handler's thread.
            ex.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean b) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the toolbar and the tab strip so the chart gets the screen, and portrait
        // shows them again. Any other orientation value leaves them as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            llToolbar.setVisibility(View.GONE);
            llTab.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            llToolbar.setVisibility(View.VISIBLE);
            llTab.setVisibility(View.VISIBLE);
        }
    }

    public void adjustData(ContactProfile contactProfile) {
        // A null profile is ignored. Otherwise the field, currentStock and the chart all switch to
        // the given profile.
        if (contactProfile != null) {
            fieldCode.setText(contactProfile.getFirstName());
            currentStock = contactProfile;
            Log.d("test", "current stock : " + currentStock.getFirstName());
            doChangeStock(contactProfile.getFirstName());
        }
    }

    private void doChangeStock(String stockCode) {
        try {
            hideKeyboard();
            // Picking the code that is already the default does nothing, so no request is sent and
            // no progress dialog opens.
            if (MarketData.getInstance().getDefaultStockCode().equals(stockCode)) {
                return;
            }
            // The order matters: the old chart listener is removed, the new code is stored in
            // MarketData, and then doRegisterCurrentStock reads that stored code to make its
            // request.
            doUnregisterCurrentStock();

            MarketData.getInstance().setDefaultStockCode(stockCode);
            // The previous stock's price must not serve as the fallback price for the new stock.
            prevPrice = 0;
            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, while the views and the TradeClient registration
        // are still in place.
        destroyScreen();
        super.onDestroy();
    }

    private void destroyScreen() {
        try {
            doUnregisterCurrentStock();
            doUnregisterRecentViewStock();
            // Clearing the listener stops TradeClient from delivering packets to this activity
            // after it is destroyed.
            TradeClient.getInstance().setListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doUnregisterRecentViewStock() {

    }


    private void doUnregisterCurrentStock() {
        try {
            TradeClient.getInstance().removeLoadChartListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRegisterRecentViewStock() {

    }


    private void doRegisterCurrentStock() {
        try {
            // The progress dialog opened here is closed by processChartPacket once the chart
            // packet has been handled.
            showProgressDialog();
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            // The response comes back through receivedPacket as a "<loadchart " packet, because
            // this activity is passed in as the listener.
            TradeClient.getInstance().requestLoadChart(this, stockCode);
            doRefresh();
            // The value from getStockLastPrice is multiplied by 100 and rounded to a whole number
            // by priceFormat. For example, 0.3 shows as "Margin 30%".
            double margin =
                    MarketData.getInstance().getStockLastPrice(stockCode);
            txtStockMargin.setText(
                    "Margin " + priceFormat.format(margin * 100) + "%"

            );

            doMarginFlag();



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doMarginFlag() {
        try {
            // All three flags are reset to INVISIBLE, which keeps their layout space, before M is
            // shown for margin-or-short stocks. S and D stay hidden in this method.
            txtIndicatorS.setVisibility(View.INVISIBLE);
            txtIndicatorM.setVisibility(View.INVISIBLE);
            txtIndicatorD.setVisibility(View.INVISIBLE);

            String stockCode =
                    MarketData.getInstance().getDefaultStockCode();
            if (MarketData.getInstance().isMarginOrShort(stockCode)) {
                txtIndicatorM.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void doRefresh() {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CountDownTimer getAutoCompletionTimer() {
        // This is a single 500 ms countdown whose only tick falls at the end, so only onFinish
        // matters. resetCountDownTimer cancels before starting, so each keystroke restarts the
        // full delay.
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

    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();

    }

    private void addSearchObject() {
        List<ContactProfile> contactProfiles = new ArrayList<>();
        try {

            // The input is upper-cased before prefix matching against the keys of
            // MarketData.stocks. For example, typing "ab" matches keys that begin with "AB".
            String codeStock = fieldCode.getText().toString().toUpperCase();
            int count = 0;
            // Keys are scanned in the map's iteration order, and the scan stops at the third
            // match, so there are at most three suggestions. An exception keeps whatever was found
            // before it.
            for (String code : MarketData.getInstance().stocks.keySet()) {
                if (code.startsWith(codeStock)) {
                    contactProfiles.add(new ContactProfile(code, MarketData.getInstance().getStockName(code)));
                    count++;
                    if (count >= 3) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The adapter is filled after the scan even when no code matched.
        stockDropDownListAdapter.addObjects(contactProfiles);
    }

    // Colors the three parts that follow the first, second and third dot separator
    private SpannableString getSpannableString(String text, int color1, int color2, int color3) {
        // The text must split into at least three parts, or reading parts[2] throws. Each span
        // starts at a dot and includes it, part 0 stays uncolored, and any parts after the third
        // take color3. For "A●BB●C●DD" the parts have lengths 1, 2 and 1, so start1=1, start2=4,
        // start3=6 and end=9. That colors "●BB", "●C" and "●DD".
        System.out.println(text);
        String[] parts = text.split("[\u25cf]");
        SpannableString spannableString = new SpannableString(text);
        int start1 = parts[0].length();
        System.out.println(start1 + " " + parts[1].length());
        int start2 = parts[1].length() + start1 + 1;
        int start3 = parts[2].length() + start2 + 1;
        int end = text.length();
        spannableString.setSpan(new ForegroundColorSpan(color1), start1, start2, 34);
        spannableString.setSpan(new ForegroundColorSpan(color2), start2, start3, 34);
        spannableString.setSpan(new ForegroundColorSpan(color3), start3, end, 34);
        return spannableString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the backdrop hides the list and makes the field non-focusable, so later
            // setText calls do not reopen the suggestions.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldCode.setFocusable(false);
                break;
            case R.id.btn_favorite:
                showAddWatchlistDialog();
                break;
            case R.id.btn_search:
                Intent intent = new Intent(ActChart.this, ActSearchStock.class);
                // Request codes 12 here and 2 below are the values that onActivityResult checks.
                startActivityForResult(intent, 12);
                break;
            case R.id.tab_daily:
                adjustTab(TAB_DAILY);
                break;
            case R.id.tab_monthly:
                adjustTab(TAB_MONTHLY);
                break;
            case R.id.tab_weekly:
                adjustTab(TAB_WEEKLY);
                break;
            case R.id.tab_setting:
                Intent intentSet = new Intent(ActChart.this, ActChartSetting.class);
                startActivityForResult(intentSet, 2);
                break;
        }

    }

    private ChartDataSet loadFirst() {
        // Copies entries from loadStartPos up to, but not including, loadEndPos into a new set
        // that carries the stored indicator periods. With 1200 entries and the window 700 to 1200
        // it yields 500 entries. loadEndPos must not exceed the entry count, or get throws.
        ChartDataSet entrySet2 = new ChartDataSet();
        System.out.println("load First");
        changeChartSetting(entrySet2);
        for (int i = loadStartPos; i < loadEndPos; i++) {
            entrySet2.addEntry(entrySet.getEntries().get(i));
        }
        return entrySet2;
    }

    private void initUI() {
        // Left and right refresh do nothing; highlight and cancel-highlight both refresh the
        // labels. changeChartSetting calls this method again, which replaces the handler.
        layoutKline.setKLineHandler(new KLineHandler() {

            @Override
            public void onLeftRefresh() {
            }

            @Override
            public void onRightRefresh() {
            }

            @Override
            public void onHighlight(KLineEntry entry, int position, float x, float y) {
                updateHighlightLabel();
            }

            @Override
            public void onCancelHighlight() {
                updateHighlightLabel();
            }

            @Override
            public void onSingleTap(MotionEvent e, float x, float y) {
                KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                if (render.getChartRect().contains(x, y)) {
                }
            }

            @Override
            public void onDoubleTap(MotionEvent e, float x, float y) {
                KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                // handleDoubleTap runs only when the double tap falls inside getChartRect().
                if (render.getChartRect().contains(x, y)) {
                    render.handleDoubleTap(x, y);
                }
            }
        });
    }

    private List<KLineEntry> insertEntries() {
        // Walks down from loadStartPos itself, taking at most loadCount entries and stopping below
        // index 0. The list comes back newest-first. With loadStartPos 250 and loadCount 100 it
        // takes indices 250 down to 151, and loadStartPos becomes 150.
        List<KLineEntry> entries = new ArrayList<>();
        int counter = 0;
        for (int index = loadStartPos; index > loadStartPos - loadCount && index > -1; index--) {
            counter++;
            entries.add(entrySet.getEntries().get(index));
        }
        loadStartPos -= counter;
        return entries;
    }

    private List<KLineEntry> addEntries() {
        // Walks up from loadEndPos, taking at most loadCount entries and stopping at the series
        // size. With 1200 entries and loadEndPos 1150 it takes indices 1150 to 1199, and
        // loadEndPos becomes 1200.
        List<KLineEntry> entries = new ArrayList<>();
        int counter = 0;
        for (int index = loadEndPos; index < loadEndPos + loadCount && index < entrySet.getEntries().size(); index++) {
            counter++;
            entries.add(entrySet.getEntries().get(index));
        }
        loadEndPos += counter;
        return entries;
    }

    private void loadKLineData() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                TraceLogger.getInstance().mark();
                String data;
                try {
                    // Any failure while reading the asset is printed, and an empty string goes on
                    // to parseShapes.
                    InputStream inputStream = getResources().getAssets().open("kline1.txt");
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    data = new String(buffer, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    data = "";
                }
                TraceLogger.getInstance().mark();
                // entrySet is replaced and computed on the background thread. onPostExecute then
                // slices it with the current window, which at the initial values needs at least
                // 6000 entries.
                entrySet = ShapeParser.parseShapes(data);
                TraceLogger.getInstance().mark();
                entrySet.calculate();
                TraceLogger.getInstance().mark();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread, so it is the point where the chart view
                // can be updated.
                layoutKline.getKLineView().setEntrySet(loadFirst());
                TraceLogger.getInstance().mark();
                layoutKline.getKLineView().notifyDataSetChanged();
                TraceLogger.getInstance().mark();
            }
        }.execute();
    }

    private void updateHighlightLabel() {
        try {
            //update the main chart description
            float ma1 = entrySet.getMa1();
            float ma2 = entrySet.getMa2();
            float ma3 = entrySet.getMa3();
            // The three moving-average values fill the ma_highlight format string.
            String tmp = String.format(getResources().getString(R.string.ma_highlight), ma1, ma2, ma3);
            txtMa.setText(tmp);

            float v1 = 0;
            float v2 = 0;
            float v3 = 0;
            //update the sub-chart description
            tmp = "";
            // The sub-chart label follows the first indicator shown, checked in the order MACD,
            // KDJ, RSI, BOLL. BOLL uses a fixed string, and if none is shown the label is empty.
            if (layoutKline.isShownMACD()) {
                v1 = entrySet.getMacd1();
                v2 = entrySet.getMacd2();
                v3 = entrySet.getMacd3();
                tmp = String.format(getResources().getString(R.string.macd_highlight), v1, v2, v3);
            } else if (layoutKline.isShownKDJ()) {
                v1 = entrySet.getKdj1();
                v2 = entrySet.getKdj2();
                v3 = entrySet.getKdj3();
                tmp = String.format(getResources().getString(R.string.kdj_highlight), v1, v2, v3);
            } else if (layoutKline.isShownRSI()) {
                v1 = entrySet.getRsi1();
                v2 = entrySet.getRsi2();
                v3 = entrySet.getRsi3();
                tmp = String.format(getResources().getString(R.string.rsi_highlight), v1, v2, v3);
            } else if (layoutKline.isShownBOLL()) {
                tmp = getResources().getString(R.string.boll_normal);
            }
            txtStockIndex.setText(tmp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void changeChartSetting() {
        try {
            // Reapplies the stored periods to the live set, reinstalls the chart handler and
            // refreshes the labels. It then replays the last chart packet, whose parsing runs
            // calculate with the new periods.
            System.out.println("Change Chart Setting");
            changeChartSetting(entrySet);
            initUI();
            updateHighlightLabel();
            if (latestPacket != null) {
                processChartPacket(latestPacket);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeChartSetting(ChartDataSet _entrySet) {
        try {
            // Each indicator group sits in its own try block. A null, short or non-numeric stored
            // list skips only that group and leaves its existing periods untouched. Each list
            // needs at least three integer strings.
            List<String> ma = PrefStore.getList("chart_ma", null);
            _entrySet.setMaPeriods(Integer.parseInt(ma.get(0)),
                    Integer.parseInt(ma.get(1)),
                    Integer.parseInt(ma.get(2)));
        } catch (Exception e) {
        }
        try {
            List<String> macd = PrefStore.getList("chart_macd", null);
            _entrySet.setMacdPeriods(Integer.parseInt(macd.get(0)),
                    Integer.parseInt(macd.get(1)),
                    Integer.parseInt(macd.get(2)));
        } catch (Exception e) {
        }
        try {
            List<String> rsi = PrefStore.getList("chart_rsi", null);
            _entrySet.setRsiPeriods(Integer.parseInt(rsi.get(0)),
                    Integer.parseInt(rsi.get(1)),
                    Integer.parseInt(rsi.get(2)));
        } catch (Exception e) {
        }
        try {
            List<String> stoch = PrefStore.getList("chart_stoch", null);
            _entrySet.setStochPeriods(Integer.parseInt(stoch.get(0)),
                    Integer.parseInt(stoch.get(1)),
                    Integer.parseInt(stoch.get(2)));
        } catch (Exception e) {
        }
    }

    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(this).customView(R.layout.dialog_add_new_watchlist, true).build();
        // A missing watchlist entry in PrefStore starts an empty list. Selection flags are cleared
        // so the dialog opens with nothing ticked.
        List<Watchlist> watchlists = (List<Watchlist>) PrefStore.getObject("watchlist");
        if (watchlists == null) {
            watchlists = new ArrayList<>();
        }
        for (int i = 0; i < watchlists.size(); i++) {
            watchlists.get(i).setSelected(false);
        }
        final StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(this, currentStock);
        stockViewItemListAdapter.addObjects(watchlists);

        ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);

        lvWatchlist.setAdapter(stockViewItemListAdapter);

        lvWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter records the tapped row through setObject(position); Submit later
                // reads each watchlist's isSelected.
                stockViewItemListAdapter.setObject(position);
            }
        });

        btnAddNewWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new-watchlist dialog is shown first and this dialog is dismissed after it.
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

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected watchlist gets the stock, because the loop breaks after
                // handling it. Within that list, a profile with the same getFirstName prevents
                // adding a duplicate.
                for (int i = 0; i < stockViewItemListAdapter.getObjects().size(); i++) {
                    Watchlist watchlist = stockViewItemListAdapter.getItem(i);
                    if (watchlist.isSelected()) {
                        List<ContactProfile> contactProfiles = watchlist.getProfiles();
                        boolean isExist = false;
                        for (int j = 0; j < contactProfiles.size(); j++) {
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
                // The adapter's whole list is written back under "watchlist" even when nothing was
                // selected. The right-hand menu fragment is then asked to refresh, and any failure
                // there is only printed.
                PrefStore.putObject("watchlist", stockViewItemListAdapter.getObjects());
                dialogAddWatchlist.dismiss();
                try {
                    FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    fragmentRightMenu.adjustItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (!dialogAddWatchlist.isShowing()) {
            dialogAddWatchlist.show();
        }

    }


    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(this).customView(R.layout.dialog_new_watchlist, true).build();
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
                // An empty name shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(fieldNewWatchlist.getText().toString())) {
                    shortToast("Please input name");
                } else {
                    // The list is reloaded from PrefStore rather than reused from the other
                    // dialog.
                    List<Watchlist> watchlists = (List<Watchlist>) PrefStore.getObject("watchlist");
                    if (watchlists == null) {
                        watchlists = new ArrayList<>();
                    }
                    List<ContactProfile> contactProfiles = new ArrayList<>();
                    contactProfiles.add(currentStock);
                    // The new watchlist's id is the current count plus one, so three saved lists
                    // give id 4. It starts with currentStock as its only member.
                    watchlists.add(new Watchlist(watchlists.size() + 1, fieldNewWatchlist.getText().toString(), contactProfiles));
                    PrefStore.putObject("watchlist", watchlists);
                    dialogNewWatchlist.dismiss();
                    try {
                        FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                        fragmentRightMenu.adjustItem();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (!dialogNewWatchlist.isShowing()) {
            dialogNewWatchlist.show();
        }

    }

    private void processIndicesPacket(String indicesData) {
    }

    public void processChartMinutePacket(String data) {
        try {
            // Element 0 of the '|'-split _data value is skipped, as is any element shorter than 3
            // characters. A split limit of 3 keeps any further commas inside the third field.
            String val = PayloadDecoder.extractValue(data, " _data=");
            String[] datas = val.split("\\|");
            for (int i = 1; i < datas.length; i++) {
                if (datas[i].length() < 3) continue;
                String[] arrData = datas[i].split(",", 3);
                String time = arrData[0];
                String price = arrData[1];

            }
            // The minute listener is removed only after the whole payload has been read; an
            // exception skips this step silently.
            TradeClient.getInstance().removeLoadChartMinuteListener(this);
        } catch (Exception e) {
        }
    }

    public void processChartPacket(String data) {
        try {
            // The chart listener is removed because each request expects one chart packet. The
            // packet is then saved so tabs and settings can replay it.
            TradeClient.getInstance().removeLoadChartListener(this);
            latestPacket = data;
            // currentTab picks the parser. A value matching none of the tabs draws nothing, but
            // the progress dialog is still closed.
            if (currentTab == TAB_DAILY)
                processDailyChartPacket(latestPacket);
            else if (currentTab == TAB_WEEKLY)
                processWeeklyChartPacket(latestPacket);
            else if (currentTab == TAB_MONTHLY)
                processMonthlyChartPacket(latestPacket);
            closeProgressDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void processDailyChartPacket(String data) {
        try {
            String val = PayloadDecoder.extractValue(data, " _data=");
            String[] datas = val.split("\\|");


            Calendar cal = Calendar.getInstance();
            TraceLogger.getInstance().mark();
            // The set is cleared before parsing, so a packet replaces the series rather than
            // extending it.
            entrySet.clear();
            for (int i = 1; i < datas.length; i++) {
                if (datas[i].length() < 3) continue;
                // Each row holds period, open, high, low, close and volume. Volume is parsed as a
                // float and truncated, so "1234.9" becomes 1234. A row that fails to parse jumps
                // to the catch at the end, skipping later rows and the redraw.
                String[] arrData = datas[i].split(",");
                float open = Float.parseFloat(arrData[1]);
                float high = Float.parseFloat(arrData[2]);
                float low = Float.parseFloat(arrData[3]);
                float close = Float.parseFloat(arrData[4]);
                int volume = (int) Float.parseFloat(arrData[5]);
                String label = "";
                int period = Integer.parseInt(arrData[0]);
                // For a period P = Y*10000 + M*100 + D, y is Y, m is M-1 because Calendar months
                // count from zero, and d is D.
                int y = period / 10000;
                int m = (period / 100) % 100 - 1;
                int d = period % 100;
                cal.set(Calendar.YEAR, y);
                cal.set(Calendar.MONTH, m);
                cal.set(Calendar.DAY_OF_MONTH, d);
                label = sdf.format(cal.getTime());
                entrySet.addEntry(new KLineEntry(open, high, low, close, volume, label));
            }
            // This counts the entries actually added. At most the last 500
            // are shown: 1200 entries gives the range 700 to 1200.
            loadEndPos = entrySet.getEntries().size();
            // Same rule as described above; the window covers at most the last 500 entries.
            if (loadEndPos > 500)
                loadStartPos = loadEndPos - 500;
            else
                loadStartPos = 0;
            TraceLogger.getInstance().mark();
            // The render gets the full entrySet as its data provider, while the view receives only
            // the slice that loadFirst builds.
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
     * sdf, mdf and wdf format display labels. mdfKey and wdfKey are zero-padded bucket keys, so
     * TreeMap's string order is also time order. All use the default locale; wdfKey formats the
     * date of the week's first day, which follows that locale's first day of week.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
    /**
     * mdf labels each month.
     */
    private SimpleDateFormat mdf = new SimpleDateFormat("MMM yyyy");
    private SimpleDateFormat mdfKey = new SimpleDateFormat("yyyy/MM");
    private SimpleDateFormat wdf = new SimpleDateFormat("d MMM yyyy");
    private SimpleDateFormat wdfKey = new SimpleDateFormat("yyyy/MM/dd");

    public void processWeeklyChartPacket(String data) {
        try {
            String val = PayloadDecoder.extractValue(data, " _data=");
            String[] datas = val.split("\\|");

            Calendar cal = Calendar.getInstance();
            TraceLogger.getInstance().mark();
            entrySet.clear();

            // Buckets are keyed by zero-padded date strings, so TreeMap iteration yields them
            // oldest first. A bucket's fields are carried as strings on a ContactProfile.
            TreeMap<String, ContactProfile> treeMapProfiles = new TreeMap<>();

            for (int i = 1; i < datas.length; i++) {
                if (datas[i].length() < 3) continue;
                String[] arrData = datas[i].split(",");
                float a1 = Float.parseFloat(arrData[1]);
                float a2 = Float.parseFloat(arrData[2]);
                float a3 = Float.parseFloat(arrData[3]);
                float a4 = Float.parseFloat(arrData[4]);
                int a5 = (int) Float.parseFloat(arrData[5]);
                String label = "";
                int period = Integer.parseInt(arrData[0]);
                int y = period / 10000;
                int m = (period / 100) % 100 - 1;
                int d = period % 100;
                cal.set(Calendar.YEAR, y);
                cal.set(Calendar.MONTH, m);
                cal.set(Calendar.DAY_OF_MONTH, d);


                // The week key is the date the week starts, so a week that spans two months gives one bar.
                Calendar weekStart = (Calendar) cal.clone();
                // The offset is the number of days back to the locale's first day of the week. If
                // weeks start on Sunday and the row falls on a Wednesday, the offset is (4-1+7)%7
                // = 3. If weeks start on Monday and the row falls on a Sunday, it is (1-2+7)%7 =
                // 6.
                weekStart.add(Calendar.DAY_OF_MONTH, -((weekStart.get(Calendar.DAY_OF_WEEK) - weekStart.getFirstDayOfWeek() + 7) % 7));
                String labelKey = wdfKey.format(weekStart.getTime());
                label = wdf.format(cal.getTime());
                // The first row seen for a week creates its bucket, setting the title from that
                // row's date and the open from that row's open.
                ContactProfile profile = treeMapProfiles.get(labelKey);
                if (profile == null) {
                    profile = new ContactProfile();
                    profile.setTitle(label);
                    profile.setCategory(String.valueOf(a1));
                    treeMapProfiles.put(labelKey, profile);
                }
                // Each row overwrites the stored close, so the last row in packet order supplies
                // the week's close.
                profile.setNote(String.valueOf(a4));
                try {
                    // The bucket keeps the larger high. If the stored value does not parse, the
                    // row's own high is stored.
                    float hig = Float.parseFloat(profile.getSummary());
                    if (hig > a2)
                        a2 = hig;
                } catch (Exception ex) {
                }
                profile.setSummary(String.valueOf(a2));
                try {
                    // The bucket keeps the smaller low. If the stored value does not parse, the
                    // row's own low is stored.
                    float low = Float.parseFloat(profile.getExtra());
                    if (low < a3)
                        a3 = low;
                } catch (Exception ex) {
                }
                profile.setExtra(String.valueOf(a3));
                try {
                    // The integer parsed from the bucket's getVolume() is added to this row's
                    // volume. If that parse fails, the row's volume alone is stored through
                    // setKey.
                    a5 = (int) ((double) a5 + Integer.parseInt(profile.getVolume()));
                } catch (Exception ex) {
                }
                profile.setKey(String.valueOf(a5));
            }

            // Each bucket, in key order, becomes one KLineEntry built from getCategory,
            // getSummary, getExtra, getNote and getVolume, labeled with getEmail. Any parse
            // failure jumps to the catch at the end.
            Object[] collections = treeMapProfiles.values().toArray();

            for (int i = 0; i < collections.length; i++) {
                ContactProfile profile = (ContactProfile) collections[i];
                float a1 = Float.parseFloat(profile.getCategory());
                float a2 = Float.parseFloat(profile.getSummary());
                float a3 = Float.parseFloat(profile.getExtra());
                float a4 = Float.parseFloat(profile.getNote());
                int a5 = Integer.parseInt(profile.getVolume());
                String label = "";
                label = profile.getEmail();
                entrySet.addEntry(new KLineEntry(a1, a2, a3, a4, a5, label));
            }
            // The window counts buckets, so at most the last 500 weeks are shown.
            loadEndPos = collections.length;
            if (loadEndPos > 500)
                loadStartPos = loadEndPos - 500;
            else
                loadStartPos = 0;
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

    public void processMonthlyChartPacket(String data) {
        try {
            String val = PayloadDecoder.extractValue(data, " _data=");
            String[] datas = val.split("\\|");

            Calendar cal = Calendar.getInstance();
            TraceLogger.getInstance().mark();
            entrySet.clear();

            TreeMap<String, ContactProfile> treeMapProfiles = new TreeMap<>();
            for (int i = 1; i < datas.length; i++) {
                if (datas[i].length() < 3) continue;
                String[] arrData = datas[i].split(",");
                float a1 = Float.parseFloat(arrData[1]);
                float a2 = Float.parseFloat(arrData[2]);
                float a3 = Float.parseFloat(arrData[3]);
                float a4 = Float.parseFloat(arrData[4]);
                int a5 = (int) Float.parseFloat(arrData[5]);
                String label = "";
                int period = Integer.parseInt(arrData[0]);
                int y = period / 10000;
                int m = (period / 100) % 100 - 1;
                int d = period % 100;
                cal.set(Calendar.YEAR, y);
                cal.set(Calendar.MONTH, m);
                cal.set(Calendar.DAY_OF_MONTH, d);


                // The "yyyy/MM" key puts every day of a month into one bucket. Aggregation then
                // works exactly as in the weekly parser: first open, last close, highest high,
                // lowest low.
                String labelKey = mdfKey.format(cal.getTime());
                label = mdf.format(cal.getTime());
                ContactProfile profile = treeMapProfiles.get(labelKey);
                if (profile == null) {
                    profile = new ContactProfile();
                    profile.setTitle(label);
                    profile.setCategory(String.valueOf(a1));
                    treeMapProfiles.put(labelKey, profile);
                }
                profile.setNote(String.valueOf(a4));
                try {
                    float hig = Float.parseFloat(profile.getSummary());
                    if (hig > a2)
                        a2 = hig;
                } catch (Exception ex) {
                }
                profile.setSummary(String.valueOf(a2));
                try {
                    float low = Float.parseFloat(profile.getExtra());
                    if (low < a3)
                        a3 = low;
                } catch (Exception ex) {
                }
                profile.setExtra(String.valueOf(a3));
                try {
                    a5 = (int) ((double) a5 + Integer.parseInt(profile.getVolume()));
                } catch (Exception ex) {
                }
                profile.setKey(String.valueOf(a5));
            }

            Object[] collections = treeMapProfiles.values().toArray();

            for (int i = 0; i < collections.length; i++) {
                ContactProfile profile = (ContactProfile) collections[i];
                float a1 = Float.parseFloat(profile.getCategory());
                float a2 = Float.parseFloat(profile.getSummary());
                float a3 = Float.parseFloat(profile.getExtra());
                float a4 = Float.parseFloat(profile.getNote());
                int a5 = Integer.parseInt(profile.getVolume());
                String label = "";
                label = profile.getEmail();
                entrySet.addEntry(new KLineEntry(a1, a2, a3, a4, a5, label));
            }
            // At most the last 500 months are shown.
            loadEndPos = collections.length;
            if (loadEndPos > 500)
                loadStartPos = loadEndPos - 500;
            else
                loadStartPos = 0;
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

    public void processQuotePacket(String quotesData) {
        try {
            String stockCode = PayloadDecoder.extractValue(quotesData, " _s=");
            try {
                // Every quote goes to the right-hand menu fragment first, whatever its stock. A
                // missing or different fragment is ignored.
                FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                fragmentRightMenu.processQuotePacket(quotesData);
            } catch (Exception ex) {
            }
            // Quotes for other stocks stop here. If reading _s or the comparison throws, the
            // exception is swallowed and processing continues below.
            if (!stockCode.equals(MarketData.getInstance().getDefaultStockCode())) return;
        } catch (Exception ex) {
        }
        try {
            // prevPrice is updated only when _p parses; otherwise the earlier value remains.
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(quotesData, " _p="));
        } catch (Exception e) {

        }
        try {
            double price = Double.parseDouble(PayloadDecoder.extractValue(quotesData, " _l="));
            // A last price of 0 falls back to prevPrice before the color lookup.
            if (price == 0) {
                price = prevPrice;
            }
            MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);

        } catch (Exception e) {
        }

    }

    private void adjustTab(int id) {
        // Choosing the tab that is already selected does nothing. Otherwise currentTab is set
        // before the replay, so processChartPacket dispatches to the new tab's parser.
        if (currentTab != id) {
            currentTab = id;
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
            // The dialog shown here is closed at the end of processChartPacket.
            if (latestPacket != null) {
                showProgressDialog();
                processChartPacket(latestPacket);
            }
        }
    }

    private void resetTabBg() {
        // All three text tabs return to a transparent background and the secondary text color
        // before adjustTab highlights one of them.
        tabDaily.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabDaily.setTextColor(getResources().getColor(R.color.color_text_2));
        tabWeekly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabWeekly.setTextColor(getResources().getColor(R.color.color_text_2));
        tabMonthly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabMonthly.setTextColor(getResources().getColor(R.color.color_text_2));
    }
}
