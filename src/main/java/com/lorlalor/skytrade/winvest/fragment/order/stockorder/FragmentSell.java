/*
 * Runs the sell-order screen: a 20-row order-book list with bids above offers, price and volume
 * inputs with a computed total, and controls for maximum sellable lots, tabs, a valid date and a
 * notice. Market data arrives as raw strings through processQuotePacket, processOrderBookPacket
 * and processPortfolioPacket, which parse fields with PayloadDecoder, update the shared fields
 * last, prevPrice, currentCash, currentLimit and maxLot, and keep each raw message so onResume can
 * replay it onto a new view. A sale goes from doSell through a login check, price and volume
 * checks and a confirmation dialog to doSendSell, and processReplySellPacket then shows the result
 * banner and clears the inputs. The adapter must hold its 20 rows, made in onCreate, before any
 * order-book packet is handled.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

import butterknife.ButterKnife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.PriceListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.fragment.order.FragmentMainOrderList;
import com.lorlalor.skytrade.winvest.helper.IndicatorHelper;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.DateFormatter;
import model.ContactProfile;
import model.OrderDetail;
import storage.PrefStore;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

/**
 * Handles its own clicks: onCreateView registers this fragment as the click listener of nine
 * views, and onClick dispatches on their ids.
 */
public class FragmentSell extends BaseFragment implements View.OnClickListener {

    /**
     * Display modes of the list's side column, held in currentPos; swipes cycle through 0, 1 and
     * 2, and the value goes to mAdapter.adjustView, the page dots and adjustTitle.
     */
    public static final int VOLUME  = 0;
    public static final int ADD     = 1;
    public static final int CHANGE  = 2;
    /**
     * Horizontal travel, in pixels as reported by MotionEvent.getX, that a release must exceed
     * from the press point to count as a swipe.
     */
    private static final int MIN_DISTANCE = 200;

    /**
     * Bundle keys written by the two factories; a key a factory did not set reads as false in
     * onCreate.
     */
    private static final String ARG_NON_REGULAR = "arg_non_regular";
    private static final String ARG_GTC         = "arg_gtc";
    private static final String ARG_ORDER_BOOKING = "arg_order_booking";

    /**
     * Tab indices for txtNg and txtTn, stored in currentTab by adjustTab.
     */
    private static final int NG = 0;
    private static final int TN = 1;

    /**
     * Package-private so FragmentSell$$ViewBinder can assign them; all are null before
     * onCreateView binds them and after onDestroyView unbinds them.
     */
    TextView txtTitle;
    ListView lvPrice;
    LinearLayout llIndicator;
    TextView fieldPrice;
    TextView fieldVolume;
    CheckBox cbPrevent;
    Button btnMaxSell;
    Button btnSell;
    TextView txtNg;
    TextView txtTn;
    LinearLayout llNegotiated;
    TextView txtCalendar;
    LinearLayout llValidDate;
    Button btnNotice;
    TextView txtTitleNotif;
    TextView txtCodeName;
    TextView btnOrderList;
    LinearLayout rlBottom;
    TextView txtMessage;
    TextView txtTotal;
    TextView txtMaxSell;
    TextView txtLast;
    TextView txtChg;
    TextView txtChgPersen;

    private int currentPos = 0;
    private int currentTab = 0;
    /**
     * X positions of the last press and release on the list, compared by the touch listener.
     */
    private float x1;
    private float x2;
    private boolean nonRegular;
    private boolean gtc;
    private boolean orderBooking;
    /**
     * Today's date seeds the date picker; onDateListener overwrites currentYear, currentMonth and
     * currentDay so the picker reopens on the last chosen date.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentYear = calendar.get(Calendar.YEAR);
    private int currentMonth = calendar.get(Calendar.MONTH);
    private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Chosen valid date as year, month and day joined by dashes; null until a date is picked.
     */
    private String dateString;
    /**
     * Created by showAccountDialog and closed or given an error by processLoginTradingData.
     */
    private DialogLoginTrading dialogLoginTrading;
    /**
     * Set from quote and order-book packets; both stay 0 until one parses.
     */
    private double last = 0;
    private double prevPrice = 0;
    /**
     * Set by processPortfolioPacket and read by doMaxCash, doMaxLimit and doMaxLot.
     */
    private double currentCash = 0;
    private double currentLimit = 0;
    private long maxLot = 0;

    private DecimalFormat indexFormat;
    private DecimalFormat priceFormat;
    private DecimalFormat persenFormat;
    private PriceListAdapter mAdapter;

    /**
     * Raw copies of the latest packets, replayed in onResume and passed to the calculator screen.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;

    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            currentYear = year;
            currentMonth = month;
            currentDay = dayOfMonth;

            // DatePicker months start at 0, so month + 1 is formatted; picking the first month of
            // the year passes 1.
            dateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
            txtCalendar.setText(DateFormatter.format(dateString));
        }
    };

    /**
     * The patterns fix the decimals: three for indexFormat, none for priceFormat and two for
     * persenFormat, each grouped every three digits, so 1234567 prints as 1,234,567 in a locale
     * that groups with commas.
     */
    public FragmentSell() {
        indexFormat = new DecimalFormat("###,###,##0.000");
        priceFormat = new DecimalFormat("###,###,##0");
        persenFormat = new DecimalFormat("###,###,##0.00");
    }

    /**
     * Factory for a sell with optional negotiated and GTC sections; orderBooking is not set and so
     * reads false.
     */
    public static FragmentSell newInstance(boolean nonRegular, boolean gtc) {

        FragmentSell fragment = new FragmentSell();
        Bundle args = new Bundle();
        args.putBoolean(ARG_NON_REGULAR, nonRegular);
        args.putBoolean(ARG_GTC, gtc);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for an order-booking sell, which shows the notice button; nonRegular and gtc read
     * false.
     */
    public static FragmentSell newInstance(boolean orderBooking) {

        FragmentSell fragment = new FragmentSell();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ORDER_BOOKING, orderBooking);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and its 20 blank rows are made here rather than in onCreateView, so they
        // outlive view recreation and processOrderBookPacket always finds rows 0 to 19.
        mAdapter = new PriceListAdapter(getContext());
        mAdapter.addObjects(getDummy());

        currentPos = VOLUME;

        Bundle args = getArguments();
        // Arguments are optional; without them all three flags keep their default false.
        if(args != null){
            nonRegular = args.getBoolean(ARG_NON_REGULAR);
            gtc = args.getBoolean(ARG_GTC);
            orderBooking = args.getBoolean(ARG_ORDER_BOOKING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sell, container, false);
        ButterKnife.bind(this, root);

        // Three page dots, one per display mode, with the VOLUME dot selected to match currentPos.
        IndicatorHelper.initIndicators(getContext(), llIndicator, 3, R.drawable.indicator_page);
        IndicatorHelper.setIndicatorAsSelected(llIndicator, VOLUME);
        // The checkbox is hidden, but its listener still recolours its label when the check state
        // changes.
        cbPrevent.setVisibility(View.GONE);
        cbPrevent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                cbPrevent.setTextColor(getResources().getColor(isChecked ? R.color.azure : R.color.color_text_2));
            }
        });

        lvPrice.setAdapter(mAdapter);
        // Records x at press and release; returning false leaves each event to the ListView, so
        // scrolling and item clicks still work. Example: press at 300 and release at 550 is 250 px
        // of travel, over 200, so a right swipe.
        lvPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = motionEvent.getX();
                        if (x2 - x1 > MIN_DISTANCE) {
                            swipeRight();
                        } else if (x1 - x2 > MIN_DISTANCE) {
                            swipeLeft();
                        }
                        break;
                }
                return false;
            }
        });

        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Tapping a row copies that row's price into the price field.
                doClickPrice(position);
            }
        });
        fieldPrice.setOnClickListener(this);
        fieldVolume.setOnClickListener(this);
        btnMaxSell.setOnClickListener(this);
        btnSell.setOnClickListener(this);
        txtNg.setOnClickListener(this);
        txtTn.setOnClickListener(this);
        btnNotice.setOnClickListener(this);
        btnOrderList.setOnClickListener(this);
        txtCalendar.setOnClickListener(this);

        // Each flag reveals one optional section; when a flag is false the layout's own visibility
        // applies.
        if(nonRegular){
            llNegotiated.setVisibility(View.VISIBLE);
        }
        if(gtc){
            llValidDate.setVisibility(View.VISIBLE);
        }
        if(orderBooking){
            btnNotice.setVisibility(View.VISIBLE);
        }
        try{
            String userId = MarketData.getInstance().getUserId();
            if(userId != null){
                fieldPrice.setText(userId);
            }
        }catch (Exception e){

        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; after this the view fields are null until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays cached packets so a recreated view shows the last known data instead of blank
        // rows; the order-book replay goes first and the quote replay after it, so the prevPrice
        // left in place is the quote's.
        if(lastOrderBookMessage != null) {
            processOrderBookPacket(lastOrderBookMessage);
        }
        if(lastQuoteMessage != null) {
            processQuotePacket(lastQuoteMessage);
        }
        if(lastPortfolioMessage != null){
            processPortfolioPacket(lastPortfolioMessage);
        }
        // Opens the trading login dialog whenever MarketData reports no login, on every resume.
        checkIfPinEntered();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request code 14 is the one doShowCalculator uses; the returned price and volume
            // strings replace the inputs and the total is recomputed. A missing or non-String
            // extra throws and is only logged.
            if(requestCode == 14) {
                if(data != null) {
                    try{
                        String price = (String) data.getSerializableExtra("price");
                        String volume = (String) data.getSerializableExtra("volume");

                        fieldPrice.setText(price);
                        fieldVolume.setText(volume);
                        calculateTotal();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the previous price _p and last price _l from a quote packet, shows last, change and
     * percentage in the colour MarketData picks, and fills the price field with last when it reads
     * exactly 0.
     */
    public void processQuotePacket(String msg){
        try{
            lastQuoteMessage = msg;
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        try{
            // If _p is missing or not a number, prevPrice keeps its earlier value.
            prevPrice = Double.parseDouble(PayloadDecoder.extractValue(msg, " _p="));
        }catch (Exception e){

        }

        try{
            last = Double.parseDouble(PayloadDecoder.extractValue(msg, " _l="));
            // A last of 0 falls back to the previous price, so the change and percentage both show
            // 0.
            if(last == 0){
                last = prevPrice;
            }

            int color = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);

            txtLast.setText(priceFormat.format(last));
            txtLast.setTextColor(color);

            double chg = last - prevPrice;
            txtChg.setText(priceFormat.format(chg));
            txtChg.setTextColor(color);

            // Example: last 1050 and prevPrice 1000 give chg 50 and per 5.00%. With prevPrice 0,
            // per is 0.
            double per = prevPrice == 0 ? 0 : 100 * chg / prevPrice;
            txtChgPersen.setText(persenFormat.format(per) + "%");
            txtChgPersen.setTextColor(color);

            // The field reads "0" after doReset and doChangeStock, so the next quote puts the last
            // price in it; a price the user typed is left alone.
            if(fieldPrice.getText().toString().equals("0")){
                fieldPrice.setText(priceFormat.format(last));
            }
        }catch (Exception e){

        }
    }

    /**
     * Fills the 20 adapter rows from an order-book packet holding ten bid depths _b0 to _b9 and
     * ten offer depths _o0 to _o9, each a pipe-separated price, volume and frequency, then
     * rescales each row's quantity to a percentage of the largest volume seen.
     */
    public void processOrderBookPacket(String msg){
        try{
            lastOrderBookMessage = msg;

            try{
                // As in processQuotePacket, a bad _p keeps the earlier prevPrice, which every
                // row's percentage and colour then use.
                prevPrice = Double.parseDouble(PayloadDecoder.extractValue(msg, " _p="));
            }catch (Exception e){
            }

            double maxVolume = 0;
            // bids fill rows 9..0, offers fill rows 10..19
            for(int i = 0; i < 10; i++){
                boolean bid = false;
                boolean ask = false;

                // Bids fill rows in reverse, so the best bid _b0 lands in row 9 directly above the
                // best offer _o0 in row 10.
                OrderDetail orderDetailBid = mAdapter.getItem(9 - i);
                // Each row gets the previous price through setVolume, whether or not its depth has
                // data.
                orderDetailBid.setVolume((int)prevPrice);
                try{
                    String value = PayloadDecoder.extractValue(msg, " _b" + i + "=");
                    // Values shorter than two characters count as empty; a value with fewer than
                    // three parts or a non-number throws, and the catch blanks the row the same
                    // way.
                    if(value != null && value.length() >= 2){
                        String codes[] = value.split("\\|");

                        double c_price = Double.parseDouble(codes[0]);
                        double c_vol = Double.parseDouble(codes[1]);
                        double freq = Double.parseDouble(codes[2]);

                        // Example: prevPrice 1000 and a level at 990 give -1.00%.
                        double per = prevPrice == 0 ? 0 : 100 * (c_price - prevPrice) / prevPrice;

                        if(c_vol > maxVolume){
                            maxVolume = c_vol;
                        }

                        int color = MarketData.getInstance().getPriceChangeColor(getResources(), c_price, prevPrice);
                        orderDetailBid.setCode(priceFormat.format(c_price));
                        orderDetailBid.setTitle(priceFormat.format(c_price));
                        orderDetailBid.setNote(persenFormat.format(per) + "%");
                        // Quantity holds the raw volume for now; the second loop turns it into a
                        // percentage.
                        orderDetailBid.setQuantity((int)c_vol);
                        orderDetailBid.setName(priceFormat.format(c_vol));
                        orderDetailBid.setDate(priceFormat.format(freq));
                        // setCount carries the colour; a blanked row keeps whatever colour it had
                        // before.
                        orderDetailBid.setCount(color);
                        bid = true;
                    }else{
                        orderDetailBid.setCode("");
                        orderDetailBid.setTitle("");
                        orderDetailBid.setNote("");
                        orderDetailBid.setName("");
                        orderDetailBid.setDate("");
                        // Quantity 0 gives this row a 0 bar in the scaling loop.
                        orderDetailBid.setQuantity(0);
                    }
                }catch (Exception e){
                    orderDetailBid.setCode("");
                    orderDetailBid.setTitle("");
                    orderDetailBid.setNote("");
                    orderDetailBid.setName("");
                    orderDetailBid.setDate("");
                    orderDetailBid.setQuantity(0);
                }

                // Offer depth i goes to row 10 + i, so offers run downward from the best one.
                OrderDetail orderDetailAsk = mAdapter.getItem(10 + i);
                orderDetailAsk.setVolume((int)prevPrice);
                try{
                    String value = PayloadDecoder.extractValue(msg, " _o" + i + "=");
                    if(value != null && value.length() >= 2){
                        String codes[] = value.split("\\|");

                        double c_price = Double.parseDouble(codes[0]);
                        double c_vol = Double.parseDouble(codes[1]);
                        double freq = Double.parseDouble(codes[2]);

                        double per = prevPrice == 0 ? 0 : 100 * (c_price - prevPrice) / prevPrice;

                        if(c_vol > maxVolume){
                            maxVolume = c_vol;
                        }

                        int color = MarketData.getInstance().getPriceChangeColor(getResources(), c_price, prevPrice);
                        orderDetailAsk.setCode(priceFormat.format(c_price));
                        orderDetailAsk.setTitle(priceFormat.format(c_price));
                        orderDetailAsk.setNote(persenFormat.format(per) + "%");
                        orderDetailAsk.setQuantity((int)c_vol);
                        orderDetailAsk.setName(priceFormat.format(c_vol));
                        orderDetailAsk.setDate(priceFormat.format(freq));
                        orderDetailAsk.setCount(color);
                        ask = true;
                    }else{
                        orderDetailAsk.setCode("");
                        orderDetailAsk.setTitle("");
                        orderDetailAsk.setNote("");
                        orderDetailAsk.setName("");
                        orderDetailAsk.setDate("");
                        orderDetailAsk.setQuantity(0);

                    }
                }catch (Exception e){
                    orderDetailAsk.setCode("");
                    orderDetailAsk.setTitle("");
                    orderDetailAsk.setNote("");
                    orderDetailAsk.setName("");
                    orderDetailAsk.setDate("");
                    orderDetailAsk.setQuantity(0);
                }

                // A depth where both bid and offer are empty leaves both rows blank.
                if(!bid && !ask){
                    continue;
                }
            }

            // scale each volume to a percentage of the largest one
            for(int i = 0; i < 10; i++){
                OrderDetail orderDetailBid = mAdapter.getItem(i);
                OrderDetail orderDetailAsk = mAdapter.getItem(i + 10);

                // Example: maxVolume 5000 and a quantity of 1250 give 25. If no depth had data,
                // maxVolume is 0, 0.0 / 0 is NaN and the int cast turns it into 0.
                double p1 = (100.0 * orderDetailBid.getQuantity()) / maxVolume;
                double p2 = (100.0 * orderDetailAsk.getQuantity()) / maxVolume;

                orderDetailBid.setQuantity((int)p1);
                orderDetailAsk.setQuantity((int)p2);
            }

            // One notify redraws all rows after both loops have set them.
            mAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses a portfolio packet: _data holds pipe-separated records, record 0 being
     * colon-separated account figures and records from index 2 on being holdings with the code in
     * field 1 and the share quantity in field 6. Sets currentCash, currentLimit and maxLot and
     * shows maxLot.
     */
    public void processPortfolioPacket(String msg){
        try{
            lastPortfolioMessage = msg;

            String data = PayloadDecoder.extractValue(msg, " _data=");
            String[] stocks = data.split("\\|");
            String[] infos = stocks[0].split(":");

            // These locals hide the prevPrice field; their initial values remain only if the
            // MarketData lookups throw.
            double lastPrice = 0.20;
            double prevPrice = 0.30;
            try{
                String stockCode = MarketData.getInstance().getToken();
                lastPrice = MarketData.getInstance().getLastPrice(stockCode);
                prevPrice = MarketData.getInstance().getPreviousPrice(stockCode);
            }catch (Exception e){

            }

            // fields 1, 7 and 4 are not used further, but must be valid numbers
            double coh = Double.parseDouble(infos[1]);
            double ncvb = Double.parseDouble(infos[7]);
            double nuvb = Double.parseDouble(infos[4]);
            // tva is field 3 plus field 7; if this or any parse above it throws, the method ends
            // with currentCash, currentLimit and maxLot unchanged.
            double tva = Double.parseDouble(infos[3]) + Double.parseDouble(infos[7]);
            double outBuy = Double.parseDouble(infos[15]);
            double maxLimitCash = 0;

            // If field 16 or 17 is missing or bad, maxLimitCash stays 0 and currentCash becomes 0.
            try{
                double combinedBuy = Double.parseDouble(infos[16]);
                double combinedSell = Double.parseDouble(infos[17]);
                double cb = combinedBuy + (lastPrice * combinedBuy);
                double cs = combinedSell - (prevPrice * combinedSell);

                // Example: tva 1,000,000, cb 0, cs 0 and outBuy 200,000 give 800,000.
                maxLimitCash = tva - cb + cs - outBuy;
            }catch (Exception e){

            }

            currentCash = maxLimitCash;
            currentLimit = Double.parseDouble(infos[2]);

            String stockCode = MarketData.getInstance().getDefaultStockCode();
            long maxQuantity = 0;
            // maxLot and its label reset before the search, so a packet with no matching holding
            // shows 0.
            maxLot = 0;
            txtMaxSell.setText("0");

            // Record 1 is skipped; the loop stops at the first holding whose code equals the
            // current default stock code.
            for(int i = 2; i < stocks.length; i++){
                String code = stocks[i];
                String subInfos[] = code.split(":");

                String subCode = subInfos[1];
                if(subCode.equals(stockCode)){
                    maxQuantity = (long)Double.parseDouble(subInfos[6]);
                    // Integer division into lots of 100: 1250 shares give 12 lots, dropping the
                    // 50.
                    maxLot = maxQuantity / 100;

                    txtMaxSell.setText(priceFormat.format(maxLot));
                    break;
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to a sell: maps _status through MarketData to a message, clears price and
     * volume, and shows the result banner for 10 seconds.
     */
    public void processReplySellPacket(String msg){
        try{
            int status = Integer.parseInt(PayloadDecoder.extractValue(msg, " _status="));
            String statusReason = MarketData.getInstance().getOrderResultMessage(status);

            txtMessage.setText(statusReason);

            doReset();

            rlBottom.setVisibility(View.VISIBLE);

            // The isAdded check keeps the delayed hide from touching the view once the fragment is
            // no longer added to its activity.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isAdded()){
                        rlBottom.setVisibility(View.GONE);
                    }
                }
            }, 10000);

            txtTitleNotif.setText("SELL");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.red));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the trading-login reply: _data containing OK in any case marks MarketData logged in,
     * stores is_pin_entered and closes the login dialog; any other text becomes the dialog's
     * error. dialogLoginTrading must already exist from showAccountDialog, or the call throws and
     * is caught.
     */
    public void processLoginTradingData(String data) {
        try{
            String status = PayloadDecoder.extractValue(data, " _data=");
            longToast(status);
            if(status.toUpperCase().indexOf("OK") >= 0){
                MarketData.getInstance().setLoggedIn(true);

                PrefStore.put("is_pin_entered", Boolean.TRUE);

                dialogLoginTrading.dismiss();
            }else{
                dialogLoginTrading.showError(status);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_max_sell:
                doMaxLot();
                break;
            case R.id.btn_sell:
                doSell();
                break;
            case R.id.txt_ng:
                adjustTab(NG);
                break;
            case R.id.txt_tn:
                adjustTab(TN);
                break;
            case R.id.txt_calendar:
                showDatePicker(currentYear, currentMonth, currentDay);
                break;
            case R.id.btn_notice:
                showDialogNotice();
                break;
            case R.id.btn_order_list:
                // Replaces whatever is in frame_content with the order list.
                mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentMainOrderList.newInstance()).commit();
                break;
            case R.id.field_price:
                doShowCalculator();
                break;
            case R.id.field_volume:
                doShowCalculator(true);
                break;
        }
    }

    /**
     * Strips both commas and dots before parsing, so "1,050" and "1.050" both read 1050; empty or
     * non-numeric text is logged and gives 0, which doSell rejects.
     */
    private double getPrice(){
        double price = 0;
        try{
            price = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        return price;
    }

    /**
     * Parses the volume field the same way getPrice parses the price.
     */
    private double getVolume(){
        double volume = 0;
        try{
            volume = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        }catch (Exception e){
            e.printStackTrace();
        }
        return volume;
    }

    /**
     * Returns true only when MarketData reports a trading login; otherwise opens the login dialog
     * and returns false, which stops doSell.
     */
    private boolean checkIfPinEntered(){
        boolean pinEntered = false;
        if(!MarketData.getInstance().isLoggedIn()){
            showAccountDialog();
        }else{
            pinEntered = true;
        }
        return pinEntered;
    }

    /**
     * Steps back through the three modes with wrap-around, 2 to 1, 1 to 0 and 0 to 2, then brings
     * title, page dot and adapter in line with the new mode.
     */
    private void swipeLeft(){
        currentPos = currentPos == 0 ? 2: currentPos - 1;
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    /**
     * Steps forward with wrap-around: 0 to 1, 1 to 2, 2 to 0.
     */
    private void swipeRight(){
        currentPos = currentPos == 2 ? 0: currentPos + 1;
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    private void adjustTitle(){
        if(currentPos == VOLUME){
            txtTitle.setText("Volume");
        }else if(currentPos == ADD){
            txtTitle.setText("Add");
        }else if(currentPos == CHANGE){
            txtTitle.setText("Chg (%)");
        }
    }

    private void adjustTab(int position){
        // Clicking the tab already selected does nothing; otherwise both tabs are reset before the
        // chosen one is highlighted, so only one shows as selected.
        if(currentTab != position){
            currentTab = position;

            resetTabBg();

            if(currentTab == NG){
                txtNg.setBackgroundColor(getResources().getColor(R.color.color_3));
                txtNg.setTextColor(getResources().getColor(android.R.color.white));
            }else if(currentTab == TN){
                txtTn.setBackgroundColor(getResources().getColor(R.color.color_3));
                txtTn.setTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }

    private void resetTabBg(){
        txtNg.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtNg.setTextColor(getResources().getColor(R.color.color_text_2));

        txtTn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtTn.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    private void doClickPrice(int pos){
        try{
            OrderDetail orderDetail = mAdapter.getItem(pos);
            // Copies the row's formatted price, which is an empty string for a blank row.
            fieldPrice.setText(orderDetail.getCode());
            showMaxLimitCash();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Twenty blank rows: 0 to 9 for bids and 10 to 19 for offers, the layout
     * processOrderBookPacket relies on.
     */
    private List<OrderDetail> getDummy(){
        List<OrderDetail> items = new ArrayList<>();
        for(int i = 0; i < 20; i++){
            items.add(new OrderDetail("", "", "", ""));
        }

        return items;
    }

    /**
     * Sends the sell with price and volume read from the fields at confirmation time, both
     * truncated to int; doSell reaches it only through the confirmation dialog's onSellSuccess.
     */
    private void doSendSell(){
        try{
            double price = getPrice();
            double volume = getVolume();
            String stockCode = MarketData.getInstance().getToken();
            String teminal = MarketData.getInstance().getDefaultStockCode();

            ConnectionListener trader = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendSell(
                    trader, stockCode, teminal, (int)price, (int)volume
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showMaxLimitCash(){
        try{
            getPrice();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The total is price times volume times 100, the factor maxLot divides by; example 1,050 × 2 ×
     * 100 = 210,000. If either field fails to parse, the old total stays on screen.
     */
    private void calculateTotal(){
        try{
            double price = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
            double volume = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
            double total = price * volume * 100;
            txtTotal.setText(priceFormat.format(total));

            showMaxLimitCash();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: trading login, price above 0, volume above 0. Only then does the
     * confirmation open, and the order goes out from its onSellSuccess callback.
     */
    private void doSell(){
        try{
            if(!checkIfPinEntered()){
                return;
            }
            double price = getPrice();
            if(price <= 0)
            {
                longToast("Please Enter Price.");
                return;
            }
            double volume = getVolume();
            if(volume <= 0)
            {
                longToast("Please Enter Volume.");
                return;
            }
            // The profile carries stock code, price, volume and total, formatted with priceFormat,
            // into the confirmation dialog.
            ContactProfile profile = new ContactProfile();
            profile.setFirstName(MarketData.getInstance().getDefaultStockCode());
            profile.setWard(priceFormat.format(price));
            profile.setKey(priceFormat.format(volume));
            profile.setProvince(priceFormat.format(price * volume * 100));
            txtCodeName.setText(MarketData.getInstance().getDefaultStockCode());

            DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(getContext(), profile, false, orderBooking);
            dialog.show();
            dialog.setData();
            dialog.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
                @Override
                public void onBuySuccess() {

                }

                @Override
                public void onSellSuccess() {
                    doSendSell();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void doReset(){
        try{
            // Both fields become "0", which gives a total of 0 and lets the next quote packet fill
            // the price with the last price.
            fieldPrice.setText("0");
            fieldVolume.setText("0");
            calculateTotal();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void doMaxLot(){
        try{
            // Volume becomes maxLot from the last portfolio packet, or 0 if none matched the
            // stock.
            fieldVolume.setText(priceFormat.format(maxLot));
            calculateTotal();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Volume from the limit: floor(currentLimit / (100 × price)), so currentLimit 10,500,000 at
     * price 1,050 gives 100 lots. A price of 0 stops with a toast before any division.
     */
    private void doMaxLimit(){
        try{
            double price = getPrice();
            if(price == 0){
                shortToast("Please Input Price.");
                return;
            }
            long buyLimit = (long)Math.floor(currentLimit / (100 * price));

            fieldVolume.setText(priceFormat.format(buyLimit));
            calculateTotal();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same as doMaxLimit but with currentCash; 2,100,000 at price 1,050 gives 20 lots.
     */
    private void doMaxCash(){
        try{
            double price = getPrice();
            if(price == 0){
                shortToast("Please Input Price.");
                return;
            }
            long buyCash = (long)Math.floor(currentCash / (100 * price));

            fieldVolume.setText(priceFormat.format(buyCash));
            calculateTotal();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void doShowCalculator(){
        doShowCalculator(false);
    }

    /**
     * Opens ActCalculator with the current inputs and the cached order-book and quote packets;
     * is_volume is added only when the volume field was tapped. Request code 14 is matched in
     * onActivityResult.
     */
    private void doShowCalculator(boolean isVolume){
        try{
            Intent intent = new Intent(getContext(), ActCalculator.class);
            intent.putExtra("price", fieldPrice.getText());
            intent.putExtra("volume", fieldVolume.getText());
            intent.putExtra("order_book", lastOrderBookMessage);
            intent.putExtra("quote", lastQuoteMessage);
            if(isVolume){
                intent.putExtra("is_volume", "true");
            }

            startActivityForResult(intent, 14);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showDatePicker(int year, int month, int date){
        // A new dialog is built on each call, so isShowing is false and the dialog opens on the
        // given date.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, date);
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    private void showAccountDialog(){
        try{
            // Returns early while a login dialog is already showing, so repeated resumes do not
            // stack dialogs.
            if(dialogLoginTrading != null && dialogLoginTrading.isShowing()){
                return;
            }
            dialogLoginTrading = new DialogLoginTrading(getContext());
            if(!dialogLoginTrading.isShowing()){
                dialogLoginTrading.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the notice dialog from dialog_notice; its confirm button only dismisses it.
     */
    private void showDialogNotice(){
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_notice, true)
                .build();

        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Queues the update on mHandler: the price resets to "0" so the next quote fills in the new
     * stock's last price, and the sell button label follows MarketData.isAccelerated for the
     * default stock code. Any error is swallowed.
     */
    public void doChangeStock(){
        try{
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try{
                        fieldPrice.setText("0");
                        String code = MarketData.getInstance().getDefaultStockCode();
                        if(MarketData.getInstance().isAccelerated(code)){
                            btnSell.setText("Sell Accel");
                        }else{
                            btnSell.setText("Sell");
                        }
                    }catch (Exception e){

                    }
                }
            });
        }catch (Exception e){

        }

    }

    /**
     * Opens a confirmation for ActMain's current stock and, on either callback, shows the banner
     * for 10 seconds labelled BUY or SELL. The host activity must be an ActMain; a null profile
     * opens nothing.
     */
    private void showSellConfirmation(){

        ActMain actMain = (ActMain)getActivity();
        ContactProfile profile = actMain.getCurrentStock();
        if(profile != null) {
            DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(getContext(), profile, false, orderBooking);
            dialog.show();
            dialog.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
                @Override
                public void onBuySuccess() {
                    rlBottom.setVisibility(View.VISIBLE);

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isAdded()){
                                rlBottom.setVisibility(View.GONE);
                            }
                        }
                    }, 10000);

                    txtTitleNotif.setText("BUY");
                    txtTitleNotif.setTextColor(getResources().getColor(R.color.red));

                }

                @Override
                public void onSellSuccess() {
                    rlBottom.setVisibility(View.VISIBLE);

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isAdded()){
                                rlBottom.setVisibility(View.GONE);
                            }
                        }
                    }, 10000);

                    txtTitleNotif.setText("SELL");
                    txtTitleNotif.setTextColor(getResources().getColor(R.color.green));
                }
            });
        }
    }
}
