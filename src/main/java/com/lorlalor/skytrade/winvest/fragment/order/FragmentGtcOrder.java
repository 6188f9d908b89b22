/*
 * Runs a four-page good-till-cancelled order screen. It binds the header widgets and builds tabs
 * whose positions choose a buy, sell, amend/withdraw or order-list child fragment. It keeps
 * MarketData's default stock subscribed for order-book and quote updates. Every packet from
 * TradeClient enters through receivedPacket, which posts it onto mHandler and routes it by its
 * leading tag. Stock, portfolio and order-list packets are cached in the last*Message fields and
 * forwarded to a child page only when that page is showing; a page created later is seeded from
 * those caches. doChangeStock moves the stock subscription from one code to another, and
 * onDestroyView drops the index subscription and closes the client before unbinding the views.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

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

import butterknife.ButterKnife;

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
import com.lorlalor.skytrade.winvest.fragment.order.gtcorder.FragmentGtcBuy;
import com.lorlalor.skytrade.winvest.fragment.order.gtcorder.FragmentGtcOrderList;
import com.lorlalor.skytrade.winvest.fragment.order.gtcorder.FragmentGtcSell;
import com.lorlalor.skytrade.winvest.fragment.order.gtcorder.FragmentGtcWithdraw;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import storage.PrefStore;

import model.ContactProfile;

/**
 * Acts as both the click handler for the header buttons and the ConnectionListener that
 * TradeClient calls back. The same object is set as the client's listener in initializeScreen and
 * passed as the requester in every send and subscribe call.
 */
public class FragmentGtcOrder extends BaseFragment implements
        View.OnClickListener, ConnectionListener {

    /*Konstanta switch pilihan tab fragment*/
    public static final int BUY = 0;
    /**
     * Tab positions are passed straight to adjustPage, so these values must equal the index of
     * each page's label in R.array.tab_advanced_order. With BUY at 0, the first, pre-selected tab
     * is the buy page.
     */
    public static final int SELL = 1;
    public static final int AMEND_WITHDRAW = 2;
    public static final int ORDER_LIST = 3;

    /**
     * Bundle keys written by the two newInstance factories and read back in onCreate.
     */
    private static final String ARG_ORDER = "arg_order";
    private static final String ARG_STOCK = "arg_stock";
    private static final String ARG_NON_REGULAR = "arg_non_regular";

    /**
     * Index of the tab to open first. It comes from the arguments and reads as 0 (BUY) when the
     * stock factory is used, since that factory never sets ARG_ORDER.
     */
    private int order;
    /**
     * Never null after onCreate: it comes from the arguments or is built from MarketData's default
     * stock code.
     */
    private ContactProfile currentStock;
    /**
     * Page currently committed, compared against the tab constants by every packet router.
     * onCreate sets it to -1 so the first adjustPage call is never skipped by the equality check.
     */
    private int currentTab;

    /**
     * These widgets are filled by the view binder in onCreateView and nulled again in
     * onDestroyView, so use them only while the view exists.
     */
    LinearLayout btnRefresh;
    EditText fieldCode;
    LinearLayout btnSearch;
    LinearLayout btnFavorite;
    LinearLayout btnAccount;
    TextView btnPort;
    TextView btnOpenOrder;
    TabLayout tabOrder;
    ImageView btnRightMenu;

    TextView txtAccount;
    TextView txtCash;

    TextView txtStockMargin;
    TextView txtIndicatorS;
    TextView txtIndicatorM;
    TextView txtIndicatorD;

    View viewBg;
    ListView lvCode;

    /*Format*/
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Groups thousands and drops the fraction; 1500000 becomes "1,500,000" and 12.6 becomes "13".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /*Variable - Data*/
    private String[] tabArray;
    /**
     * Passed to the buy and sell pages when they are created. It is false unless the order factory
     * was called with true.
     */
    private boolean nonRegular;

    /*Adapter*/
    private StockDropDownListAdapter stockDropDownListAdapter;

    /*Timer*/
    private CountDownTimer mTimer;

    /*Dialog*/
    private DialogLoginTrading dialogLoginTrading;
    private DialogOpenOrder dialogOpenOrder;
    private DialogPort dialogPort;
    private DialogAccount dialogAccount;
    private DialogSelectAccount dialogSelectAccount;

    /*Fragment*/
    private FragmentGtcBuy buyFragment = null;
    private FragmentGtcSell sellFragment = null;
    private FragmentGtcWithdraw amendWithdrawFragment = null;
    private FragmentGtcOrderList orderListFragment = null;

    /**
     * Last packet of each kind, kept so that a page created later by adjustPage can be seeded with
     * data that arrived before the page existed. doChangeStock clears the order-book and quote
     * entries so the previous stock's data is not replayed.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;
    private String lastOrderListMessage = null;
    private String lastAdvOrderListMessage = null;

    public FragmentGtcOrder() {
        // Required empty public constructor
    }

    /**
     * Fungsi ini digunakan
     * 1. Menampilkan Order Selain Reguler
     *
     * @param nonRegular (True false)
     */
    public static FragmentGtcOrder newInstance(int order, boolean nonRegular) {
        // Stores only the start tab and the non-regular flag, so onCreate falls back to
        // MarketData's default stock.
        FragmentGtcOrder fragment = new FragmentGtcOrder();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER, order);
        args.putBoolean(ARG_NON_REGULAR, nonRegular);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the stock, so onCreate reads order as 0 and nonRegular as false, and the screen
     * opens on the buy page.
     */
    public static FragmentGtcOrder newInstance(ContactProfile stock) {
        FragmentGtcOrder fragment = new FragmentGtcOrder();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STOCK, stock);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the dropdown with at most three stock codes that start with the upper-cased text,
     * taken in the key order of MarketData's stocks map. With "BB" typed, the loop stops at the
     * third code beginning with "BB". If an exception occurs, the matches gathered so far are
     * still handed to the adapter. This runs from the debounce timer's onFinish, not directly from
     * the text watcher.
     */
    private void addSearchObject() {
        List<ContactProfile> searchList = new ArrayList<>();
        try {
            String searchKey = fieldCode.getText().toString().toUpperCase();
            int counter = 0;
            for (String code : MarketData.getInstance().stocks.keySet()) {
                if (code.startsWith(searchKey)) {
                    ContactProfile contactProfile = new ContactProfile(
                            code, MarketData.getInstance().getStockName(code));
                    searchList.add(contactProfile);
                    counter += 1;
                    if (counter >= 3) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        stockDropDownListAdapter.addObjects(searchList);
    }

    /**
     * Returns false and opens the trading login dialog when MarketData reports that no one is
     * logged in.
     */
    private boolean checkIfPinEntered() {
        if (!MarketData.getInstance().isLoggedIn()) {
            showAccountDialog();
            return false;
        }
        return true;
    }

    /**
     * Drops the composite index subscription made in initializeScreen, then calls onClosed on the
     * client. Failures are only printed, so view teardown continues.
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
     * Moves the subscriptions to another stock; nothing happens if the code is already the
     * default. The old code is unsubscribed before setDefaultStockCode because
     * doUnregisterCurrentStock reads the default code, and swapping the steps would unsubscribe
     * the new stock instead. The cached quote and order book are cleared in between so a page
     * created afterwards is not seeded with the old stock's data.
     */
    private void doChangeStock(String code) {
        try {
            hideKeyboard();
            if (MarketData.getInstance().getDefaultStockCode().equals(code)) {
                return;
            }
            doUnregisterCurrentStock();
            lastOrderBookMessage = null;
            lastQuoteMessage = null;
            MarketData.getInstance().setDefaultStockCode(code);
            doRegisterCurrentStock();
            double lastPrice = MarketData.getInstance()
                    .getStockLastPrice(code);
            // The last price times 100 is shown with no decimals, so 0.6 gives "Margin 60%".
            txtStockMargin.setText("Margin "
                    + priceFormat.format(lastPrice * 100) + "%");

            doMarginFlag();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides all three indicators, then shows only M when MarketData marks the current stock as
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-requests the portfolio, the GTC order list and the regular order list for the account
     * held in MarketData's token. The replies come back through receivedPacket.
     */
    private void doRefresh() {
        try {
            String alias = MarketData.getInstance().getToken();
            TradeClient.getInstance().sendPortfolio(this, alias);
            TradeClient.getInstance().requestGtcOrderList(this, alias);
            TradeClient.getInstance().sendOrderList(this, alias, "", "0", 'X', 'A');
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes the order book and quote for MarketData's default stock and updates the margin
     * text and flags. It writes to txtStockMargin, so call it only while the views are bound.
     */
    private void doRegisterCurrentStock() {
        try {
            String code = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().subscribeOb(code, this);
            TradeClient.getInstance().subscribeQt(code, this);
            double lastPrice = MarketData.getInstance().getStockLastPrice(code);
            txtStockMargin.setText("Margin " + priceFormat.format(lastPrice * 100) + "%");
            doMarginFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run while the default stock code still names the stock being left.
     */
    private void doUnregisterCurrentStock() {
        try {
            String code = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().unsubscribeOb(code, this);
            TradeClient.getInstance().unsubscribeQt(code, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounce for the search box. Each change to two or more characters cancels and restarts this
     * 500 ms timer, so addSearchObject runs once typing pauses for half a second. onTick is empty;
     * only onFinish matters.
     */
    private CountDownTimer getAutoCompletionTimer() {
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
     * Takes the first key of MarketData's quotes map as the active account, stores it as the
     * token, and requests that account's portfolio and both order lists. Which key comes first
     * depends on the map's iteration order. With no keys, the array access throws, the catch
     * prints it, and nothing is requested.
     */
    private void initializeDefaultAccount() {
        try {
            Object[] objQuote = MarketData.getInstance().quotes.keySet().toArray();
            String account = (String) objQuote[0];
            MarketData.getInstance().setToken(account);
            TradeClient.getInstance().sendPortfolio(this, account);
            TradeClient.getInstance().sendOrderList(FragmentGtcOrder.this, account, "", "0", 'X', 'A');
            TradeClient.getInstance().requestGtcOrderList(this, account);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates all four pages at once and passes nonRegular to buy and sell. adjustPage's lazy
     * creation skips any page made here, so no cached packets are replayed into these instances.
     */
    private void initializeFragment() {
        try {
            buyFragment = FragmentGtcBuy.newInstance(nonRegular, false);
            sellFragment = FragmentGtcSell.newInstance(nonRegular, false);
            amendWithdrawFragment = FragmentGtcWithdraw.newInstance();
            orderListFragment = FragmentGtcOrderList.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes this fragment the client's listener, then subscribes to the composite index and the
     * current stock. Index packets then reach the host activity through processIndicesPacket.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index packets are handled by the host, which must be ActMain. With any other host the cast
     * fails and the packet is dropped after printing.
     */
    private void processIndicesPacket(final String message) {
        try {
            ((ActMain) getActivity()).processCompositePacket(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first '|' record of the packet's " _data=" value and splits it on ':'. Field 2
     * becomes the buying power text, so "1500000" shows as "BP: 1,500,000", and the account line
     * is built from the token and its quote name. Fields 1, 3, 7 and 15 are parsed first, so if
     * any is missing or not a number the catch skips both text updates. Fields 16 and 17 are
     * optional and guarded by their own catch.
     */
    private void processPortfolioLimit(final String message) {
        try {
            String msgData = PayloadDecoder.extractValue(message, " _data=");
            String[] port = msgData.split("\\|");
            String[] items = port[0].split(":");

            double nilaiAset = 0;
            double eqval = 0;
            double pl = 0;
            double plpercent = 0;
            try {
                String alias = MarketData.getInstance().getToken();
                double cb = MarketData.getInstance().getLastPrice(alias);
                double mmbeli = MarketData.getInstance().getPreviousPrice(alias);
            } catch (Exception ex) {

            }
            nilaiAset = Double.parseDouble(items[1]);
            eqval = Double.parseDouble(items[7]);

            pl = Double.parseDouble(items[3]);
            plpercent = (pl / Double.parseDouble(items[7]));
            double limit = Double.parseDouble(items[15]);
            try {
                limit += Double.parseDouble(items[16]);
                limit += Double.parseDouble(items[17]);
            } catch (Exception ex) {
            }
            double cash = Double.parseDouble(items[2]);
            txtCash.setText("BP: " + priceFormat.format(cash));
            String alias = MarketData.getInstance().getToken();
            String aliasName = MarketData.getInstance().getQuoteName(alias);
            txtAccount.setText(alias + " - " + aliasName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The portfolio dialog is created on demand so a portfolio reply can fill it before the user
     * opens it. showPortDialog reuses the same instance.
     */
    private void processPortfolioStock(final String message) {
        try {
            if (dialogPort == null) {
                dialogPort = new DialogPort(getContext());
            }
            dialogPort.processPortfolioPacket(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mTimer is built in onCreate, so this must not run before it.
     */
    private void resetCountDownTimer() {
        mTimer.cancel();
        mTimer.start();
    }

    /**
     * Clears existing tabs first so a repeat call does not duplicate them. It then adds one tab
     * per label in tabArray, with the first one selected.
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
     * Builds a fresh login dialog on every call instead of reusing the field.
     */
    private void showAccountDialog() {
        dialogLoginTrading = new DialogLoginTrading(getContext());
        if (!dialogLoginTrading.isShowing()) {
            dialogLoginTrading.show();
        }
    }

    /**
     * The open-order, portfolio and account dialogs are created once and reused. show is skipped
     * when a dialog is already visible, so repeated taps do not stack windows.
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
     * Function to Set Passing Data to Current Fragment
     *
     * @param stock ContactProfile
     */
    public void adjustData(ContactProfile stock) {
        // Makes the field non-focusable before setting its text. The text watcher acts only on a
        // focusable field, so this programmatic change neither opens the dropdown nor starts a
        // search.
        if (stock != null) {
            fieldCode.setFocusable(false);
            fieldCode.setText(stock.getFirstName());
            currentStock = stock;
            doChangeStock(currentStock.getFirstName());
        }
    }

    /**
     * Function to Adjust Current Fragment Page View
     *
     * @param position (BUY, SELL, AMEND_WITHDRAW, ORDER_LIST)
     */
    public void adjustPage(int position) {

        // Re-selecting the page already showing does nothing. This also absorbs the repeated call
        // when onCreateView selects the tab after adjustPage(order).
        if (currentTab == position) {
            return;
        }

        currentTab = position;

        BaseFragment fragment = null;

        // Each page is created once, and cached packets are replayed into it only at creation. A
        // page reused on a later switch keeps whatever it last received. The order-list page gets
        // no replay and relies on the refresh below.
        if (currentTab == BUY) {
            if (buyFragment == null) {
                buyFragment = FragmentGtcBuy.newInstance(nonRegular, false);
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

        } else if (currentTab == SELL) {
            if (sellFragment == null) {
                sellFragment = FragmentGtcSell.newInstance(nonRegular, false);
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

        } else if (currentTab == AMEND_WITHDRAW) {
            if (amendWithdrawFragment == null) {
                amendWithdrawFragment = FragmentGtcWithdraw.newInstance();
                if (lastQuoteMessage != null) {
                    amendWithdrawFragment.processQuotePacket(lastQuoteMessage);
                }
                if (lastAdvOrderListMessage != null) {
                    amendWithdrawFragment.processOrderListPacket(lastAdvOrderListMessage);
                }
            }
            fragment = amendWithdrawFragment;

        } else if (currentTab == ORDER_LIST) {
            if (orderListFragment == null) {
                orderListFragment = FragmentGtcOrderList.newInstance();
            }
            fragment = orderListFragment;
        }

        mFragmentManager.beginTransaction().replace(R.id.frame_order,
                fragment).commit();

        // Every switch to the withdraw or list page re-requests the portfolio and both order
        // lists, after the page is committed so that the replies find it created.
        if (currentTab == AMEND_WITHDRAW || currentTab == ORDER_LIST) {
            doRefresh();
        }
    }

    /*Implementasi dari inteface*/
    public void doAction(int method) {

    }

    public void doShowTimer(String html) {

    }

    @Override
    public void forceLogout() {
        // Delegates to the base fragment's logout handling.
        forceLogoutBase();
    }

    @Override
    public void gotDisconnected() {
    }

    public ContactProfile getCurrentStock() {
        return currentStock;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check to see which request we're responding to
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 12 matches the request started by the search button. The picked stock
                // arrives as the "stock" extra and goes through adjustData like any other stock
                // change.
                case 12:
                    // get the returned data
                    if (data != null) {
                        ContactProfile stock = (ContactProfile)
                                data.getSerializableExtra("stock");
                        adjustData(stock);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All header buttons and the backdrop share this handler and are told apart by view id.
        switch (v.getId()) {
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_search:
                // The result comes back in onActivityResult under request code 12.
                startActivityForResult(
                        new Intent(getContext(), ActSearchStock.class),
                        12);
                break;
            case R.id.btn_port:
                showPortDialog();
                break;
            case R.id.btn_account:
                showSelectAccountDialog();
                break;
            case R.id.btn_open_order:
                showOpenOrderDialog();
                break;
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
            // Tapping the dimmed backdrop closes the dropdown and makes the field non-focusable.
            // Later text changes are then ignored by the watcher until the field is touched again.
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                fieldCode.setFocusable(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each factory fills only some keys, and missing keys read as 0, false and null.
        Bundle args = getArguments();
        if (args != null) {
            order = args.getInt(ARG_ORDER);
            nonRegular = args.getBoolean(ARG_NON_REGULAR);
            currentStock = (ContactProfile) args.getSerializable(ARG_STOCK);
        }
        if (currentStock == null) {
            String code = MarketData.getInstance().getDefaultStockCode();
            String desc = MarketData.getInstance().getStockName(code);
            currentStock = new ContactProfile(code, desc);
        }
        // -1 matches no tab, so the first adjustPage call always proceeds.
        currentTab = -1;
        tabArray = getResources().getStringArray(R.array.tab_advanced_order);
        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());
        // The same timer instance is cancelled and restarted for every qualifying change to the
        // search text.
        mTimer = getAutoCompletionTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advanced_order, container, false);
        ButterKnife.bind(this, view);

        // Tutorial 5 is shown until the "hide_tutorial_stock_order" preference is set.
        if (!PrefStore.get("hide_tutorial_stock_order", false)) {
            navigateToTutorial(5);
        }

        btnRefresh.setOnClickListener(this);
        viewBg.setOnClickListener(this);

        // Custom Auto Complete String
        fieldCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only while the field is focusable, that is, after the user has touched
                // it. Two or more characters show the dropdown, clear old results and restart the
                // 500 ms debounce. Typing "B" hides the list; typing "BB" shows it and schedules a
                // search.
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

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        fieldCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch re-enables focus so the watcher reacts to typing again. Returning false
                // lets the EditText handle the touch as usual.
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);
                return false;
            }
        });

        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion makes it the current stock, closes the dropdown, and moves
                // the subscriptions to it through doChangeStock.
                ContactProfile stock = (ContactProfile) lvCode.getItemAtPosition(position);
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

        if (currentStock != null) {
            fieldCode.setText(currentStock.getFirstName());
        }

        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnPort.setOnClickListener(this);
        btnOpenOrder.setOnClickListener(this);
        btnRightMenu.setOnClickListener(this);

        // The tab listener is attached before the tabs are added. Selections made while building
        // the tabs, and by the select call below, therefore reach adjustPage.
        if (tabOrder != null) {
            tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        // Commits the requested start page, then selects its tab. The equality guard in adjustPage
        // turns the listener's resulting call into a no-op.
        adjustPage(order);
        tabOrder.getTabAt(order).select();

        // Subscriptions and account requests start only after the view is bound, because their
        // reply handlers write to the widgets.
        initializeScreen();
        initializeDefaultAccount();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes and closes the client before unbinding, while the views still exist.
        destroyScreen();
        ButterKnife.unbind(FragmentGtcOrder.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles the GTC order-list reply. It is cached to seed the withdraw page and forwarded only
     * to the withdraw or order-list page when one of them is showing.
     */
    public void processAdvancedOrderListPacket(final String message) {
        try {
            System.out.println(message);
            TradeClient.getInstance().removeAOrderListener(FragmentGtcOrder.this);
            lastAdvOrderListMessage = message;
            if (currentTab == AMEND_WITHDRAW) {
                if (amendWithdrawFragment != null) {
                    amendWithdrawFragment.processOrderListPacket(message);
                }
            } else if (currentTab == ORDER_LIST) {
                if (orderListFragment != null) {
                    orderListFragment.processOrderListPacket(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login results go to the buy and sell pages whenever they exist, regardless of the current
     * tab.
     */
    public void processLoginTradingPacket(final String message) {
        try {
            if (buyFragment != null) {
                buyFragment.processLoginTradingData(message);
            }
            if (sellFragment != null) {
                sellFragment.processLoginTradingData(message);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The packet is cached for seeding even when the current tab has no page to update. Any
     * exception here, including one from a page not yet created, is swallowed without printing.
     */
    public void processOrderBookPacket(final String message) {
        try {
            lastOrderBookMessage = message;
            if (currentTab == BUY) {
                buyFragment.processOrderBookPacket(message);
            } else if (currentTab == SELL) {
                sellFragment.processOrderBookPacket(message);
            } else if (currentTab == AMEND_WITHDRAW) {
                amendWithdrawFragment.processOrderBookPacket(message);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Regular order-list replies feed the open-order dialog. The dialog is created on demand so
     * the data is ready when the user opens it.
     */
    public void processOrderListPacket(final String message) {
        try {
            TradeClient.getInstance().removeOrderListListener(FragmentGtcOrder.this);

            lastOrderListMessage = message;

            if (dialogOpenOrder == null) {
                dialogOpenOrder = new DialogOpenOrder(getContext());
            }
            dialogOpenOrder.processOrderListPacket(message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The portfolio reply updates the buy or sell page when one is showing. It then updates the
     * header's buying power and account line, and the portfolio dialog.
     */
    public void processPortfolioPacket(final String message) {
        try {
            lastPortfolioMessage = message;
            TradeClient.getInstance().removePortfolioListener(FragmentGtcOrder.this);
            if (currentTab == BUY) {
                buyFragment.processPortfolioPacket(message);
            } else if (currentTab == SELL) {
                sellFragment.processPortfolioPacket(message);
            }
            processPortfolioLimit(message);
            processPortfolioStock(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every quote goes first to the right-menu fragment, in its own try so a missing menu does not
     * stop the rest. Only quotes whose " _s=" code is the default stock are then cached and passed
     * to the current page.
     */
    public void processQuotePacket(final String message) {

        try {
            ((FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right)).processQuotePacket(message);
        } catch (Exception ex) {

        }

        try {
            String code = PayloadDecoder.extractValue(message, " _s=");
            if (!code.equals(MarketData.getInstance().getDefaultStockCode())) {
                return;
            }
            lastQuoteMessage = message;

            if (currentTab == BUY) {
                buyFragment.processQuotePacket(message);
            } else if (currentTab == SELL) {
                sellFragment.processQuotePacket(message);
            } else if (currentTab == AMEND_WITHDRAW) {
                amendWithdrawFragment.processQuotePacket(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies go to their page without a null check. If that page was never created, the exception
     * is caught and printed and the reply is not delivered.
     */
    public void processReplyAmendPacket(final String message) {
        try {
            amendWithdrawFragment.processReplyAmendPacket(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplyBuyPacket(final String message) {
        try {
            buyFragment.processReplyBuyPacket(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplySellPacket(final String message) {
        try {
            sellFragment.processReplySellPacket(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplyWithdrawPacket(final String message) {
        try {
            amendWithdrawFragment.processReplyWithdrawPacket(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processTradeBookPacket(final String message) {
    }

    /**
     * Called by the client with raw packets. The work is posted onto mHandler, so routing and
     * widget updates run on that handler's thread rather than the caller's. Routing is by leading
     * tag, and each prefix ends in a space so a tag only matches in full; "<ob " does not match an
     * "<obc " packet, which has its own check. The GTC buy, sell and withdraw replies reuse the
     * regular reply handlers.
     */
    @Override
    public void receivedPacket(final String message) {
        try {
            mHandler.post(new Runnable() {
                public void run() {
                    if (message.startsWith("<in ")) {
                        processIndicesPacket(message);
                    } else if (message.startsWith("<ob ")
                            || message.startsWith("<obc ")) {
                        processOrderBookPacket(message);
                    } else if (message.startsWith("<tb ")) {
                        processTradeBookPacket(message);
                    } else if (message.startsWith("<qt ")) {
                        processQuotePacket(message);
                    } else if (message.startsWith("<portfolio ")) {
                        processPortfolioPacket(message);
                    } else if (message.startsWith("<orderlist ")) {
                        processOrderListPacket(message);
                    } else if (message.startsWith("<buy ")) {
                        processReplyBuyPacket(message);
                    } else if (message.startsWith("<sell ")) {
                        processReplySellPacket(message);
                    } else if (message.startsWith("<amend ")) {
                        processReplyAmendPacket(message);
                    } else if (message.startsWith("<withdraw ")) {
                        processReplyWithdrawPacket(message);
                    } else if (message.startsWith("<logintrading ")) {
                        processLoginTradingPacket(message);
                    } else if (message.startsWith("<gtcbuy ")) {
                        processReplyBuyPacket(message);
                    } else if (message.startsWith("<gtcsell ")) {
                        processReplySellPacket(message);
                    } else if (message.startsWith("<gtcorderlist ")) {
                        processAdvancedOrderListPacket(message);
                    } else if (message.startsWith("<gtcwithdraw ")) {
                        processReplyWithdrawPacket(message);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean connected) {
    }
}
