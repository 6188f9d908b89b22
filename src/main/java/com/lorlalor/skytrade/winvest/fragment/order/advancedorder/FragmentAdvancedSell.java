/*
 * Screen for entering a conditional sell order: price, volume, a reference price (last, bid or
 * offer), a comparison, an IF price and a good-till date, alongside a 20-row order book and a
 * quote header. Market and account data arrive only through the public process* methods. Each of
 * these caches its raw packet first, so onResume can replay the latest order book, quote and
 * portfolio, and the calculator activity receives them too. A sell runs doSell (login check, then
 * validation), then a confirmation dialog whose onSellSuccess calls doSendSell on TradeClient.
 * Calculator results come back through onActivityResult under request codes 14 and 15.
 */
package com.lorlalor.skytrade.winvest.fragment.order.advancedorder;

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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.PriceListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAdvancedBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.IndicatorHelper;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.ui.DateFormatter;

import model.ContactProfile;
import model.OrderDetail;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import com.afollestad.materialdialogs.MaterialDialog;

import storage.PrefStore;

/**
 * Depends on state kept outside this class: MarketData supplies the stock code, token, login flag
 * and colors, and TradeClient sends the order.
 */
public class FragmentAdvancedSell extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys. Each newInstance overload sets only some of them; getBoolean returns false
     * for any key that was not set.
     */
    private static final String ARG_NON_REGULAR = "arg_non_regular";
    private static final String ARG_GTC = "arg_gtc";
    private static final String ARG_ORDER_BOOKING = "arg_order_booking";

    /**
     * Minimum horizontal finger travel, in the pixels MotionEvent.getX reports, for a touch on the
     * price list to count as a swipe.
     */
    private static final int MIN_DISTANCE = 200;

    private static final int NG = 0;
    private static final int TN = 1;
    /**
     * Starts at 0, which equals NG, so the first adjustTab(NG) does nothing until TN has been
     * chosen.
     */
    private int currentTab;

    private boolean nonRegular, gtc, orderBooking;

    /**
     * Column modes of the price list, cycled by swipes; the same value selects one of the three
     * indicator dots and is passed to mAdapter.adjustView.
     */
    public static final int VOLUME = 0;
    public static final int ADD = 1;
    public static final int CHANGE = 2;
    private int currentPos;

    /**
     * Package-private so the generated ViewBinder can assign these; all are null outside the
     * bind/unbind window.
     */
    TextView txtTitle;
    ListView lvPrice;
    LinearLayout llIndicator;
    TextView fieldPrice;
    TextView fieldVolume;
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
    Spinner spinnerPrice;
    Spinner spinnerEqual;
    TextView fieldIf;
    TextView fieldEqual;
    TextView fieldIfprice;

    private PriceListAdapter mAdapter;

    /**
     * Touch x positions: x1 is recorded on ACTION_DOWN and x2 on ACTION_UP, and their difference
     * decides the swipe direction.
     */
    private float x1, x2;

    /**
     * Taken when the fragment object is created, so the date picker opens on that day until
     * onDateSet replaces the values. Calendar.MONTH is zero-based.
     */
    private Calendar calendar = Calendar.getInstance();

    private int currentYear = calendar.get(Calendar.YEAR);
    private int currentMonth = calendar.get(Calendar.MONTH);
    private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

    /**
     * Year, one-based month and day joined by hyphens, built in onDateSet.
     */
    private String dateString;

    /**
     * Set from quote packets, and prevPrice also from order book packets; used as the base for
     * every change and percent shown.
     */
    private double last = 0;
    private double prevPrice = 0;

    /**
     * currentCash and currentLimit come from the portfolio packet and feed doMaxCash and
     * doMaxLimit. maxLot is the sellable lot count used by doMaxLot; the local maxLot in
     * processOrderBookPacket is a separate variable.
     */
    private double currentCash = 0;
    private double currentLimit = 0;

    private long maxLot = 0;

    private DialogLoginTrading dialogLoginTrading;

    /**
     * Raw packets kept for replay in onResume and for the calculator intents; null until the first
     * packet of each kind arrives.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Whole numbers with grouping and no decimals, for example 1234567.8 is shown as 1,234,568.
     * persenFormat keeps two decimals.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Spinner labels. Their order matters, because doSell maps the selected position 0, 1 or 2 to
     * the codes L, B, A and =, >, <.
     */
    private String[] items;
    private CustomSpinnerAdapter priceSpinnerAdapter;

    private String[] items2;
    private CustomSpinnerAdapter equalSpinnerAdapter;

    /**
     * Sets only the booking flag, so nonRegular and gtc read false in onCreate.
     */
    public static FragmentAdvancedSell newInstance(boolean orderBooking) {
        FragmentAdvancedSell fragment = new FragmentAdvancedSell();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_ORDER_BOOKING, orderBooking);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets only the non-regular and GTC flags, so orderBooking reads false.
     */
    public static FragmentAdvancedSell newInstance(boolean nonRegular, boolean gtc) {
        FragmentAdvancedSell fragment = new FragmentAdvancedSell();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_NON_REGULAR, nonRegular);
        bundle.putBoolean(ARG_GTC, gtc);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The values are stored back into currentYear, currentMonth and currentDay so the next picker
     * opens on the chosen date. i1 is zero-based, hence the +1 when building dateString; month
     * index 2 becomes 3.
     */
    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            currentYear = i;
            currentMonth = i1;
            currentDay = i2;
            dateString = i + "-" + StringHelper.getMonthAndDateString(i1 + 1) + "-" + StringHelper.getMonthAndDateString(i2);
            txtCalendar.setText(DateFormatter.format(dateString));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 14) {
                if (data == null) {
                    return;
                }
                try {
                    // The extras are cast to String; any other type throws, the exception is
                    // caught, and the fields stay unchanged.
                    String price = (String) data.getSerializableExtra("price");
                    String volume = (String) data.getSerializableExtra("volume");

                    fieldPrice.setText(price);
                    fieldVolume.setText(volume);

                    // Refreshes the total because both of its inputs may have changed.
                    calculateTotal();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (requestCode == 15) {
                if (data == null) {
                    return;
                }
                try {
                    String price = (String) data.getSerializableExtra("price");

                    // The IF price is not part of the total, so no recalculation follows.
                    fieldIfprice.setText(price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.field_price:
                doShowCalculator();
                break;
            case R.id.field_volume:
                doShowCalculator(true);
                break;
            case R.id.field_ifprice:
                doShowCalculatorAdvanced();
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
            case R.id.btn_notice:
                showDialogNotice();
                break;
            case R.id.txt_calendar:
                showDatePicker(currentYear, currentMonth, currentDay);
                break;
            case R.id.btn_max_sell:
                doMaxLot();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //dummy
        mAdapter = new PriceListAdapter(getContext());
        mAdapter.addObjects(getDummy());

        currentPos = VOLUME;

        Bundle bundle = getArguments();
        if (bundle != null) {
            nonRegular = bundle.getBoolean(ARG_NON_REGULAR);
            gtc = bundle.getBoolean(ARG_GTC);
            orderBooking = bundle.getBoolean(ARG_ORDER_BOOKING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advanced_sell, container, false);
        ButterKnife.bind(this, view);
        //init view
        IndicatorHelper.initIndicators(getContext(), llIndicator, 3, R.drawable.indicator_page);
        IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);

        lvPrice.setAdapter(mAdapter);
        // Returns false, so the list still scrolls and item clicks still fire; a swipe only
        // changes the column mode.
        lvPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = motionEvent.getX();
                        // deltaX is positive when the finger moved right. For example, down at 100
                        // and up at 350 gives 250, above 200, so swipeRight runs; up at 250 gives
                        // 150, and neither branch runs.
                        float deltaX = x2 - x1;
                        float deltaX2 = x1 - x2;

                        if (deltaX > MIN_DISTANCE) {
                            swipeRight();
                        } else if (deltaX2 > MIN_DISTANCE) {
                            swipeLeft();
                        }
                        break;
                }
                return false;
            }
        });

        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                doClickPrice(position);
            }
        });

        fieldPrice.setOnClickListener(this);
        fieldVolume.setOnClickListener(this);
        fieldIfprice.setOnClickListener(this);
        btnSell.setOnClickListener(this);
        txtNg.setOnClickListener(this);
        txtTn.setOnClickListener(this);
        btnNotice.setOnClickListener(this);
        txtCalendar.setOnClickListener(this);
        btnOrderList.setOnClickListener(this);
        // btn_max_sell has no bound field, so it is looked up directly.
        view.findViewById(R.id.btn_max_sell).setOnClickListener(this);
        btnOrderList.setVisibility(View.INVISIBLE);

        items = new String[]{"Last Price", "Bid Price", "Offer Price"};

        priceSpinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items);
        spinnerPrice.setAdapter(priceSpinnerAdapter);

        // fieldIf mirrors the spinner's choice; tapping fieldIf calls performClick on the spinner,
        // so the spinner serves as the dropdown while fieldIf shows the label.
        spinnerPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                priceSpinnerAdapter.setSelectedPos(position);
                fieldIf.setText(items[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fieldIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerPrice.performClick();
            }
        });

        // Sets the label before the spinner's first onItemSelected callback arrives.
        fieldIf.setText(items[0]);

        items2 = new String[]{"Equal (=)", "More (>)", "Less (<)"};

        equalSpinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items2);
        spinnerEqual.setAdapter(equalSpinnerAdapter);

        spinnerEqual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                equalSpinnerAdapter.setSelectedPos(position);
                fieldEqual.setText(items2[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fieldEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerEqual.performClick();
            }
        });

        fieldEqual.setText(items2[0]);

        // These rows are only ever made visible here; nothing in this class hides them again.
        if (nonRegular) {
            llNegotiated.setVisibility(View.VISIBLE);
        }

        if (gtc) {
            llValidDate.setVisibility(View.VISIBLE);
        }

        if (orderBooking) {
            btnNotice.setVisibility(View.VISIBLE);
        }

        try {
            String price = MarketData.getInstance().getUserId();
            if (price != null) {
                fieldPrice.setText(price);
            }
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastOrderBookMessage != null) {
            processOrderBookPacket(lastOrderBookMessage);
        }
        if (lastQuoteMessage != null) {
            processQuotePacket(lastQuoteMessage);
        }
        if (lastPortfolioMessage != null) {
            processPortfolioPacket(lastPortfolioMessage);
        }
        checkIfPinEntered();
    }

    /**
     * Strips commas and dots before parsing, so both "1,250" and "1.250" read as 1250. Empty or
     * unparsable text prints the stack trace and yields 0, which doSell rejects. getVolume and
     * getIfPrice apply the same rule to their fields.
     */
    private double getPrice() {
        double result = 0;
        try {
            result = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private double getVolume() {
        double result = 0;
        try {
            result = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private double getIfPrice() {
        double result = 0;
        try {
            result = Double.parseDouble(fieldIfprice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void doShowCalculator() {
        doShowCalculator(false);
    }

    /**
     * Sends the current field texts and the cached packets, which are null if none has arrived.
     * is_volume is passed as the string "true" only for the volume field. Request code 14 sends
     * the result back into both fields.
     */
    private void doShowCalculator(boolean isVolume) {
        try {
            Intent intent = new Intent(getContext(), ActCalculator.class);
            intent.putExtra("price", fieldPrice.getText());
            intent.putExtra("volume", fieldVolume.getText());
            intent.putExtra("order_book", lastOrderBookMessage);
            intent.putExtra("quote", lastQuoteMessage);

            if (isVolume) {
                intent.putExtra("is_volume", "true");
            }

            startActivityForResult(intent, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same calculator with request code 15 and no volume, so only fieldIfprice is filled on
     * return.
     */
    private void doShowCalculatorAdvanced() {
        try {
            Intent intent = new Intent(getContext(), ActCalculator.class);
            intent.putExtra("price", fieldPrice.getText());
            intent.putExtra("order_book", lastOrderBookMessage);
            intent.putExtra("quote", lastQuoteMessage);

            startActivityForResult(intent, 15);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header text for the active column mode.
     */
    private void adjustTitle() {
        if (currentPos == VOLUME) {
            txtTitle.setText("Volume");
        } else if (currentPos == ADD) {
            txtTitle.setText("Add");
        } else if (currentPos == CHANGE) {
            txtTitle.setText("Chg (%)");
        }
    }

    /**
     * Steps the mode backwards and wraps from VOLUME to CHANGE, giving CHANGE, then ADD, then
     * VOLUME, then CHANGE again. Title, indicator dot and adapter columns are updated together.
     */
    private void swipeLeft() {
        if (currentPos == VOLUME) {
            currentPos = CHANGE;
        } else {
            currentPos--;
        }
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    /**
     * Steps the mode forwards and wraps from CHANGE back to VOLUME.
     */
    private void swipeRight() {
        if (currentPos == CHANGE) {
            currentPos = VOLUME;
        } else {
            currentPos++;
        }
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    /**
     * 20 blank rows: rows 0-9 hold bids and rows 10-19 hold offers once processOrderBookPacket
     * fills them.
     */
    private List<OrderDetail> getDummy() {
        List<OrderDetail> result = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            OrderDetail orderDetail = new OrderDetail("", "", "", "");
            result.add(orderDetail);
        }
        return result;
    }

    /**
     * Total is price times volume times 100; price 1,250 and volume 10 give 1,250,000. If either
     * field does not parse, the exception is caught and the previous total stays.
     */
    private void calculateTotal() {
        try {
            double price = Double.parseDouble(fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
            double volume = Double.parseDouble(fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));

            double total = price * volume * 100;
            txtTotal.setText(priceFormat.format(total));

            showMaxLimitCash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMaxLimitCash() {
        try {
            double price = getPrice();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the tapped row's code into the price field; processOrderBookPacket stores the
     * formatted price there, and an empty depth row gives an empty field. The total is not
     * recalculated here.
     */
    private void doClickPrice(int pos) {
        try {
            OrderDetail orderDetail = mAdapter.getItem(pos);
            fieldPrice.setText(orderDetail.getCode());

            showMaxLimitCash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when pos is already the current tab. Otherwise it clears both tabs, then
     * highlights the chosen one.
     */
    private void adjustTab(int pos) {
        if (currentTab != pos) {
            currentTab = pos;

            resetTabBg();

            if (currentTab == NG) {
                txtNg.setBackgroundColor(getResources().getColor(R.color.color_3));
                txtNg.setTextColor(getResources().getColor(android.R.color.white));
            } else if (currentTab == TN) {
                txtTn.setBackgroundColor(getResources().getColor(R.color.color_3));
                txtTn.setTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * Returns both tabs to a transparent background and the normal text color before one is
     * highlighted.
     */
    private void resetTabBg() {
        txtNg.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtNg.setTextColor(getResources().getColor(R.color.color_text_2));

        txtTn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtTn.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    /**
     * Fills the volume with the whole lots currentCash covers at the entered price. For example,
     * cash 5,000,000 at price 1,250 gives 5,000,000 / 125,000 = 40 lots; the floor drops any
     * partial lot. A zero price stops with a toast before the division.
     */
    private void doMaxCash() {
        try {
            double price = getPrice();
            if (price == 0) {
                shortToast("Please Input Price.");
                return;
            }
            double cashInLots = currentCash / (price * 100);

            long maxLot = (long) Math.floor(cashInLots);

            fieldVolume.setText(priceFormat.format(maxLot));

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as doMaxCash but divides currentLimit instead of the cash.
     */
    private void doMaxLimit() {
        try {
            double price = getPrice();
            if (price == 0) {
                shortToast("Please Input Price.");
                return;
            }
            double cashInLots = currentLimit / (price * 100);

            long maxLot = (long) Math.floor(cashInLots);

            fieldVolume.setText(priceFormat.format(maxLot));

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * maxLot stays 0 until a portfolio packet lists the current stock, so before that this sets
     * the volume to 0.
     */
    private void doMaxLot() {
        try {
            fieldVolume.setText(priceFormat.format(maxLot));

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeroes price and volume and recalculates, which shows a total of 0; called after a sell
     * reply.
     */
    private void doReset() {
        try {
            fieldPrice.setText("0");
            fieldVolume.setText("0");

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order and the first failure stops with a toast: login, price, volume, IF
     * price, then a good-till text of at least 3 characters. The order goes to the confirmation
     * dialog; nothing is sent until its onSellSuccess fires.
     */
    private void doSell() {
        try {
            // check if trading login is entered
            if (!checkIfPinEntered()) {
                return;
            }

            double price = getPrice();
            if (price <= 0) {
                longToast("Please Enter Price.");
                return;
            }

            double volume = getVolume();
            if (volume <= 0) {
                longToast("Please Enter Volume.");
                return;
            }

            double ifPrice = getIfPrice();
            if (ifPrice <= 0) {
                longToast("Please Enter IF Price.");
                return;
            }

            String goodTillDate = txtCalendar.getText().toString();
            if (goodTillDate == null || goodTillDate.length() < 3) {
                longToast("Please Enter Good Till Date.");
                return;
            }

            // The order travels in a ContactProfile: first name carries the stock code, ward the
            // price, key the volume, province the total, nickname the IF price, zip the date,
            // prefix the comparison and suffix the reference code.
            ContactProfile stockItem = new ContactProfile();
            stockItem.setFirstName(MarketData.getInstance().getDefaultStockCode());
            stockItem.setWard(priceFormat.format(price));
            stockItem.setKey(priceFormat.format(volume));
            stockItem.setProvince(priceFormat.format(price * volume * 100));

            // Position 0 or any unmatched position keeps L; 1 becomes B and 2 becomes A, following
            // the order of items.
            String spinnerPriceNote = "L";
            if (spinnerPrice.getSelectedItemPosition() == 1) {
                spinnerPriceNote = "B";
            } else if (spinnerPrice.getSelectedItemPosition() == 2) {
                spinnerPriceNote = "A";
            }

            // Position 0 keeps "="; 1 becomes ">" and 2 becomes "<", following the order of
            // items2.
            String spinnerEqualNote = "=";
            if (spinnerEqual.getSelectedItemPosition() == 1) {
                spinnerEqualNote = ">";
            } else if (spinnerEqual.getSelectedItemPosition() == 2) {
                spinnerEqualNote = "<";
            }

            stockItem.setNickname(priceFormat.format(ifPrice));
            stockItem.setZip(goodTillDate);
            stockItem.setPrefix(spinnerEqualNote);
            stockItem.setSuffix(spinnerPriceNote);

            txtCodeName.setText(MarketData.getInstance().getDefaultStockCode());

            final DialogAdvancedBuySellConfirmation dialogAdvancedBuySellConfirmation = new DialogAdvancedBuySellConfirmation(getContext(), stockItem, false, orderBooking);
            dialogAdvancedBuySellConfirmation.show();
            dialogAdvancedBuySellConfirmation.setData();
            // Only onSellSuccess does anything; the buy callback is left empty on this sell
            // screen.
            dialogAdvancedBuySellConfirmation.setDialogBuySellListener(new DialogAdvancedBuySellConfirmation.DialogBuySellListener() {
                @Override
                public void onBuySuccess() {

                }

                @Override
                public void onSellSuccess() {
                    doSendSell();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads price and volume from the fields again at the moment of confirmation, so an edit made
     * while the dialog was open goes into the order. The (int) casts drop any fraction, so 1250.0
     * becomes 1250.
     */
    private void doSendSell() {
        try {
            double price = getPrice();
            double volume = getVolume();

            String token = MarketData.getInstance().getToken();
            String defaultStockCode = MarketData.getInstance().getDefaultStockCode();

            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendSell(listener, token, defaultStockCode, (int) price, (int) volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDatePicker(int year, int month, int day) {
        // Changes the JVM default locale for the whole process, not just this dialog; later
        // locale-default formatting anywhere in the app uses en_US.
        Locale.setDefault(new Locale("en", "US"));

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
        if (!datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    /**
     * Shows the notice layout in a MaterialDialog; its confirm button only dismisses it.
     */
    private void showDialogNotice() {
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_notice, true).build();
        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The cast requires the host activity to be ActMain, otherwise it throws ClassCastException.
     * Each success shows the bottom banner and hides it 10,000 ms later. The isAdded check stops
     * the delayed task from touching views once the fragment is detached.
     */
    private void showSellConfirmation() {
        ContactProfile stockItem = ((ActMain) getActivity()).getCurrentStock();
        if (stockItem != null) {
            DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(getContext(), stockItem, false, orderBooking);
            dialog.show();

            dialog.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
                @Override
                public void onBuySuccess() {
                    rlBottom.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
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
                            if (isAdded()) {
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

    /**
     * Returns MarketData's login flag. When it is false, it also opens the trading login dialog,
     * so callers only need to return.
     */
    private boolean checkIfPinEntered() {
        boolean isPinEntered = MarketData.getInstance().isLoggedIn();
        if (isPinEntered) {
            return true;
        } else {
            showAccountDialog();
            return false;
        }
    }

    /**
     * A dialog that is already showing is reused instead of being stacked; otherwise a new one is
     * created and shown.
     */
    private void showAccountDialog() {
        try {
            if (dialogLoginTrading == null || !dialogLoginTrading.isShowing()) {
                dialogLoginTrading = new DialogLoginTrading(getContext());
            }
            if (!dialogLoginTrading.isShowing()) {
                dialogLoginTrading.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * indexOf(...) >= 0 accepts "OK" anywhere in the reply, including at the start.
     * showAccountDialog must have created dialogLoginTrading before this
     * runs.
     */
    public void processLoginTradingData(String message) {
        try {
            final String data = PayloadDecoder.extractValue(message, " _data=");
            // The raw reply is toasted whether or not it means success.
            longToast(data);
            if (data.toUpperCase().indexOf("OK") >= 0) {
                MarketData.getInstance().setLoggedIn(true);
                // Besides the in-memory flag, the login is stored in PrefStore under
                // "is_pin_entered".
                PrefStore.put("is_pin_entered", true);
                dialogLoginTrading.dismiss();
            } else {
                dialogLoginTrading.showError(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the packet, then reads the previous price from " _p=". Depth i of 0-9 is read from "
     * _b<i>=" and " _o<i>=" as price|volume|orders. Bid i is written to row 9-i, so the best bid
     * (i=0) sits in row 9 directly above the best offer in row 10, and offer i goes to row 10+i.
     */
    public void processOrderBookPacket(String message) {
        try {
            lastOrderBookMessage = message;

            try {
                // If " _p=" is missing or unparsable, prevPrice keeps its last value.
                String p = PayloadDecoder.extractValue(message, " _p=");
                prevPrice = Double.parseDouble(p);
            } catch (Exception e) {

            }

            double maxLot = 0;
            for (int i = 0; i < 10; i++) {
                boolean bidAdjusted, offerAdjusted;
                bidAdjusted = offerAdjusted = false;

                OrderDetail itemBid = mAdapter.getItem((10 - i) - 1);

                // Every row receives prevPrice, whether or not this depth is present in the
                // packet.
                itemBid.setVolume((int) prevPrice);
                try {
                    String bidraw = PayloadDecoder.extractValue(message, " _b" + i + "=");
                    // A value shorter than 2 characters counts as an empty level and blanks the
                    // row; a field with fewer than 3 parts throws and is blanked by the catch.
                    if (bidraw != null && bidraw.length() >= 2) {
                        String[] arrBid = bidraw.split("\\|");
                        double bprice = Double.parseDouble(arrBid[0]);
                        double bvolume = Double.parseDouble(arrBid[1]);
                        double borders = Double.parseDouble(arrBid[2]);

                        // Percent change from the previous price, guarded against a zero base. For
                        // example, bid 1,275 against 1,250 gives 2.00%.
                        double bchange = prevPrice == 0 ? 0 : (bprice - prevPrice) * 100 / prevPrice;

                        // Tracks the largest volume on either side; the second loop scales every
                        // row against it.
                        if (bvolume > maxLot) {
                            maxLot = bvolume;
                        }

                        int color = MarketData.getInstance().getPriceChangeColor(getResources(), bprice, prevPrice);

                        itemBid.setCode(priceFormat.format(bprice));
                        itemBid.setTitle(priceFormat.format(bprice));
                        itemBid.setNote(persenFormat.format(bchange) + "%");
                        itemBid.setQuantity((int) bvolume);
                        itemBid.setName(priceFormat.format(bvolume));
                        itemBid.setDate(priceFormat.format(borders));
                        itemBid.setCount(color);

                        bidAdjusted = true;
                    } else {
                        //set as empty
                        itemBid.setCode("");
                        itemBid.setTitle("");
                        itemBid.setNote("");
                        itemBid.setName("");
                        itemBid.setDate("");
                        itemBid.setQuantity(0);
                    }
                }catch (Exception e) {
                    //set as empty
                    itemBid.setCode("");
                    itemBid.setTitle("");
                    itemBid.setNote("");
                    itemBid.setName("");
                    itemBid.setDate("");
                    itemBid.setQuantity(0);
                }

                OrderDetail itemOffer = mAdapter.getItem(10 + i);
                itemOffer.setVolume((int) prevPrice);
                try {
                    String offraw = PayloadDecoder.extractValue(message, " _o" + i + "=");
                    if (offraw != null && offraw.length() >= 2) {
                        String[] arrOffer = offraw.split("\\|");
                        double oprice = Double.parseDouble(arrOffer[0]);
                        double ovolume = Double.parseDouble(arrOffer[1]);
                        double oorders = Double.parseDouble(arrOffer[2]);

                        double ochange = prevPrice == 0 ? 0 : (oprice - prevPrice) * 100 / prevPrice;

                        if (ovolume > maxLot) {
                            maxLot = ovolume;
                        }

                        int color = MarketData.getInstance().getPriceChangeColor(getResources(), oprice, prevPrice);

                        itemOffer.setCode(priceFormat.format(oprice));
                        itemOffer.setTitle(priceFormat.format(oprice));
                        itemOffer.setNote(persenFormat.format(ochange) + "%");
                        itemOffer.setQuantity((int) ovolume);
                        itemOffer.setName(priceFormat.format(ovolume));
                        itemOffer.setDate(priceFormat.format(oorders));
                        itemOffer.setCount(color);

                        offerAdjusted = true;
                    } else {
                        //set as empty
                        itemOffer.setCode("");
                        itemOffer.setTitle("");
                        itemOffer.setNote("");
                        itemOffer.setName("");
                        itemOffer.setDate("");
                        itemOffer.setQuantity(0);
                    }
                } catch (Exception e) {
                    //set as empty
                    itemOffer.setCode("");
                    itemOffer.setTitle("");
                    itemOffer.setNote("");
                    itemOffer.setName("");
                    itemOffer.setDate("");
                    itemOffer.setQuantity(0);
                }

                // Every depth is read, so rows this packet leaves empty are blanked rather than
                // keeping what the previous packet left in them.
                if (!bidAdjusted && !offerAdjusted) {
                    continue;
                }
            }

            //adjust progress width base on max lot
            for (int i = 0; i < 10; i++) {
                OrderDetail itemBid = mAdapter.getItem(i);
                OrderDetail itemOffer = mAdapter.getItem(i + 10);

                // Turns the raw volume into a 0-100 bar width relative to the largest level. For
                // example, 500 against a maximum of 2,000 gives 25, and the largest level gives
                // 100.
                int bLen = (int) ((itemBid.getQuantity() * 100.0) / maxLot);
                itemBid.setQuantity(bLen);

                int oLen = (int) ((itemOffer.getQuantity() * 100.0) / maxLot);
                itemOffer.setQuantity(oLen);
            }

            // Notifies the adapter once, after all 20 rows are updated, so the list redraws only
            // once per packet.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * " _data=" is split on "|". Record 0 holds the account figures separated by ":", and records
     * from index 2 onward are holdings; index 1 is skipped. The packet is cached before parsing,
     * so a malformed one is still replayed by onResume.
     */
    public void processPortfolioPacket(String message) {
        try {
            this.lastPortfolioMessage = message;

            String data = PayloadDecoder.extractValue(message, " _data=");
            String[] arrRecord = data.split("\\|");
            String[] records = arrRecord[0].split(":");

            // The fallbacks 0.2 and 0.3 apply only if the MarketData lookups throw.
            double bp = 0.2;
            double nbp = 0.3;
            try {
                String token = MarketData.getInstance().getToken();

                bp = MarketData.getInstance().getLastPrice(token);
                nbp = MarketData.getInstance().getPreviousPrice(token);
            } catch (Exception e) {

            }

            double cash = Double.parseDouble(records[1]);
            double rdnlimit = Double.parseDouble(records[7]);
            double investasi = Double.parseDouble(records[4]);
            double porfolio = Double.parseDouble(records[3]);
            double investlimit = Double.parseDouble(records[7]);
            double saham = porfolio + investlimit;
            double mdebet = Double.parseDouble(records[15]);
            double cashAvailable = 0;
            // If fields 16 or 17 are missing or unparsable, cashAvailable stays 0, and that
            // becomes currentCash.
            try {
                double mihold = Double.parseDouble(records[16]);
                double niHold = Double.parseDouble(records[17]);
                cashAvailable = saham - ((bp * mihold) + mihold) + (niHold - (nbp * niHold)) - mdebet;
            } catch (Exception e) {

            }

            currentCash = cashAvailable;

            currentLimit = Double.parseDouble(records[2]);

            String stockCode = MarketData.getInstance().getDefaultStockCode();
            // Reset before the scan, so a portfolio without the current stock shows 0 sellable
            // lots.
            maxLot = 0;
            txtMaxSell.setText("0");

            for (int i = 2; i < arrRecord.length; i++) {
                String item = arrRecord[i];
                String[] arrItem = item.split(":");

                String icode = arrItem[1];

                if (icode.equals(stockCode)) {
                    double qty = Double.parseDouble(arrItem[6]);
                    // The cast applies before the division, which is integer division: quantity
                    // 1,550 gives 1550 / 100 = 15 lots. Only the first matching holding counts. A
                    // holding with fewer than 7 fields ends the scan through the outer catch.
                    maxLot = (long) qty / 100;

                    txtMaxSell.setText(priceFormat.format(maxLot));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A status that does not parse as an integer skips the message, reset and banner entirely.
     * Otherwise the result text comes from MarketData, the price and volume fields are reset, and
     * the banner is hidden 10,000 ms later.
     */
    public void processReplySellPacket(String message) {
        try {
            int replyCd = Integer.parseInt(PayloadDecoder.extractValue(message, " _status="));
            String messageReason = MarketData.getInstance().getOrderResultMessage(replyCd);
            txtMessage.setText(messageReason);

            doReset();

            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Also checks rlBottom for null, because the view may be unbound before the
                    // delayed task runs.
                    if (isAdded() && rlBottom != null) {
                        rlBottom.setVisibility(View.GONE);
                    }
                }
            }, 10000);

            txtTitleNotif.setText("SELL");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.red));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the packet in its own try block, so the cache is stored even if every later step
     * fails. Each field is then parsed separately, so a bad " _l=" value leaves the previous-price
     * update in place.
     */
    public void processQuotePacket(String message) {
        try {
            lastQuoteMessage = message;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            String p = PayloadDecoder.extractValue(message, " _p=");
            prevPrice = Double.parseDouble(p);
        } catch (Exception e) {

        }

        try {
            String l = PayloadDecoder.extractValue(message, " _l=");
            last = Double.parseDouble(l);

            // A zero last price falls back to the previous price, which shows a change of 0 and
            // 0.00%.
            if (last == 0) {
                last = prevPrice;
            }

            int color = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);

            txtLast.setText(priceFormat.format(last));
            txtLast.setTextColor(color);

            // For example, last 1,300 against a previous price of 1,250 gives a change of 50 and
            // 4.00%. All three labels use the same up, down or flat color.
            double chg = last - prevPrice;
            txtChg.setText(priceFormat.format(chg));
            txtChg.setTextColor(color);

            double chgPersen = prevPrice == 0 ? 0 : 100 * chg / prevPrice;
            txtChgPersen.setText(persenFormat.format(chgPersen) + "%");
            txtChgPersen.setTextColor(color);

            // Prefills the price only when the field reads exactly "0", such as after doReset; a
            // price the user typed is left alone.
            if (fieldPrice.getText().toString().equals("0")) {
                fieldPrice.setText(priceFormat.format(last));
            }
        } catch (Exception e) {

        }
    }

}
