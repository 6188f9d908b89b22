/*
 * Shows two linked vertical lists of 25 empty ContactProfile rows together with three selectable
 * tabs and a date field. onCreate builds the adapters once; onCreateView binds the views, wires
 * the lists, scroll arrows and click handling, and highlights the first tab. Clicks pass through
 * onClick either to adjustTab, which restyles the tabs, or to showDatePicker, whose result returns
 * through onDateListener to update the stored date and the date text. The chosen tab and date are
 * kept in fields that outlast the view.
 */
package com.lorlalor.skytrade.winvest.fragment.order.orderbooking;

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

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.BookResultRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CodeBookResultRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.ContactProfile;

import app.ui.DateFormatter;
import app.ui.ScrollSync;

public class FragmentBookResult extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned by FragmentBookResult$$ViewBinder and holding views only between onCreateView and
     * onDestroyView; every method that styles or reads them assumes that window.
     */
    TextView tabAll;
    TextView tabNormal;
    TextView tabWithdraw;
    TextView txtCalendar;
    RecyclerView rvCode;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    /**
     * Tab indices kept in currentTab; -1 means no tab is highlighted, which forces the next
     * adjustTab call to repaint.
     */
    private final static int ALL = 0;
    private final static int NORMAL = 1;
    private final static int WITHDRAW = 2;

    private BookResultRecyclerAdapter bookResultRecyclerAdapter;
    private CodeBookResultRecyclerAdapter codeBookResultRecyclerAdapter;

    /**
     * The initialisers capture the date at construction, so the picker opens on that day until
     * another is picked; Calendar months count from 0.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentYear = calendar.get(Calendar.YEAR);
    private int currentMonth = calendar.get(Calendar.MONTH);
    private int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Stays null until the first date is picked.
     */
    private String dateString;

    private int currentTab;

    private List<ContactProfile> getDummy(){
        List<ContactProfile> contactProfiles = new ArrayList<>();

        for (int i=0 ; i<25 ; i++){
            ContactProfile cp = new ContactProfile();
            contactProfiles.add(cp);
        }

        return contactProfiles;
    }

    public static FragmentBookResult newInstance(){
        return new FragmentBookResult();
    }

    /**
     * Saving the pick lets the next showDatePicker open on it. The month is shifted by one before
     * formatting because the picker reports months from 0: choosing the third month arrives as
     * monthOfYear 2 and reaches the helper as 3.
     */
    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            currentYear = year;
            currentMonth = monthOfYear;
            currentDay = dayOfMonth;

            dateString = year + "-" + StringHelper.getMonthAndDateString(currentMonth + 1)
                    + "-" + StringHelper.getMonthAndDateString(currentDay);

            txtCalendar.setText(DateFormatter.format(dateString));
        }
    };

    /**
     * Returns at once when the tab is already current, so clicking the highlighted tab does
     * nothing; otherwise all tabs are reset before the chosen one gets the color_3 background and
     * white text. Any value other than ALL, NORMAL or WITHDRAW leaves all three reset.
     */
    private void adjustTab(int tab){
        if (currentTab != tab) {
            currentTab = tab;
        } else {
            return;
        }

        resetTabBg();

        if (currentTab == ALL){
            tabAll.setBackgroundColor(getResources().getColor(R.color.color_3));
            tabAll.setTextColor(getResources().getColor(android.R.color.white));
        } else if (currentTab == NORMAL){
            tabNormal.setBackgroundColor(getResources().getColor(R.color.color_3));
            tabNormal.setTextColor(getResources().getColor(android.R.color.white));
        } else if (currentTab == WITHDRAW){
            tabWithdraw.setBackgroundColor(getResources().getColor(R.color.color_3));
            tabWithdraw.setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    private void resetTabBg(){
        tabAll.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabAll.setTextColor(getResources().getColor(R.color.color_text_2));
        tabNormal.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabNormal.setTextColor(getResources().getColor(R.color.color_text_2));
        tabWithdraw.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabWithdraw.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    /**
     * Builds a fresh dialog on each call, seeded with the given date and sending the pick to
     * onDateListener.
     */
    private void showDatePicker(int year, int monthOfYear, int dayOfMonth){
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(), onDateListener,
                year,
                monthOfYear,
                dayOfMonth);

        if (!datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bookResultRecyclerAdapter = new BookResultRecyclerAdapter();
        codeBookResultRecyclerAdapter = new CodeBookResultRecyclerAdapter();

        bookResultRecyclerAdapter.addObjects(getDummy());
        codeBookResultRecyclerAdapter.addObjects(getDummy());

        currentTab = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_result, container, false);
        ButterKnife.bind(this, view);

        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);

                // Same arrow rule as FragmentBookList: the left arrow hides at offset 0 and the
                // right arrow at content width minus visible width.
                int maxScroll = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == maxScroll ? View.GONE : View.VISIBLE);
            }
        });

        // Both lists are configured alike and each adapter holds 25 rows, so rows correspond one
        // to one across the two lists.
        rvCode.setHasFixedSize(true);
        rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCode.setAdapter(codeBookResultRecyclerAdapter);
        rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(), DividerItemDecoration.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(bookResultRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), DividerItemDecoration.VERTICAL));

        // All four clickable views share this fragment as listener; onClick tells them apart by
        // id.
        txtCalendar.setOnClickListener(this);

        tabAll.setOnClickListener(this);
        tabNormal.setOnClickListener(this);
        tabWithdraw.setOnClickListener(this);

        ScrollSync.syncScrolling(rvCode, rvContent);

        // Must run after ButterKnife.bind, because it writes to the tab views.
        currentTab = -1;
        // Without the reset, a view rebuilt while currentTab is still ALL would hit adjustTab's
        // early return and the new tab views would not be highlighted.
        adjustTab(ALL);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the views are released; the adapters, the chosen date and currentTab remain for the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than these four fall through the switch and are ignored.
        switch (view.getId()){
            case R.id.txt_calendar:
                showDatePicker(currentYear, currentMonth, currentDay);
                break;
            case R.id.tab_all:
                adjustTab(ALL);
                break;
            case R.id.tab_normal:
                adjustTab(NORMAL);
                break;
            case R.id.tab_withdraw:
                adjustTab(WITHDRAW);
                break;
        }
    }
}
