/*
 * Shows a trading account's trade list together with a cash figure, and lets the user filter the
 * list by buy or sell side. onCreate builds the adapters. onCreateView binds the views, wires the
 * controls and subscribes to the TradeClient stream. onResume either asks for the trading login
 * or, once logged in, requests portfolio and trade-list data. Replies reach receivedPacket, which
 * posts them to mHandler and dispatches them by their leading tag to the process methods, which
 * parse "_data" payloads into view text and adapter rows. onDestroyView undoes the subscription
 * and then unbinds the views.
 */
package com.lorlalor.skytrade.winvest.fragment.order;

import butterknife.ButterKnife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.LeftTradeHistoryRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.TradeHistoryRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.dialog.DialogSelectAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.ui.DateFormatter;
import app.ui.ScrollSync;

import storage.PrefStore;

public class FragmentTradeHistory extends BaseFragment implements View.OnClickListener, ConnectionListener {

    /**
     * These view fields are package-visible because FragmentTradeHistory$$ViewBinder assigns them
     * directly. They are null before onCreateView and after onDestroyView.
     */
    LinearLayout btnRefresh;
    TextView txtTitle;
    EditText fieldSearch;
    ImageView btnSearch;
    LinearLayout btnAccount;
    TextView field1;
    TextView txtCalendar;
    RecyclerView rvTimeCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    Spinner spinner1;
    TextView txtAccount;
    TextView txtCash;

    private LeftTradeHistoryRecyclerAdapter leftTradeHistoryRecyclerAdapter;
    private TradeHistoryRecyclerAdapter tradeHistoryRecyclerAdapter;
    
    /**
     * Holds the spinner's selected position. processTradeListPacket reads it as the side filter: 0
     * keeps all rows, 1 keeps buys, 2 keeps sells.
     */
    private CustomSpinnerAdapter adapter1;
    /**
     * The spinner labels, whose indexes match the filter positions read from adapter1.
     */
    private String[] type_1;
    
    private Calendar calendar = Calendar.getInstance();
    
    /**
     * These start at the date when the fragment was created, and onDateSet overwrites them, so the
     * picker reopens on the last chosen date.
     */
    private int currentYear = calendar.get(Calendar.YEAR);
    private int currentMonth = calendar.get(Calendar.MONTH);
    private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

    private String dateString;
    
    private ContactProfile currentStock;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Groups thousands and shows no decimals, rounding half-even, so 1234567.6 is shown as
     * "1,234,568".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    
    private DialogLoginTrading dialogLoginTrading;
    private DialogSelectAccount dialogSelectAccount;
    
    public static FragmentTradeHistory newInstance() {
        FragmentTradeHistory fragment = new FragmentTradeHistory();
        return fragment;
    }

    public void doShowTimer(String time){

    }

    public void doAction(int flag){

    }

    /**
     * Returns a new empty list, so both adapters begin with no rows until a trade-list packet
     * fills them.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> list = new ArrayList<>();

        return list;
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                doRefresh();
                break;
            case R.id.btn_search:
                // Request code 12 is the value that onActivityResult checks before it reads the
                // chosen stock.
                startActivityForResult(new Intent(getContext(), ActSearchStock.class), 12);
                break;
            case R.id.btn_account:
                showSelectAccountDialog();
                break;
            case R.id.txt_calendar:
                showDatePicker(currentYear, currentMonth, currentDay);
                break;
            default:
                break;
        }
    }

    /**
     * Undoes initializeScreen by removing this fragment from the "COMPOSITE" subscription and then
     * calling onClosed on the client. Any failure is only printed.
     */
    private void destroyScreen() {
        try {
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forceLogout() {
        super.forceLogoutBase();
    }

    @Override
    public void gotDisconnected() {

    }

    /**
     * Only delegates to doRefresh, adding a second catch around it.
     */
    private void initializeDefaultAccount() {

        try {
            doRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this fragment as the client's listener and subscribes it to "COMPOSITE". It runs
     * at the end of onCreateView, after binding, because the packets it brings in write to the
     * bound views.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);

            TradeClient.getInstance().subscribeIn("COMPOSITE", this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when the search succeeded, the request code is 12, and an Intent
        // came back. A missing or non-ContactProfile "stock" extra yields null or a cast failure.
        if (resultCode == Activity.RESULT_OK && requestCode == 12 && data != null) {
            ContactProfile contactProfile = (ContactProfile) data.getSerializableExtra("stock");
            adjustData(contactProfile);
        }
    }

    /**
     * A null profile is ignored. Otherwise the search box shows the profile's first name and the
     * profile becomes currentStock.
     */
    public void adjustData(ContactProfile contactProfile) {
        if (contactProfile != null) {
            fieldSearch.setText(contactProfile.getFirstName());
            currentStock = contactProfile;
        }
    }


    private DatePickerDialog.OnDateSetListener onDateListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    currentYear = year;
                    currentMonth = month;
                    currentDay = day;

                    dateString = "" + year + "-" + StringHelper.getMonthAndDateString(month+1) + "-" + StringHelper.getMonthAndDateString(day);
                    txtCalendar.setText(DateFormatter.format(dateString));

                }};

    private void showDatePicker(int year, int month, int day) {
        // Builds a new dialog on each call, opened at the given date.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order here fixes the spinner positions: All is 0, Buy is 1 and Sell is 2.
        type_1 = new String[]{
                "All",
                "Buy",
                "Sell"
        };

        // The adapters are created in onCreate, which runs before onCreateView, so they exist when
        // the RecyclerViews are wired there.
        leftTradeHistoryRecyclerAdapter = new LeftTradeHistoryRecyclerAdapter();
        tradeHistoryRecyclerAdapter = new TradeHistoryRecyclerAdapter();
        leftTradeHistoryRecyclerAdapter.addObjects(getDummy());
        tradeHistoryRecyclerAdapter.addObjects(getDummy());

        // A stock delivered through onActivityResult is kept; otherwise a fixed default profile is
        // used.
        if (currentStock == null) {
            currentStock = new ContactProfile("ACST-R", "HMETD Acset Indonusa Tbk.");
        }

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type_1);
        
    }

    /**
     * Returns true only when MarketData reports a trading login. Otherwise it opens the login
     * dialog, whose outcome arrives later as a "<logintrading " packet.
     */
    private boolean checkIfPinEntered() {

        if (!MarketData.getInstance().isLoggedIn()) {
            showAccountDialog();
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested only after login. A login that succeeds while the fragment is showing
        // does not trigger a refresh here; the next onResume does.
        if (checkIfPinEntered()) {
            initializeDefaultAccount();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_trade_history, container, false);
        // Binding must come first, because every view field used below is null until it runs.
        ButterKnife.bind(this, result);

        txtTitle.setText("Trade List");
        btnSearch.setOnClickListener(this);

        //<editor-fold desc="ScrollEvent">
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int ox, int oy) {
                // The left arrow is hidden when the view is scrolled fully left.
                imgScrollLeft.setVisibility(x == 0 ? View.GONE : View.VISIBLE);

                // The last scroll offset is the content width minus the viewport width. For
                // example, content of 1200 px in an 800 px viewport ends at 400, so the right
                // arrow hides when x is 400.
                int hsvScrollEndPosition = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(x == hsvScrollEndPosition ? View.GONE : View.VISIBLE);
            }
        });
        //</editor-fold>

        rvTimeCode.setHasFixedSize(true);
        rvTimeCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvTimeCode.setAdapter(leftTradeHistoryRecyclerAdapter);
        rvTimeCode.addItemDecoration(new DividerItemDecoration(rvTimeCode.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(tradeHistoryRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        // Both lists receive the same row objects in the same order from processTradeListPacket,
        // so their rows correspond index for index.
        ScrollSync.syncScrolling(rvTimeCode, rvContent);

        txtCalendar.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);

        spinner1.setAdapter(adapter1);
        // A selection records the position for the side filter and shows its label in field1. It
        // does not request new data; the filter applies when the next trade-list packet is
        // processed.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setSelectedPos(position);
                field1.setText(type_1[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // field1 acts as the visible face of the spinner, so tapping it opens the spinner's
        // choices.
        field1.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                spinner1.performClick();
            }
        });

        // INVISIBLE hides these views but keeps their layout space, unlike GONE.
        txtCalendar.setVisibility(View.INVISIBLE);
        btnSearch.setVisibility(View.INVISIBLE);
        fieldSearch.setVisibility(View.INVISIBLE);
        
        initializeScreen();
    
        return result;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client subscription is dropped before the views are unbound, which stops new packets
        // from being delivered to views that are about to be nulled.
        destroyScreen();
        ButterKnife.unbind(this);
    }

    
    @Override
    public void receivedPacket(String message) {
        // The message is copied to a final local so that the anonymous Runnable can capture it.
        final String packet = message;

        try {

            // Processing is posted to mHandler, so every parser runs on that handler's thread
            // rather than the caller's. The surrounding catch covers only the post itself, and
            // each process method has its own catch. Packets with no known leading tag are
            // dropped.
            mHandler.post(new Runnable() {

                @Override
                public void run() {

                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<portfolio ")) {
                        processPortfolioPacket(packet);
                    } else if (packet.startsWith("<orderlist ")) {
                        processOrderListPacket(packet);
                    } else if (packet.startsWith("<tradelist ")) {
                        processTradeListPacket(packet);
                    } else if (packet.startsWith("<logintrading ")) {
                        processLoginTradingPacket(packet);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void processLoginTradingPacket(String packet) {

        try {

            // The "_data" value is both shown to the user and tested for success.
            String message = PayloadDecoder.extractValue(packet, " _data=");
            longToast(message);

            // Success needs "OK" anywhere in the message, case-insensitive.
            int idx = message.toUpperCase().indexOf("OK");
            if (idx >= 0) {
                MarketData.getInstance().setLoggedIn(true);
                // Success is recorded both in MarketData for this run and in PrefStore under
                // "is_pin_entered".
                PrefStore.put("is_pin_entered", Boolean.TRUE);
                dialogLoginTrading.dismiss();
            } else {
                dialogLoginTrading.showError(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void processPortfolioPacket(String packet) {

        try {
            // The "_data" value holds records separated by '|'. Only the first record is used, and
            // its fields are separated by ':'.
            String vicValue = PayloadDecoder.extractValue(packet, " _data=");
            String fields[] = vicValue.split("\\|");
            String lines[] = fields[0].split(":");

            String currentToken = null;
            double lastPrice = 0.2;
            double previousPrice = 0.3;
            // If any lookup throws, the two prices keep their initial values and the token stays
            // null.
            try {
                currentToken = MarketData.getInstance().getToken();
                lastPrice = MarketData.getInstance().getLastPrice(currentToken);
                previousPrice = MarketData.getInstance().getPreviousPrice(currentToken);
            } catch (Exception e1) {
            }


            // Fields 1, 3, 4, 7 and 15 are parsed outside the inner try, so a record too short or
            // non-numeric there aborts the whole method and leaves the labels unchanged.
            int openingBalance = (int) Double.parseDouble(lines[1]);
            double buyOrder = Double.parseDouble(lines[7]);
            double sellOrder = Double.parseDouble(lines[4]);
            double sellProceed = Double.parseDouble(lines[3]) + Double.parseDouble(lines[7]);
            double fee = Double.parseDouble(lines[15]);

            double netCash = 0.0;

            try {
                // netCash = sellProceed − (f16 + f16·lastPrice) + (f17 − f17·previousPrice) − fee.
                // For example, sellProceed 1000, f16 100, lastPrice 0.2, f17 50, previousPrice 0.3
                // and fee 10 give 1000 − 120 + 35 − 10 = 905. A missing or bad field 16 or 17
                // leaves netCash at 0.
                netCash = (sellProceed - (Double.parseDouble(lines[16]) + (Double.parseDouble(lines[16]) * lastPrice))
                        + (Double.parseDouble(lines[17]) - (Double.parseDouble(lines[17]) * previousPrice)) - fee);
            } catch(Exception ex) {
            }

            txtCash.setText("NOB: " + priceFormat.format(netCash));

            // The account label is built from the current MarketData token and its quote name, not
            // from the packet.
            String accountId = MarketData.getInstance().getToken();
            String accountCat = MarketData.getInstance().getQuoteName(accountId);

            txtAccount.setText(accountId + " - " + accountCat);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void processOrderListPacket(String packet) {
    }

    public void processTradeListPacket(String packet) {

        try {
            System.out.println(packet);

            String vicValue = PayloadDecoder.extractValue(packet, " _data=");
            // Records in the "_data" value are separated by '|', and the fields within a record by
            // '#'.
            String lines[] = vicValue.split("\\|");

            // Both adapters are emptied before parsing, so each packet replaces the list instead
            // of adding to it.
            leftTradeHistoryRecyclerAdapter.clearObjects();
            tradeHistoryRecyclerAdapter.clearObjects();

            ContactProfile tmpPortfolioData;

            for (int k = 0; k < lines.length; k++) {
                // Records shorter than three characters, such as stray separators, are skipped
                // without parsing.
                if (lines[k].length() < 3) {
                    continue;
                }

                String fields[] = lines[k].split("#");

                // Fields used by position: 2 time-in-force, 3 order id, 4 order type code, 5 side,
                // 6 token, 7 price, 8 lots, 11 portfolio code. Any record with fewer than 12
                // fields throws here, which ends the loop through the outer catch before
                // notifyDataSetChanged is reached.
                String token = fields[6];
                double price = Double.parseDouble(fields[7]);
                long lots = (long) Double.parseDouble(fields[8]);

                String sOrderType = MarketData.getInstance().getOrderTypeName(fields[4]);

                String portfolioCode = fields[11];
                String orderId = fields[3];

                String tif = fields[2];
                // Only the first character of field 5 is compared with OrderSide.BUY and
                // OrderSide.SELL.
                char orderSide = fields[5].charAt(0);

                // Skip rows that do not match the selected side filter
                if (adapter1.getSelectedPos() == 1) {
                    if (orderSide != OrderSide.BUY)
                        continue;
                } else if (adapter1.getSelectedPos() == 2) {
                    if (orderSide != OrderSide.SELL)
                        continue;
                }

                tmpPortfolioData = new ContactProfile();

                tmpPortfolioData.setTitle(tif);
                tmpPortfolioData.setFirstName(token);
                tmpPortfolioData.setWard(priceFormat.format(price));
                tmpPortfolioData.setKey(priceFormat.format(lots));
                tmpPortfolioData.setDescription(sOrderType);
                tmpPortfolioData.setFooter(portfolioCode);
                tmpPortfolioData.setPhone(orderId);
                tmpPortfolioData.setEmail(orderId);
                // The value column is price times lots, formatted without decimals. For example,
                // price 1500 and 20 lots give "30,000".
                tmpPortfolioData.setProvince(priceFormat.format(price * lots));

                tmpPortfolioData.setLevel(MarketData.getInstance().getSideColor(getContext().getResources(), orderSide));

                // Buy rows are marked active and unlocked; every other side is marked inactive and
                // locked.
                if (orderSide == OrderSide.BUY) {
                    tmpPortfolioData.setActive(true);
                    tmpPortfolioData.setLocked(false);
                } else {
                    tmpPortfolioData.setActive(false);
                    tmpPortfolioData.setLocked(true);
                }

                // The same object goes into both adapters, keeping the left column and the content
                // list in step.
                leftTradeHistoryRecyclerAdapter.addObject(tmpPortfolioData);
                tradeHistoryRecyclerAdapter.addObject(tmpPortfolioData);

            }

            // The lists redraw only after every record has been handled.
            leftTradeHistoryRecyclerAdapter.notifyDataSetChanged();
            tradeHistoryRecyclerAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void processIndicesPacket(String packet) {

        try {
            ((ActMain) getActivity()).processCompositePacket(packet);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setConnected(boolean connected) {

    }

    private void doRefresh() {

        try {
            // When MarketData has no token, the first key of its quotes map is used. An empty map
            // throws, and the catch then skips both requests.
            String token = MarketData.getInstance().getToken();
            if (token == null) {
                token = (String) MarketData.getInstance().quotes.keySet().toArray()[0];
            }

            // The portfolio request goes out before the trade-list request. Their replies come
            // back as "<portfolio " and "<tradelist " packets through receivedPacket.
            TradeClient.getInstance().sendPortfolio(this, token);
            TradeClient.getInstance().requestTradeList(this, token);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showAccountDialog() {

        try {
            // A new dialog is built unless the previous one is still showing.
            if (dialogLoginTrading != null && dialogLoginTrading.isShowing()) {
                return;
            }
            dialogLoginTrading = new DialogLoginTrading(getContext());
            if (!dialogLoginTrading.isShowing()) {
                dialogLoginTrading.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showSelectAccountDialog() {
        // The dialog is created once and reused, so setTradeList(true) is applied only when it is
        // first built.
        if (dialogSelectAccount == null) {
            dialogSelectAccount = new DialogSelectAccount(getContext());
            dialogSelectAccount.setTradeList(true);
        }

        if (!dialogSelectAccount.isShowing()) {
            dialogSelectAccount.show();
        }
    }


}
