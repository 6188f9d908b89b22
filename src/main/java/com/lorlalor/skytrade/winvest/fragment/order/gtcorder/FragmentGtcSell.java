/*
 * Runs a good-till-date sell order screen. It shows a 20-row order book, the last price with its
 * change, and the maximum sellable lot, and it collects price, volume, a trigger condition and an
 * expiry date before confirming a sell. Market data arrives as strings through the public
 * process…Packet methods, which parse them with PayloadDecoder and cache the latest message of
 * each kind. onResume replays those cached messages so a rebuilt view is refilled. Price and
 * volume entry go through ActCalculator using request codes 14 and 15, and the results come back
 * through onActivityResult. The login state lives in MarketData: doSell and onResume open the
 * trading login dialog when it is false, and processLoginTradingData later closes that dialog or
 * shows its error.
 */
package com.lorlalor.skytrade.winvest.fragment.order.gtcorder;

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
import com.lorlalor.skytrade.winvest.dialog.DialogBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogGtcBuySellConfirmation;
import com.lorlalor.skytrade.winvest.dialog.DialogLoginTrading;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.IndicatorHelper;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import storage.PrefStore;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.OrderDetail;
import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

import app.ui.DateFormatter;

/**
 * Implementing View.OnClickListener lets one onClick switch on view IDs serve every field and
 * button registered in onCreateView.
 */
public class FragmentGtcSell extends BaseFragment implements View.OnClickListener
{
    // price list display modes
    public static final int VOLUME = 0;
    public static final int ADD = 1;
    public static final int CHANGE = 2;
    // tab
    private static final int NG = 0;
    /**
     * NG and TN are values of currentTab. Because that field starts at 0, adjustTab treats NG as
     * already selected when the fragment is created.
     */
    private static final int TN = 1;
    /**
     * These argument keys are read in onCreate. A key missing from the bundle reads as false.
     */
    private static final String ARG_GTC = "arg_gtc";
    private static final String ARG_NON_REGULAR = "arg_non_regular";
    private static final String ARG_ORDER_BOOKING = "arg_order_booking";
    /**
     * The view fields are package-private because FragmentGtcSell$$ViewBinder, in the same
     * package, assigns them directly. They are null before onCreateView and after onDestroyView.
     */
    TextView txtTitle;
    ListView lvPrice;
    LinearLayout llIndicator;
    TextView fieldPrice;
    TextView fieldVolume;
    Button btnSell;
    TextView txtNg;
    TextView txtTn;
    LinearLayout llValidDate;
    LinearLayout llNegotiated;
    TextView txtCalendar;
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
    TextView fieldIf;
    Spinner spinnerEqual;
    TextView fieldEqual;
    TextView fieldIfprice;
    /**
     * Seeded with today's date when the fragment is constructed and updated by onDateListener, so
     * the date picker reopens on the last chosen day.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentYear = calendar.get(Calendar.YEAR);
    private int currentMonth = calendar.get(Calendar.MONTH);
    private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    private boolean nonRegular;
    private boolean gtc;
    private boolean orderBooking;
    /**
     * Holds 20 rows from onCreate onwards. processOrderBookPacket fills rows 0 to 9 with bid
     * depths in reverse order and rows 10 to 19 with offer depths.
     */
    private PriceListAdapter mAdapter;
    /**
     * The price-list column mode, 0 to 2, cycled by the swipe handlers and mapped to a title by
     * adjustTitle.
     */
    private int currentPos;
    private int currentTab;
    /**
     * prevPrice is the base for every change and percentage shown. Both the quote packet and the
     * order-book packet overwrite it.
     */
    private double last = 0;
    private double prevPrice = 0;
    /**
     * Set by processPortfolioPacket. currentCash is the account value after the margin, short and
     * loan adjustments; currentLimit is taken directly from account entry 2.
     */
    private double currentCash = 0;
    private double currentLimit = 0;
    /**
     * The sellable volume of the default stock in lots, from the portfolio packet. The max-sell
     * button copies it into the volume field.
     */
    private long maxLot = 0;
    /**
     * Raw copies of the latest packets. onResume replays them, and the calculator screen receives
     * the order-book and quote copies.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;
    /**
     * X positions of ACTION_DOWN and ACTION_UP on the price list. MIN_DISTANCE is the horizontal
     * travel, in pixels, that counts as a swipe.
     */
    private float x1, x2;
    private static final int MIN_DISTANCE = 200;
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * priceFormat rounds to whole numbers with grouping, so 1250.6 shows as 1,251. persenFormat
     * keeps two decimals for percentages.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
    private CustomSpinnerAdapter priceSpinnerAdapter;
    private String[] items;
    private CustomSpinnerAdapter equalSpinnerAdapter;
    private String[] items2;
    private String dateString;
    private DialogLoginTrading dialogLoginTrading;

    public FragmentGtcSell()
    {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FragmentGtcSell.
     */
    public static FragmentGtcSell newInstance(boolean orderBooking)
    {
        // Sets only the order-booking flag. nonRegular and gtc therefore read false in onCreate,
        // and the negotiated and valid-date rows keep their layout visibility.
        FragmentGtcSell fragment = new FragmentGtcSell();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ORDER_BOOKING, orderBooking);
        fragment.setArguments(args);
        return fragment;
    }

    public static FragmentGtcSell newInstance(boolean nonRegular, boolean gtc)
    {
        // Sets the non-regular and GTC flags. orderBooking stays false, so btnNotice keeps its
        // layout visibility.
        FragmentGtcSell fragment = new FragmentGtcSell();
        Bundle args = new Bundle();
        args.putBoolean(ARG_NON_REGULAR, nonRegular);
        args.putBoolean(ARG_GTC, gtc);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the picked date so the picker reopens on it. It builds dateString as year-month-day,
     * adding 1 to the picker's 0-based month, and shows it formatted in txtCalendar, where doSell
     * later reads it.
     */
    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
        {
            currentYear = year;
            currentMonth = month;
            currentDay = dayOfMonth;
            dateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" +
                         StringHelper.getMonthAndDateString(dayOfMonth);
            txtCalendar.setText(DateFormatter.format(dateString));
        }
    };

    /**
     * Acts only when the chosen tab differs from currentTab. resetTabBg first returns both tabs to
     * the plain look, so only the chosen one ends up highlighted.
     */
    private void adjustTab(int pos)
    {
        if (currentTab != pos) {
            currentTab = pos;
            resetTabBg();
            switch (currentTab) {
                case NG:
                    txtNg.setBackgroundColor(getResources().getColor(R.color.color_3));
                    txtNg.setTextColor(getResources().getColor(android.R.color.white));
                    break;
                case TN:
                    txtTn.setBackgroundColor(getResources().getColor(R.color.color_3));
                    txtTn.setTextColor(getResources().getColor(android.R.color.white));
                    break;
            }
        }
    }

    private void adjustTitle()
    {
        // Positions 0, 1 and 2 match VOLUME, ADD and CHANGE; any other value leaves the title
        // unchanged.
        if (currentPos == 0) {
            txtTitle.setText("Volume");
        } else if (currentPos == 1) {
            txtTitle.setText("Add");
        } else if (currentPos == 2) {
            txtTitle.setText("Chg (%)");
        }
    }

    /**
     * Commas and dots are both stripped before parsing, so the fields are read as whole numbers.
     * For example, price 1,250 with volume 2 gives 1,250 × 2 × 100 = 250,000. An empty or
     * unparsable field throws, the exception is caught, and the previous total stays on screen.
     */
    private void calculateTotal()
    {
        try {
            double price = Double.parseDouble(
                    fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
            double volume = Double.parseDouble(
                    fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
            double total = price * volume * 100;
            txtTotal.setText(priceFormat.format(total));
            showMaxLimitCash();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns MarketData's login flag and, when it is false, opens the login dialog as a side
     * effect. doSell stops on false, while onResume ignores the result.
     */
    private boolean checkIfPinEntered()
    {
        boolean loggedIn;
        loggedIn = MarketData.getInstance().isLoggedIn();
        if (!loggedIn) {
            showAccountDialog();
        }
        return loggedIn;
    }

    /**
     * Copies the tapped row's code into the price field; processOrderBookPacket fills the code
     * with the formatted price. A blank depth row sets the field to empty text.
     */
    private void doClickPrice(int pos)
    {
        try {
            OrderDetail o = mAdapter.getItem(pos);
            fieldPrice.setText(o.getCode());
            showMaxLimitCash();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doMaxCash()
    {
        try {
            double price = getPrice();
            if (price == 0) {
                shortToast("Please Input Price.");
                return;
            }
            long volume = (long) Math.floor(currentCash / (price * 100));
            fieldVolume.setText(priceFormat.format(volume));
            calculateTotal();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doMaxLimit()
    {
        try {
            double price = getPrice();
            if (price == 0) {
                shortToast("Please Input Price.");
                return;
            }
            long volume = (long) Math.floor(currentLimit / (price * 100));
            fieldVolume.setText(priceFormat.format(volume));
            calculateTotal();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void doMaxLot()
    {
        try {
            fieldVolume.setText(priceFormat.format(maxLot));
            calculateTotal();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Zeroes both fields. A price field reading exactly "0" lets the next quote packet refill it
     * with the last price.
     */
    private void doReset()
    {
        try {
            fieldPrice.setText("0");
            fieldVolume.setText("0");
            calculateTotal();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks run in this order: login, price above 0, volume above 0, a date text of at least
     * three characters, then a range of 0 to 30 days. It stops at the first failure and shows a
     * toast. Only after all checks pass does it build the order and show the confirmation dialog,
     * whose sell callback calls doSendSell.
     */
    private void doSell()
    {
        try {
            // check pin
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
            String date = txtCalendar.getText().toString();
            if (date == null || date.length() < 3) {
                longToast("Please Enter Good Till Date.");
                return;
            }
            // validation
            try {
                // The pattern dd MMM yyyy uses the default locale for month names, and
                // showDatePicker sets that default to English (US). If parsing fails, the catch
                // below swallows the exception and the order continues without the range check.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                Date d = sdf.parse(date);
                long datediff = d.getTime();
                Calendar calendar = Calendar.getInstance();
                // Today's time is zeroed, so the difference counts from the start of today.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date currentDate = calendar.getTime();
                long diff = currentDate.getTime();
                // Counts whole days from today's midnight to the chosen date. Today gives 0, a
                // date 30 days ahead passes, 31 days ahead is rejected, and yesterday gives -1,
                // which is also rejected.
                long day = datediff - diff;
                day /= 1000;
                day /= 86400;
                if (day > 30) {
                    longToast("Good Till Date Max is 30 days.");
                    return;
                } else if (day < 0) {
                    longToast("Invalid Good Till Date.");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The order travels in a ContactProfile under its own field names: firstName holds the
            // stock code, ward the price, key the volume, province the total, nickname the trigger
            // price, zip the date text, prefix the condition and suffix the price source.
            ContactProfile order = new ContactProfile();
            final String code = MarketData.getInstance().getDefaultStockCode();
            order.setFirstName(code);
            order.setWard(priceFormat.format(price));
            order.setKey(priceFormat.format(volume));
            order.setProvince(priceFormat.format(price * volume * 100));
            // The price source follows the order of spinnerPrice's items: Last Price gives L, Bid
            // Price gives B and Offer Price gives A.
            String side = "L";
            if (spinnerPrice.getSelectedItemPosition() == 1) {
                side = "B";
            } else if (spinnerPrice.getSelectedItemPosition() == 2) {
                side = "A";
            }
            // The condition follows the order of items2: Equal gives =, More gives > and Less
            // gives <.
            String condition = "=";
            if (spinnerEqual.getSelectedItemPosition() == 1) {
                condition = ">";
            } else if (spinnerEqual.getSelectedItemPosition() == 2) {
                condition = "<";
            }
            order.setNickname(priceFormat.format(ifPrice));
            order.setZip(date);
            order.setPrefix(condition);
            order.setSuffix(side);
            txtCodeName.setText(MarketData.getInstance().getDefaultStockCode());
            // Show confirmation dialog
            final DialogGtcBuySellConfirmation dialog =
                    new DialogGtcBuySellConfirmation(getContext(), order, false, orderBooking);
            dialog.show();
            dialog.setData();
            dialog.setDialogBuySellListener(new DialogGtcBuySellConfirmation.DialogBuySellListener()
            {
                @Override
                public void onBuySuccess()
                {
                }

                @Override
                public void onSellSuccess()
                {
                    // Send Sell
                    doSendSell();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doSendSell()
    {
    }

    private void doShowCalculator()
    {
        doShowCalculator(false);
    }

    /**
     * Request code 14 sends the current price and volume text, plus the cached order-book and
     * quote packets, to ActCalculator. is_volume is sent as the string "true" only when the user
     * tapped the volume field. onActivityResult writes both returned values back.
     */
    private void doShowCalculator(boolean isVolume)
    {
        try {
            Intent calc = new Intent(getContext(), ActCalculator.class);
            calc.putExtra("price", fieldPrice.getText());
            calc.putExtra("volume", fieldVolume.getText());
            calc.putExtra("order_book", lastOrderBookMessage);
            calc.putExtra("quote", lastQuoteMessage);
            if (isVolume) {
                calc.putExtra("is_volume", "true");
            }
            startActivityForResult(calc, 14);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Request code 15 sends the price only. onActivityResult puts the returned price into the
     * trigger-price field, not the order price.
     */
    private void doShowCalculatorAdvanced()
    {
        try {
            Intent calc = new Intent(getContext(), ActCalculator.class);
            calc.putExtra("price", fieldPrice.getText());
            calc.putExtra("order_book", lastOrderBookMessage);
            calc.putExtra("quote", lastQuoteMessage);
            startActivityForResult(calc, 15);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Twenty blank rows give processOrderBookPacket fixed slots to fill by index: 10 for bids and
     * 10 for offers.
     */
    private List<OrderDetail> getDummy()
    {
        List<OrderDetail> data = new ArrayList<OrderDetail>();
        for (int n = 0; n < 20; n++) {
            OrderDetail o = new OrderDetail("", "", "", "");
            data.add(o);
        }
        return data;
    }

    /**
     * Parses the same way as getPrice and returns 0 when the field is empty or not a number.
     */
    private double getIfPrice()
    {
        double number = 0;
        try {
            number = Double.parseDouble(
                    fieldIfprice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return number;
    }

    /**
     * Removes commas and dots before parsing and returns 0 on any failure, so callers treat 0 as
     * no price; "1,250" gives 1250.
     */
    private double getPrice()
    {
        double number = 0;
        try {
            number = Double.parseDouble(
                    fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return number;
    }

    private double getVolume()
    {
        double number = 0;
        try {
            number = Double.parseDouble(
                    fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", ""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return number;
    }

    private void resetTabBg()
    {
        txtNg.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtNg.setTextColor(getResources().getColor(R.color.color_text_2));
        txtTn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtTn.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    /**
     * A new dialog is built unless the previous one is still showing, and is kept in
     * dialogLoginTrading, so processLoginTradingData can dismiss it or show its error.
     */
    private void showAccountDialog()
    {
        try {
            if (dialogLoginTrading != null && dialogLoginTrading.isShowing()) {
                return;
            }
            dialogLoginTrading = new DialogLoginTrading(getContext());
            if (!dialogLoginTrading.isShowing()) {
                dialogLoginTrading.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Locale.setDefault changes the default locale for the whole process, not only this dialog.
     * The SimpleDateFormat in doSell, built without a locale, then uses it.
     */
    private void showDatePicker(int year, int month, int day)
    {
        Locale.setDefault(new Locale("en", "US"));
        DatePickerDialog dialog = new DatePickerDialog(
                getContext(), onDateListener, year, month, day);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds a fresh notice dialog on each tap; its confirm button only dismisses it.
     */
    private void showDialogNotice()
    {
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_notice, true).build();
        final Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showMaxLimitCash()
    {
        try {
            // only reads the price, nothing is displayed
            getPrice();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showSellConfirmation()
    {
        ContactProfile currentStock = ((ActMain) getActivity()).getCurrentStock();
        if (currentStock != null) {
            DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(
                    getContext(), currentStock, false, orderBooking);
            dialog.show();
            dialog.setDialogBuySellListener(
                    new DialogBuySellConfirmation.DialogBuySellListener()
                    {
                        @Override
                        public void onBuySuccess()
                        {
                            rlBottom.setVisibility(View.VISIBLE);
                            mHandler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (isAdded()) {
                                        rlBottom.setVisibility(View.GONE);
                                    }
                                }
                            }, 10000L);
                            txtTitleNotif.setText("BUY");
                            txtTitleNotif.setTextColor(getResources().getColor(R.color.red));
                        }

                        @Override
                        public void onSellSuccess()
                        {
                            rlBottom.setVisibility(View.VISIBLE);
                            mHandler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (isAdded()) {
                                        rlBottom.setVisibility(View.GONE);
                                    }
                                }
                            }, 10000L);
                            txtTitleNotif.setText("SELL");
                            txtTitleNotif.setTextColor(getResources().getColor(R.color.green));
                        }
                    });
        }
    }

    /**
     * Steps the column mode backwards with wrap-around (0 to 2, 2 to 1, 1 to 0), then updates the
     * title, the indicator dot and the adapter to the same position.
     */
    private void swipeLeft()
    {
        if (currentPos == 0) {
            currentPos = 2;
        } else {
            currentPos--;
        }
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    /**
     * Steps forwards with wrap-around (0 to 1, 1 to 2, 2 to 0), updating the same three views as
     * swipeLeft.
     */
    private void swipeRight()
    {
        if (currentPos == 2) {
            currentPos = 0;
        } else {
            currentPos++;
        }
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 14) {
                if (data == null) {
                    return;
                }
                try {
                    String price = (String) data.getSerializableExtra("price");
                    String volume = (String) data.getSerializableExtra("volume");
                    fieldPrice.setText(price);
                    fieldVolume.setText(volume);
                    calculateTotal();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == 15) {
                if (data == null) {
                    return;
                }
                try {
                    String price = (String) data.getSerializableExtra("price");
                    fieldIfprice.setText(price);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // btn_max_sell has no bound field; onCreateView registers it through findViewById instead.
        switch (v.getId()) {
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
    public void onCreate(Bundle savedInstanceState)
    {
        // The adapter and its 20 rows are created here, before any view exists, so packets
        // replayed in onResume have rows to fill. They outlive a view rebuild, because onCreate
        // does not run again when only the view is recreated.
        super.onCreate(savedInstanceState);
        mAdapter = new PriceListAdapter(getContext());
        mAdapter.addObjects(getDummy());
        currentPos = 0;
        Bundle args = getArguments();
        if (args != null) {
            nonRegular = args.getBoolean(ARG_NON_REGULAR);
            gtc = args.getBoolean(ARG_GTC);
            orderBooking = args.getBoolean(ARG_ORDER_BOOKING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // ButterKnife.bind must run before any view field is used below. The indicator gets three
        // dots, one for each column mode.
        View v = inflater.inflate(R.layout.fragment_gtc_sell, container, false);
        ButterKnife.bind(this, v);
        IndicatorHelper.initIndicators(getContext(), llIndicator, 3, R.drawable.indicator_page);
        IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);
        lvPrice.setAdapter(mAdapter);
        // Returning false leaves the event to the list, so scrolling and item taps still work. For
        // example, down at x 100 and up at x 350 gives 250, which is more than 200, so it counts
        // as a right swipe. Down at 350 and up at 100 is a left swipe, and a travel of 200 or less
        // does nothing.
        lvPrice.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        float deltaX = x2 - x1;
                        if (deltaX > MIN_DISTANCE) {
                            swipeRight();
                        } else if (x1 - x2 > MIN_DISTANCE) {
                            swipeLeft();
                        }
                        break;
                }
                return false;
            }
        });
        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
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
        v.findViewById(R.id.btn_max_sell).setOnClickListener(this);
        btnOrderList.setVisibility(View.INVISIBLE);
        // spinners
        items = new String[]{"Last Price", "Bid Price", "Offer Price"};
        priceSpinnerAdapter =
                new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items);
        spinnerPrice.setAdapter(priceSpinnerAdapter);
        spinnerPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                priceSpinnerAdapter.setSelectedPos(position);
                fieldIf.setText(items[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        // fieldIf stands in for spinnerPrice on screen: tapping it opens the spinner, and each
        // selection writes the chosen label back into it.
        fieldIf.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                spinnerPrice.performClick();
            }
        });
        fieldIf.setText(items[0]);
        // The same order rule applies here: doSell maps positions 0, 1 and 2 of items2 to =, > and
        // <.
        items2 = new String[]{"Equal (=)", "More (>)", "Less (<)"};
        equalSpinnerAdapter =
                new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items2);
        spinnerEqual.setAdapter(equalSpinnerAdapter);
        spinnerEqual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                equalSpinnerAdapter.setSelectedPos(position);
                fieldEqual.setText(items2[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        fieldEqual.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                spinnerEqual.performClick();
            }
        });
        fieldEqual.setText(items2[0]);
        // set layouts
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
            String old = MarketData.getInstance().getUserId();
            if (old != null) {
                fieldPrice.setText(old);
            }
        } catch (Exception ex) {
            // do nothing
        }
        return v;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume()
    {
        // Replays the cached packets in this order: order book, quote, portfolio. Because the
        // quote comes after the order book, prevPrice ends up with the quote's value. The login
        // check then runs on every resume and may open the login dialog each time while logged
        // out.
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
        // check pin
        checkIfPinEntered();
    }

    /**
     * A reply counts as success if its _data value contains OK in any letter case. Success marks
     * MarketData as logged in, stores is_pin_entered in PrefStore and closes the dialog; any other
     * reply is shown as the dialog's error. Both branches use the dialog created by
     * showAccountDialog, and if it is null the call throws into the catch.
     */
    public void processLoginTradingData(String msg)
    {
        try {
            String result = PayloadDecoder.extractValue(msg, " _data=");
            longToast(result);
            if (result.toUpperCase().indexOf("OK") >= 0) {
                MarketData.getInstance().setLoggedIn(true);
                PrefStore.put("is_pin_entered", Boolean.TRUE);
                dialogLoginTrading.dismiss();
            } else {
                dialogLoginTrading.showError(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For each depth n, reads the _bn and _on values, each in the form price|lot|order. Bid n goes
     * to row 9 − n, so the best bid sits at row 9 just above the best offer at row 10. Empty or
     * malformed values blank the row. A second pass then rescales each row's quantity to a
     * percentage of the largest lot seen.
     */
    public void processOrderBookPacket(String msg)
    {
        try {
            lastOrderBookMessage = msg;
            try {
                // If _p is missing or unreadable, prevPrice keeps the value from an earlier
                // packet.
                String p = PayloadDecoder.extractValue(msg, " _p=");
                prevPrice = Double.parseDouble(p);
            } catch (Exception ex) {
                // do nothing
            }
            // This local maximum is used only for scaling; it hides the field maxLot, which the
            // max-sell button uses.
            double maxLot = 0;
            for (int n = 0; n < 10; n++) {
                boolean done = false;
                OrderDetail o1 = mAdapter.getItem(9 - n);
                o1.setVolume((int) prevPrice);
                try {
                    String bid = PayloadDecoder.extractValue(msg, " _b" + n + "=");
                    if (bid == null || bid.length() < 2) {
                        o1.setCode("");
                        o1.setTitle("");
                        o1.setNote("");
                        o1.setName("");
                        o1.setDate("");
                        o1.setQuantity(0);
                    } else {
                        String[] tokens = bid.split("\\|");
                        double price = Double.parseDouble(tokens[0]);
                        double lot = Double.parseDouble(tokens[1]);
                        double order = Double.parseDouble(tokens[2]);
                        double priceDiff = price - prevPrice;
                        // For example, prevPrice 1,000 and a bid of 990 give a change of -10 and
                        // -1.00%. A prevPrice of 0 gives 0%.
                        double percentDiff = prevPrice == 0 ? 0 : (priceDiff * 100) / prevPrice;
                        if (lot > maxLot) {
                            maxLot = lot;
                        }
                        int color = MarketData.getInstance().getPriceChangeColor(
                                getResources(), price, prevPrice);
                        o1.setCode(priceFormat.format(price));
                        o1.setTitle(priceFormat.format(price));
                        o1.setNote(persenFormat.format(percentDiff) + "%");
                        o1.setQuantity((int) lot);
                        o1.setName(priceFormat.format(lot));
                        o1.setDate(priceFormat.format(order));
                        o1.setCount(color);
                        done = true;
                    }
                } catch (Exception ex) {
                    o1.setCode("");
                    o1.setTitle("");
                    o1.setNote("");
                    o1.setName("");
                    o1.setDate("");
                    o1.setQuantity(0);
                }
                OrderDetail o2 = mAdapter.getItem(n + 10);
                o2.setVolume((int) prevPrice);
                try {
                    String offer = PayloadDecoder.extractValue(msg, " _o" + n + "=");
                    if (offer == null || offer.length() < 2) {
                        o2.setCode("");
                        o2.setTitle("");
                        o2.setNote("");
                        o2.setName("");
                        o2.setDate("");
                        o2.setQuantity(0);
                    } else {
                        String[] tokens = offer.split("\\|");
                        double price = Double.parseDouble(tokens[0]);
                        double lot = Double.parseDouble(tokens[1]);
                        double order = Double.parseDouble(tokens[2]);
                        double priceDiff = price - prevPrice;
                        double percentDiff = prevPrice == 0 ? 0 : (priceDiff * 100) / prevPrice;
                        if (lot > maxLot) {
                            maxLot = lot;
                        }
                        int color = MarketData.getInstance().getPriceChangeColor(
                                getResources(), price, prevPrice);
                        o2.setCode(priceFormat.format(price));
                        o2.setTitle(priceFormat.format(price));
                        o2.setNote(persenFormat.format(percentDiff) + "%");
                        o2.setQuantity((int) lot);
                        o2.setName(priceFormat.format(lot));
                        o2.setDate(priceFormat.format(order));
                        o2.setCount(color);
                        done = true;
                    }
                } catch (Exception ex) {
                    o2.setCode("");
                    o2.setTitle("");
                    o2.setNote("");
                    o2.setName("");
                    o2.setDate("");
                    o2.setQuantity(0);
                }
                // A depth where neither bid nor offer was filled leaves both rows blank.
                if (!done) {
                    continue;
                }
            }
            for (int n = 0; n < 10; n++) {
                OrderDetail o1 = mAdapter.getItem(n);
                OrderDetail o2 = mAdapter.getItem(n + 10);
                // For example, lots of 500 and 200 with a maximum of 500 become 100 and 40. When
                // every lot is 0, 0 × 100.0 / 0 is NaN, and the int cast turns it into 0.
                o1.setQuantity((int) (o1.getQuantity() * 100.0 / maxLot));
                o2.setQuantity((int) (o2.getQuantity() * 100.0 / maxLot));
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void processPortfolioPacket(String msg)
    {
        // Reads the account values and the holding of the default stock from the _data field. It
        // sets currentCash, currentLimit and maxLot and shows maxLot in txtMaxSell. Any parse
        // failure outside the inner try blocks leaves the fields partly updated.
        try {
            lastPortfolioMessage = msg;
            String result = PayloadDecoder.extractValue(msg, " _data=");
            String tokens[] = result.split("\\|");
            // entry 0 holds the account values, stock entries start at index 2
            String[] account = tokens[0].split(":");
            // These default ratios are replaced by MarketData's last and previous price for the
            // current token whenever those calls succeed.
            double buyRatio = .2;
            double shortRatio = .3;
            try {
                String token = MarketData.getInstance().getToken();
                buyRatio = MarketData.getInstance().getLastPrice(token);
                shortRatio = MarketData.getInstance().getPreviousPrice(token);
            } catch (Exception ex) {
                // do nothing
            }
            double balance = Double.parseDouble(account[1]);
            double limit = Double.parseDouble(account[7]);
            double avg = Double.parseDouble(account[4]);
            double blocked = Double.parseDouble(account[3]);
            // For example, blocked 1,000 and limit 5,000 start at 6,000. mbalance 100 with ratio
            // 0.2 gives a margin limit of 120, sbalance 200 with ratio 0.3 gives a short limit of
            // 140, and minLoan is 50. The result is 6,000 − 120 + 140 − 50 = 5,970.
            double unblocked = blocked + limit;
            double minLoan = Double.parseDouble(account[15]);
            double marginLimit = 0;
            double shortLimit = 0;
            try {
                double mbalance = Double.parseDouble(account[16]);
                double sbalance = Double.parseDouble(account[17]);
                marginLimit = mbalance + (mbalance * buyRatio);
                shortLimit = sbalance - (sbalance * shortRatio);
                unblocked -= marginLimit;
                unblocked += shortLimit;
                unblocked -= minLoan;
            } catch (Exception ex) {
                // If entry 16 or 17 is missing or unreadable, the whole adjusted cash becomes 0.
                unblocked = 0;
            }
            currentCash = unblocked;
            currentLimit = Double.parseDouble(account[2]);
            String code = MarketData.getInstance().getDefaultStockCode();
            // Reset first, so a stock that is not in the portfolio shows 0 and the max-sell button
            // fills in 0.
            maxLot = 0;
            txtMaxSell.setText("0");
            for (int n = 2; n < tokens.length; n++) {
                String[] stocks = tokens[n].split(":");
                if (stocks[1].equals(code)) {
                    double value = Double.parseDouble(stocks[6]);
                    // The cast happens before the division, so this divides whole numbers: a
                    // holding of 1,250 gives 12 lots.
                    maxLot = (long) value / 100;
                    txtMaxSell.setText(priceFormat.format(maxLot));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the message, reads _p into prevPrice and _l into last, then shows the last price, the
     * change and the percentage in the colour MarketData picks. A last price of 0 falls back to
     * prevPrice, which shows no change.
     */
    public void processQuotePacket(String msg)
    {
        try {
            lastQuoteMessage = msg;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            String p = PayloadDecoder.extractValue(msg, " _p=");
            prevPrice = Double.parseDouble(p);
        } catch (Exception ex) {
            // do nothing
        }
        try {
            String curr = PayloadDecoder.extractValue(msg, " _l=");
            last = Double.parseDouble(curr);
            if (last == 0) {
                last = prevPrice;
            }
            int color = MarketData.getInstance().getPriceChangeColor(
                    getResources(), last, prevPrice);
            txtLast.setText(priceFormat.format(last));
            txtLast.setTextColor(color);
            double diff = last - prevPrice;
            txtChg.setText(priceFormat.format(diff));
            txtChg.setTextColor(color);
            // For example, last 1,300 against previous 1,250 gives a change of 50 and 4.00%. With
            // prevPrice at 0, the percent is 0.
            double percent = prevPrice == 0 ? 0 : (diff * 100) / prevPrice;
            txtChgPersen.setText(persenFormat.format(percent) + "%");
            txtChgPersen.setTextColor(color);
            // Fills the price field only when it reads exactly "0", as it does after doReset, so a
            // price the user typed is kept.
            if (fieldPrice.getText().toString().equals("0")) {
                fieldPrice.setText(priceFormat.format(last));
            }
        } catch (Exception ex) {
            // do nothing
        }
    }

    public void processReplySellPacket(String msg)
    {
        // Turns the numeric _status into a message through MarketData, clears price and volume,
        // and shows the bottom panel for 10 seconds. A non-numeric status throws before any view
        // changes.
        try {
            String p = PayloadDecoder.extractValue(msg, " _status=");
            int status = Integer.parseInt(p);
            String message = MarketData.getInstance().getOrderResultMessage(status);
            // Update status
            txtMessage.setText(message);
            // Reset
            doReset();
            // Show panel
            rlBottom.setVisibility(View.VISIBLE);
            mHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // isAdded guards the delayed hide in case the fragment is detached within the
                    // 10 seconds.
                    if (isAdded()) {
                        rlBottom.setVisibility(View.GONE);
                    }
                }
            }, 10000L);
            txtTitleNotif.setText("SELL");
            txtTitleNotif.setTextColor(getResources().getColor(R.color.red));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
