/*
 * Shows a list of ContactProfile rows with a date range and a daily/monthly tab switch. onCreate
 * builds the list adapter once, and onCreateView binds the views and routes the calendar and tab
 * clicks to the fragment's onClick. A calendar click opens a DatePickerDialog whose shared
 * listener, guided by isStart, stores the picked date and shows it. A tab click only changes which
 * tab is highlighted and records it in currentTab.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.PReturnListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.ContactProfile;

import app.ui.DateFormatter;

public class FragmentPReturn extends BaseFragment implements View.OnClickListener{

    public static FragmentPReturn newInstance() { return new FragmentPReturn(); }

    /**
     * Values stored in currentTab and passed to adjustTab to pick which tab is highlighted.
     */
    private static final int TAB_DAILY      = 0;
    private static final int TAB_MONTHLY    = 1;

    TextView txtCalendarStart;
    TextView txtCalendarEnd;
    TextView tabDaily;
    TextView tabMonthly;
    ListView mListView;

    private PReturnListAdapter mAdapter;

    private Calendar calendar = Calendar.getInstance();
    private int currentStartYear    = calendar.get(Calendar.YEAR);
    private int currentStartMonth   = calendar.get(Calendar.MONTH);
    private int currentStartDay     = calendar.get(Calendar.DAY_OF_MONTH);

    private int currentEndYear      = calendar.get(Calendar.YEAR);
    private int currentEndMonth     = calendar.get(Calendar.MONTH);
    private int currentEndDay       = calendar.get(Calendar.DAY_OF_MONTH);

    private boolean isStart;
    private String startDateString;
    private String endDateString;

    private int currentTab;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with no dates picked and the daily tab current. The adapter starts empty because
        // getDummy returns an empty list.
        isStart = true;
        startDateString = "";
        endDateString = "";
        currentTab = TAB_DAILY;

        mAdapter = new PReturnListAdapter(getContext());
        mAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preturn, container, false);
        ButterKnife.bind(this, view);

        txtCalendarStart.setOnClickListener(this);
        txtCalendarEnd.setOnClickListener(this);

        tabDaily.setOnClickListener(this);
        tabMonthly.setOnClickListener(this);

        mListView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Calendar clicks set isStart and fall through to the picker. Tab clicks and unknown ids
        // return before any dialog is shown.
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
            case R.id.tab_daily:
                adjustTab(TAB_DAILY);
                return;
            case R.id.tab_monthly:
                adjustTab(TAB_MONTHLY);
                return;
            default:
                return;
        }
        showDatePicker(year, month, day);
    }

    private void showDatePicker(int year, int month, int day) {
        Dialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
        if(!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Stores the picked date as the starting point for the next picker on that end and builds a
     * year-month-day string. The zero-based month is shifted, so index 0 is passed as 1. Both
     * branches then share one setText on whichever label matches.
     */
    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            TextView txt;
            String date;
            if(isStart) {
                currentStartYear    = year;
                currentStartMonth   = month;
                currentStartDay     = dayOfMonth;

                startDateString     = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txt = txtCalendarStart;
                date = startDateString;
            } else {
                currentEndYear      = year;
                currentEndMonth     = month;
                currentEndDay       = dayOfMonth;

                endDateString       = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txt = txtCalendarEnd;
                date = endDateString;
            }
            txt.setText(DateFormatter.format(date));
        }
    };

    /**
     * Does nothing when the tab is already current. Because currentTab starts as TAB_DAILY, a
     * first tap on Daily changes nothing. A change gives the chosen tab the color_3 background and
     * the other the bg_grey drawable.
     */
    private void adjustTab(int tab) {
        if(currentTab != tab) {
            currentTab = tab;
            if(tab == TAB_DAILY) {
                tabDaily.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabMonthly.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grey));
            } else if(tab == TAB_MONTHLY) {
                tabDaily.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_grey));
                tabMonthly.setBackgroundColor(getResources().getColor(R.color.color_3));
            }
        }
    }

    /**
     * Returns an empty list, so the adapter starts with no rows.
     */
    private List<ContactProfile> getDummy() {
        List<ContactProfile> tempList = new ArrayList<>();
        return tempList;
    }
}
