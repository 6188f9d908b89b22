/*
 * Builds a buy screen for a conditional good-till order: a 20-row order-book ladder, a quote
 * header, price, volume and if-price fields, a good-till date and a buy button. Market and account
 * data arrive as key=value text through the public process*Packet methods. These cache the last
 * message and refresh the ladder rows, the header, and the cash and limit values that the max
 * helpers divide by price. Price and volume come from a calculator activity, a tapped ladder row
 * or the max buttons, and each change reruns calculateTotal. doBuy validates the form and opens a
 * confirmation dialog, whose confirmation calls doSendBuy to send the order through TradeClient.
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

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.DateFormatter;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import com.afollestad.materialdialogs.MaterialDialog;
import storage.PrefStore;
import model.ContactProfile;
import model.OrderDetail;

/**
 * Acts as the click listener for most of its widgets, and onClick switches on the view id. A new
 * clickable widget therefore needs both a setOnClickListener(this) call and a case in onClick.
 */
public class FragmentGtcBuy extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys that onCreate reads back. Each newInstance overload writes only its own keys,
     * and getBoolean returns false for any key that is missing.
     */
    private static final String ARG_NON_REGULAR = "arg_non_regular";

    private boolean nonRegular;

    private static final String ARG_GTC = "arg_gtc";
    private boolean gtc;

    private static final String ARG_ORDER_BOOKING = "arg_order_booking";
    private boolean orderBooking;

    /**
     * Sets nonRegular and gtc only. orderBooking reads back as false, so btnNotice is not made
     * visible for fragments made here.
     */
    public static FragmentGtcBuy newInstance(boolean nonRegular, boolean gtc) {
        FragmentGtcBuy fragment = new FragmentGtcBuy();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_NON_REGULAR, nonRegular);
        bundle.putBoolean(ARG_GTC, gtc);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets orderBooking only. nonRegular and gtc read back as false, so llNegotiated and
     * llValidDate keep their layout visibility.
     */
    public static FragmentGtcBuy newInstance(boolean orderBooking) {
        FragmentGtcBuy fragment = new FragmentGtcBuy();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_ORDER_BOOKING, orderBooking);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Minimum horizontal travel that counts as a swipe on the price list, in the pixel units of
     * MotionEvent.getX.
     */
    private static final int MIN_DISTANCE = 200;

    /**
     * The view fields below are filled by FragmentGtcBuy$$ViewBinder during onCreateView and set
     * to null by it in onDestroyView.
     */
    TextView txtTitle;
    ListView lvPrice;
    LinearLayout llIndicator;
    TextView fieldPrice;
    TextView fieldVolume;
    TextView txtTotal;
    TextView txtMaxLimit;
    TextView txtMaxCash;
    Button btnBuy;

    TextView txtNg;
    TextView txtTn;
    /**
     * Tab ids for adjustTab. currentTab starts at -1 in onCreate, so the first tap on either tab
     * always applies its highlight.
     */
    private static final int NG = 0, TN = 1;
    private int currentTab;

    LinearLayout llNegotiated;
    TextView txtCalendar;

    LinearLayout llValidDate;

    Button btnNotice;

    TextView txtTitleNotif;
    TextView txtCodeName;
    TextView txtMessage;
    TextView btnOrderList;

    LinearLayout rlBottom;


    /**
     * The x positions of the ACTION_DOWN and ACTION_UP events of the current touch on lvPrice.
     */
    private float x1, x2;
    /**
     * Column mode of the ladder, always 0, 1 or 2. Swipes cycle it, and it selects the title, the
     * page indicator and the adapter's view.
     */
    private int currentPos;
    /**
     * Created in onCreate, so its 20 rows survive view recreation; processOrderBookPacket updates
     * them in place.
     */
    private PriceListAdapter mAdapter;
    /**
     * Holds only the last dialog created by showAccountDialog. processLoginTradingData either
     * dismisses it or shows an error in it.
     */
    private DialogLoginTrading dialogLoginTrading;

    /**
     * prevPrice is the reference for every change and percentage. Quote and order-book packets
     * both overwrite it, and a packet whose value fails to parse leaves the previous value.
     */
    private double last = 0.0, prevPrice = 0.0;
    /**
     * Set only by processPortfolioPacket. Until one arrives both are 0, so the max buttons fill in
     * a volume of 0 and the max labels show 0.
     */
    private double currentCash = 0.0, currentLimit = 0.0;

    /**
     * Raw last packets, replayed in onResume and passed to the calculator activity as extras.
     */
    private String lastOrderBookMessage = null;
    private String lastQuoteMessage = null;
    private String lastPortfolioMessage = null;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Whole numbers with comma grouping: 1234567.8 formats as 1,234,568. getPrice and getVolume
     * strip this output back before parsing it.
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    /**
     * Two decimals for percentages, so 2 becomes 2.00.
     */
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    TextView txtLast;
    TextView txtChg;
    TextView txtChgPersen;

    Spinner spinnerPrice;

    Spinner spinnerEqual;

    TextView fieldIf;
    TextView fieldEqual;
    TextView fieldIfprice;

    /**
     * Labels for the price-source spinner; doBuy maps positions 0, 1 and 2 to the codes L, B and
     * A.
     */
    private String[] items;
    private CustomSpinnerAdapter priceSpinnerAdapter;

    /**
     * Labels for the comparison spinner; doBuy maps positions 0, 1 and 2 to =, > and <.
     */
    private String[] items2;
    private CustomSpinnerAdapter equalSpinnerAdapter;

    /**
     * Fixed when the fragment object is built. The date picker first opens on that day, and
     * afterwards on the last picked day.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentYear = calendar.get(Calendar.YEAR);
    private int currentMonth = calendar.get(Calendar.MONTH);
    private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * The picked date as year, month and day joined with hyphens; only onDateSet writes it.
     */
    private String dateString;

    public static final int VOLUME = 0;
    public static final int ADD = 1;
    public static final int CHANGE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter gets 20 placeholder rows at once, because processOrderBookPacket reads rows
        // 0 to 19 with getItem and expects them to exist.
        mAdapter = new PriceListAdapter(getContext());

        List<OrderDetail> models = getDummy();
        mAdapter.addObjects(models);

        // Column mode 0 matches the indicator that onCreateView selects.
        currentPos = 0;
        currentTab = -1;

        // Arguments are optional; without them all three flags stay false.
        Bundle arguments = getArguments();
        if (arguments != null) {
            nonRegular = arguments.getBoolean(ARG_NON_REGULAR);
            gtc = arguments.getBoolean(ARG_GTC);
            orderBooking = arguments.getBoolean(ARG_ORDER_BOOKING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gtc_buy, container, false);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this, view);

        // Three indicator dots, one per ladder column mode.
        IndicatorHelper.initIndicators(getContext(), llIndicator, 3, R.drawable.indicator_page);
        IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);

        lvPrice.setAdapter(mAdapter);

        // Detects horizontal swipes on the list. Returning false leaves the touch to the ListView,
        // so scrolling and item clicks still work.
        lvPrice.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        x1 = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        x2 = event.getX();
                        // Example: down at x 100 and up at x 350 gives 250, which is above 200, so
                        // swipeRight runs. A 150-pixel move does nothing.
                        float deltaX = x2 - x1;
                        if (Math.abs(deltaX) > MIN_DISTANCE) {
                            if (x2 - x1 > MIN_DISTANCE)
                                swipeRight();
                            else if (x1 - x2 > MIN_DISTANCE)
                                swipeLeft();
                        }
                        break;
                    }
                }

                return false;
            }
        });

        lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                doClickPrice(position);
            }
        });

        fieldPrice.setOnClickListener(this);
        fieldVolume.setOnClickListener(this);
        fieldIfprice.setOnClickListener(this);
        btnNotice.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        txtNg.setOnClickListener(this);
        txtTn.setOnClickListener(this);
        txtCalendar.setOnClickListener(this);
        btnOrderList.setOnClickListener(this);
        // These two buttons have no bound field, so they are looked up directly in the inflated
        // view.
        view.findViewById(R.id.btn_max_cash).setOnClickListener(this);
        view.findViewById(R.id.btn_max_limit).setOnClickListener(this);
        // Hidden again on every view creation.
        btnOrderList.setVisibility(View.INVISIBLE);

        items = new String[]{"Last Price", "Bid Price", "Offer Price"};
        priceSpinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items);
        spinnerPrice.setAdapter(priceSpinnerAdapter);
        spinnerPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Copies the chosen label into fieldIf.
                priceSpinnerAdapter.setSelectedPos(pos);
                fieldIf.setText(items[pos]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // fieldIf serves as the visible face of spinnerPrice: tapping it opens the spinner's
        // choices.
        fieldIf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerPrice.performClick();
            }
        });
        // Shows the label for position 0 at once, before any selection callback.
        fieldIf.setText(items[0]);

        items2 = new String[]{"Equal (=)", "More (>)", "Less (<)"};
        equalSpinnerAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items2);
        spinnerEqual.setAdapter(equalSpinnerAdapter);
        spinnerEqual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                equalSpinnerAdapter.setSelectedPos(pos);
                fieldEqual.setText(items2[pos]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fieldEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerEqual.performClick();
            }
        });
        fieldEqual.setText(items2[0]);

        // These only switch sections on; when a flag is false, the layout's own visibility stays.
        if (nonRegular) {
            llNegotiated.setVisibility(View.VISIBLE);
        }
        if (gtc) {
            llValidDate.setVisibility(View.VISIBLE);
        }
        if (orderBooking) {
            btnNotice.setVisibility(View.VISIBLE);
        }

        // Prefills fieldPrice with MarketData's getUserId value when it is not null, and ignores
        // any exception. Any prefilled text other than "0" also stops processQuotePacket from
        // putting the last price there.
        try {
            String key = MarketData.getInstance().getUserId();
            if (key != null) {
                fieldPrice.setText(key);
            }
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view. mAdapter, the cached packets and the cash and limit values stay
        // on the fragment.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Replays the cached packets so the rebuilt view shows the last known ladder, quote and
        // portfolio. The order-book packet runs before the quote, so the quote's prevPrice is the
        // one that remains.
        if (lastOrderBookMessage != null) {
            processOrderBookPacket(lastOrderBookMessage);
        }
        if (lastQuoteMessage != null) {
            processQuotePacket(lastQuoteMessage);
        }
        if (lastPortfolioMessage != null) {
            processPortfolioPacket(lastPortfolioMessage);
        }

        // Runs on every resume, so the login dialog reappears whenever the user is not logged in.
        checkIfPinEntered();
    }

    /**
     * Makes 20 empty rows. Rows 0-9 hold bid levels, with level i at row 9-i, and rows 10-19 hold
     * offer levels, with level i at row 10+i.
     */
    private List<OrderDetail> getDummy() {
        List<OrderDetail> mList = new ArrayList<OrderDetail>();

        for (int i = 0; i < 20; i++) {
            mList.add(new OrderDetail("", "", "", ""));
        }

        return mList;
    }

    private void swipeRight() {
        // Cycles 0, 1, 2, 0; swipeLeft goes the other way.
        currentPos = currentPos == 2 ? 0 : currentPos + 1;
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    private void swipeLeft() {
        currentPos = currentPos == 0 ? 2 : currentPos - 1;
        adjustTitle();
        IndicatorHelper.setIndicatorAsSelected(llIndicator, currentPos);
        mAdapter.adjustView(currentPos);
    }

    /**
     * Titles per column mode: 0 is Volume, 1 is Add, 2 is Chg (%).
     */
    private void adjustTitle() {
        if (currentPos == 0) {
            txtTitle.setText("Volume");
        } else if (currentPos == 1) {
            txtTitle.setText("Add");
        } else if (currentPos == 2) {
            txtTitle.setText("Chg (%)");
        }
    }

    /**
     * Tapping the current tab again does nothing. Otherwise both tabs are reset, and only the
     * chosen one gets the highlight colours.
     */
    private void adjustTab(int tab) {
        if (currentTab != tab) {
            currentTab = tab;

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

    private void doShowCalculator() {
        doShowCalculator(false);
    }

    /**
     * Opens the calculator with request code 14, and onActivityResult takes both price and volume
     * back from it. The field texts go as CharSequence extras, and is_volume is added as the
     * string "true" when the volume field was tapped.
     */
    private void doShowCalculator(boolean isInsertUnit) {
        try {
            Intent newIntent = new Intent(getContext(), ActCalculator.class);
            newIntent.putExtra("price", fieldPrice.getText());
            newIntent.putExtra("volume", fieldVolume.getText());
            newIntent.putExtra("order_book", lastOrderBookMessage);
            newIntent.putExtra("quote", lastQuoteMessage);
            if (isInsertUnit) {
                newIntent.putExtra("is_volume", "true");
            }
            startActivityForResult(newIntent, 14);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses request code 15, so only a price comes back, and it goes to fieldIfprice rather than
     * fieldPrice.
     */
    private void doShowCalculatorAdvanced() {
        try {
            Intent newIntent = new Intent(getContext(), ActCalculator.class);
            newIntent.putExtra("price", fieldPrice.getText());
            newIntent.putExtra("order_book", lastOrderBookMessage);
            newIntent.putExtra("quote", lastQuoteMessage);
            startActivityForResult(newIntent, 15);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every comma and period is removed, so the fields are read as whole numbers: "1,250" becomes
     * 1250.
     */
    private void calculateTotal() {
        try {
            String sPrice = fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", "");
            String sUnit = fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", "");

            double fPrice = Double.parseDouble(sPrice);
            double fUnit = Double.parseDouble(sUnit);
            // One volume unit counts as 100. Price 1,250 and volume 3 give 300 × 1250 = 375,000,
            // shown as 375,000.
            double fVolume = fUnit * 100.0;
            double fTotal = fVolume * fPrice;

            txtTotal.setText(priceFormat.format(fTotal));

            // The max labels depend only on price, so they are refreshed along with the total. An
            // empty or unparsable field throws before this point and leaves both the total and the
            // labels unchanged.
            showMaxLimitCash();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zeros all three inputs. calculateTotal then shows 0, and showMaxLimitCash sees price 0 and
     * sets both max labels to 0.
     */
    private void doReset() {
        try {
            fieldPrice.setText("0");
            fieldVolume.setText("0");
            fieldIfprice.setText("0");

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the volume with the most whole units that currentLimit allows at the entered price.
     */
    private void doMaxLimit() {
        try {
            double fLimit = currentLimit;
            double fUnit = getPrice();

            if (fUnit == 0) {
                shortToast("Please Input Price.");
                return;
            }

            // Example: limit 1,000,000 at price 1,250 gives 1,000,000 / 125,000 = 8 units. A limit
            // of 1,100,000 gives 8.8, which is floored to 8.
            fUnit = fLimit / (fUnit * 100.0);

            long ll = (long) Math.floor(fUnit);
            // A negative limit would give a negative count, so the count is clamped to 0.
            if (ll < 0) {
                ll = 0;
            }

            fieldVolume.setText(priceFormat.format(ll));

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as doMaxLimit, but uses currentCash as the budget.
     */
    private void doMaxCash() {
        try {
            double fLimit = currentCash;
            double fUnit = getPrice();

            if (fUnit == 0) {
                shortToast("Please Input Price.");
                return;
            }

            fUnit = fLimit / (fUnit * 100.0);

            long ll = (long) Math.floor(fUnit);
            if (ll < 0) {
                ll = 0;
            }

            fieldVolume.setText(priceFormat.format(ll));

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the max unit counts for limit and cash without touching the volume field. It uses the
     * same floor and clamp as doMaxLimit and doMaxCash.
     */
    private void showMaxLimitCash() {
        try {
            double fUnit = getPrice();
            if (fUnit == 0) {
                txtMaxLimit.setText("0");
                txtMaxCash.setText("0");
                return;
            }

            double fLimit = currentLimit;
            // Keeps the price here, because fUnit is reused for the results.
            double fTemp = fUnit;
            fUnit = fLimit / (fUnit * 100.0);

            long ll = (long) Math.floor(fUnit);
            if (ll < 0) {
                ll = 0;
            }

            txtMaxLimit.setText(priceFormat.format(ll));

            fUnit = currentCash;
            fUnit = fUnit / (fTemp * 100.0);

            ll = (long) Math.floor(fUnit);
            if (ll < 0) {
                ll = 0;
            }

            txtMaxCash.setText(priceFormat.format(ll));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetTabBg() {
        txtNg.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtNg.setTextColor(getResources().getColor(R.color.color_text_2));

        txtTn.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        txtTn.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    private void showDialogNotice() {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext()).customView(R.layout.dialog_notice, true).build();
        // The confirm button only dismisses the dialog.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showBuyConfirmation() {
        // Requires the host activity to be ActMain; when there is no current stock, nothing is
        // shown.
        ContactProfile currentStock = ((ActMain) getActivity()).getCurrentStock();
        if (currentStock != null) {
            DialogBuySellConfirmation dialog = new DialogBuySellConfirmation(getContext(), currentStock, true, orderBooking);
            dialog.show();
            dialog.setDialogBuySellListener(new DialogBuySellConfirmation.DialogBuySellListener() {
                @Override
                public void onBuySuccess() {
                    rlBottom.setVisibility(View.VISIBLE);
                    // The result banner is hidden after 10 seconds, and only if the fragment is
                    // still added.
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

    private void showDatePicker(int year, int monthOfYear, int dayOfMonth) {
        // Locale.setDefault changes the default for the whole process, not just this dialog.
        // doBuy's SimpleDateFormat, created without a locale, then parses month names in English.
        Locale.setDefault(new Locale("en", "US"));
        DatePickerDialog dialog = new DatePickerDialog(getContext(), onDateListener, year, monthOfYear, dayOfMonth);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Saved so the next showDatePicker opens on this day.
            currentYear = year;
            currentMonth = monthOfYear;
            currentDay = dayOfMonth;

            // Calendar months are 0-based, so month index 2 is written as 3.
            dateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
            // doBuy parses this displayed text with the pattern dd MMM yyyy, and doSendBuy splits
            // it on spaces. DateFormatter.format must produce that shape for the range check and
            // the send to work.
            txtCalendar.setText(DateFormatter.format(dateString));
        }
    };

    /**
     * Strips commas and periods before parsing, as calculateTotal does. Empty or bad text is
     * logged and returns 0, which doBuy treats as missing.
     */
    private double getPrice() {
        double fPrice = 0.0;
        try {
            String sPrice = fieldPrice.getText().toString().replaceAll(",", "").replaceAll("\\.", "");
            fPrice = Double.parseDouble(sPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fPrice;
    }

    /**
     * Parses the volume field the same way as getPrice.
     */
    private double getVolume() {
        double fVolume = 0.0;
        try {
            String sPrice = fieldVolume.getText().toString().replaceAll(",", "").replaceAll("\\.", "");
            fVolume = Double.parseDouble(sPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fVolume;
    }

    /**
     * Parses the if-price the same way; doBuy accepts 0 here.
     */
    private double getIfPrice() {
        double fIfPrice = 0.0;
        try {
            String sPrice = fieldIfprice.getText().toString().replaceAll(",", "").replaceAll("\\.", "");
            fIfPrice = Double.parseDouble(sPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fIfPrice;
    }

    /**
     * Copies the row's code into the price field; processOrderBookPacket sets that code to the
     * formatted price. A blank row gives an empty price, so calculateTotal fails its parse and
     * changes nothing.
     */
    private void doClickPrice(int position) {
        try {
            OrderDetail data = mAdapter.getItem(position);
            fieldPrice.setText(data.getCode());

            calculateTotal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case handles one clicked view id; ids that are not listed are ignored.
        switch (v.getId()) {
            case R.id.field_price:
                doShowCalculator();
                break;
            case R.id.field_volume:
                doShowCalculator(true);
                break;
            case R.id.btn_max_limit:
                doMaxLimit();
                break;
            case R.id.btn_max_cash:
                doMaxCash();
                break;

            case R.id.field_ifprice:
                doShowCalculatorAdvanced();
                break;

            case R.id.btn_notice:
                showDialogNotice();
                break;

            case R.id.btn_buy:
                doBuy();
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
        }
    }

    /**
     * Returns the login state and, as a side effect, shows the login dialog when the user is
     * logged out.
     */
    private boolean checkIfPinEntered() {
        boolean isLoggedIn = MarketData.getInstance().isLoggedIn();
        if (!isLoggedIn) {
            showAccountDialog();
        }
        return isLoggedIn;
    }

    private void showAccountDialog() {
        try {
            // A dialog that is already showing is left alone, so repeated resumes do not stack
            // dialogs.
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

    /**
     * Checks run in order, and the first failure shows a toast and stops: login, price above 0,
     * volume above 0, a date text of at least 3 characters, then the day range.
     */
    private void doBuy() {
        try {
            boolean isPinEntered = checkIfPinEntered();
            if (!isPinEntered) {
                return;
            }

            double fPrice = getPrice();
            if (fPrice <= 0) {
                longToast("Please Enter Price.");
                return;
            }

            double fUnit = getVolume();
            if (fUnit <= 0) {
                longToast("Please Enter Volume.");
                return;
            }

            double fIfPrice = getIfPrice();

            String gtcDate = txtCalendar.getText().toString();
            // A text shorter than 3 characters counts as no date picked.
            if (gtcDate == null || gtcDate.length() < 3) {
                longToast("Please Enter Good Till Date.");
                return;
            }

            // the good-till date must lie between today and 30 days ahead
            try {
                DateFormat originalFormat = new SimpleDateFormat("dd MMM yyyy");
                Date date = originalFormat.parse(gtcDate);
                long lMillis = date.getTime();
                Calendar cal = Calendar.getInstance();
                // Counted from the start of today, so picking today gives 0 and is accepted.
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                // The parsed date is midnight of the picked day, so the difference is in whole
                // days. A date 30 days ahead gives 30 and passes, 31 days fails, and yesterday
                // gives -1.
                long longDiff = lMillis - cal.getTime().getTime();
                long dayDiff = longDiff / (1000 * 60 * 60 * 24);
                if (dayDiff > 30) {
                    longToast("Good Till Date Max is 30 days.");
                    return;
                }
                if (dayDiff < 0) {
                    longToast("Invalid Good Till Date.");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // ContactProfile carries the confirmation fields. First name holds the stock code,
            // ward the price, key the volume and province the total; below, nickname holds the
            // if-price, zip the date, prefix the operator and suffix the price source.
            ContactProfile contactProfile = new ContactProfile();

            contactProfile.setFirstName(MarketData.getInstance().getDefaultStockCode());
            contactProfile.setWard(priceFormat.format(fPrice));
            contactProfile.setKey(priceFormat.format(fUnit));
            // The total uses the same 100-per-unit rule as calculateTotal, so price 1,250 and 3
            // units give 375,000.
            contactProfile.setProvince(priceFormat.format(fPrice * fUnit * 100));

            // Position 1 (Bid Price) maps to B and position 2 (Offer Price) to A; any other
            // position keeps L.
            String priceCondition = "L";
            if (spinnerPrice.getSelectedItemPosition() == 1) {
                priceCondition = "B";
            } else if (spinnerPrice.getSelectedItemPosition() == 2) {
                priceCondition = "A";
            }
            String equalCondition = "=";
            if (spinnerEqual.getSelectedItemPosition() == 1) {
                equalCondition = ">";
            } else if (spinnerEqual.getSelectedItemPosition() == 2) {
                equalCondition = "<";
            }

            contactProfile.setNickname(priceFormat.format(fIfPrice));
            contactProfile.setZip(gtcDate);
            contactProfile.setPrefix(equalCondition);
            contactProfile.setSuffix(priceCondition);

            txtCodeName.setText(MarketData.getInstance().getDefaultStockCode());

            // A buy confirmation in the dialog calls doSendBuy; the sell callback does nothing.
            DialogGtcBuySellConfirmation dialog = new DialogGtcBuySellConfirmation(getContext(), contactProfile, true, orderBooking);
            dialog.show();
            dialog.setData();
            dialog.setDialogBuySellListener(new DialogGtcBuySellConfirmation.DialogBuySellListener() {
                @Override
                public void onBuySuccess() {
                    doSendBuy();
                }

                @Override
                public void onSellSuccess() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rereads price, volume and date from the fields at the moment the user confirms, so it sends
     * whatever the fields hold then.
     */
    private void doSendBuy() {
        try {
            double fPrice = getPrice();
            double fUnit = getVolume();
            double fIfPrice = getIfPrice();
            int ifCond = 0;

            String authToken = MarketData.getInstance().getToken();
            String stockCode = MarketData.getInstance().getDefaultStockCode();
            String gtcDate = txtCalendar.getText().toString();

            // the if-condition and operator are not part of the GTC request
            if (spinnerPrice.getSelectedItemPosition() == 1) {
                ifCond = 1;
            } else if (spinnerPrice.getSelectedItemPosition() == 2) {
                ifCond = 2;
            }
            String ifOperator = "5";
            if (spinnerPrice.getSelectedItemPosition() == 1) {
                ifOperator = "4";
            } else if (spinnerPrice.getSelectedItemPosition() == 2) {
                ifOperator = "6";
            }

            // Turns "dd MMM yyyy" text into day/month/year, with the month number taken from
            // MarketData.monthToNumber. Text without three space-separated parts throws, and then
            // nothing is sent.
            String[] ss = gtcDate.split(" ");
            String r = ss[0] + "/" + MarketData.getInstance().monthToNumber(ss[1]) + "/" + ss[2];

            // The listener is taken from the current client before recreateInstance replaces it,
            // so the new client reports to the same listener.
            ConnectionListener listener = TradeClient.getInstance().getListener();
            TradeClient client = TradeClient.recreateInstance();
            // Price and units are cut to int, and units are sent as entered, without the 100
            // multiplier used for totals.
            client.sendGtcBuy(listener, authToken, stockCode, (int) fPrice, (int) fUnit, r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the _data text as a toast. Any occurrence of OK, in any letter case, counts as a
     * successful login, which is stored in MarketData and in PrefStore under is_pin_entered.
     */
    public void processLoginTradingData(String byteData) {
        try {
            String sMessage = PayloadDecoder.extractValue(byteData, " _data=");

            longToast(sMessage);

            int iNumber = sMessage.toUpperCase().indexOf("OK");
            if (iNumber >= 0) {
                MarketData.getInstance().setLoggedIn(true);
                PrefStore.put("is_pin_entered", Boolean.TRUE);
                dialogLoginTrading.dismiss();
            } else {
                // On failure the message is shown inside the login dialog, which stays open.
                dialogLoginTrading.showError(sMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each of 10 depth levels, reads the fields _b0.._b9 and _o0.._o9, each holding
     * price|lots|volume separated by bars.
     */
    public void processOrderBookPacket(String haystack) {
        try {
            // Cached before parsing, so onResume can replay it even if parsing fails.
            lastOrderBookMessage = haystack;

            try {
                // A missing or unparsable _p keeps the previous reference price.
                prevPrice = Double.parseDouble(PayloadDecoder.extractValue(haystack, " _p="));
            } catch (Exception e) {
            }

            double fMax = 0.0;
            boolean bExists = false;
            for (int i = 0; i < 10; i++) {
                bExists = false;
                // Bid level 0 lands on row 9, next to offer level 0 on row 10, so the two sides
                // meet in the middle of the list.
                OrderDetail orderDetail = mAdapter.getItem(9 - i);
                // Each row also stores the reference price cut to int, even when its level is
                // empty.
                orderDetail.setVolume((int) prevPrice);
                try {
                    String data = PayloadDecoder.extractValue(haystack, " _b" + i + "=");
                    // A value that is missing, shorter than 2 characters or fails to parse blanks
                    // the row's texts and lots. The colour set through setCount is left as it was.
                    if (data != null && data.length() >= 2) {
                        String[] ss = data.split("\\|");

                        double fPrice = Double.parseDouble(ss[0]);
                        double fLots = Double.parseDouble(ss[1]);
                        double fVolume = Double.parseDouble(ss[2]);

                        double fPercentage = fPrice - prevPrice;
                        // Change from the reference price: 1,275 against 1,250 is 25 × 100 / 1250
                        // = 2.00%. A reference of 0 gives 0%.
                        fPercentage = prevPrice == 0 ? 0 : (fPercentage * 100.0) / prevPrice;

                        // Tracks the largest lot count over both sides, which scales the rows
                        // below.
                        fMax = fLots > fMax ? fLots : fMax;

                        int priceColor = MarketData.getInstance().getPriceChangeColor(getResources(), fPrice, prevPrice);

                        orderDetail.setCode(priceFormat.format(fPrice));
                        orderDetail.setTitle(priceFormat.format(fPrice));
                        orderDetail.setNote(persenFormat.format(fPercentage) + "%");
                        orderDetail.setQuantity((int) fLots);
                        orderDetail.setName(priceFormat.format(fLots));
                        orderDetail.setDate(priceFormat.format(fVolume));
                        orderDetail.setCount(priceColor);

                        bExists = true;
                    } else {
                        orderDetail.setCode("");
                        orderDetail.setTitle("");
                        orderDetail.setNote("");
                        orderDetail.setName("");
                        orderDetail.setDate("");
                        orderDetail.setQuantity(0);
                    }
                } catch (Exception e) {
                    orderDetail.setCode("");
                    orderDetail.setTitle("");
                    orderDetail.setNote("");
                    orderDetail.setName("");
                    orderDetail.setDate("");
                    orderDetail.setQuantity(0);
                }

                OrderDetail orderDetail2 = mAdapter.getItem(10 + i);
                orderDetail2.setVolume((int) prevPrice);
                try {
                    String data = PayloadDecoder.extractValue(haystack, " _o" + i + "=");
                    if (data != null && data.length() >= 2) {
                        String[] ss = data.split("\\|");

                        double fPrice = Double.parseDouble(ss[0]);
                        double fLots = Double.parseDouble(ss[1]);
                        double fVolume = Double.parseDouble(ss[2]);

                        double fPercentage = fPrice - prevPrice;
                        fPercentage = prevPrice == 0 ? 0 : (fPercentage * 100.0) / prevPrice;

                        fMax = fLots > fMax ? fLots : fMax;

                        int priceColor = MarketData.getInstance().getPriceChangeColor(getResources(), fPrice, prevPrice);

                        orderDetail2.setCode(priceFormat.format(fPrice));
                        orderDetail2.setTitle(priceFormat.format(fPrice));
                        orderDetail2.setNote(persenFormat.format(fPercentage) + "%");
                        orderDetail2.setQuantity((int) fLots);
                        orderDetail2.setName(priceFormat.format(fLots));
                        orderDetail2.setDate(priceFormat.format(fVolume));
                        orderDetail2.setCount(priceColor);

                        bExists = true;
                    } else {
                        orderDetail2.setCode("");
                        orderDetail2.setTitle("");
                        orderDetail2.setNote("");
                        orderDetail2.setName("");
                        orderDetail2.setDate("");
                        orderDetail2.setQuantity(0);
                    }
                } catch (Exception e) {
                    orderDetail2.setCode("");
                    orderDetail2.setTitle("");
                    orderDetail2.setNote("");
                    orderDetail2.setName("");
                    orderDetail2.setDate("");
                    orderDetail2.setQuantity(0);
                }

                // A depth where neither side has data leaves both rows blank.
                if (!bExists) {
                    continue;
                }
            }

            // scale each row's lots to a percentage of the largest lot count
            for (int i = 0; i < 10; i++) {
                OrderDetail orderDetail = mAdapter.getItem(i);
                OrderDetail orderDetail2 = mAdapter.getItem(10 + i);

                double quantity = orderDetail.getQuantity();
                double quantity2 = orderDetail2.getQuantity();

                // Example: 500 lots with a largest count of 2,000 gives 25. With no data fMax is
                // 0, so 0 × 100 / 0 is NaN, and the int cast turns NaN into 0, making every bar 0.
                quantity = (quantity * 100.0) / fMax;
                quantity2 = (quantity2 * 100.0) / fMax;

                orderDetail.setQuantity((int) quantity);
                orderDetail2.setQuantity((int) quantity2);
            }

            // One refresh after all 20 rows are updated.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the header's last price, change and percentage from _p and _l.
     */
    public void processQuotePacket(String haystack) {
        try {
            lastQuoteMessage = haystack;

            try {
                prevPrice = Double.parseDouble(PayloadDecoder.extractValue(haystack, " _p="));
            } catch (Exception e) {
            }

            try {
                last = Double.parseDouble(PayloadDecoder.extractValue(haystack, " _l="));
                // A last price of 0 falls back to the reference price, so the change shows 0.
                if (last == 0) {
                    last = prevPrice;
                }

                // A missing or bad _l throws before this point and skips all header updates
                // silently.
                int color = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);
                txtLast.setText(priceFormat.format(last));
                txtLast.setTextColor(color);
                // Example: last 1,275 against 1,250 gives a change of 25 and 2.00%.
                double chg = last - prevPrice;
                txtChg.setText(priceFormat.format(chg));
                txtChg.setTextColor(color);
                txtChgPersen.setText(persenFormat.format(prevPrice == 0 ? 0 : 100.0f * chg / prevPrice) + "%");
                txtChgPersen.setTextColor(color);

                // The price field gets the last price only while it holds exactly "0"; any other
                // text, including empty text, is kept.
                String price = fieldPrice.getText().toString();
                if (price.equals("0")) {
                    price = priceFormat.format(last);
                    fieldPrice.setText(price);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the first record of the _data value, before any bar, as colon-separated fields. It
     * sets currentLimit from field 2 and currentCash from fields 3, 4, 7 and 15 to 17.
     */
    public void processPortfolioPacket(String haystack) {
        try {
            lastPortfolioMessage = haystack;

            String sText = PayloadDecoder.extractValue(haystack, " _data=");
            String[] ss = sText.split("\\|");

            ss = ss[0].split(":");

            // The two factors start at 0.2 and 0.3 and are replaced in turn by MarketData's
            // getLastPrice and getPreviousPrice for the token. An exception stops the replacing at
            // the lookup where it occurs.
            double fBuyFee = 0.2;
            double fSellFee = 0.3;
            try {
                String stockCode = MarketData.getInstance().getToken();
                fBuyFee = MarketData.getInstance().getLastPrice(stockCode);
                fSellFee = MarketData.getInstance().getPreviousPrice(stockCode);
            } catch (Exception e) {
            }

            double fAccountValue = Double.parseDouble(ss[4]);
            // Field 4 is raised by the first factor: 100 with 0.2 becomes 120.
            fAccountValue += (fAccountValue * fBuyFee);
            double fMarginCall = Double.parseDouble(ss[1]);
            double fCreditLimit = Double.parseDouble(ss[7]);
            double fEquityAval = Double.parseDouble(ss[3]);
            fEquityAval += Double.parseDouble(ss[7]);
            double fLoan = Double.parseDouble(ss[15]);

            // When fields 16 and 17 parse, fBuy = (field 3 + field 7) − field 16 × (1 + first
            // factor) + field 17 × (1 − second factor) − field 15. If either fails, fBuy stays 0.
            double fBuy = 0.0;
            try {
                double fOutBuy = Double.parseDouble(ss[16]);
                double fOutSell = Double.parseDouble(ss[17]);
                fBuy += fOutBuy;
                fBuy += (fBuyFee * fOutBuy);
                fBuy = fEquityAval - fBuy;
                fBuy += (fOutSell - (fOutSell * fSellFee));
                fBuy -= fLoan;
            } catch (Exception e) {
            }

            // currentCash is fBuy minus the raised field 4. A record with fewer than 16 fields
            // throws earlier and leaves both values unchanged.
            currentCash = fBuy - fAccountValue;
            currentLimit = Double.parseDouble(ss[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the order result text for the integer _status, clears the form and shows the BUY
     * banner for 10 seconds. A non-integer status throws before anything changes.
     */
    public void processReplyBuyPacket(String haystack) {
        try {
            String sStatus = PayloadDecoder.extractValue(haystack, " _status=");
            int iStatus = Integer.parseInt(sStatus);
            String message = MarketData.getInstance().getOrderResultMessage(iStatus);

            txtMessage.setText(message);

            doReset();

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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with data are used. Request 14 comes from doShowCalculator and
        // request 15 from doShowCalculatorAdvanced.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 14) {
                if (data == null)
                    return;

                try {
                    // Both extras are read as Serializable and cast to String before either field
                    // is set. A value of another type throws and is logged, leaving the fields as
                    // they were.
                    String price = (String) data.getSerializableExtra("price");
                    String volume = (String) data.getSerializableExtra("volume");
                    fieldPrice.setText(price);
                    fieldVolume.setText(volume);

                    calculateTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 15) {
                if (data == null)
                    return;

                try {
                    String price = (String) data.getSerializableExtra("price");
                    // The if-price does not enter the total, so no recalculation follows.
                    fieldIfprice.setText(price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
