/*
 * Shows a candlestick chart of a market index inside a fragment, built from chart packets that
 * arrive through TradeClient. When the view is created it binds the views, subscribes to the
 * composite feed and requests the chart for the code in the search field. Replies reach
 * receivedPacket, are posted to mHandler and are routed by their leading tag. A chart reply is
 * cached in latestPacket and rebuilt as daily bars, or as weekly or monthly bars merged from the
 * daily rows, according to the selected tab, so switching tabs reuses the cached packet without a
 * new request. Only the newest 500 bars, tracked by loadStartPos and loadEndPos, go to the chart
 * view, while the full set is handed to the renderer as its data provider. Dialogs let the user
 * pick another index code and add the current stock to watchlists stored in PrefStore.
 */
package com.lorlalor.skytrade.winvest.fragment.stock;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.IndexCodeListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.wordplat.ikvstockchart.InteractiveKLineLayout;

import butterknife.ButterKnife;

import app.chart.ChartDataSet;
import app.chart.KLineEntry;
import app.chart.ShapeParser;
import app.chart.render.KLineRender;

import com.wordplat.ikvstockchart.KLineHandler;

import trace.TraceLogger;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Pattern;

import storage.PrefStore;

import com.afollestad.materialdialogs.MaterialDialog;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import model.ContactProfile;
import model.NamedItem;
import model.Watchlist;

import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.ConnectionListener;
import app.trading.TradeClient;

/**
 * Serves both as TradeClient's connection listener and as the single click listener for the tabs,
 * the refresh button, the search field and the right-menu button.
 */
public class FragmentStockIndexChart extends BaseFragment implements ConnectionListener, View.OnClickListener {
    private static final int TAB_DAILY = 0;
    private static final int TAB_WEEKLY = 1;
    private static final int TAB_MONTHLY = 2;
    LinearLayout btnRefresh;
    TextView txtMa;
    TextView txtStockIndex;
    InteractiveKLineLayout layoutKline;
    MaterialProgressBar progressBarLeft;
    MaterialProgressBar progressBarRight;
    TextView fieldSearch;
    TextView tabDaily;
    TextView tabWeekly;
    TextView tabMonthly;

    private List<NamedItem> items;
    private StockDropDownListAdapter stockDropDownListAdapter;
    private ContactProfile currentStock;
    private MaterialDialog dialogIndex;
    private ChartDataSet entrySet;
    /**
     * Index in entrySet of the first bar handed to the chart view. After each rebuild it is set to
     * the entry count minus 500, or 0 when there are 500 entries or fewer.
     */
    private int loadStartPos = 0;
    /**
     * Exclusive end of the loaded window. Each rebuild resets it to the entry count, and
     * addEntries moves it forward.
     */
    private int loadEndPos = 500;
    /**
     * Number of bars that addEntries and insertEntries try to move per call.
     */
    private int loadCount = 100;
    /**
     * -1 means no tab is selected. In that state processChartPacket caches the packet but builds
     * no chart, and the next adjustTab call always applies its highlight.
     */
    private int currentTab = -1;
    /**
     * Last chart reply received. adjustTab replays it when the period changes, so it is not
     * requested again.
     */
    private String latestPacket = null;
    /**
     * Replaced by the search field's text each time a chart is requested.
     */
    private String currentIndices = "XXX";
    /**
     * Previous price from the last quote packet that carried one. It keeps its old value when a
     * packet lacks the field or the field fails to parse.
     */
    private double prevPrice = 0;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Label format for daily bars.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
    /**
     * Label format for monthly bars. The sort key comes from mdfKey instead.
     */
    private SimpleDateFormat mdf = new SimpleDateFormat("MMM yyyy");
    /**
     * Bucket key for monthly merging. A four-digit year and two-digit month make the TreeMap's
     * string order match calendar order.
     */
    private SimpleDateFormat mdfKey = new SimpleDateFormat("yyyy/MM");
    /**
     * Label format for weekly bars. The label shows the date of the first daily row seen in that
     * week, not the week's start.
     */
    private SimpleDateFormat wdf = new SimpleDateFormat("d MMM yyyy");
    /**
     * The key is the date of the week's first day, so a week that crosses a month or year boundary
     * stays one bucket. The first day of the week follows the default locale's Calendar rules.
     */
    private SimpleDateFormat wdfKey = new SimpleDateFormat("yyyy/MM/dd");

    private MaterialDialog dialogAddWatchlist, dialogNewWatchlist;

    /**
     * Does nothing when the tab is already current. Otherwise it clears all three tab styles,
     * highlights the chosen one and rebuilds the chart from the cached packet. That rebuild
     * happens only when a chart reply has already arrived.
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
                // The progress dialog opened here is closed by processChartPacket once the rebuild
                // is done.
                showProgressDialog();
                processChartPacket(latestPacket);
            }
        }
    }

    /**
     * Collects up to loadCount entries that follow the loaded window and advances loadEndPos by
     * the number actually taken. For example, with loadEndPos 500, loadCount 100 and 550 entries,
     * it returns entries 500 to 549 and leaves loadEndPos at 550. At the end of the data it
     * returns an empty list.
     */
    private List<KLineEntry> addEntries() {
        List<KLineEntry> entriesToAdd = new ArrayList<>();
        int count = 0;
        for (int i = loadEndPos; i < (loadEndPos + loadCount); i++) {
            if (i < entrySet.getEntries().size()) {
                count++;
                entriesToAdd.add(entrySet.getEntries().get(i));
            } else {
                break;
            }
        }
        loadEndPos += count;
        return entriesToAdd;
    }

    /**
     * Reverses initializeScreen and the chart request. Any exception is printed so that view
     * teardown can continue.
     */
    private void destroyScreen() {
        try {
            doUnregisterCurrentStock();
            doUnregisterRecentViewStock();
            TradeClient.getInstance().unsubscribeIn("COMPOSITE",this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the pending chart listener before requesting the new code. The request reads the code
     * from fieldSearch, so callers must set that text first.
     */
    private void doChangeStock() {
        try {
            hideKeyboard();
            doUnregisterCurrentStock();
            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRefresh() {
    }

    /**
     * Requests the chart for whatever code the search field shows. The progress dialog opened here
     * stays up until processChartPacket handles the reply.
     */
    private void doRegisterCurrentStock() {
        try {
            showProgressDialog();
            currentIndices = fieldSearch.getText().toString();
            TradeClient.getInstance().requestLoadChart(this, currentIndices );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRegisterRecentViewStock() {
    }

    private void doUnregisterCurrentStock() {
        try {
            TradeClient.getInstance().removeLoadChartListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doUnregisterRecentViewStock() {
    }

    /**
     * Snapshots MarketData's messages into NamedItems whose ids are their positions. Each element
     * is cast to String, so a non-string element raises a ClassCastException.
     */
    private List<NamedItem> getList() {
        List<NamedItem> items = new ArrayList<>();
        Object[] codes = MarketData.getInstance().messages.toArray();
        for (int i = 0; i < codes.length; i++) {
            String code = ((String) codes[i]);
            items.add(new NamedItem(i, code));
        }
        return items;
    }

    /**
     * The text must contain at least two '●' separators, or reading array[1] or array[2] goes out
     * of bounds. Given "A●B●C●D", the split gives A, B, C and D. That yields start 1, stop1 3,
     * stop2 5 and stop3 7, so "●B", "●C" and "●D" take color1, color2 and color3, and the leading
     * "A" stays uncolored.
     */
    private SpannableString getSpannableString(String text, int color1, int color2, int color3) {
        String[] array = text.split("[●]");
        int start = array[0].length();
        int stop1 = array[0].length() + array[1].length() + 1;
        int stop2 = stop1 + array[2].length() + 1;
        int stop3 = text.length();

        SpannableString ss = new SpannableString(text);
        // Each part after a '●' separator gets its own color
        ss.setSpan(new ForegroundColorSpan(color1), start, stop1,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color2), stop1, stop2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(color3), stop2, stop3,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ss;
    }

    private void initUI() {
        layoutKline.setKLineHandler(new KLineHandler() {
            @Override
            public void onLeftRefresh() {
            }

            @Override
            public void onRightRefresh() {
            }

            @Override
            public void onHighlight(KLineEntry entry, int position, float x, float y) {
            }

            // Restores the moving-average label, then shows the default label of the first
            // sub-indicator that is visible, checked in the order MACD, KDJ, RSI, BOLL. When none
            // is shown, the label is emptied.
            @Override
            public void onCancelHighlight() {
                String macd = getResources().getString(R.string.ma_normal);
                txtMa.setText(macd);
                if (layoutKline.isShownMACD()) {
                    macd = getResources().getString(R.string.macd_normal);
                } else if (layoutKline.isShownKDJ()) {
                    macd = getResources().getString(R.string.kdj_normal);
                } else if (layoutKline.isShownRSI()) {
                    macd = getResources().getString(R.string.rsi_normal);
                } else if (layoutKline.isShownBOLL()) {
                    macd = getResources().getString(R.string.boll_normal);
                } else {
                    macd = "";
                }
                txtStockIndex.setText(macd);
            }

            @Override
            public void onSingleTap(MotionEvent e, float x, float y) {
                final KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                render.getChartRect().contains(x, y);
            }

            // Forwards the double tap to the renderer only when it lands inside the chart
            // rectangle.
            @Override
            public void onDoubleTap(MotionEvent e, float x, float y) {
                final KLineRender render = (KLineRender) layoutKline.getKLineView().getRender();
                if (render.getChartRect().contains(x, y)) {
                    render.handleDoubleTap(x, y);
                }
            }
        });
    }

    /**
     * The listener and the composite subscription are set up before the first chart request, so
     * the reply has somewhere to go.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this );
            TradeClient.getInstance().subscribeIn("COMPOSITE",this);
            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks backwards from loadStartPos, taking up to loadCount entries and stopping below index
     * 0. It then lowers loadStartPos by the count taken. For example, from loadStartPos 250 with
     * loadCount 100 it returns entries 250 down to 151 in descending order and leaves loadStartPos
     * at 150.
     */
    private List<KLineEntry> insertEntries() {
        List<KLineEntry> entriesToAdd = new ArrayList<>();
        int count = 0;
        for (int i = loadStartPos; i > (loadStartPos - loadCount); i--) {
            if (i > -1) {
                count++;
                entriesToAdd.add(entrySet.getEntries().get(i));
            } else {
                break;
            }
        }
        loadStartPos -= count;
        return entriesToAdd;
    }

    /**
     * Copies entries in the range from loadStartPos up to but not including loadEndPos into a new
     * data set. Any exception ends the copy early, and the entries added so far are still
     * returned.
     */
    private ChartDataSet loadFirst() {
        ChartDataSet dataSet = new ChartDataSet();
        try {
            for (int i = loadStartPos; i < loadEndPos; i++) {
                dataSet.addEntry(entrySet.getEntries().get(i));
            }
        } catch (Exception e) {

        }
        return dataSet;
    }

    /**
     * Reads the kline1.txt asset, parses it and runs the calculation in the background, then hands
     * the loaded window to the chart view in onPostExecute. If reading fails, the error is printed
     * and an empty string is parsed.
     */
    private void loadKLineData() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                TraceLogger.getInstance().log();
                String data = "";
                try {
                    InputStream is = getResources().getAssets().open("kline1.txt");
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    data = new String(buffer, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TraceLogger.getInstance().log();
                entrySet = ShapeParser.parseShapes(data);
                TraceLogger.getInstance().log();
                entrySet.calculate();
                TraceLogger.getInstance().log();
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                layoutKline.getKLineView().setEntrySet(loadFirst());
                TraceLogger.getInstance().log();
                layoutKline.getKLineView().notifyDataSetChanged();
                TraceLogger.getInstance().log();
            }
        }.execute();
    }

    public static FragmentStockIndexChart newInstance() {
        return new FragmentStockIndexChart();
    }

    /**
     * Hands composite packets to the hosting ActMain. If the activity is not an ActMain, the cast
     * fails and the error is printed.
     */
    private void processIndicesPacket(String packet) {
        try {
            ((ActMain) getActivity()).processCompositePacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns all three tabs to a transparent background with the normal text color, before
     * adjustTab highlights one.
     */
    private void resetTabBg() {
        tabDaily.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabDaily.setTextColor(getResources().getColor(R.color.color_text_2));

        tabWeekly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabWeekly.setTextColor(getResources().getColor(R.color.color_text_2));

        tabMonthly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabMonthly.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    /**
     * Reloads the saved watchlists and clears their selection flags before listing them, so no
     * earlier selection carries over.
     */
    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_add_new_watchlist, true)
                .build();
        List<Watchlist> items = (List<Watchlist>) PrefStore.load("watchlist");
        if (items == null) {
            items = new ArrayList<>();
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        final StockViewItemListAdapter stockViewItemListAdapter = new StockViewItemListAdapter(getContext(), currentStock);
        stockViewItemListAdapter.addObjects(items);
        ListView lvWatchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        TextView btnAddNewWatchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        Button btnCancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);
        lvWatchlist.setAdapter(stockViewItemListAdapter);
        lvWatchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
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
            // Only the first selected watchlist is used, because of the break. The current stock
            // is appended to it unless an entry with the same first name is already present. The
            // whole list is saved either way, and the right menu is refreshed.
            @Override
            public void onClick(View view) {
                for (int i = 0; i < stockViewItemListAdapter.getObjects().size(); i++) {
                    Watchlist rec = stockViewItemListAdapter.getItem(i);
                    if (rec.isSelected()) {
                        boolean exists = false;
                        List<ContactProfile> contactProfiles = rec.getItems();
                        for (int c = 0; c < contactProfiles.size(); c++) {
                            if (contactProfiles.get(c).getFirstName().equals(currentStock.getFirstName())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            contactProfiles.add(currentStock);
                        }
                        stockViewItemListAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                PrefStore.save("watchlist", stockViewItemListAdapter.getObjects());
                dialogAddWatchlist.dismiss();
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
     * Lists the index codes gathered in onCreate. A pick writes the code into fieldSearch before
     * doChangeStock runs, because the new request reads that field.
     */
    private void showDialogIndex() {
        dialogIndex = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_index_code, true)
                .build();
        final IndexCodeListAdapter mAdapter = new IndexCodeListAdapter(getContext());
        mAdapter.addObjects(items);
        final ListView lvIndex = (ListView) dialogIndex.findViewById(R.id.lv_index_code);
        lvIndex.setAdapter(mAdapter);
        lvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NamedItem selectedItem = (NamedItem) lvIndex.getItemAtPosition(position);
                if (selectedItem != null) {
                    fieldSearch.setText(selectedItem.getItemName());
                    mAdapter.setItem(position);
                    doChangeStock();
                }
                dialogIndex.dismiss();
            }
        });
        Button btnCancel = (Button) dialogIndex.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogIndex.dismiss();
            }
        });
        if (!dialogIndex.isShowing()) {
            dialogIndex.show();
        }
    }

    /**
     * Rejects an empty name with a toast. Otherwise it appends a watchlist holding only the
     * current stock, with an id one past the list size. For example, three saved watchlists give
     * the new one id 4.
     */
    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_new_watchlist, true)
                .build();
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
                    List<Watchlist> items = (List<Watchlist>) PrefStore.load("watchlist");
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    List<ContactProfile> cp = new ArrayList<>();
                    cp.add(currentStock);
                    items.add(new Watchlist(items.size() + 1, fieldNewWatchlist.getText().toString(), cp));
                    PrefStore.save("watchlist", items);
                    dialogNewWatchlist.dismiss();
                    try {
                        ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).adjustItem();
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

    public void doAction(int action) {
    }

    public void doShowTimer(String time) {
    }

    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    @Override
    public void gotDisconnected() {
    }

    /**
     * Routes clicks by view id. The three tabs map to the period constants through adjustTab.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
            case R.id.field_search:
                showDialogIndex();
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
     * A default index is created only when currentStock is still null, so an instance that is
     * created again keeps the stock it had. The code list is a snapshot taken at this point.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (currentStock == null) {
            String defaultIndices = MarketData.getInstance().getDefaultStockCode();
            String indicesName = MarketData.getInstance().getStockName(defaultIndices);
            currentStock = new ContactProfile(defaultIndices, indicesName);
        }
        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
        items = getList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_index_chart, container, false);
        ButterKnife.bind(this, view);
        tabDaily.setOnClickListener(this);
        tabMonthly.setOnClickListener(this);
        tabWeekly.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        fieldSearch.setOnClickListener(this);
        view.findViewById(R.id.btn_right_menu).setOnClickListener(this);
        // Starts each new view with an empty data set. The rebuild methods clear and refill this
        // same object.
        entrySet = new ChartDataSet();
        initUI();
        initializeScreen();
        // Forcing -1 makes adjustTab(0) apply the daily highlight even if this instance already
        // had tab 0. It also replays any cached packet into the new view.
        currentTab = -1;
        adjustTab(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyScreen();
        ButterKnife.unbind(this);
    }

    /**
     * Removes the minute-chart listener after the packet is handled. Any exception is swallowed,
     * and the listener then stays registered.
     */
    public void processChartMinutePacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String[] itemDatas = data.split(Pattern.quote("|"));
            for (int i = 1; i < itemDatas.length; i++) {
                if (itemDatas[i].length() >= 3) {
                    String[] fields = itemDatas[i].split(",", 3);
                    String key = fields[0];
                    String value = fields[1];
                }
            }
            TradeClient.getInstance().removeLoadChartMinuteListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * Treats each chart reply as a one-time answer by removing the listener first. It then caches
     * the packet and builds bars for the current tab. With no tab selected, nothing is drawn, but
     * the progress dialog is still closed.
     */
    public void processChartPacket(String packet) {
        try {
            TradeClient.getInstance().removeLoadChartListener(this);
            latestPacket = packet;
            if (currentTab == TAB_DAILY) {
                processDailyChartPacket(packet);
            } else if (currentTab == TAB_WEEKLY) {
                processWeeklyChartPacket(packet);
            } else if (currentTab == TAB_MONTHLY) {
                processMonthlyChartPacket(packet);
            }
            closeProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each '|' segment after the first is a comma-separated row: yyyymmdd date, open, high, low,
     * close and volume. Segments shorter than three characters are skipped. Volume is parsed as a
     * float and truncated to an int.
     */
    public void processDailyChartPacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String[] itemDatas = data.split(Pattern.quote("|"));
            Calendar cal = Calendar.getInstance();
            TraceLogger.getInstance().log();
            entrySet.clear();
            for (int i = 1; i < itemDatas.length; i++) {
                if (itemDatas[i].length() >= 3) {
                    String[] fields = itemDatas[i].split(",");
                    float open = Float.parseFloat(fields[1]);
                    float high = Float.parseFloat(fields[2]);
                    float low = Float.parseFloat(fields[3]);
                    float close = Float.parseFloat(fields[4]);
                    int vol = (int) Float.parseFloat(fields[5]);
                    int intdate = Integer.parseInt(fields[0]);
                    int year = intdate / 10000;
                    // Calendar months start at zero, hence the decrement.
                    int month = (intdate / 100) % 100;
                    month = month - 1;
                    int date = intdate % 100;
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DATE, date);
                    String key = sdf.format(cal.getTime());
                    KLineEntry entry = new KLineEntry(open, high, low, close, vol, key);
                    entrySet.addEntry(entry);
                }
            }
            // Keeps only the newest 500 bars in the loaded window. For example, 730 entries give
            // loadStartPos 230 and loadEndPos 730.
            loadEndPos = entrySet.getEntries().size();
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }
            TraceLogger.getInstance().log();
            // The renderer gets the full set as its data provider, and the indicators are
            // calculated over all of it. Only after that is the 500-bar window copied to the view
            // and redrawn.
            layoutKline.getKLineView().getRender().setDataProvider(entrySet);
            TraceLogger.getInstance().log();
            entrySet.calculate();
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().notifyDataSetChanged();
            TraceLogger.getInstance().log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges the daily rows into one bar per calendar month. The string fields of ContactProfile
     * hold the running values: open and label come from the month's first row, close from its last
     * row, high is the maximum, low is the minimum and volume is the sum.
     */
    public void processMonthlyChartPacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String[] itemDatas = data.split(Pattern.quote("|"));
            TraceLogger.getInstance().log();
            entrySet.clear();
            Calendar cal = Calendar.getInstance();
            // Daily bars are merged into one bar per month key
            TreeMap<String, ContactProfile> profileTreeMap = new TreeMap<>();
            for (int i = 1; i < itemDatas.length; i++) {
                if (itemDatas[i].length() >= 3) {
                    String[] fields = itemDatas[i].split(",");
                    float open = Float.parseFloat(fields[1]);
                    float high = Float.parseFloat(fields[2]);
                    float low = Float.parseFloat(fields[3]);
                    float close = Float.parseFloat(fields[4]);
                    int vol = (int) Float.parseFloat(fields[5]);
                    int intdate = Integer.parseInt(fields[0]);
                    int year = intdate / 10000;
                    int month = (intdate / 100) % 100;
                    month = month - 1;
                    int date = intdate % 100;
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DATE, date);
                    String key = mdfKey.format(cal.getTime());
                    String dateKey = mdf.format(cal.getTime());
                    ContactProfile cp = profileTreeMap.get(key);
                    // The first row of a month fixes that month's opening price and its display
                    // label.
                    if (cp == null) {
                        cp = new ContactProfile();
                        cp.setEmail(dateKey);
                        cp.setCategory(String.valueOf(open));
                        profileTreeMap.put(key, cp);
                    }
                    cp.setNote(String.valueOf(close));
                    // On a month's first row there is no stored high yet. The parse then fails,
                    // the exception is caught, and the row's own high is kept.
                    try {
                        float highest = Float.parseFloat(cp.getSummary());
                        if (highest > high) {
                            high = highest;
                        }
                    } catch (Exception e) {
                    }
                    cp.setSummary(String.valueOf(high));
                    try {
                        float lowest = Float.parseFloat(cp.getExtra());
                        if (lowest < low) {
                            low = lowest;
                        }
                    } catch (Exception e) {
                    }
                    cp.setExtra(String.valueOf(low));
                    try {
                        vol = (int) ((double) vol + (double) Integer.parseInt(cp.getVolume()));
                    } catch (Exception e) {
                    }
                    cp.setKey(String.valueOf(vol));
                }
            }
            // The TreeMap yields the months in key order, oldest first, so the bars come out in
            // order whatever order the rows had.
            Object[] cps = profileTreeMap.values().toArray();
            for (int i = 0; i < cps.length; i++) {
                ContactProfile cp = (ContactProfile) cps[i];
                float open = Float.parseFloat(cp.getCategory());
                float high = Float.parseFloat(cp.getSummary());
                float low = Float.parseFloat(cp.getExtra());
                float close = Float.parseFloat(cp.getNote());
                int vol = Integer.parseInt(cp.getVolume());
                String key = cp.getEmail();
                KLineEntry entry = new KLineEntry(open, high, low, close, vol, key);
                entrySet.addEntry(entry);
            }
            // The exact number of merged entries.
            loadEndPos = cps.length;
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().getRender().setDataProvider(entrySet);
            TraceLogger.getInstance().log();
            entrySet.calculate();
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().notifyDataSetChanged();
            TraceLogger.getInstance().log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards every quote to the right menu, and continues to the price fields only for the
     * default stock code. When _l is missing, the quote is compared against the stored previous
     * price. When _l is zero, the previous price is used in its place.
     */
    public void processQuotePacket(String packet) {
        try {
            String stockCode = PayloadDecoder.extractValue(packet, " _s=");
            try {
                ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).processQuotePacket(packet);
            } catch (Exception e) {
            }
            if (!stockCode.equals(MarketData.getInstance().getDefaultStockCode())) {
                return;
            }
        } catch (Exception e) {
        }
        try {
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
        } catch (Exception e) {
        }
        try {
            double last = Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
            if (last == 0)
                last = prevPrice;
            MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);
        } catch (Exception e) {
        }
    }

    /**
     * Same merging as processMonthlyChartPacket, except that the bucket key is the date of the
     * week's first day.
     */
    public void processWeeklyChartPacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String[] itemDatas = data.split(Pattern.quote("|"));
            TraceLogger.getInstance().log();
            entrySet.clear();
            Calendar cal = Calendar.getInstance();
            // Daily bars are merged into one bar per week key
            TreeMap<String, ContactProfile> profileTreeMap = new TreeMap<>();
            for (int i = 1; i < itemDatas.length; i++) {
                if (itemDatas[i].length() >= 3) {
                    String[] fields = itemDatas[i].split(",");
                    float open = Float.parseFloat(fields[1]);
                    float high = Float.parseFloat(fields[2]);
                    float low = Float.parseFloat(fields[3]);
                    float close = Float.parseFloat(fields[4]);
                    int vol = (int) Float.parseFloat(fields[5]);
                    int intdate = Integer.parseInt(fields[0]);
                    int year = intdate / 10000;
                    int month = (intdate / 100) % 100;
                    month = month - 1;
                    int date = intdate % 100;
                    cal.set(Calendar.YEAR, year);
                    cal.set(Calendar.MONTH, month);
                    cal.set(Calendar.DATE, date);
                    // Works on a clone so that cal keeps the row's own date for the label. The
                    // offset (day of week − first day + 7) % 7 counts back to the week's start.
                    // With Sunday first (1), a Wednesday (4) goes back 3 days. With Monday first
                    // (2), a Sunday (1) goes back 6 days.
                    Calendar weekStart = (Calendar) cal.clone();
                    weekStart.add(Calendar.DAY_OF_MONTH, -((weekStart.get(Calendar.DAY_OF_WEEK) - weekStart.getFirstDayOfWeek() + 7) % 7));
                    String key = wdfKey.format(weekStart.getTime());
                    String dateKey = wdf.format(cal.getTime());
                    ContactProfile cp = profileTreeMap.get(key);
                    if (cp == null) {
                        cp = new ContactProfile();
                        cp.setEmail(dateKey);
                        cp.setCategory(String.valueOf(open));
                        profileTreeMap.put(key, cp);
                    }
                    cp.setNote(String.valueOf(close));
                    try {
                        float highest = Float.parseFloat(cp.getSummary());
                        if (highest > high) {
                            high = highest;
                        }
                    } catch (Exception e) {
                    }
                    cp.setSummary(String.valueOf(high));
                    try {
                        float lowest = Float.parseFloat(cp.getExtra());
                        if (lowest < low) {
                            low = lowest;
                        }
                    } catch (Exception e) {
                    }
                    cp.setExtra(String.valueOf(low));
                    try {
                        vol = (int) ((double) vol + (double) Integer.parseInt(cp.getVolume()));
                    } catch (Exception e) {
                    }
                    cp.setKey(String.valueOf(vol));
                }
            }
            // Weeks come out oldest first because of the zero-padded key in wdfKey.
            Object[] cps = profileTreeMap.values().toArray();
            for (int i = 0; i < cps.length; i++) {
                ContactProfile cp = (ContactProfile) cps[i];
                float open = Float.parseFloat(cp.getCategory());
                float high = Float.parseFloat(cp.getSummary());
                float low = Float.parseFloat(cp.getExtra());
                float close = Float.parseFloat(cp.getNote());
                int vol = Integer.parseInt(cp.getVolume());
                String key = cp.getEmail();
                KLineEntry entry = new KLineEntry(open, high, low, close, vol, key);
                entrySet.addEntry(entry);
            }
            // The window is sized by the number of merged weekly bars, not by the count of daily
            // rows.
            loadEndPos = cps.length;
            if (loadEndPos > 500) {
                loadStartPos = loadEndPos - 500;
            } else {
                loadStartPos = 0;
            }
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().getRender().setDataProvider(entrySet);
            TraceLogger.getInstance().log();
            entrySet.calculate();
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().setEntrySet(loadFirst());
            TraceLogger.getInstance().log();
            layoutKline.getKLineView().notifyDataSetChanged();
            TraceLogger.getInstance().log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the handling through mHandler instead of on the caller's thread, then routes by the
     * leading tag. The trailing space in each prefix keeps "<loadchart " from matching minute
     * packets, whose tag continues with "minute".
     */
    @Override
    public void receivedPacket(final String packet) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<qt ")) {
                        processQuotePacket(packet);
                    } else if (packet.startsWith("<loadchart ")) {
                        processChartPacket(packet);
                    } else if (packet.startsWith("<loadchartminute ")) {
                        processChartMinutePacket(packet);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean status) {

    }
}
