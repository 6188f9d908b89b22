/*
 * Shows a technical-signal screen for one stock: live quote fields, a downloaded BUY/SELL/HOLD
 * signal with trend and power icon, and four support/resistance rows computed from the day's
 * prices. The stock shown is the default stock code held by the MarketData singleton; changing it
 * unsubscribes the old code from TradeClient quotes, stores the new code and subscribes again.
 * Quote packets arrive through receivedPacket and are moved onto mHandler, where they update the
 * prev, last, open, high and low fields that doPrintPivot reads. AroPacketThread downloads the
 * signal text once per view creation, and doParsePacket picks the default stock's record out of
 * it. View fields are valid only between ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, which also drops the subscriptions.
 */
package com.lorlalor.skytrade.winvest.fragment.aro;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActAroDisclaimer;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActMenuSetting;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockViewItemListAdapter;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentStockOrder;
import com.lorlalor.skytrade.winvest.fragment.stock.FragmentStockChart;

import com.afollestad.materialdialogs.MaterialDialog;

import storage.PrefStore;

import android.support.v4.content.ContextCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import model.ContactProfile;
import model.MenuItem2;
import model.Watchlist;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

/**
 * Acts as its own click listener for the screen's buttons, and as the TradeClient listener
 * registered in initializeScreen.
 */
public class FragmentAroTechnical extends BaseFragment implements OnClickListener, ConnectionListener {

    /**
     * Bundle keys read back in onCreate. A fragment built with the no-argument newInstance has no
     * arguments, so forum stays false and currentStock is built from the current default code.
     */
    private static final String ARG_FORUM = "arg_forum";
    private static final String ARG_STOCK = "arg_stock";

    Button btnBuy;

    Button btnChart;

    LinearLayout btnFavorite;

    Button btnLibrary;

    LinearLayout btnRefresh;

    ImageView btnRightMenu;

    LinearLayout btnSearch;

    Button btnSell;

    EditText fieldCode;

    ListView lvCode;

    TextView txtLabel1;

    TextView txtLabel2;

    TextView txtLabel3;

    TextView txtLabel4;

    TextView txtChg;

    TextView txtChgPersen;

    TextView txtDisclaimer;

    TextView txtIndicatorS;

    TextView txtIndicatorM;

    TextView txtIndicatorD;

    TextView txtLast;

    TextView txtPrev;

    TextView txtSignal;

    TextView txtStockMargin;

    TextView txtTrend;

    TextView txtValue1;

    TextView txtValue2;

    TextView txtValue3;

    TextView txtValue4;

    TextView txtVolume;

    ImageView imgChg;

    ImageView imgPower;

    View viewBg;

    /**
     * Profile of the stock on screen, and the one the watchlist dialogs add. Its first name holds
     * the stock code. It is set from the arguments, a dropdown pick or adjustData.
     */
    private ContactProfile currentStock;

    private StockDropDownListAdapter stockDropDownListAdapter;

    private MaterialDialog dialogAddWatchlist;

    private MaterialDialog dialogNewWatchlist;

    private boolean forum;

    /**
     * Debounce timer for the code field. It is created in onCreate, restarted on every qualifying
     * keystroke, and runs addSearchObject 500 ms after the last one.
     */
    private CountDownTimer mTimer;

    /**
     * priceFormat shows whole numbers, persenFormat two decimals and indexFormat three, all with
     * digit grouping. In an English locale 1234.56 becomes "1,235", "1,234.56" and "1,234.560".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0"),
            persenFormat = new DecimalFormat("###,###,##0.00"),
            indexFormat = new DecimalFormat("###,###,##0.000");

    private int currentId;

    /** Latest downloaded ARO signal data
     *
     */
    private String latestPacket = null;

    private List<MenuItem2> selectedStockPriceMenus;

    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Previous price of the current stock, taken from the quote's _p value. It is reset to 0 on a
     * stock change, and a 0 value makes the change percent show 0.00%.
     */
    private double prevPrice = 0.0;

    /**
     * Day prices taken from quote packets and read by doPrintPivot. Each is parsed on its own, so
     * a packet missing one of them leaves the earlier value in place.
     */
    private double last = 0.0;
    private double high = 0.0;
    private double open = 0.0;
    private double low = 0.0;

    public FragmentAroTechnical() {
        // Required empty public constructor
    }

    public static FragmentAroTechnical newInstance() {
        FragmentAroTechnical fragment = new FragmentAroTechnical();
        return fragment;
    }

    /**
     * The stock goes into the arguments, and onCreate then makes it MarketData's default stock
     * code. Creating this fragment therefore changes the selected stock for everything else that
     * reads that code.
     */
    public static FragmentAroTechnical newInstance(ContactProfile _stock) {
        FragmentAroTechnical fragment = new FragmentAroTechnical();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STOCK, _stock);
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentAroTechnical newInstance(boolean _forum) {
        FragmentAroTechnical fragment = new FragmentAroTechnical();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FORUM, _forum);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Undoes initializeScreen. It drops the quote subscription for the default code and the
     * COMPOSITE index subscription, then calls TradeClient.onClosed. The code is read at call
     * time, so the stock unsubscribed is whichever one is selected when the view is destroyed.
     */
    private void destroyScreen() {
        try {
            doUnregisterCurrentStock();
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces this screen in R.id.frame_content with an order screen. The first argument is 0
     * here and 1 in doSell, which is the only difference between the two methods.
     */
    private void doBuy() {
        try {
            FragmentStockOrder fragment = FragmentStockOrder.newInstance(0, false);
            mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doSell() {
        try {
            FragmentStockOrder fragment = FragmentStockOrder.newInstance(1, false);
            mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns without doing anything when the code is already the default, so picking the same
     * stock again keeps its subscription. The order matters: doUnregisterCurrentStock reads the
     * default code, so it must run before setDefaultStockCode, or it would unsubscribe the new
     * code instead of the old one. prevPrice is cleared so the new stock's first quote is not
     * compared with the old price; last, open, high and low keep their values until the new
     * stock's quotes overwrite them.
     */
    private void doChangeStock(final String _stockName) {
        try {
            hideKeyboard();

            if (MarketData.getInstance().getDefaultStockCode().equals(_stockName)) {
                return;
            }

            doUnregisterCurrentStock();

            MarketData.getInstance().setDefaultStockCode(_stockName);
            prevPrice = 0.0;

            doRegisterCurrentStock();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doChart() {
        try {
            FragmentStockChart fragment = FragmentStockChart.newInstance();
            mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doLibrary() {
        try {
            FragmentAroLibrary fragment = FragmentAroLibrary.newInstance();
            mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the signal area from the cached latestPacket by posting the work to mHandler, so it
     * can be called from the download thread. Each line is a pipe-separated record whose first
     * field is a stock code, and only records matching the default code are shown. Where the power
     * text sits depends on the signal: index 9 for BUY, 11 for SELL and 5 for HOLD. An exception
     * in any record, such as too few fields or a non-number, ends the loop for all remaining
     * lines, but the signal and trend texts already set stay on screen.
     */
    private void doParsePacket() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Cleared first so that a null packet, or a stock with no record, shows an
                        // empty signal and no power icon instead of the previous stock's values.
                        txtSignal.setText("");
                        txtTrend.setText("");
                        imgPower.setVisibility(View.GONE);

                        if (latestPacket == null) {
                            return;
                        }

                        String stock = MarketData.getInstance().getDefaultStockCode();

                        String[] records = latestPacket.split("\n");

                        for (int i = 0; i < records.length; i++) {
                            // Skips blank or stub lines before they are split and indexed.
                            if (records[i].length() < 3) {
                                continue;
                            }

                            String[] fields = records[i].split("\\|");

                            // The match is exact and case-sensitive against the default code.
                            if (!fields[0].equals(stock)) {
                                continue;
                            }

                            String currentCorrective = fields[1];
                            String signalPrice = fields[2];
                            String signal = fields[3];
                            String trend = fields[4];

                            String signalPower;

                            txtSignal.setText(MarketData.getInstance().normalizeSide(signal));
                            txtTrend.setText(trend);

                            // The price fields are parsed to validate the record; only the signal power is shown
                            if (signal.equals("BUY")) {
                                // BUY is shown in red, SELL in green and HOLD in yellow. Any other
                                // signal text keeps the earlier colour and shows no power icon,
                                // but still refreshes the rows below.
                                txtSignal.setTextColor(getResources().getColor(R.color.red));

                                Double.parseDouble(fields[10].trim());
                                Double.parseDouble(fields[11].trim());
                                Double.parseDouble(fields[7].trim());
                                Double.parseDouble(fields[8].trim());
                                Double.parseDouble(fields[5].trim());
                                Double.parseDouble(fields[6].trim());

                                signalPower = fields[9].trim();

                                doPower(signalPower);
                            }
                            else if (signal.equals("SELL")) {
                                txtSignal.setTextColor(getResources().getColor(R.color.green));

                                Double.parseDouble(fields[5].trim());
                                Double.parseDouble(fields[6].trim());
                                fields[7].trim();
                                Double.parseDouble(fields[8].trim());
                                Double.parseDouble(fields[9].trim());
                                Double.parseDouble(fields[10].trim());

                                signalPower = fields[11].trim();

                                doPower(signalPower);
                            }
                            else if (signal.equals("HOLD")) {
                                txtSignal.setTextColor(getResources().getColor(R.color.yellow));

                                Double.parseDouble(fields[6].trim());
                                Double.parseDouble(fields[7].trim());

                                // HOLD records are shorter; the power text is field 5. For
                                // example, a 2-character power text that does not start with "-"
                                // shows bull icon 2.
                                signalPower = fields[5].trim();

                                doPower(signalPower);
                            }

                            // Runs once for each matching record, whatever the signal, so the
                            // support/resistance rows update even when the signal text is not
                            // recognised.
                            doPrintPivot();
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * P is the mean of last, open, low and high. R1 = 2P − low, S1 = 2P − high, R2 and S2 = P ±
     * (R1 − S1), and the third and fourth pairs build on those. Example with last 100, open 98,
     * low 96, high 106: P 100, R1 104, S1 94, R2 110, S2 90, S3 86, R3 116, S4 70, R4 130. Row N
     * shows SN in txtLabelN and RN in txtValueN, each with two decimals. Before any quote arrives
     * all inputs are 0, so every row shows 0.00.
     */
    private void doPrintPivot() {
        try {
            double classicP, classicR1, classicS1, classicR2, classicS2, classicR3, classicS3, classicR4, classicS4;

            classicP = (last + open + low + high) / 4.0;

            classicR1 = (2.0 * classicP) - low;
            classicS1 = (2.0 * classicP) - high;

            classicR2 = classicP + (classicR1 - classicS1);
            classicS2 = classicP - (classicR1 - classicS1);

            classicS3 = (2.0 * classicP) - ((classicR1 * 2.0) - classicS1);
            classicR3 = (2.0 * classicP) + (classicR1 - (classicS1 * 2.0));

            classicS4 = (2.0 * classicP) - ((classicR2 * 2.0) - classicS2);
            classicR4 = (2.0 * classicP) + (classicR2 - (2.0 * classicS2));

            txtLabel1.setText(persenFormat.format(classicS1));
            txtValue1.setText(persenFormat.format(classicR1));

            txtLabel2.setText(persenFormat.format(classicS2));
            txtValue2.setText(persenFormat.format(classicR2));

            txtLabel3.setText(persenFormat.format(classicS3));
            txtValue3.setText(persenFormat.format(classicR3));

            txtLabel4.setText(persenFormat.format(classicS4));
            txtValue4.setText(persenFormat.format(classicR4));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doRefresh() {
        try {
            String stock = MarketData.getInstance().getDefaultStockCode();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subscribes to quotes for the default code and redraws the parts that do not wait for a
     * quote: the signal from the cached download and the margin line. The local last fetched from
     * MarketData hides the field of the same name, so the margin text does not use the
     * quote-driven price; a value of 0.5 shows "Margin 50%". An exception stops the remaining
     * steps, so a failed subscribe leaves the margin text and flags unchanged.
     */
    private void doRegisterCurrentStock() {
        try {
            String stock = MarketData.getInstance().getDefaultStockCode();

            TradeClient.getInstance().subscribeQt(stock, this);

            doRefresh();

            doParsePacket();

            double last = MarketData.getInstance().getStockLastPrice(stock);
            double stockMargin = last * 100.0;

            txtStockMargin.setText("Margin " + priceFormat.format(stockMargin) + "%");

            doMarginFlag();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subscribes quotes for each code in the stored recent-view list, using each profile's first
     * name as the code. If the stored list is null, size() throws and the exception is caught
     * before any subscription is made; the unregister method below behaves the same way.
     */
    private void doRegisterRecentViewStock() {
        try {
            System.out.println("Register Recent View Stock");

            List<ContactProfile> selectedStockPrices = (List<ContactProfile>) PrefStore.get("recent_stock_view");

            for (int i = 0; i < selectedStockPrices.size(); i++) {
                String stock = selectedStockPrices.get(i).getFirstName();

                System.out.println("\tRegister [" + stock + "]");

                TradeClient.getInstance().subscribeQt(stock, this);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doUnregisterCurrentStock() {
        try {
            String stock = MarketData.getInstance().getDefaultStockCode();

            TradeClient.getInstance().unsubscribeQt(stock, this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doUnregisterRecentViewStock() {
        try {
            System.out.println("Unregister Recent View Stock");

            List<ContactProfile> selectedStockPrices = (List<ContactProfile>) PrefStore.get("recent_stock_view");

            for (int i = 0; i < selectedStockPrices.size(); i++) {
                String stock = selectedStockPrices.get(i).getFirstName();

                System.out.println("\tUnregister [" + stock + "]");

                TradeClient.getInstance().unsubscribeQt(stock, this);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registers this fragment as TradeClient's listener and subscribes to the COMPOSITE feed,
     * whose "<in " packets are handed to ActMain. It then subscribes the current stock and starts
     * the signal download on its own thread. It is called from onCreateView, so each view creation
     * starts a new download.
     */
    private void initializeScreen() {
        try {
            // Register to Trade Client
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);

            doRegisterCurrentStock();
            new AroPacketThread();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides all three indicators, then shows only the M indicator, and only for a stock that
     * MarketData reports as margin or short. S and D stay hidden here.
     */
    private void doMarginFlag() {
        try {
            txtIndicatorS.setVisibility(View.INVISIBLE);
            txtIndicatorM.setVisibility(View.INVISIBLE);
            txtIndicatorD.setVisibility(View.INVISIBLE);

            String stock = MarketData.getInstance().getDefaultStockCode();

            if (MarketData.getInstance().isMarginOrShort(stock)) {
                txtIndicatorM.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Request code 11 matches a case in onActivityResult that takes no action.
     */
    private void navigateToSetting() {
        Intent intent = new Intent(getContext(), ActMenuSetting.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 11);
    }

    /**
     * Lists the saved watchlists with their selection flags cleared and lets the user pick one. On
     * confirm, currentStock is added to the first selected list unless a stock with the same first
     * name is already in it; that comparison is case-sensitive, unlike the one for the recent-view
     * list. The whole list is then written back under "watchlist", even when nothing was selected,
     * and the right-hand menu is refreshed.
     */
    private void showAddWatchlistDialog() {
        dialogAddWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_add_new_watchlist, true).build();

        // Clear previous selection
        List<Watchlist> watchlist = (List<Watchlist>) PrefStore.get("watchlist");

        if (watchlist == null) {
            watchlist = new ArrayList<Watchlist>();
        }

        for (int i = 0; i < watchlist.size(); i++) {
            watchlist.get(i).setSelected(false);
        }

        final StockViewItemListAdapter adapter = new StockViewItemListAdapter(getContext(), currentStock);
        adapter.addObjects(watchlist);

        ListView lv_watchlist = (ListView) dialogAddWatchlist.findViewById(R.id.lv_watchlist);
        TextView btn_add_new_watchlist = (TextView) dialogAddWatchlist.findViewById(R.id.btn_add_new_watchlist);
        Button btn_confirm = (Button) dialogAddWatchlist.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button) dialogAddWatchlist.findViewById(R.id.btn_cancel);

        lv_watchlist.setAdapter(adapter);
        lv_watchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.setObject(i);
            }
        });

        btn_add_new_watchlist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create dialog before dismissing this one. That dialog puts
                // currentStock straight into the new list, without using the selection made here.
                showNewWatchlistDialog();
                dialogAddWatchlist.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogAddWatchlist.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean exist = false;

                // Stops at the first selected watchlist, so only one list is changed per confirm.
                for (int i = 0; i < adapter.getObjects().size(); i++) {
                    Watchlist w = adapter.getItem(i);

                    if (w.isSelected()) {
                        List<ContactProfile> stocks = w.getStocks();

                        for (int j = 0; j < stocks.size(); j++) {
                            if (stocks.get(j).getFirstName().equals(currentStock.getFirstName())) {
                                exist = true;
                                break;
                            }
                        }

                        if (!exist) {
                            stocks.add(currentStock);
                        }

                        adapter.notifyDataSetChanged();
                        break;
                    }
                }

                PrefStore.put("watchlist", adapter.getObjects());

                dialogAddWatchlist.dismiss();

                // Update Right Menu
                try {
                    // The right menu is looked up by its container ID. If it is absent or of
                    // another type, the cast or call fails and is caught, and the data already
                    // saved stays saved.
                    FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    fragmentRightMenu.adjustItem();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        if (!dialogAddWatchlist.isShowing()) {
            dialogAddWatchlist.show();
        }
    }

    /** Show Dialog to create New Watchlist
     *
     */
    private void showNewWatchlistDialog() {
        dialogNewWatchlist = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_new_watchlist, true).build();

        final EditText field_new_watchlist = (EditText) dialogNewWatchlist.findViewById(R.id.field_new_watchlist);
        Button btn_cancel = (Button) dialogNewWatchlist.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) dialogNewWatchlist.findViewById(R.id.btn_confirm);

        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNewWatchlist.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name is rejected with a toast and the dialog stays open. Names are not
                // checked against existing ones.
                if (TextUtils.isEmpty(field_new_watchlist.getText().toString())) {
                    shortToast("Please input name");
                }
                else {
                    List<Watchlist> watchlist = (List<Watchlist>) PrefStore.get("watchlist");

                    if (watchlist == null) {
                        watchlist = new ArrayList<Watchlist>();
                    }

                    List<ContactProfile> stocks = new ArrayList<ContactProfile>();
                    stocks.add(currentStock);

                    // The id is one more than the current count, so with three saved lists the new
                    // one gets id 4. Its stock list starts with currentStock only.
                    watchlist.add(new Watchlist(watchlist.size() + 1, field_new_watchlist.getText().toString(), stocks));
                    PrefStore.put("watchlist", watchlist);

                    dialogNewWatchlist.dismiss();

                    // Update Right Menu
                    try {
                        FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                        fragmentRightMenu.adjustItem();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        if (!dialogNewWatchlist.isShowing()) {
            dialogNewWatchlist.show();
        }
    }

    /**
     * Suggests up to three codes from MarketData's stock map that start with the typed text. The
     * text is upper-cased first, so "bb" matches codes beginning with "BB". Which three appear
     * depends on the map's iteration order, not on any sorting. The adapter is filled outside the
     * try, so a failure partway still shows the matches found so far.
     */
    private void addSearchObject() {
        List<ContactProfile> contactProfiles = new ArrayList<>();

        try {
            String searchText = fieldCode.getText().toString().toUpperCase();

            Set<String> stockSet = MarketData.getInstance().stocks.keySet();

            Iterator<String> it = stockSet.iterator();
            int maxDisplay = 3;
            int currentSize = 0;

            while (it.hasNext()) {
                String stockCode = it.next();

                if (stockCode.startsWith(searchText)) {
                    contactProfiles.add(new ContactProfile(stockCode, MarketData.getInstance().getStockName(stockCode)));

                    currentSize++;

                    if (currentSize >= maxDisplay) {
                        break;
                    }
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        stockDropDownListAdapter.addObjects(contactProfiles);
    }

    /**
     * cancel clears the pending countdown before start, so only the newest countdown is live and
     * the search runs 500 ms after the latest keystroke.
     */
    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();
    }

    /**
     * Total time and tick interval are both 500 ms, and only onFinish does any work.
     */
    private CountDownTimer getAutoCompletionTimer() {
        return new CountDownTimer(500, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                addSearchObject();
            }
        };
    }

    /**
     * Keeps a newest-first list of at most ten profiles under "recent_stock_view". A code already
     * present, compared case-insensitively, is left in its place rather than moved to the front.
     * When the list holds ten entries, a new code removes index 9 and is inserted at 0, so the
     * count stays at ten. The list is saved even when nothing changed.
     */
    private void addToRecentStockView(ContactProfile contactProfile) {

        try {
            boolean exist = false;

            List<ContactProfile> recentSelectedStock = (List<ContactProfile>) PrefStore.get("recent_stock_view");

            if (recentSelectedStock == null) {
                recentSelectedStock = new ArrayList<ContactProfile>();
            }

            if (recentSelectedStock.size() == 0) {
                // Add new Stock
                recentSelectedStock.add(contactProfile);
            }
            else {
                for (int i = 0; i < recentSelectedStock.size(); i++) {
                    if (recentSelectedStock.get(i).getFirstName().toLowerCase().equals(contactProfile.getFirstName().toLowerCase())) {
                        exist = true;
                        break;
                    }
                }

                // Stock not existed
                if (!exist) {
                    if (recentSelectedStock.size() >= 10) {
                        // Remove last element
                        recentSelectedStock.remove(9);
                    }

                    // Add new Stock
                    recentSelectedStock.add(0, contactProfile);
                }
            }

            PrefStore.put("recent_stock_view", recentSelectedStock);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Passes COMPOSITE index packets to the hosting activity. If the host is not an ActMain, the
     * cast fails and the packet is dropped.
     */
    private void processIndicesPacket(String packet) {
        try {
            ((ActMain) getActivity()).processCompositePacket(packet);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A leading "-" selects the bear icons and anything else the bull icons. The text's length,
     * including the minus, picks icon 1 to 5, so "-" followed by one more character gives bear
     * icon 2. A length above five makes the icon visible without setting a new image. An empty
     * string throws at charAt before the icon is made visible, so the icon stays hidden.
     */
    private void doPower(String _signalPower) {
        try {
            int length = _signalPower.length();

            boolean bull = true;

            if (_signalPower.charAt(0) == '-') {
                bull = false;
            }

            imgPower.setVisibility(View.VISIBLE);

            if (bull) {
                if (length == 1) {
                    imgPower.setImageResource(R.mipmap.ic_bull_1);
                }
                else if (length == 2) {
                    imgPower.setImageResource(R.mipmap.ic_bull_2);
                }
                else if (length == 3) {
                    imgPower.setImageResource(R.mipmap.ic_bull_3);
                }
                else if (length == 4) {
                    imgPower.setImageResource(R.mipmap.ic_bull_4);
                }
                else if (length == 5) {
                    imgPower.setImageResource(R.mipmap.ic_bull_5);
                }
            }
            else {
                if (length == 1) {
                    imgPower.setImageResource(R.mipmap.ic_bear_1);
                }
                else if (length == 2) {
                    imgPower.setImageResource(R.mipmap.ic_bear_2);
                }
                else if (length == 3) {
                    imgPower.setImageResource(R.mipmap.ic_bear_3);
                }
                else if (length == 4) {
                    imgPower.setImageResource(R.mipmap.ic_bear_4);
                }
                else if (length == 5) {
                    imgPower.setImageResource(R.mipmap.ic_bear_5);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches the screen to a stock chosen elsewhere; it is called by the search result and by
     * adjustDataFromRightMenu. It fills the code field, remembers the profile and moves the
     * subscription. The setText call reaches the text watcher, which only opens suggestions while
     * the field is focusable.
     */
    public void adjustData(ContactProfile _contactProfile) {
        if (_contactProfile != null) {
            try {
                fieldCode.setText(_contactProfile.getFirstName());

                this.currentStock = _contactProfile;

                System.out.println("Adjust Data [" + _contactProfile.getFirstName() + "]");

                doChangeStock(_contactProfile.getFirstName());
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void adjustDataFromRightMenu(ContactProfile _contactProfile) {
        if (_contactProfile != null) {
            try {
                adjustData(_contactProfile);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void doAction(int _actionId) {

    }

    public void doShowTimer(String time) { }

    @Override
    public void forceLogout() {
        forceLogoutBase();
    }

    @Override
    public void gotDisconnected() {

    }

    /**
     * Request code 12 is the search screen started from btn_search. Its "stock" extra, a
     * serialized ContactProfile, switches the screen to that stock. Results that are not
     * RESULT_OK, and other request codes, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    break;
                case 12:
                    if (data != null) {
                        adjustData((ContactProfile) data.getSerializableExtra("stock"));
                    }
                    break;
            }
        }
    }

    /**
     * One handler for all buttons, keyed by view ID. btn_setting is found on the root view in
     * onCreateView instead of being bound through ButterKnife.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                doBuy();
                break;
            case R.id.btn_chart:
                doChart();
                break;
            case R.id.btn_favorite:
                showAddWatchlistDialog();
                break;
            case R.id.btn_library:
                doLibrary();
                break;
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
            case R.id.btn_search:
                startActivityForResult(new Intent(getContext(), ActSearchStock.class), 12);
                break;
            case R.id.btn_sell:
                doSell();
                break;
            case R.id.btn_setting:
                navigateToSetting();
                break;
            case R.id.txt_disclaimer:
                navigateTo(new ActAroDisclaimer());
                break;
            // Tapping the dim background closes the dropdown and makes the code field
            // non-focusable, so later text set by code does not reopen suggestions until the field
            // is touched again.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldCode.setFocusable(false);
            break;

        }
    }

    /**
     * A stock passed in the arguments wins and becomes the default code; otherwise a profile is
     * built from the current default code and its name. The timer and the dropdown adapter are
     * created here, before the listeners in onCreateView use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            forum = getArguments().getBoolean(ARG_FORUM);
            currentStock = (ContactProfile) getArguments().getSerializable(ARG_STOCK);

            if (currentStock != null) {
                MarketData.getInstance().setDefaultStockCode(currentStock.getFirstName());
            }
        }

        selectedStockPriceMenus = new ArrayList<>();

        if (currentStock == null) {
            String stock = MarketData.getInstance().getDefaultStockCode();
            String stockName = MarketData.getInstance().getStockName(stock);

            currentStock = new ContactProfile(stock, stockName);
        }

        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());

        currentId = -1;

        mTimer = getAutoCompletionTimer();
    }

    /**
     * Binding comes first because every listener below uses the bound fields, and initializeScreen
     * comes last because its subscriptions can deliver packets that touch those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aro_technical, container, false);
        ButterKnife.bind(this, rootView);

        btnRefresh.setOnClickListener(this);

        fieldCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only user typing counts. The touch listener below turns focusability on and a
                // pick turns it off, so text set by code while the field is non-focusable does not
                // open suggestions. At least two characters are needed; each qualifying change
                // clears the old suggestions and restarts the 500 ms timer.
                if (fieldCode.isFocusable()) {
                    if (charSequence.length() > 1) {
                        viewBg.setVisibility(View.VISIBLE);
                        lvCode.setVisibility(View.VISIBLE);
                        mTimer.cancel();

                        if (!stockDropDownListAdapter.isEmpty()) {
                            stockDropDownListAdapter.clearObjects();
                        }

                        resetCountDownTimer();
                    }
                    else {
                        viewBg.setVisibility(View.GONE);
                        lvCode.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Returns false so the touch is still handled normally (cursor and keyboard) after focus
        // has been enabled.
        fieldCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
        // A picked suggestion becomes currentStock. The pick then closes the dropdown and moves
        // the subscription through doChangeStock.
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ContactProfile stock = (ContactProfile) lvCode.getItemAtPosition(i);

                if (stock != null) {
                    currentStock = stock;
                    fieldCode.setText(currentStock.getFirstName());
                    fieldCode.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                    doChangeStock(currentStock.getFirstName());
                }
            }
        });

        btnRightMenu.setOnClickListener(this);
        btnChart.setOnClickListener(this);
        btnLibrary.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnSell.setOnClickListener(this);
        txtDisclaimer.setOnClickListener(this);
        rootView.findViewById(R.id.btn_setting).setOnClickListener(this);

        initializeScreen();

        return rootView;
    }

    /**
     * Drops the TradeClient subscriptions first, then releases the view references through the
     * generated binder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        destroyScreen();
        ButterKnife.unbind(this);
    }

    /**
     * Called on the download thread with the whole downloaded text. The text is kept so that later
     * stock changes can redraw from it, and doParsePacket hands the redraw to mHandler.
     */
    public void processAroPacket(final String _packet) {
        try {
            this.latestPacket = _packet;

            doParsePacket();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void processHistoricalPricePacket(String packet) {

    }

    public void processOrderBookPacket(String packet) {

    }

    /**
     * Quotes for any code other than the default belong to the right menu's list and are forwarded
     * there. If the code cannot be read, the first catch is silent and the packet is handled as a
     * quote for the current stock.
     */
    public void processQuotePacket(final String packet) {
        try {

            // Handle quote in right menu
            String stock = PayloadDecoder.extractValue(packet, " _s=");

            if (!stock.equals(MarketData.getInstance().getDefaultStockCode())) {

                try {
                    FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
                    fragmentRightMenu.processQuotePacket(packet);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            }
        }
        catch (Exception ex) { }

        // Each value is parsed in its own try, so a missing or bad key leaves the earlier value in
        // place and the rest of the packet still applies.
        try {
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));

            txtPrev.setText("Prev: " + priceFormat.format(prevPrice));
            txtPrev.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
        }
        catch (Exception ex) { }

        try {
            last = Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));

            // A last price of 0 is shown as the previous price, which means no change. Example:
            // prev 1000 and last 1050 give a change of 50, 5.00% and an up arrow. When prev is 0
            // the percent shows 0.00% instead of dividing by zero.
            if (last == 0.0d) {
                last = prevPrice;
            }

            int textColor = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);

            txtLast.setText(priceFormat.format(last));
            txtLast.setTextColor(textColor);

            double chg = (last - prevPrice);

            txtChg.setText(priceFormat.format(chg));
            txtChg.setTextColor(textColor);

            txtChgPersen.setText(persenFormat.format(prevPrice == 0 ? 0 : (100.0 * chg) / prevPrice) + "%");
            txtChgPersen.setTextColor(textColor);

            if (last > prevPrice) {
                imgChg.setImageResource(R.drawable.ic_triangle_up);
            }
            else if (last < prevPrice){
                imgChg.setImageResource(R.drawable.ic_triangle_down);
            }
            else {
                imgChg.setImageResource(R.drawable.ic_unchange);
            }
        }
        catch (Exception ex) {
        }

        try {
            open = Double.parseDouble(PayloadDecoder.extractValue(packet, " _op="));
        }
        catch (Exception ex) { }

        try {
            high = Double.parseDouble(PayloadDecoder.extractValue(packet, " _hi="));
        }
        catch (Exception ex) { }

        try {
            low = Double.parseDouble(PayloadDecoder.extractValue(packet, " _lo="));
        }
        catch (Exception ex) { }

        try {
            // _i is pipe-separated, with items 1 and 2 holding total lots and total value. For
            // example, 500 lots worth 525000 show "Avg:1,050", coloured against the previous
            // price.
            String[] fiedls = PayloadDecoder.extractValue(packet, " _i=").split("\\|");

            double totalLot = Double.parseDouble(fiedls[1]);
            double totalValue = Double.parseDouble(fiedls[2]);

            double avg = totalValue / totalLot;

            txtVolume.setText("Avg:" + priceFormat.format(avg));

            int textColor = MarketData.getInstance().getPriceChangeColor(getResources(), avg, prevPrice);

            txtVolume.setTextColor(textColor);
        }
        catch (Exception ex) { }

        // The support/resistance rows are redrawn after every quote for the current stock, using
        // whatever last, open, high and low are now held.
        doPrintPivot();
    }

    public void processStockSummaryPacket(String packet) {

    }

    public void processStockTradeDetailPacket(String packet) {

    }

    public void processTradeBookPacket(String packet) {

    }

    /**
     * Called by TradeClient. Every packet is posted to mHandler, so parsing and view updates run
     * on that handler's thread. The tag at the start of the packet picks the handler; several
     * handlers here are empty, and "<loadchart " and unknown tags are dropped.
     */
    @Override
    public void receivedPacket(final String packet) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    }
                    else if (packet.startsWith("<ob ") || packet.startsWith("<obc ")) {
                        processOrderBookPacket(packet);
                    }
                    else if (packet.startsWith("<tb ")) {
                        processTradeBookPacket(packet);
                    }
                    else if (packet.startsWith("<qt ")) {
                        processQuotePacket(packet);
                    }
                    else if (packet.startsWith("<sss ")) {
                        processStockSummaryPacket(packet);
                    }
                    else if (packet.startsWith("<tds ")) {
                        processStockTradeDetailPacket(packet);
                    }
                    else if (packet.startsWith("<hps ")) {
                        processHistoricalPricePacket(packet);
                    }
                    else if (packet.startsWith("<loadchart ")) {
                    }
                }
            });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean connected) {

    }

    /**
     * Constructing it starts the download at once on a new thread, so "new AroPacketThread()" on
     * its own is enough to trigger it.
     */
    class AroPacketThread implements Runnable {
        private volatile boolean aborting = false;

        public AroPacketThread() {
            new Thread(this).start();
        }

        /**
         * Reads the whole response line by line, restores the line breaks, and closes the stream
         * even when reading fails. It then passes the text to processAroPacket. Any failure only
         * prints a trace, leaving latestPacket as it was.
         */
        @Override
        public void run() {
            try {
                java.net.URL oracle = new URL("https://www.broker.example/daily.txt?");

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(oracle.openStream()));

                StringBuffer buffer = new StringBuffer();

                String inputLine;

                try {
                    while ((inputLine = in.readLine()) != null) {
                        buffer.append(inputLine);
                        buffer.append("\n");
                    }
                }
                finally {
                    in.close();
                }

                processAroPacket(buffer.toString());
            }
            catch (Exception ex) {
                try {
                    ex.printStackTrace();
                }
                catch (Exception exe) {
                    exe.printStackTrace();
                }
            }
        }

        public void close() {
            aborting = true;
        }
    }
}
