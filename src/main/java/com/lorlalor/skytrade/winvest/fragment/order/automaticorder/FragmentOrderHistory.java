/*
 * Order history screen with three filter tabs (all, buy, sell), start and end date labels that
 * open a date picker, and two vertical lists. One list is a code column, and the other holds the
 * content inside a horizontal scroll view. onCreate sets up state and fills both adapters with 25
 * placeholder entries each. onCreateView binds the views, highlights the all tab and wires the
 * listeners. Both date labels share one DatePickerDialog listener, and the isStart flag, set on
 * click, decides which date it updates.
 */
package com.lorlalor.skytrade.winvest.fragment.order.automaticorder;

import butterknife.ButterKnife;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.CodeOrderHistoryRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.StockOrderHistoryRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.DateFormatter;
import app.ui.ScrollSync;
import model.ContactProfile;

public class FragmentOrderHistory extends BaseFragment implements View.OnClickListener {
  /**
   * Tab identifiers compared against currentTab; -1 in currentTab means no tab is highlighted yet.
   */
  private static final int TAB_ALL = 0;
  private static final int TAB_BUY = 1;
  private static final int TAB_SELL = 2;

  TextView tabAll;
  TextView tabBuy;
  TextView tabSell;
  TextView txtCalendarStart;
  TextView txtCalendarEnd;
  RecyclerView rvCode;
  RecyclerView rvContent;
  MyHorizontalScrollView hsvContent;
  ImageView imgScrollLeft;
  ImageView imgScrollRight;

  /**
   * Declared before the date fields because Java runs field initializers in text order, and they
   * read today's year, month and day from it. As a result, both start and end default to the
   * current date.
   */
  private Calendar calendar = Calendar.getInstance();

  private int currentTab;
  private CodeOrderHistoryRecyclerAdapter codeOrderHistoryRecyclerAdapter;
  private StockOrderHistoryRecyclerAdapter stockOrderHistoryRecyclerAdapter;
  /**
   * Tells the shared onDateListener whether a picked date belongs to the start or the end label.
   */
  private boolean isStart;
  private int currentStartYear = calendar.get(Calendar.YEAR);
  /**
   * Zero-based, as Calendar and DatePickerDialog both use (January is 0).
   */
  private int currentStartMonth = calendar.get(Calendar.MONTH);
  private int currentStartDay = calendar.get(Calendar.DATE);
  /**
   * Stays empty until a start date is picked; it then holds year, month and day joined by hyphens.
   */
  private String startDateString;

  private int currentEndYear = calendar.get(Calendar.YEAR);
  private int currentEndMonth = calendar.get(Calendar.MONTH);
  private int currentEndDay = calendar.get(Calendar.DATE);
  private String endDateString;

  public static FragmentOrderHistory newInstance() {
    FragmentOrderHistory fragment = new FragmentOrderHistory();
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    isStart = true;
    startDateString = "";
    endDateString = "";

    codeOrderHistoryRecyclerAdapter = new CodeOrderHistoryRecyclerAdapter();
    stockOrderHistoryRecyclerAdapter = new StockOrderHistoryRecyclerAdapter();
    // -1 matches no tab constant, so the first adjustTab call is never skipped.
    currentTab = -1;

    codeOrderHistoryRecyclerAdapter.addObjects(getDummy());
    stockOrderHistoryRecyclerAdapter.addObjects(getDummy());
  }

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_order_history, container, false);

    ButterKnife.bind(this, root);
    // Reset again because a recreated view starts with unhighlighted tabs. Without this,
    // adjustTab(TAB_ALL) would see the old value 0 and skip painting.
    currentTab = -1;
    adjustTab(TAB_ALL);

    tabAll.setOnClickListener(this);
    tabBuy.setOnClickListener(this);
    tabSell.setOnClickListener(this);

    txtCalendarStart.setOnClickListener(this);
    txtCalendarEnd.setOnClickListener(this);

    hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
      @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // l is the new horizontal scroll offset; the left indicator hides only at offset 0.
        imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
        // The maximum scroll offset is the content width minus the viewport width. For example,
        // 1000 px minus 400 px gives 600, so the right indicator hides once l equals 600.
        int offset = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
        imgScrollRight.setVisibility(l == offset ? View.GONE : View.VISIBLE);
      }
    });

    rvCode.setHasFixedSize(true);
    rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvCode.setAdapter(codeOrderHistoryRecyclerAdapter);
    rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), LinearLayoutManager.VERTICAL));

    rvContent.setHasFixedSize(true);
    rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    rvContent.setAdapter(stockOrderHistoryRecyclerAdapter);
    rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));

    // Both adapters hold the same 25 entries, so row counts match for the two columns passed here.
    ScrollSync.syncScrolling(rvCode, rvContent);

    return root;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tab_all: {
        adjustTab(TAB_ALL);
        break;
      }
      case R.id.tab_buy: {
        adjustTab(TAB_BUY);
        break;
      }
      case R.id.tab_sell: {
        adjustTab(TAB_SELL);
        break;
      }
      case R.id.txt_calendar_start: {
        // Set before the dialog opens, because onDateListener reads it only when the user confirms
        // a date.
        isStart = true;
        showDatePicker(currentStartYear, currentStartMonth, currentStartDay);
        break;
      }
      case R.id.txt_calendar_end: {
        isStart = false;
        // Reopens at the last confirmed end date, or today if none has been picked.
        showDatePicker(currentEndYear, currentEndMonth, currentEndDay);
        break;
      }
    }
  }

  private void adjustTab(int tab) {
    // Clicking the already selected tab changes nothing.
    if (currentTab != tab) {
      currentTab = tab;
      // Clears all three tabs to a transparent background and color_text_2 text; only the chosen
      // tab then gets color_3 with white text.
      resetTabBg();
      TextView textView = null;
      if (currentTab == TAB_ALL) {
        tabAll.setBackgroundColor(getResources().getColor(R.color.color_3));
        textView = tabAll;
      } else if (currentTab == TAB_BUY) {
        tabBuy.setBackgroundColor(getResources().getColor(R.color.color_3));
        textView = tabBuy;
      } else if (currentTab == TAB_SELL) {
        tabSell.setBackgroundColor(getResources().getColor(R.color.color_3));
        textView = tabSell;
      } else {
        // An unknown tab value returns before setTextColor runs on a null textView, but currentTab
        // has already been updated and all tabs cleared.
        return;
      }
      textView.setTextColor(getResources().getColor(android.R.color.white));
    }
  }

  private void resetTabBg() {
    tabAll.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    tabAll.setTextColor(getResources().getColor(R.color.color_text_2));
    tabBuy.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    tabBuy.setTextColor(getResources().getColor(R.color.color_text_2));
    tabSell.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    tabSell.setTextColor(getResources().getColor(R.color.color_text_2));
  }

  private void showDatePicker(int year, int month, int date) {
    // The dialog opens at the given zero-based month, and its result goes to onDateListener.
    DatePickerDialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, date);
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
    @Override public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
      TextView textView;
      String dateString;
      if (isStart) {
        currentStartYear = year;
        currentStartMonth = month;
        currentStartDay = dayOfMonth;
        // Adds 1 to turn the zero-based month into a calendar month number, so month 2 (March) is
        // passed as 3. The year, month and day parts are then joined with hyphens.
        startDateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
        textView = txtCalendarStart;
        dateString = startDateString;
      } else {
        currentEndYear = year;
        currentEndMonth = month;
        currentEndDay = dayOfMonth;
        endDateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
        textView = txtCalendarEnd;
        dateString = endDateString;
      }
      // Only the displayed text goes through DateFormatter; the raw hyphenated string stays in the
      // field.
      textView.setText(DateFormatter.format(dateString));
    }
  };

  /**
   * Called once per adapter, so each adapter gets its own list of 25 default-constructed
   * ContactProfile objects.
   */
  private List<ContactProfile> getDummy() {
    List<ContactProfile> data = new ArrayList<>();
    for (int i =0; i < 25; i++) {
      data.add(new ContactProfile());
    }
    return data;
  }
}
