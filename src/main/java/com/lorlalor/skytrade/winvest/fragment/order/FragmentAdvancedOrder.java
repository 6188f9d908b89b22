/*
 * Hosts the advanced order screen: a stock code field with a type-ahead list, an account header,
 * and four tabs (buy, sell, amend/withdraw, order list) whose child fragments are swapped into
 * R.id.frame_order. It registers itself as the TradeClient listener and subscribes to the
 * composite index plus the order book and quotes of the default stock held in MarketData. It also
 * requests portfolio and order lists for an account token. Each incoming packet is posted to
 * mHandler, dispatched by its opening tag, cached in a last...Message field and forwarded to the
 * visible child fragment or a dialog. Cached packets are replayed into a child fragment when it is
 * first created, so a newly opened tab starts with current data.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.dialog.DialogOpenOrder;
import com.lorlalor.skytrade.winvest.dialog.DialogPort;
import com.lorlalor.skytrade.winvest.dialog.DialogSelectAccount;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.advancedorder.FragmentAdvancedBuy;
import com.lorlalor.skytrade.winvest.fragment.order.advancedorder.FragmentAdvancedOrderList;
import com.lorlalor.skytrade.winvest.fragment.order.advancedorder.FragmentAdvancedSell;
import com.lorlalor.skytrade.winvest.fragment.order.advancedorder.FragmentAdvancedWithdraw;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import storage.PrefStore;

/**
 * As a ConnectionListener it receives raw packets in receivedPacket. As an OnClickListener it
 * handles the header buttons and the dropdown overlay.
 */
public class FragmentAdvancedOrder extends BaseFragment
        implements View.OnClickListener, ConnectionListener {

    /**
     * Tab positions. adjustPage compares TabLayout positions with these values, so the entries of
     * R.array.tab_advanced_order must stay in the order BUY 0, SELL 1, AMEND_WITHDRAW 2,
     * ORDER_LIST 3.
     */
    public static final int AMEND_WITHDRAW = 2;

    public static final int BUY = 0;
    public static final int ORDER_LIST = 3;
    public static final int SELL = 1;
    private static final String ARG_NON_REGULAR = "arg_non_regular";
    private static final String ARG_ORDER = "arg_order";
    private static final String ARG_STOCK = "arg_stock";
    LinearLayout btnAccount;
    LinearLayout btnFavorite;
    TextView btnOpenOrder;
    TextView btnPort;
    LinearLayout btnRefresh;
    ImageView btnRightMenu;
    LinearLayout btnSearch;
    EditText fieldCode;
    ListView lvCode;
    TabLayout tabOrder;
    TextView txtAccount;
    TextView txtCash;
    TextView txtIndicatorD;
    TextView txtIndicatorM;
    TextView txtIndicatorS;
    TextView txtStockMargin;
    View viewBg;
    private ContactProfile currentStock;
    /**
     * Index of the tab whose fragment is shown. onCreate sets it to -1, so the first adjustPage
     * call always builds a page.
     */
    private int currentTab;
    private DialogAccount dialogAccount;
    private DialogLoginTrading dialogLoginTrading;
    private DialogOpenOrder dialogOpenOrder;
    private DialogPort dialogPort;
    private DialogSelectAccount dialogSelectAccount;
    /**
     * Debounce timer for the code dropdown, created in onCreate; see getAutoCompletionTimer.
     */
    private CountDownTimer mTimer;
    /**
     * Passed to the buy and sell fragments when they are created.
     */
    private boolean nonRegular;
    /**
     * Tab to open first. It is 0 (BUY) when the fragment was made through
     * newInstance(ContactProfile).
     */
    private int order;
    private StockDropDownListAdapter stockDropDownListAdapter;
    private String[] tabArray;
    /**
     * With default rounding, priceFormat turns 1234567.6 into "1,234,568". indexFormat keeps three
     * decimals and persenFormat keeps two.
     */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");

    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");

    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    /**
     * Child fragments are created on first visit in adjustPage and then kept, so switching back to
     * a tab reuses the same instance.
     */
    private FragmentAdvancedBuy buyFragment = null;
    private FragmentAdvancedSell sellFragment = null;
    private FragmentAdvancedWithdraw amendWithdrawFragment = null;
    private FragmentAdvancedOrderList orderListFragment = null;
    /**
     * Latest packet of each kind. adjustPage replays these into child fragments it creates.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;
    private String lastOrderListMessage = null;
    private String lastAdvOrderListMessage = null;


    /**
     * Runs when the debounce timer finishes. It upper-cases the typed text, walks MarketData's
     * stock codes in key-set order, and keeps at most three whose code starts with that text. For
     * example, "ab" yields the first three codes beginning with "AB". If an exception occurs
     * mid-walk, the partial list is still handed to the adapter.
     */
    private void addSearchObject() {
        List<ContactProfile> list = new ArrayList<ContactProfile>();

        try {
            String lastString = fieldCode.getText().toString().toUpperCase();
            int count = 0;

            for (String code : MarketData.getInstance().stocks.keySet()) {
                if (code.startsWith(lastString)) {
                    list.add(new ContactProfile(code, MarketData.getInstance().getStockName(code)));

                    if (++count >= 3) {
                        break;
                    }
                }
            }
        } catch (Exception x) {
            x.printStackTrace();
        }

        stockDropDownListAdapter.addObjects(list);
    }

    /**
     * Returns false and opens the trading login dialog when MarketData reports no login; otherwise
     * returns true.
     */
    private boolean checkIfPinEntered() {
        if (!MarketData.getInstance().isLoggedIn()) {
            showAccountDialog();
            return false;
        }

        return true;
    }

    /**
     * Drops the composite index subscription and calls TradeClient.onClosed; it is run from
     * onDestroyView. Failures are printed and ignored.
     */
    private void destroyScreen() {

        try {
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Switches the screen to another stock code. Choosing the code already shown returns without
     * touching subscriptions or caches. The old code must be unsubscribed before
     * setDefaultStockCode, because doUnregisterCurrentStock reads the code from MarketData.
     */
    private void doChangeStock(String code) {

        try {
            hideKeyboard();
            String currentCode = MarketData.getInstance().getDefaultStockCode();
            if (currentCode.equals(code)) {
                // do nothing
                return;
            }

            doUnregisterCurrentStock();
            // The cached book and quote belong to the old code, so they are cleared to keep them
            // from being replayed into a tab created later.
            lastOrderBookMessage = null;
            lastQuoteMessage = null;
            MarketData.getInstance().setDefaultStockCode(code);
            doRegisterCurrentStock();

            double stockLastPrice = MarketData.getInstance().getStockLastPrice(code);
            // Example: a last price of 0.5 becomes 50 and shows as "Margin 50%".
            txtStockMargin.setText("Margin " + priceFormat.format(stockLastPrice * 100) + "%");

            doMarginFlag();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Hides all three indicators, then shows only M when MarketData reports the default stock as
     * margin or short. S and D stay hidden here.
     */
    private void doMarginFlag() {

        try {
            txtIndicatorS.setVisibility(View.INVISIBLE);
            txtIndicatorM.setVisibility(View.INVISIBLE);
            txtIndicatorD.setVisibility(View.INVISIBLE);

            String code = MarketData.getInstance().getDefaultStockCode();

            if (MarketData.getInstance().isMarginOrShort(code)) {
                txtIndicatorM.setVisibility(View.VISIBLE);
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Asks the server for the portfolio, advanced order list and order list of the current token.
     * The replies come back through receivedPacket, and each reply handler removes this fragment
     * from the matching TradeClient listener.
     */
    private void doRefresh() {

        try {
            String token = MarketData.getInstance().getToken();

            TradeClient.getInstance().sendPortfolio(this, token);
            TradeClient.getInstance().requestAOrderList(this, token);
            TradeClient.getInstance().sendOrderList(this, token, "", "0", 'X', 'A');
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Subscribes this fragment to order book and quote updates for the code in MarketData, then
     * refreshes the margin label and flags for that code.
     */
    private void doRegisterCurrentStock() {

        try {
            String currentCode = MarketData.getInstance().getDefaultStockCode();

            TradeClient.getInstance().subscribeOb(currentCode, this);
            TradeClient.getInstance().subscribeQt(currentCode, this);

            double stockLastPrice =
                    MarketData.getInstance().getStockLastPrice(currentCode);
            txtStockMargin.setText("Margin " + priceFormat.format(stockLastPrice * 100) + "%");

            doMarginFlag();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Reverses doRegisterCurrentStock for the code still stored in MarketData.
     */
    private void doUnregisterCurrentStock() {

        try {
            String currentCode = MarketData.getInstance().getDefaultStockCode();

            TradeClient.getInstance().unsubscribeOb(currentCode, this);
            TradeClient.getInstance().unsubscribeQt(currentCode, this);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * A 500 ms timer with a single tick; only onFinish does anything, and it fills the dropdown.
     * Because it is restarted on every qualifying keystroke, the search runs 500 ms after the last
     * one.
     */
    private CountDownTimer getAutoCompletionTimer() {
        return new CountDownTimer(500, 500) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                addSearchObject();
            }
        };
    }

    /**
     * Takes the first key of MarketData.quotes as the account token, stores it, and requests that
     * account's portfolio and order lists. Which key comes first depends on the map's iteration
     * order. An empty map makes toArray()[0] throw; the exception is printed and nothing is
     * requested.
     */
    private void initializeDefaultAccount() {

        try {
            String token = (String) MarketData.getInstance().quotes.keySet().toArray()[0];
            MarketData.getInstance().setToken(token);
            TradeClient.getInstance().sendPortfolio(this, token);
            TradeClient.getInstance().sendOrderList(this, token, "", "0", 'X', 'A');
            TradeClient.getInstance().requestAOrderList(this, token);


        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Creates all four child fragments at once. Fragments created here do not receive the cached
     * packets that adjustPage replays.
     */
    private void initializeFragment() {

        try {
            buyFragment = FragmentAdvancedBuy.newInstance(nonRegular, false);
            sellFragment = FragmentAdvancedSell.newInstance(nonRegular, false);
            amendWithdrawFragment = FragmentAdvancedWithdraw.newInstance();
            orderListFragment = FragmentAdvancedOrderList.newInstance();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Makes this fragment the TradeClient listener, then subscribes to the composite index and the
     * current stock. It runs once from onCreateView, before initializeDefaultAccount.
     */
    private void initializeScreen() {

        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);

            doRegisterCurrentStock();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Factory that opens a given tab (BUY, SELL, AMEND_WITHDRAW or ORDER_LIST) with the nonRegular
     * flag. The stock falls back to the MarketData default in onCreate.
     */
    public static FragmentAdvancedOrder newInstance(int order, boolean nonRegular) {
        FragmentAdvancedOrder fragment = new FragmentAdvancedOrder();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER, order);
        args.putBoolean(ARG_NON_REGULAR, nonRegular);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory that opens on a given stock. Order and nonRegular then read as 0 and false in
     * onCreate, so the Buy tab opens.
     */
    public static FragmentAdvancedOrder newInstance(ContactProfile stock) {
        FragmentAdvancedOrder fragment = new FragmentAdvancedOrder();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STOCK, stock);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Composite index packets are handed to ActMain. If the host activity is another class, the
     * cast fails and the exception is printed.
     */
    private void processIndicesPacket(String packet) {

        try {
            ((ActMain) getActivity()).processCompositePacket(packet);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Updates the header from a portfolio packet. It takes the text after " _data=", splits
     * records on "|", splits the first record's fields on ":", and shows field 2 as buying power.
     * For example, a field 2 of 1500000.4 reads "BP: 1,500,000". A first record with fewer than 16
     * fields throws before either label changes.
     */
    private void processPortfolioLimit(String packet) {

        try {

            String _data = PayloadDecoder.extractValue(packet, " _data=");

            String[] dataSplit = _data.split("\\|");

            String[] data = dataSplit[0].split(":");


            // Price lookups for the token; any failure here is ignored and does not stop the
            // update.
            try {
                String token = MarketData.getInstance().getToken();
                MarketData.getInstance().getLastPrice(token);
                MarketData.getInstance().getPreviousPrice(token);
            } catch (Exception x) {
            }

            // these fields are only parsed; a malformed packet aborts the update
            Double.parseDouble(data[1]);
            Double.parseDouble(data[7]);
            Double.parseDouble(data[3]);
            Double.parseDouble(data[7]);
            Double.parseDouble(data[15]);

            // Fields 16 and 17 are optional: a missing or non-numeric value is ignored.
            try {
                Double.parseDouble(data[16]);
                Double.parseDouble(data[17]);
            } catch (Exception x) {
            }

            double bpDouble = Double.parseDouble(data[2]);

            // Cash is set before the account label, so a failure in getQuoteName still leaves the
            // new value shown.
            txtCash.setText("BP: " + priceFormat.format(bpDouble));

            String token = MarketData.getInstance().getToken();
            String name = MarketData.getInstance().getQuoteName(token);
            txtAccount.setText(token + " - " + name);

        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Feeds the portfolio to the port dialog, creating the dialog if needed so its data is ready
     * before showPortDialog opens it.
     */
    private void processPortfolioStock(String packet) {

        try {
            if (dialogPort == null) {

                dialogPort = new DialogPort(getContext());
            }
            dialogPort.processPortfolioPacket(packet);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Restarts the 500 ms countdown from the beginning.
     */
    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();
    }

    /**
     * Rebuilds the tabs from tabArray. Old tabs are cleared first so a recreated view does not
     * duplicate them, and the first tab is added as selected.
     */
    private void setupTabPager() {

        tabOrder.removeAllTabs();

        for (int i = 0; i < tabArray.length; i++) {
            TabLayout.Tab tab = tabOrder.newTab();
            if (i == 0) {
                tabOrder.addTab(tab.setText(tabArray[i]), true);
            } else {
                tabOrder.addTab(tab.setText(tabArray[i]));
            }
        }
    }

    /**
     * Builds a new login dialog on every call and shows it.
     */
    private void showAccountDialog() {

        dialogLoginTrading = new DialogLoginTrading(getContext());
        if (!dialogLoginTrading.isShowing()) {
            dialogLoginTrading.show();
        }
    }

    /**
     * These dialogs are created once and reused, and show is skipped while one is already visible.
     */
    private void showOpenOrderDialog() {

        if (dialogOpenOrder == null) {
            dialogOpenOrder = new DialogOpenOrder(getContext());
        }
        if (!dialogOpenOrder.isShowing()) {
            dialogOpenOrder.show();
        }
    }

    private void showPortDialog() {
        if (dialogPort == null) {
            dialogPort = new DialogPort(getContext());
        }
        if (!dialogPort.isShowing()) {
            dialogPort.show();
        }
    }

    /**
     * The order-list and advanced flags are set only when the dialog is first created.
     */
    private void showSelectAccountDialog() {

        if (dialogSelectAccount == null) {
            dialogSelectAccount = new DialogSelectAccount(getContext());
            dialogSelectAccount.setOrderList(true);
            dialogSelectAccount.setAdvanced(true);
        }

        if (!dialogSelectAccount.isShowing()) {
            dialogSelectAccount.show();
        }
    }

    /**
     * Applies a chosen stock; a null stock is ignored. Focusability is removed before setText
     * because the TextWatcher only reacts while the field is focusable, so the dropdown does not
     * reopen.
     */
    public void adjustData(ContactProfile stock) {
        if (stock != null) {
            fieldCode.setFocusable(false);
            fieldCode.setText(stock.getFirstName());
            currentStock = stock;
            doChangeStock(currentStock.getFirstName());
        }
    }

    /**
     * Shows the child fragment for tab i, and does nothing when i is already current. Buy, sell
     * and amend/withdraw fragments are created on first visit and receive the cached packets, so
     * they show the latest data instead of waiting for the next packet.
     */
    public void adjustPage(int i) {

        if (currentTab != i) {
            currentTab = i;
            BaseFragment fragment = null;

            if (i == BUY) {
                if (buyFragment == null) {

                    buyFragment = FragmentAdvancedBuy.newInstance(nonRegular, false);

                    if (lastQuoteMessage != null) {
                        buyFragment.processQuotePacket(lastQuoteMessage);
                    }

                    if (lastOrderBookMessage != null) {
                        buyFragment.processOrderBookPacket(lastOrderBookMessage);
                    }

                    if (lastPortfolioMessage != null) {
                        buyFragment.processPortfolioPacket(lastPortfolioMessage);
                    }
                }
                fragment = buyFragment;
            } else if (i == SELL) {
                if (sellFragment == null) {

                    sellFragment = FragmentAdvancedSell.newInstance(nonRegular, false);

                    if (lastQuoteMessage != null) {
                        sellFragment.processQuotePacket(lastQuoteMessage);
                    }

                    if (lastOrderBookMessage != null) {
                        sellFragment.processOrderBookPacket(lastOrderBookMessage);
                    }

                    if (lastPortfolioMessage != null) {
                        sellFragment.processPortfolioPacket(lastPortfolioMessage);
                    }
                }
                fragment = sellFragment;
            } else if (i == AMEND_WITHDRAW) {
                if (amendWithdrawFragment == null) {

                    amendWithdrawFragment = FragmentAdvancedWithdraw.newInstance();

                    if (lastQuoteMessage != null) {
                        amendWithdrawFragment.processQuotePacket(lastQuoteMessage);
                    }

                    // Amend/withdraw is seeded with the advanced order list instead of the
                    // portfolio.
                    if (lastAdvOrderListMessage != null) {
                        amendWithdrawFragment.processOrderListPacket(lastAdvOrderListMessage);
                    }
                }

                fragment = amendWithdrawFragment;

            } else if (i == ORDER_LIST) {
                // The order list gets no replay; the doRefresh below requests the data that fills
                // it.
                if (orderListFragment == null) {
                    orderListFragment = FragmentAdvancedOrderList.newInstance();
                }

                fragment = orderListFragment;
            }

            // replace removes the previous child from frame_order, but its instance stays in its
            // field for reuse.
            mFragmentManager.beginTransaction().replace(R.id.frame_order, fragment).commit();

            // The withdraw and order-list tabs re-request portfolio and order lists every time
            // they are entered, after the page is committed so that the replies find it created.
            if (i == AMEND_WITHDRAW || i == ORDER_LIST) {
                doRefresh();
            }
        }
    }

    public void doAction(int action) {
    }

    public void doShowTimer(String text) {
    }

    public void forceLogout() {
        forceLogoutBase();
    }

    public ContactProfile getCurrentStock() {
        return currentStock;
    }

    public void gotDisconnected() {

    }

    /**
     * Receives the stock picked in ActSearchStock. Request code 12 matches the
     * startActivityForResult call in onClick, and the "stock" extra is applied through adjustData.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                if (data != null) {
                    ContactProfile stock = (ContactProfile) data
                            .getSerializableExtra("stock");
                    adjustData(stock);
                }
            }
        }
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_search:
                Intent intent = new Intent(getContext(), ActSearchStock.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.btn_account:
                showSelectAccountDialog();
                return;
            case R.id.btn_port:
                showPortDialog();
                break;
            case R.id.btn_open_order:
                showOpenOrderDialog();
                break;
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
            case R.id.btn_refresh:
                doRefresh();
                break;
            // Tapping the background overlay closes the dropdown and makes the code field
            // non-focusable, so later text changes do not reopen it until the field is touched
            // again.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldCode.setFocusable(false);
                break;

        }
    }

    /**
     * Reads the factory arguments. The stock falls back to the MarketData default code when none
     * was passed. The adapter and timer must exist before onCreateView wires them to the views.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            order = args.getInt(ARG_ORDER);
            nonRegular = args.getBoolean(ARG_NON_REGULAR);
            currentStock = ((ContactProfile) args.getSerializable(ARG_STOCK));
        }

        if (currentStock == null) {
            String code = MarketData.getInstance().getDefaultStockCode();
            String name = MarketData.getInstance().getStockName(code);
            currentStock = new ContactProfile(code, name);
        }

        currentTab = -1;
        tabArray = getResources().getStringArray(R.array.tab_advanced_order);
        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
        mTimer = getAutoCompletionTimer();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_advanced_order, container,
                false);
        // Fills the view fields; they stay valid until ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, v);

        // The tutorial shows until the hide_tutorial_stock_order preference is true; a missing
        // value reads as false.
        if (!PrefStore.get("hide_tutorial_stock_order",
                Boolean.FALSE).booleanValue()) {
            navigateToTutorial(5);
        }

        btnRefresh.setOnClickListener(this);

        viewBg.setOnClickListener(this);

        fieldCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only typing into a focusable field drives the dropdown, and code that sets the
                // text turns focusability off first. Two or more characters show the list, clear
                // stale results and restart the timer; fewer hide it. Example: typing "A" then
                // "AB" shows nothing for "A", then searches "AB" 500 ms after the second key.
                if (fieldCode.isFocusable()) {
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
        });

        fieldCode.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field makes it focusable again, so typing reopens the dropdown.
                // Returning false lets the EditText handle the touch as usual.
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);
                return false;
            }
        });

        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> list, View view,
                                    int position, long id) {
                ContactProfile cp = (ContactProfile) lvCode
                        .getItemAtPosition(position);

                if (cp != null) {
                    currentStock = cp;
                    // setText runs while the field is still focusable, so the watcher shows the
                    // list and restarts the timer. The lines below then hide the list again.
                    fieldCode.setText(currentStock.getFirstName());
                    fieldCode.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);

                    doChangeStock(currentStock.getFirstName());
                }
            }
        });

        if (currentStock != null) {
            fieldCode.setText(currentStock.getFirstName());
        }

        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnPort.setOnClickListener(this);
        btnOpenOrder.setOnClickListener(this);
        btnRightMenu.setOnClickListener(this);

        // The listener is attached before setupTabPager, so selecting the first tab there already
        // calls adjustPage(BUY).
        if (tabOrder != null) {
            tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab arg0) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    adjustPage(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab arg0) {

                }
            });
            setupTabPager();
        }

        // adjustPage shows the requested tab directly. The select call then only moves the tab
        // indicator, because adjustPage returns early for the tab that is already current.
        adjustPage(order);
        tabOrder.getTabAt(order).select();

        // Both run after adjustPage, so currentTab is set when their replies are routed.
        initializeScreen();
        initializeDefaultAccount();
        return v;
    }

    /**
     * Unsubscribes through destroyScreen, then clears the view fields with ButterKnife.unbind.
     */
    public void onDestroyView() {
        super.onDestroyView();

        destroyScreen();

        ButterKnife.unbind(this);
    }

    public void onResume() {
        super.onResume();


    }

    /**
     * Handles the reply to requestAOrderList. The fragment stops listening for it, caches it for
     * an amend/withdraw tab created later, and passes it to whichever of the two list tabs is
     * shown.
     */
    public void processAdvancedOrderListPacket(String packet) {
        try {
            TradeClient.getInstance().removeAOrderListener(this);
            lastAdvOrderListMessage = packet;

            if (currentTab == AMEND_WITHDRAW) {
                if (amendWithdrawFragment != null) {
                    amendWithdrawFragment.processOrderListPacket(packet);
                }
            } else if (currentTab == ORDER_LIST) {
                if (orderListFragment != null) {
                    orderListFragment.processOrderListPacket(packet);
                }
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Login results go to the buy and sell fragments that exist; the other tabs get nothing.
     */
    public void processLoginTradingPacket(String packet) {

        try {
            if (buyFragment != null) {
                buyFragment.processLoginTradingData(packet);
            }

            if (sellFragment != null) {
                sellFragment.processLoginTradingData(packet);
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Caches the book and sends it to the tab that is shown; the order list tab ignores it.
     * Exceptions here are dropped without printing.
     */
    public void processOrderBookPacket(String packet) {

        try {
            lastOrderBookMessage = packet;

            if (currentTab == BUY) {
                buyFragment.processOrderBookPacket(packet);
            } else if (currentTab == SELL) {
                sellFragment.processOrderBookPacket(packet);
            } else if (currentTab == AMEND_WITHDRAW) {
                amendWithdrawFragment.processOrderBookPacket(packet);
            }
        } catch (Exception x) {
        }
    }

    /**
     * Order list replies only feed the open-order dialog, which is created here if needed so it
     * has data before it is shown.
     */
    public void processOrderListPacket(String packet) {
        try {
            TradeClient.getInstance().removeOrderListListener(this);
            lastOrderListMessage = packet;

            if (currentTab == AMEND_WITHDRAW) {

            }

            if (dialogOpenOrder == null) {
                dialogOpenOrder = new DialogOpenOrder(getContext());
            }
            dialogOpenOrder.processOrderListPacket(packet);

        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * The portfolio reaches the buy or sell tab, the header labels and the port dialog. The
     * amend/withdraw and order list tabs do not get it.
     */
    public void processPortfolioPacket(String packet) {

        try {
            lastPortfolioMessage = packet;
            TradeClient.getInstance().removePortfolioListener(this);

            if (currentTab == BUY) {
                buyFragment.processPortfolioPacket(packet);
            } else if (currentTab == SELL) {
                sellFragment.processPortfolioPacket(packet);
            }

            processPortfolioLimit(packet);
            processPortfolioStock(packet);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Every quote goes to the right menu in frame_right, and failures there are ignored. Only
     * quotes whose " _s=" value equals the default code are cached and passed to the tab that is
     * shown.
     */
    public void processQuotePacket(String packet) {

        try {
            FragmentRightMenu rightMenu =
                    (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
            rightMenu.processQuotePacket(packet);
        } catch (Exception x) {
        }

        try {
            String code = PayloadDecoder.extractValue(packet, " _s=");

            if (!code.equals(MarketData.getInstance().getDefaultStockCode())) {
                return;
            }

            lastQuoteMessage = packet;

            if (currentTab == BUY) {
                buyFragment.processQuotePacket(packet);
            } else if (currentTab == SELL) {
                sellFragment.processQuotePacket(packet);
            } else if (currentTab == AMEND_WITHDRAW) {
                amendWithdrawFragment.processQuotePacket(packet);
            }

        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Each reply goes to its one fragment. If that fragment was never created, the resulting
     * exception is printed.
     */
    public void processReplyAmendPacket(String packet) {
        try {
            amendWithdrawFragment.processReplyAmendPacket(packet);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public void processReplyBuyPacket(String packet) {
        try {
            buyFragment.processReplyBuyPacket(packet);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public void processReplySellPacket(String packet) {
        try {
            sellFragment.processReplySellPacket(packet);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public void processReplyWithdrawPacket(String packet) {
        try {
            amendWithdrawFragment.processReplyWithdrawPacket(packet);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public void processTradeBookPacket(String packet) {

    }

    /**
     * Called by TradeClient with a raw packet. All handling is posted to mHandler, so parsing and
     * view updates run on that handler's thread in arrival order. Tags are matched with their
     * trailing space, so "<ob " is kept apart from "<obc " and "<orderlist " from "<aorderlist ".
     * Unknown tags are dropped.
     */
    public void receivedPacket(final String packet) {
        try {
            mHandler.post(new Runnable() {

                public void run() {
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<ob ") || packet.startsWith("<obc ")) {
                        processOrderBookPacket(packet);
                    } else if (packet.startsWith("<tb ")) {
                        processTradeBookPacket(packet);
                    } else if (packet.startsWith("<qt ")) {
                        processQuotePacket(packet);
                    } else if (packet.startsWith("<portfolio ")) {
                        processPortfolioPacket(packet);
                    } else if (packet.startsWith("<orderlist ")) {
                        processOrderListPacket(packet);
                    } else if (packet.startsWith("<buy ")
                            || packet.startsWith("<abuy ")) {
                        processReplyBuyPacket(packet);
                    } else if (packet.startsWith("<sell ")
                            || packet.startsWith("<asell ")) {
                        processReplySellPacket(packet);
                    } else if (packet.startsWith("<amend ")) {
                        processReplyAmendPacket(packet);
                    } else if (packet.startsWith("<withdraw ")
                            || packet.startsWith("<awithdraw ")) {
                        processReplyWithdrawPacket(packet);
                    } else if (packet.startsWith("<logintrading ")) {
                        processLoginTradingPacket(packet);
                    } else if (packet.startsWith("<aorderlist ")) {
                        processAdvancedOrderListPacket(packet);
                    }
                }
            });
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    public void setConnected(boolean connected) {
    }
}
