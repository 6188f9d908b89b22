/*
 * Drives a fast-order screen for one stock: a 20-row ladder of offer and bid levels, buttons for
 * dialogs and search, a stock-code autocompletion list, and account figures. After the view is
 * bound, initializeScreen registers this fragment with the TradeClient singleton and subscribes to
 * the composite index and the current stock's order book and quote. initializeDefaultAccount then
 * requests the portfolio and open orders. Every server packet arrives through receivedPacket, is
 * posted to mHandler and dispatched by its tag to a process method. That method updates the views,
 * the row adapter and the cached last packets that onResume replays. The current stock is the
 * default stock code held in MarketData, and doChangeStock swaps subscriptions when it changes.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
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
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.activity.base.BaseActivity;
import com.lorlalor.skytrade.winvest.adapter.FastOrderRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockDropDownListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogFastOrderSetting;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.dialog.DialogOpenOrder;
import com.lorlalor.skytrade.winvest.dialog.DialogPort;
import com.lorlalor.skytrade.winvest.dialog.DialogSelectAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogWithdrawAll;
import com.lorlalor.skytrade.winvest.fragment.FragmentRightMenu;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import storage.PrefStore;

/**
 * Acts as its own click handler for the buttons and as the ConnectionListener passed to
 * TradeClient, so subscription calls and server replies all refer back to this instance.
 */
public class FragmentFastOrder extends BaseFragment implements View.OnClickListener, ConnectionListener {

    /**
     * Values of selected, naming which column pair the ladder shows; adjustView cycles through
     * them as 0, 1, 2.
     */
    public static final int CHG = 0;
    public static final int BID_OFFER = 1;
    public static final int ADD = 2;

    /**
     * Package-private so the generated ViewBinder can assign them; valid only between bind in
     * onCreateView and unbind in onDestroyView.
     */
    LinearLayout btnRefresh;
    EditText fieldCode;
    LinearLayout btnSearch;
    LinearLayout btnFavorite;
    LinearLayout btnAccount;
    TextView btnPort;
    TextView btnOpenOrder;
    ImageView btnRightMenu;
    EditText btnCalculator;
    TextView fieldLeft;
    TextView fieldRight;
    RecyclerView rvFastOrder;
    ImageView btnLeft;
    ImageView btnRight;
    View viewBg;
    ListView lvCode;
    TextView txtTitle;
    ImageView btnClose;
    LinearLayout rlTop;
    TextView txtTitleNotif;
    TextView txtCodeName;
    TextView btnOrderList;
    LinearLayout rlBottom;
    TextView txtAccount;
    TextView txtCash;
    TextView txtStockMargin;
    TextView txtMessage;
    TextView txtMaxSell;
    TextView txtMaxLimit;
    TextView txtMaxCash;
    TextView txtTotalBid;
    TextView txtTotalAsk;
    TextView txtIndicatorS;
    TextView txtIndicatorM;
    TextView txtIndicatorD;

    /**
     * Reference price for percent change and colour, taken from the _p field of order-book and
     * quote packets; while it is 0 every percent shows 0.
     */
    private double prevPrice = 0;
    /**
     * Set by processPortfolioLimit and read by onChangePrice to compute the maximum quantities;
     * both stay 0 until a portfolio reply parses.
     */
    private double currentCash = 0;
    private double currentLimit = 0;
    /**
     * Sums of all bid and ask level volumes in the latest order-book packet, reset at the start of
     * each one.
     */
    private long totalBid = 0;
    private long totalAsk = 0;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Latest raw packets, kept so onResume can redraw the screen, the calculator can receive book
     * and quote, and the withdraw-all dialog can receive the order list; doChangeStock clears the
     * book and quote copies.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;
    private String lastOrderListMessage = null;
    private ContactProfile currentStock;

    private int selected;
    private FastOrderRecyclerAdapter fastOrderRecyclerAdapter;
    private StockDropDownListAdapter stockDropDownListAdapter;
    private DialogAccount dialogAccount;
    private DialogFastOrderSetting dialogFastOrderSetting;
    private DialogLoginTrading dialogLoginTrading;
    private DialogSelectAccount dialogSelectAccount;
    private DialogWithdrawAll dialogWithdrawAll;
    private DialogPort dialogPort;
    private DialogOpenOrder dialogOpenOrder;
    /**
     * Set by the delayed runnable just before it requests the order list and cleared by
     * doOpenOrderListRequest after sending; doDelayOpenOrderListRequest posts nothing while it is
     * set.
     */
    private volatile boolean isRequesting = false;
    /**
     * One-shot 500 ms timer created in onCreate; restarting it on every keystroke means the search
     * runs only once typing pauses.
     */
    private CountDownTimer mTimer;

    public static FragmentFastOrder newInstance() {
        return new FragmentFastOrder();
    }

    public FragmentFastOrder() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fast_order, container, false);

        // Binding must come before the listener calls below, since it fills every view field
        // through the generated binder.
        ButterKnife.bind(this, rootView);

        btnRefresh.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnFavorite.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnPort.setOnClickListener(this);
        btnOpenOrder.setOnClickListener(this);
        btnRightMenu.setOnClickListener(this);
        btnCalculator.setOnClickListener(this);
        fieldLeft.setOnClickListener(this);
        fieldRight.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnRightMenu.setOnClickListener(this);
        viewBg.setOnClickListener(this);

        fieldCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only focusable input counts as typing. adjustData clears focusability before
                // calling setText, so that change does not open the dropdown, and a touch on the
                // field makes it focusable again.
                if (fieldCode.isFocusable()) {
                    // Two or more characters are needed, and fewer hides the list. Old suggestions
                    // are cleared and the 500 ms timer restarts, so typing "AB" then "ABC" quickly
                    // searches once, for "ABC".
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

        // Returning false leaves the touch to the EditText's own handling, so the cursor and
        // keyboard still work once focus is re-enabled.
        fieldCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                fieldCode.setFocusable(true);
                fieldCode.setFocusableInTouchMode(true);
                return false;
            }
        });

        lvCode.setAdapter(stockDropDownListAdapter);
        lvCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The adapter's items are ContactProfile objects whose first name holds the stock
                // code, as addSearchObject builds them.
                ContactProfile contactProfile = (ContactProfile) lvCode.getItemAtPosition(i);
                if (contactProfile != null) {
                    currentStock = contactProfile;
                    fieldCode.setText(currentStock.getFirstName());
                    fieldCode.setFocusable(false);
                    lvCode.setVisibility(View.GONE);
                    viewBg.setVisibility(View.GONE);
                    doChangeStock(currentStock.getFirstName());
                }
            }
        });


        // currentStock outlives view recreation, so a rebuilt view shows the last chosen code;
        // onCreate ensures it is set on first creation.
        if (currentStock != null) {
            fieldCode.setText(currentStock.getFirstName());
        }

        btnClose.setOnClickListener(this);
        btnOrderList.setOnClickListener(this);

        rvFastOrder.setHasFixedSize(true);
        rvFastOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter already holds 20 blank rows from onCreate, which processOrderBookPacket
        // later fills in place by index.
        rvFastOrder.setAdapter(fastOrderRecyclerAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                rvFastOrder.getContext(), DividerItemDecoration.VERTICAL);
        rvFastOrder.addItemDecoration(dividerItemDecoration);

        // initializeScreen subscribes to market data and initializeDefaultAccount requests
        // portfolio and orders; both catch their exceptions, so the view is returned even if the
        // client call fails.
        initializeScreen();
        initializeDefaultAccount();

        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so currentStock, both adapters and mTimer exist by
        // the time the view wires them up; the default stock comes from MarketData.
        if (currentStock == null) {
            String code = MarketData.getInstance().getDefaultStockCode();
            String name = MarketData.getInstance().getStockName(code);
            currentStock = new ContactProfile(code, name);
        }
        stockDropDownListAdapter = new StockDropDownListAdapter(getContext());

        selected = CHG;

        // The row adapter is seeded with the 20 blank rows from getDummy: rows 0 to 9 take offer
        // levels and rows 10 to 19 take bid levels.
        fastOrderRecyclerAdapter = new FastOrderRecyclerAdapter(getContext(), selected);
        fastOrderRecyclerAdapter.addObjects(getDummy());
        // Only onChangePrice has a body; buy, sell, withdraw and amend outcomes are shown by the
        // reply-packet handlers instead.
        fastOrderRecyclerAdapter.setFastOrderListener(new FastOrderRecyclerAdapter.FastOrderListener() {
            @Override
            public void onBuySuccess() {

            }

            @Override
            public void onSellSuccess() {

            }

            @Override
            public void onWithdrawSuccess() {

            }

            @Override
            public void onAmendSuccess() {

            }

            @Override
            public void onChangePrice(String price) {
                double lastPrice = 0;
                try {
                    // Strips both commas and dots before parsing, so "1,250" and "1.250" both
                    // become 1250; an unparsable price leaves lastPrice at 0 and both maxima show
                    // 0.
                    lastPrice = Double.parseDouble(price.replaceAll(",", "").replaceAll("\\.", ""));
                } catch (Exception e) {

                }

                try {
                    double maxCash = 0;
                    if (lastPrice != 0) {
                        // The maximum is floor(budget / (price * 100)), clamped at 0. With
                        // currentCash 10,000,000 and price 1250 this gives 10,000,000 / 125,000 =
                        // 80. A negative currentCash, which processPortfolioLimit can produce,
                        // shows 0.
                        maxCash = Math.floor(currentCash / (lastPrice * 100));
                        if (maxCash < 0) {
                            maxCash = 0;
                        }
                    }
                    txtMaxCash.setText(priceFormat.format(maxCash));

                    double maxLimit = 0;
                    if (lastPrice != 0) {
                        // Same formula applied to currentLimit, the buying-power figure from the
                        // portfolio packet.
                        maxLimit = Math.floor(currentLimit / (lastPrice * 100));
                        if (maxLimit < 0) {
                            maxLimit = 0;
                        }
                    }
                    txtMaxLimit.setText(priceFormat.format(maxLimit));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mTimer = getAutoCompletionTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // destroyScreen runs before unbind, so subscriptions are removed while the view fields are
        // still set.
        destroyScreen();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays the cached packets to redraw after returning to the screen; each stays null
        // until its first packet arrives.
        if (lastOrderBookMessage != null) {
            processOrderBookPacket(lastOrderBookMessage);
        }

        if (lastQuoteMessage != null) {
            processQuotePacket(lastQuoteMessage);
        }

        if (lastPortfolioMessage != null) {
            processPortfolioPacket(lastPortfolioMessage);
        }


        if (lastOrderListMessage != null) {
            processOrderListPacket(lastOrderListMessage);
            if (fastOrderRecyclerAdapter != null) {

                fastOrderRecyclerAdapter.processOrderListPacket(lastOrderListMessage);
            }
        }
        // Shows the login dialog whenever MarketData reports not logged in, so each resume prompts
        // for trading login until one succeeds.
        checkIfPinEntered();
    }

    /**
     * Used by onActivityResult for search results. Focusability is cleared before setText so the
     * text watcher does not open the dropdown, then the subscriptions move to the new stock.
     */
    public void adjustData(ContactProfile contactProfile) {
        if (contactProfile != null) {
            fieldCode.setFocusable(false);
            fieldCode.setText(contactProfile.getFirstName());
            currentStock = contactProfile;
            doChangeStock(currentStock.getFirstName());
        }
    }

    private void adjustView(boolean isRight) {
        if (isRight) {
            // Cycles selected through 0, 1, 2 with wrap-around: right from 2 goes to 0, and left
            // from 0 goes to 2.
            selected = selected == 2 ? 0 : selected + 1;
        } else {
            selected = selected == 0 ? 2 : selected - 1;
        }

        if (selected == ADD) {
            fieldLeft.setText("B.Add");
            fieldRight.setText("O.Add");
        } else if (selected == CHG) {
            fieldLeft.setText("% Chg");
            fieldRight.setText("% Chg");
        } else if (selected == BID_OFFER) {
            fieldLeft.setText("Bid");
            fieldRight.setText("Offer");
        }

        // The adapter receives the same index to choose which values each row shows.
        fastOrderRecyclerAdapter.setSelected(selected);
    }

    private void doShowCalculator() {
        try {
            Intent mIntent = new Intent(getContext(), ActCalculator.class);
            // Hands the current volume text and the cached book and quote to the calculator; its
            // result comes back under request code 14.
            mIntent.putExtra("volume", btnCalculator.getText().toString());
            mIntent.putExtra("order_book", lastOrderBookMessage);
            mIntent.putExtra("quote", lastQuoteMessage);
            startActivityForResult(mIntent, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private double getVolume() {
        double volume = 0;
        try {
            // Same comma and dot stripping as elsewhere; returns 0 when the text is empty or
            // unparsable.
            volume = Double.parseDouble(btnCalculator.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volume;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request code 12 pairs with the search screen started in onClick and 14 with the
            // calculator; other codes are ignored.
            if (requestCode == 12) {
                if (data != null) {
                    ContactProfile contactProfile = (ContactProfile) data.getSerializableExtra("stock");
                    adjustData(contactProfile);
                }
            } else if (requestCode == 14) {
                if (data != null) {
                    try {
                        String volume = (String) data.getSerializableExtra("volume");
                        btnCalculator.setText(volume);

                        // The text is kept as returned for display, while the adapter gets a whole
                        // number: "1,000" becomes 1000. A null volume throws here and is caught,
                        // leaving the adapter's volume unchanged.
                        long value = (long) Double.parseDouble(volume.replaceAll(",", "").replaceAll("\\.", ""));
                        fastOrderRecyclerAdapter.setVolume(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    private void showSelectAccountDialog() {
        // Created once and reused; setOrderList(true) is applied only at creation.
        if (dialogSelectAccount == null) {
            dialogSelectAccount = new DialogSelectAccount(getContext());
            dialogSelectAccount.setOrderList(true);
        }
        if (!dialogSelectAccount.isShowing()) {
            dialogSelectAccount.show();
        }
    }

    private void showWithdrawAllBuyDialog() {
        // A fresh dialog for the current stock is built on each tap. The side and the cached order
        // list, which may still be null, are applied after show.
        dialogWithdrawAll = new DialogWithdrawAll(getContext(), currentStock);
        if (!dialogWithdrawAll.isShowing()) {
            dialogWithdrawAll.show();
            dialogWithdrawAll.setSide(OrderSide.BUY);
            dialogWithdrawAll.processOrderListPacket(lastOrderListMessage);
        }
    }

    private void showWithdrawAllSellDialog() {
        dialogWithdrawAll = new DialogWithdrawAll(getContext(), currentStock);
        if (!dialogWithdrawAll.isShowing()) {
            dialogWithdrawAll.show();
            dialogWithdrawAll.setSide(OrderSide.SELL);
            dialogWithdrawAll.processOrderListPacket(lastOrderListMessage);
        }
    }

    private void showMax() {

    }

    private void showPortDialog() {
        // Created lazily and kept; processPortfolioStock also creates it and feeds it portfolio
        // data before it is ever shown.
        if (dialogPort == null) {
            dialogPort = new DialogPort(getContext());
        }

        if (!dialogPort.isShowing()) {
            dialogPort.show();
        }
    }

    private void showOpenOrderDialog() {
        // Created lazily and kept; processOrderListPacket also creates it and keeps its order list
        // current while hidden.
        if (dialogOpenOrder == null) {
            dialogOpenOrder = new DialogOpenOrder(getContext());
        }

        if (!dialogOpenOrder.isShowing()) {
            dialogOpenOrder.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Routes each view id that onCreateView registered to its action.
        switch (view.getId()) {
            case R.id.btn_close:
                rlTop.setVisibility(View.GONE);
                break;
            case R.id.btn_order_list:
                mFragmentManager
                        .beginTransaction()
                        .replace(R.id.frame_content, FragmentMainOrderList.newInstance())
                        .commit();
                break;
            case R.id.view_bg:
                lvCode.setVisibility(View.GONE);
                viewBg.setVisibility(View.GONE);
                // Tapping the dim background dismisses the suggestion list and stops the watcher
                // from reacting until the field is touched again.
                fieldCode.setFocusable(false);

                break;
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_search:
                startActivityForResult(new Intent(getContext(), ActSearchStock.class), 12);
                break;
            case R.id.btn_account:
                showSelectAccountDialog();
                break;
            case R.id.btn_port:
                showPortDialog();
                break;
            case R.id.btn_open_order:
                showOpenOrderDialog();
                break;
            case R.id.btn_right_menu:
                ((BaseActivity) getActivity()).showSecondaryMenu();
                break;
            case R.id.field_left:
                adjustView(false);
                break;
            case R.id.field_right:
                adjustView(true);
                break;
            case R.id.btn_calculator:
                doShowCalculator();
                break;
            case R.id.btn_left:
                showWithdrawAllBuyDialog();
                break;
            case R.id.btn_right:
                showWithdrawAllSellDialog();
                break;
        }
    }

    private void doRefresh() {
        try {
            // Re-sends the portfolio request with this fragment as listener, since
            // processPortfolioPacket removes it after each reply, then asks for open orders.
            String token = MarketData.getInstance().getToken();
            TradeClient.getInstance().sendPortfolio(this, token);
            doOpenOrderListRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeDefaultAccount() {
        try {
            String token = MarketData.getInstance().getToken();
            // With no token yet, the first key of MarketData.quotes becomes the token. An empty
            // map makes toArray()[0] throw, which is caught and skips both requests.
            if (token == null) {
                token = (String) MarketData.getInstance().quotes.keySet().toArray()[0];
                MarketData.getInstance().setToken(token);
            }

            TradeClient.getInstance().sendPortfolio(this, token);
            doOpenOrderListRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeScreen() {
        try {
            // Registers as the client's listener and subscribes to the composite index, whose
            // packets go on to ActMain through processIndicesPacket.
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);
            doRegisterCurrentStock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addSearchObject() {
        List<ContactProfile> objects = new ArrayList<>();
        try {
            int total = 0;
            // Suggestions are upper-cased prefix matches on stock codes, capped at 3 per search.
            String searchFor = fieldCode.getText().toString().toUpperCase();
            for (String stock : MarketData.getInstance().stocks.keySet()) {
                if (stock.startsWith(searchFor)) {
                    objects.add(new ContactProfile(stock, MarketData.getInstance().getStockName(stock)));
                    total++;
                }
                if (total >= 3) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs from the timer's onFinish; an exception mid-loop still adds whatever was collected
        // before it.
        stockDropDownListAdapter.addObjects(objects);
    }

    private void destroyScreen() {
        try {
            // Undoes initializeScreen's subscriptions, then calls onClosed on the client.
            doUnregisterCurrentStock();
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRegisterCurrentStock() {
        try {
            // Reads the shared default stock code rather than currentStock, so callers must update
            // MarketData first.
            String code = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().subscribeOb(code, this);
            TradeClient.getInstance().subscribeQt(code, this);

            double resultLastPrice = MarketData.getInstance().getStockLastPrice(code);
            // The margin text is the value from getStockLastPrice times 100 with no decimals: 0.5
            // gives "Margin 50%".
            txtStockMargin.setText("Margin " + priceFormat.format((resultLastPrice * 100)) + "%");
            doMarginFlag();

            doOpenOrderListRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doUnregisterCurrentStock() {
        try {
            String code = MarketData.getInstance().getDefaultStockCode();
            TradeClient.getInstance().unsubscribeOb(code, this);
            TradeClient.getInstance().unsubscribeQt(code, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doChangeStock(String code) {
        try {
            hideKeyboard();
            // Choosing the stock already shown only hides the keyboard and changes no
            // subscriptions.
            if (MarketData.getInstance().getDefaultStockCode().equals(code)) {
                return;
            }
            doUnregisterCurrentStock();
            // The cached book and quote belong to the old stock, so they are cleared to keep
            // onResume and the calculator from using them.
            lastOrderBookMessage = null;
            lastQuoteMessage = null;
            // The new code must be in MarketData before doRegisterCurrentStock, which reads it
            // back.
            MarketData.getInstance().setDefaultStockCode(code);
            doRegisterCurrentStock();

            double resultLastPrice = MarketData.getInstance().getStockLastPrice(code);
            txtStockMargin.setText("Margin " + priceFormat.format((resultLastPrice * 100)) + "%");
            doMarginFlag();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doOpenOrderListRequest() {
        try {
            String token = MarketData.getInstance().getToken();
            // Sends nothing without a token. The search string filters by account, status, board
            // and the current stock, as key#=#value pairs each ended by |.
            if (token == null) return;
            String defaultStock = MarketData.getInstance().getDefaultStockCode();

            TradeClient.getInstance().searchOrder(this, "account#=#" + token + "|status#=#0,1,S|board#=#0RG|stock#=#" + defaultStock + "|");

            // Clears the flag set by the delayed runnable once the request is sent, so another
            // delayed request can be posted.
            isRequesting = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doMarginFlag() {
        try {
            // All three indicators are hidden first, so switching to a stock that is not margin
            // leaves none visible; this method shows only M.
            txtIndicatorS.setVisibility(View.INVISIBLE);
            txtIndicatorM.setVisibility(View.INVISIBLE);
            txtIndicatorD.setVisibility(View.INVISIBLE);

            String stockCode = MarketData.getInstance().getDefaultStockCode();

            if (MarketData.getInstance().isMarginOrShort(stockCode)) {
                //margin
                txtIndicatorM.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processIndicesPacket(String packet) {
        try {
            // Composite packets are not drawn here but passed to ActMain; any other host throws
            // and the exception is caught.
            ActMain activity = (ActMain) getActivity();
            activity.processCompositePacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processOrderBookPacket(String packet) {
        try {
            // The packet is cached before parsing, so onResume and the calculator see the latest
            // one even if parsing fails below.
            lastOrderBookMessage = packet;

            try {
                prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
            } catch (Exception e) {}

            String code = MarketData.getInstance().getDefaultStockCode();

            double volMax = 0, price, persen, value, volume;
            boolean isChange = false;

            this.totalBid = 0;
            this.totalAsk = 0;

            // Each level field is "price|volume|value". A missing or unparsable level blanks its
            // row. All ten levels are visited, so rows past the last level with data are blanked.
            for (int i = 0; i < 10; i++) {
                String result;
                boolean hasBid = false, hasOffer = false;

                // Bid level i fills row 10 + i and offer level i fills row 9 - i, so level 0 of
                // both sides meets in the middle at rows 9 and 10 and deeper levels spread
                // outward.
                ContactProfile bid = fastOrderRecyclerAdapter.getItem(10 + i);
                bid.setFirstName(code);

                try {
                    result = PayloadDecoder.extractValue(packet, " _b" + i + "=");

                    try {
                        if (result != null && result.length() >= 2) {
                            String[] items = result.split("\\|");

                            price = Double.parseDouble(items[0]);
                            volume = Double.parseDouble(items[1]);
                            value = Double.parseDouble(items[2]);
                            // Percent change from prevPrice: a price of 1300 against 1250 gives 50
                            // * 100 / 1250 = 4.00%.
                            persen = prevPrice == 0 ? 0 : (price - prevPrice) * 100 / prevPrice;

                            if (volume > volMax) {
                                volMax = volume;
                            }

                            totalBid += (long) volume;

                            int color = MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);

                            String priceStr = priceFormat.format(price);
                            // Compares the new formatted price with what the row showed before;
                            // any difference sets isChange, so the order list is re-applied to the
                            // moved prices after the loop.
                            boolean isPriceEquals = priceStr.equals(bid.getWard());
                            bid.setWard(priceFormat.format(price));
                            bid.setProvince(priceFormat.format(price));
                            bid.setCountry(persenFormat.format(persen) + "%");
                            // Stores the raw volume here; the second loop turns it into a
                            // percentage of the largest volume.
                            bid.setSize((int) volume);
                            bid.setKey(priceFormat.format(volume));
                            bid.setCaption(priceFormat.format(value));
                            bid.setLevel(color);
                            bid.setHidden(true);

                            if (!isChange) {
                                isChange = !isPriceEquals;
                            }

                            hasBid = true;
                        } else {
                            // A missing level, or one shorter than 2 characters, blanks the row's
                            // texts and size but keeps its colour.
                            bid.setWard("");
                            bid.setProvince("");
                            bid.setCountry("");
                            bid.setKey("");
                            bid.setCaption("");
                            bid.setSize(0);
                            bid.setHidden(true);
                        }
                    } catch (Exception ex) {
                        // A level with fewer than three parts or non-numeric parts lands here and
                        // is blanked like a missing one; its volume was not yet added to the
                        // total.
                        hasBid = false;
                        bid.setWard("");
                        bid.setProvince("");
                        bid.setCountry("");
                        bid.setKey("");
                        bid.setCaption("");
                        bid.setSize(0);
                        bid.setHidden(true);
                    }
                } catch (Exception ex) {
                    hasBid = false;
                    bid.setWard("");
                    bid.setProvince("");
                    bid.setCountry("");
                    bid.setKey("");
                    bid.setCaption("");
                    bid.setSize(0);
                    bid.setHidden(true);
                }

                ContactProfile offer = fastOrderRecyclerAdapter.getItem(9 - i);
                offer.setFirstName(code);

                try {
                    result = PayloadDecoder.extractValue(packet, " _o" + i + "=");

                    try {
                        if (result != null && result.length() >= 2) {
                            String[] items = result.split("\\|");

                            price = Double.parseDouble(items[0]);
                            volume = Double.parseDouble(items[1]);
                            value = Double.parseDouble(items[2]);
                            persen = prevPrice == 0 ? 0 : (price - prevPrice) * 100 / prevPrice;

                            if (volume > volMax) {
                                volMax = volume;
                            }

                            totalAsk += (long) volume;

                            int color = MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);

                            String priceStr = priceFormat.format(price);
                            boolean isPriceEquals = priceStr.equals(offer.getWard());
                            offer.setWard(priceFormat.format(price));
                            offer.setProvince(priceFormat.format(price));
                            offer.setCountry(persenFormat.format(persen) + "%");
                            offer.setSize((int) volume);
                            offer.setKey(priceFormat.format(volume));
                            offer.setCaption(priceFormat.format(value));
                            offer.setLevel(color);
                            offer.setHidden(false);
                            hasOffer = true;

                            if (!isChange) {
                                isChange = !isPriceEquals;
                            }

                        } else {
                            offer.setWard("");
                            offer.setProvince("");
                            offer.setCountry("");
                            offer.setKey("");
                            offer.setCaption("");
                            offer.setSize(0);
                            offer.setHidden(false);
                        }
                    } catch (Exception ex) {
                        hasOffer = false;
                        offer.setWard("");
                        offer.setProvince("");
                        offer.setCountry("");
                        offer.setKey("");
                        offer.setCaption("");
                        offer.setSize(0);
                        offer.setHidden(false);
                    }
                } catch (Exception ex) {
                    hasOffer = false;
                    offer.setWard("");
                    offer.setProvince("");
                    offer.setCountry("");
                    offer.setKey("");
                    offer.setCaption("");
                    offer.setSize(0);
                    offer.setHidden(false);
                }

                if (!hasBid && !hasOffer) {
                    continue;
                }
            }

            // All 20 rows were rewritten above, so this rescales each to a percent of volMax:
            // volume 1250 with volMax 5000 gives 25. When no level had positive volume, every size
            // is 0, and 0 * 100.0 / 0 is NaN, which casts to 0.
            for (int i = 0; i < 10; i++) {
                ContactProfile bid = fastOrderRecyclerAdapter.getItem(i);
                ContactProfile offer = fastOrderRecyclerAdapter.getItem(10 + i);
                bid.setSize((int) (bid.getSize() * 100.0 / volMax));
                offer.setSize((int) (offer.getSize() * 100.0 / volMax));
            }

            fastOrderRecyclerAdapter.notifyDataSetChanged();

            // Only a moved price triggers re-applying the cached order list, which is null until
            // the first order reply.
            if (isChange) {
                fastOrderRecyclerAdapter.processOrderListPacket(lastOrderListMessage);
            }

            txtTotalBid.setText(priceFormat.format(totalBid));
            txtTotalAsk.setText(priceFormat.format(totalAsk));
        } catch (Exception e) {

        }
    }

    public void processTradeBookPacket(String packet) {

    }

    public void processQuotePacket(String packet) {
        try {
            // Every quote goes to the right-menu fragment first, whatever its stock; if that
            // fragment is absent the exception is swallowed.
            FragmentRightMenu fragmentRightMenu = (FragmentRightMenu) mFragmentManager.findFragmentById(R.id.frame_right);
            fragmentRightMenu.processQuotePacket(packet);
        } catch (Exception e) {

        }
        try {
            // Quotes for other stocks stop here; a missing _s code throws, is logged and also
            // returns.
            String code = PayloadDecoder.extractValue(packet, " _s=");
            if (!code.equals(MarketData.getInstance().getDefaultStockCode())) {
                return;
            }

            lastQuoteMessage = packet;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Updates the reference price for the next order-book packet; an unparsable value
            // keeps the previous one.
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
        } catch (Exception e) {

        }
    }

    public void processPortfolioPacket(String packet) {
        try {
            lastPortfolioMessage = packet;
            // Drops this fragment from the portfolio listeners after a reply; doRefresh and
            // initializeDefaultAccount pass it again with each request.
            TradeClient.getInstance().removePortfolioListener(this);
            processPortfolioLimit(packet);
            processPortfolioStock(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processPortfolioLimit(String packet) {
        try {
            String value = PayloadDecoder.extractValue(packet, " _data=");
            // Only the first | record of _data is read here, split on : into numbered fields;
            // field 2 feeds both the BP text and currentLimit.
            String val[] = value.split("\\|");
            String[] items = val[0].split(":");
            // Fallback factors, used only when the MarketData lookups for the token throw.
            double lastPrice = 0.2;
            double previousPrice = 0.3;
            try {
                String token = MarketData.getInstance().getToken();
                lastPrice = MarketData.getInstance().getLastPrice(token);
                previousPrice = MarketData.getInstance().getPreviousPrice(token);
            } catch (Exception e) {
            }
            double buyOrderLocked = Double.parseDouble(items[4]);
            // Locked buy value plus that value times lastPrice: 1,000,000 with lastPrice 0.2 gives
            // 1,200,000, which is later subtracted from cashAvailable.
            double buyOrderWithM = buyOrderLocked + (buyOrderLocked * lastPrice);

            // parsed only so that a malformed field aborts the update
            Double.parseDouble(items[1]);
            double sellOrderUnlocked = Double.parseDouble(items[3]);
            double sellAmendedUnlocked = Double.parseDouble(items[7]);

            sellOrderUnlocked += sellAmendedUnlocked;

            double offlineBalance = Double.parseDouble(items[15]);
            double cashAvailable = 0;
            try {
                // If field 16 or 17 is missing, cashAvailable stays 0 and currentCash becomes
                // minus buyOrderWithM, which onChangePrice then clamps to a maximum of 0.
                double offlineBuyOrderUnit = Double.parseDouble(items[16]);
                double offlineSellOrderUnit = Double.parseDouble(items[17]);
                double pendingOrderUnit = sellOrderUnlocked - ((offlineBuyOrderUnit * lastPrice) + offlineBuyOrderUnit)
                        + (offlineSellOrderUnit - (offlineSellOrderUnit * previousPrice));

                cashAvailable = pendingOrderUnit - offlineBalance;
            } catch (Exception e) {

            }

            double fund = Double.parseDouble(items[2]);
            txtCash.setText("BP: " + priceFormat.format(fund));

            String token = MarketData.getInstance().getToken();
            String tokenName = MarketData.getInstance().getQuoteName(token);
            txtAccount.setText(token + " - " + tokenName);

            // currentCash and currentLimit are assigned last, so a parse failure earlier leaves
            // both at their previous values.
            currentCash = cashAvailable - buyOrderWithM;
            currentLimit = Double.parseDouble(items[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processPortfolioStock(String packet) {
        try {
            // Feeds the port dialog first, creating it if needed, so its data is ready whenever it
            // is opened.
            if (dialogPort == null) {
                dialogPort = new DialogPort(getContext());
            }
            dialogPort.processPortfolioPacket(packet);

            String value = PayloadDecoder.extractValue(packet, " _data=");
            String val[] = value.split("\\|");
            String stockCode;
            long availableOrder;

            // Holding records start at index 2 of the | list, and entries under 3 characters are
            // skipped. Field 1 is the stock code and field 6 the quantity shown as max sell.
            for (int i = 2; i < val.length; i++) {
                if (val[i].length() < 3) {
                    continue;
                }

                String[] items = val[i].split(":");
                stockCode = items[1];
                availableOrder = (long) Double.parseDouble(items[6]);

                if (stockCode.equals(MarketData.getInstance().getDefaultStockCode())) {
                    txtMaxSell.setText(priceFormat.format(availableOrder));
                    // Stops at the first record for the current stock; when none matches,
                    // txtMaxSell keeps its previous text.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processOrderListPacket(String packet) {
        try {
            // Serves both orderlist and searchorder replies and removes this fragment from both
            // listener lists after each one.
            TradeClient.getInstance().removeOrderListListener(this);
            TradeClient.getInstance().removeSearchOrderListener(this);

            lastOrderListMessage = packet;

            if (fastOrderRecyclerAdapter != null) {
                fastOrderRecyclerAdapter.processOrderListPacket(packet);
            }

            if (dialogOpenOrder == null) {
                dialogOpenOrder = new DialogOpenOrder(getContext());
            }
            // Keeps the open-order dialog current even while it is hidden.
            dialogOpenOrder.processOrderListPacket(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplyAmendPacket(String packet) {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();

            txtCodeName.setText(stockCode);

            // Unlike buy and sell, this banner leaves txtMessage holding its previous text.
            txtTitleNotif.setText("AMEND");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));
            rlBottom.setVisibility(View.VISIBLE);
            // The banner hides after 10 seconds; the isAdded check skips the view change if the
            // fragment is no longer added by then.
            mHandler.postDelayed(() -> {
                if (isAdded()) {
                    rlBottom.setVisibility(View.GONE);
                }
            }, 10000);

            // Requests the order list again after the reply, so the ladder and open-order dialog
            // reflect the amended order.
            doDelayOpenOrderListRequest();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doDelayOpenOrderListRequest() {
        try {
            // Posts a request 1.5 seconds later unless the flag is set; the flag turns true only
            // when the runnable runs, not when it is posted.
            if (!isRequesting) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRequesting = true;
                        doOpenOrderListRequest();
                    }
                }, 1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplyBuyPacket(String packet) {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();

            txtCodeName.setText(stockCode);

            // The numeric _status maps to a text through MarketData; a missing or non-numeric
            // status throws before the banner is shown.
            int status = Integer.parseInt(PayloadDecoder.extractValue(packet, " _status="));
            String message = MarketData.getInstance().getOrderResultMessage(status);

            txtMessage.setText(message);
            txtTitleNotif.setText("BUY");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.red));

            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        rlBottom.setVisibility(View.GONE);
                    }
                }
            }, 10000);

            doDelayOpenOrderListRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplySellPacket(String packet) {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();

            txtCodeName.setText(stockCode);

            int status = Integer.parseInt(PayloadDecoder.extractValue(packet, " _status="));
            String message = MarketData.getInstance().getOrderResultMessage(status);

            txtMessage.setText(message);
            txtTitleNotif.setText("SELL");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.green));
            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        rlBottom.setVisibility(View.GONE);
                    }
                }
            }, 10000);

            doDelayOpenOrderListRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processReplyWithdrawPacket(String packet) {
        try {
            String stockCode = MarketData.getInstance().getDefaultStockCode();

            txtCodeName.setText(stockCode);

            // Sets no colour, so the title keeps the colour left by the previous reply.
            txtTitleNotif.setText("WITHDRAW");
            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        rlBottom.setVisibility(View.GONE);
                    }
                }
            }, 10000);

            doDelayOpenOrderListRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While the login dialog is showing, the reply decides login. A server text containing "OK" marks
     * the session logged in and stores the PIN flag; any other text is shown as an error. Without
     * the dialog, the packet goes to the row adapter.
     */
    public void processLoginTradingPacket(String packet) {
        try {
            if (dialogLoginTrading != null && dialogLoginTrading.isShowing()) {
                String serverMessage = PayloadDecoder.extractValue(packet, " _data=");
                longToast(serverMessage);
                // Upper-casing makes the "OK" match case-insensitive; the logged-in state goes to
                // MarketData and the PIN flag to PrefStore.
                if (serverMessage.toUpperCase().indexOf("OK") >= 0) {
                    MarketData.getInstance().setLoggedIn(true);
                    PrefStore.put("is_pin_entered", Boolean.TRUE);
                    dialogLoginTrading.dismiss();
                } else {
                    dialogLoginTrading.showError(serverMessage);
                }
            } else {
                fastOrderRecyclerAdapter.processLoginTradingPacket(packet);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean checkIfPinEntered() {
        if (!MarketData.getInstance().isLoggedIn()) {
            showAccountDialog();
            return false;
        }
        return true;
    }

    private void showAccountDialog() {
        // A new dialog replaces any one that is not showing, and a showing one is left alone.
        if (dialogLoginTrading == null || !dialogLoginTrading.isShowing()) {
            dialogLoginTrading = new DialogLoginTrading(getContext());
        }
        if (!dialogLoginTrading.isShowing()) {
            dialogLoginTrading.show();
        }
    }

    private void showFastOrderDialog() {
        dialogFastOrderSetting = new DialogFastOrderSetting(getContext());
        if (!dialogFastOrderSetting.isShowing()) {
            dialogFastOrderSetting.show();
        }
    }

    private CountDownTimer getAutoCompletionTimer() {
        // 500 ms total with a 500 ms interval: onTick does nothing and onFinish runs the search
        // once.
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
        // Cancelling before start restarts the countdown from the full 500 ms.
        mTimer.cancel();
        mTimer.start();
    }


    @Override
    public void receivedPacket(final String packet) {
        try {
            // Each packet is posted to mHandler, so view updates run there in arrival order. The
            // trailing space in each prefix keeps tags such as <ob and <obc apart. Unknown tags
            // are ignored.
            mHandler.post(new Runnable() {
                @Override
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
                    } else if (packet.startsWith("<searchorder ")) {
                        processOrderListPacket(packet);
                    } else if (packet.startsWith("<buy ")) {
                        processReplyBuyPacket(packet);
                    } else if (packet.startsWith("<sell ")) {
                        processReplySellPacket(packet);
                    } else if (packet.startsWith("<amend ")) {
                        processReplyAmendPacket(packet);
                    } else if (packet.startsWith("<withdraw ")) {
                        processReplyWithdrawPacket(packet);
                    } else if (packet.startsWith("<logintrading ")) {
                        processLoginTradingPacket(packet);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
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
        // Delegates to the base fragment's forced-logout handling.
        forceLogoutBase();
    }

    /**
     * Twenty blank rows, matching the ten levels per side that processOrderBookPacket writes by
     * index; the first and last differ from the rest only in their last two flags.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> contacts = new ArrayList<>();
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, true));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, false, false));
        contacts.add(new ContactProfile("", "", "", "", "", "", "", true, true, false));
        return contacts;
    }

    public void doAction(int action) {

    }

    public void doShowTimer(String text) {

    }
}
