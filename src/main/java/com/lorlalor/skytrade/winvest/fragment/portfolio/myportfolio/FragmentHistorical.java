/*
 * Shows the user's historical trades as two vertically scrolling lists kept in step. rvDateCode
 * holds the left columns, and rvContent sits inside a horizontal scroller; both are fed the same
 * ContactProfile rows. Two spinners pick a stock filter and a buy/sell filter, and the stock
 * choice can open a search screen whose result returns through onActivityResult. Start and end
 * dates are picked in a DatePickerDialog and kept as display text and as packet strings, which
 * doRefresh sends with the user id to TradeClient. A history trade list packet handed to
 * processHistoryTradeListPacket rebuilds both lists from its records.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.HistoricalLeftRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.HistoricalRightRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import model.ContactProfile;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.ui.DateFormatter;

public class FragmentHistorical extends BaseFragment implements View.OnClickListener {

    public static FragmentHistorical newInstance() { return new FragmentHistorical(); }

    /**
     * Package-private so the generated binder in this package can assign them. They are null
     * before onCreateView and again after onDestroyView.
     */
    TextView fieldType1;
    TextView fieldType2;
    TextView txtCalendarStart;
    TextView txtCalendarEnd;
    RecyclerView rvDateCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    Spinner spinnerLeft;
    Spinner spinnerRight;

    /**
     * Both adapters receive the same ContactProfile objects in the same order, so row i on the
     * left and row i on the right describe one trade.
     */
    private HistoricalLeftRecyclerAdapter historicalLeftRecyclerAdapter;
    private HistoricalRightRecyclerAdapter historicalRightRecyclerAdapter;

    private CustomSpinnerAdapter leftAdapter;
    private CustomSpinnerAdapter rightAdapter;

    /**
     * Labels indexed by spinner position. Position 1 of type_1 ("Stock Code") is the one that
     * opens the stock search.
     */
    private String[] type_1;
    private String[] type_2;

    /**
     * All six date fields start at the date on which the fragment object was constructed. Calendar
     * months are zero-based, which is also what DatePickerDialog takes and returns.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentStartYear    = calendar.get(Calendar.YEAR);
    private int currentStartMonth   = calendar.get(Calendar.MONTH);
    private int currentStartDay     = calendar.get(Calendar.DAY_OF_MONTH);

    private int currentEndYear      = calendar.get(Calendar.YEAR);
    private int currentEndMonth     = calendar.get(Calendar.MONTH);
    private int currentEndDay       = calendar.get(Calendar.DAY_OF_MONTH);

    /**
     * Written by onClick just before a picker opens and read by onDateListener when the user
     * confirms. It tells the listener which end of the range the open dialog edits.
     */
    private boolean isStart;
    private String startDateString;
    private String endDateString;

    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    /**
     * Rounds to whole numbers with grouping separators, e.g. 1234.6 becomes "1,235".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    private DecimalFormat persenFormat = new java.text.DecimalFormat("###,###,##0.00");
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Null until the user picks a date for that end; doRefresh passes them as they are.
     */
    private String startDatePacketString;
    private String endDatePacketString;

    /**
     * The adapters and their rows live on the fragment rather than on its views. A recreated view
     * therefore reattaches the same adapters without losing rows. getDummy supplies an empty list,
     * so both lists start with no rows.
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type_1 = new String[]{"All", "Stock Code"};
        type_2 = new String[]{"All", "Buy", "Sell"};

        isStart = true;

        startDateString = "";
        endDateString = "";

        leftAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type_1);
        rightAdapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type_2);

        historicalLeftRecyclerAdapter = new HistoricalLeftRecyclerAdapter();
        historicalRightRecyclerAdapter = new HistoricalRightRecyclerAdapter();

        historicalLeftRecyclerAdapter.addObjects(getDummy());
        historicalRightRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historical, container, false);
        ButterKnife.bind(this, view);

        // Shows each arrow only while content lies beyond that edge. For example, with a child 900
        // px wide in a 600 px scroller, border is 300. At l = 0 the left arrow is gone, at l = 300
        // the right arrow is gone, and in between both are visible.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                int border = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == border ? View.GONE : View.VISIBLE);
            }
        });

        // Both lists get the same vertical layout and divider, so their rows line up for the
        // synced scrolling set up below.
        rvDateCode.setHasFixedSize(true);
        rvDateCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvDateCode.setAdapter(historicalLeftRecyclerAdapter);
        rvDateCode.addItemDecoration(new DividerItemDecoration(rvDateCode.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(historicalRightRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));
        // Runs after both lists have their adapters, because it attaches touch and scroll
        // listeners that refer to both lists.
        syncScrollEvent();

        txtCalendarStart.setOnClickListener(this);
        txtCalendarEnd.setOnClickListener(this);

        spinnerLeft.setAdapter(leftAdapter);
        spinnerLeft.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter records the chosen position, and the text view above the spinner
                // shows its label. A Spinner also reports its initial position 0 here, which sets
                // "All".
                leftAdapter.setSelectedPos(position);
                fieldType1.setText(type_1[position]);
                // Position 1 starts the stock search with request code 12, which onActivityResult
                // checks for.
                if(position == 1) {
                    Intent intent = new Intent(getContext(), ActSearchStock.class);
                    startActivityForResult(intent, 12);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The text view acts as the visible face of the spinner, and performClick opens the
        // spinner's dropdown.
        fieldType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerLeft.performClick();
            }
        });

        spinnerRight.setAdapter(rightAdapter);
        spinnerRight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                rightAdapter.setSelectedPos(position);
                fieldType2.setText(type_2[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        fieldType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerRight.performClick();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references set in onCreateView, so the fragment does not hold a destroyed
        // view hierarchy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 12 from the stock search is handled. A cancel
        // leaves fieldType1 showing "Stock Code".
        if(resultCode == Activity.RESULT_OK && requestCode == 12){
            if(data != null){
                // The search screen returns the selected stock as a serialized ContactProfile
                // under the "stock" key, and only its code is shown.
                ContactProfile profile = (ContactProfile) data.getSerializableExtra("stock");
                fieldType1.setText(profile.getStockCode());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The switch sets isStart before the dialog opens, so the shared date listener later knows
        // which fields to update. Any other view id returns without showing a picker.
        int year = 0, month = 0, day = 0;
        switch (v.getId()) {
            case R.id.txt_calendar_start:
                isStart = true;
                year    = currentStartYear;
                month   = currentStartMonth;
                day     = currentStartDay;
                break;
            case R.id.txt_calendar_end:
                isStart = false;
                year    = currentEndYear;
                month   = currentEndMonth;
                day     = currentEndDay;
                break;
            default:
                return;
        }
        showDatePicker(year, month, day);
    }

    private void showDatePicker(int year, int month, int day) {
        // Sets the process-wide default locale to the one in the resource configuration before the
        // dialog is built, so the change outlasts this dialog.
        Locale.setDefault(getResources().getConfiguration().locale);
        Dialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Stores the picked date as the new starting point for the next picker on that end, then
     * builds a year-month-day string. The picker's month is zero-based, so month index 2 is passed
     * as 3. DatePickerDialog.format gives the label text, and toPacketDate gives the value
     * doRefresh sends.
     */
    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            if(isStart) {
                currentStartYear    = year;
                currentStartMonth   = month;
                currentStartDay     = dayOfMonth;

                startDateString     = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarStart.setText(DateFormatter.format(startDateString));
                startDatePacketString = DateFormatter.toPacketDate(startDateString);
            } else {
                currentEndYear      = year;
                currentEndMonth     = month;
                currentEndDay       = dayOfMonth;

                endDateString       = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarEnd.setText(DateFormatter.format(endDateString));
                endDatePacketString = DateFormatter.toPacketDate(endDateString);
            }
        }
    };

    /**
     * Keeps rvDateCode and rvContent at the same vertical offset. Whichever list is moving
     * forwards its dx and dy to the other with scrollBy.
     */
    private void syncScrollEvent() {
        rvDateCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true swallows touches on this list while the other list is still
                // scrolling, so only one list is driven by a finger at a time.
                return rvContent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        rvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvDateCode.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });

        rvDateCode.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a list that is in a drag or fling forwards its offset. The list moved by
                // scrollBy is not put in such a state, so its own listener does not send the
                // offset back and start a loop.
                if(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvContent.scrollBy(dx, dy);
                }
            }
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvDateCode.scrollBy(dx, dy);
                }
            }
        });
    }

    /**
     * Returns an empty list, so addObjects in onCreate adds no rows.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> tempList = new ArrayList<>();
        return tempList;
    }

    /**
     * Asks TradeClient for the historical trade list for the current user and the packet dates
     * picked so far. Any exception is printed, and the UI is left unchanged.
     */
    public void doRefresh() {
        try {
            ConnectionListener connectionListener = TradeClient.getInstance().getListener();
            String user = MarketData.getInstance().getUserId();
            TradeClient.getInstance().requestHistoricalTradeList(connectionListener, user, startDatePacketString, endDatePacketString);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private String lastPortfolioMessage = null;
    public void processPortfolioPacket(String _data){
        try{
            lastPortfolioMessage = _data;

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void processHistoryTradeListPacket(String _data) {
        try{
            // Takes the value after " _data=" and splits it on '|' into one record per trade.
            // Records of three characters or fewer are skipped.
            String data = PayloadDecoder.extractValue(_data, " _data=");
            String[] datas = data.split("\\|");
            // Each reply replaces the rows, so a new date range does not keep the last one's.
            historicalLeftRecyclerAdapter.clearObjects();
            historicalRightRecyclerAdapter.clearObjects();
            for(int i=0; i<datas.length; i++){
                if(datas[i].length() > 3){
                    // Fields are separated by '#'. Index 1 is the trade date, 4 the status code, 5
                    // the side, 6 the stock code, 7 the quantity and 8 the price. A record with
                    // fewer than nine fields, or a number that does not parse, throws. The catch
                    // below then stops the loop, and the notify calls are not reached.
                    String[] trade = datas[i].split("#");
                    ContactProfile profile = new ContactProfile();
                    profile.setTradeDate(trade[1]);
                    profile.setStockCode(trade[6]);
                    char side = trade[5].charAt(0);
                    // Only an exact match with OrderSide.BUY counts as a buy, and any other side
                    // character is stored as a sell.
                    if (side == OrderSide.BUY) {
                        profile.setBuy(true);
                        profile.setSell(false);
                    } else {
                        profile.setBuy(false);
                        profile.setSell(true);
                    }
                    double price = Double.parseDouble(trade[8]);
                    double qty = Double.parseDouble(trade[7]);
                    profile.setPriceText(priceFormat.format(price));
                    profile.setLotText(priceFormat.format(qty));
                    // With quantity 5 and price 1200, totalValue is 5 × 1200 × 100 = 600000, shown
                    // as "600,000".
                    double totalValue = qty * price * 100;
                    profile.setValueText(priceFormat.format(totalValue));
                    // The status character is turned into a display name by MarketData.
                    String status = MarketData.getInstance().getOrderStatusName(trade[4].charAt(0));
                    profile.setStatus(status);
                    historicalLeftRecyclerAdapter.addObject(profile);
                    historicalRightRecyclerAdapter.addObject(profile);
                }
            }
            // Both lists are refreshed once, after every record is added, rather than once per
            // row.
            historicalRightRecyclerAdapter.notifyDataSetChanged();
            historicalLeftRecyclerAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
