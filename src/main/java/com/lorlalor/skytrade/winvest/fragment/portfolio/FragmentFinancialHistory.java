/*
 * Shows the financial-history screen: a left list and a horizontally scrollable content list with
 * placeholder rows, plus start and end date pickers. onCreate fills the adapters once.
 * onCreateView binds the views, attaches the adapters, links the two lists' scrolling and
 * registers click handlers. One shared date listener writes to the start or end fields depending
 * on isStart, which onClick sets just before it opens the picker. Arrow icons track how far the
 * content area is scrolled horizontally.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio;

import butterknife.ButterKnife;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.FHistoryContentRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.FHistoryRecyclerAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.LabelSet;

import app.ui.DateFormatter;

public class FragmentFinancialHistory extends BaseFragment implements View.OnClickListener {

    public static FragmentFinancialHistory newInstance() {
        return new FragmentFinancialHistory();
    }

    private DialogAccount dialogAccount;
    /**
     * Both start and end default to the date at which the fragment was constructed. Calendar.MONTH
     * is zero-based, the same as DatePickerDialog expects.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentStartYear = calendar.get(Calendar.YEAR);
    private int currentStartMonth = calendar.get(Calendar.MONTH);
    private int currentStartDay = calendar.get(Calendar.DAY_OF_MONTH);
    private int currentEndYear = calendar.get(Calendar.YEAR);
    private int currentEndMonth = calendar.get(Calendar.MONTH);
    private int currentEndDay = calendar.get(Calendar.DAY_OF_MONTH);
    private FHistoryRecyclerAdapter fHistoryRecyclerAdapter;
    private FHistoryContentRecyclerAdapter fHistoryContentRecyclerAdapter;
    /**
     * Tells the shared onDateListener which date the open picker edits. It is true for the start
     * date and false for the end date.
     */
    private boolean isStart;
    /**
     * These hold the picked dates as year-month-day text and stay empty until a date is chosen.
     */
    private String startDateString;
    private String endDateString;

    /**
     * Returns 15 empty label sets. Each call builds a new list, so the two adapters do not share
     * one.
     */
    private List<LabelSet> getDummy() {
        List<LabelSet> labelSetList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            LabelSet profile = new LabelSet();
            labelSetList.add(profile);
        }
        return labelSetList;
    }

    /**
     * These fields are package-private so the same-package binder can assign them. They are null
     * while no view is bound.
     */
    LinearLayout btnRefresh;
    TextView txtTitle;
    LinearLayout btnAccount;
    TextView txtCalendarStart;
    TextView txtCalendarEnd;
    RecyclerView rvFhistoryLeft;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start date is the default target, and both date strings start empty.
        isStart = true;
        startDateString = "";
        endDateString = "";
        fHistoryRecyclerAdapter = new FHistoryRecyclerAdapter();
        fHistoryContentRecyclerAdapter = new FHistoryContentRecyclerAdapter();
        fHistoryRecyclerAdapter.addObjects(getDummy());
        fHistoryContentRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_financial_history, container, false);
        ButterKnife.bind(this, v);

        txtTitle.setText("Financial History");
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // At offset 0 the content is fully left, so the left arrow is hidden.
                if (l == 0) {
                    imgScrollLeft.setVisibility(View.GONE);
                } else {
                    imgScrollLeft.setVisibility(View.VISIBLE);
                }
                // This is the maximum horizontal offset. A 1000 px child in a 700 px view gives
                // 300, so the right arrow hides once l reaches 300.
                int scrollRight = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                if (l == scrollRight) {
                    imgScrollRight.setVisibility(View.GONE);
                } else {
                    imgScrollRight.setVisibility(View.VISIBLE);
                }
            }
        });

        rvFhistoryLeft.setHasFixedSize(true);
        rvFhistoryLeft.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvFhistoryLeft.setAdapter(fHistoryRecyclerAdapter);
        rvFhistoryLeft.addItemDecoration(new DividerItemDecoration(rvFhistoryLeft.getContext(), LinearLayoutManager.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(fHistoryContentRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));

        // The adapters and layout managers are set first, so the scroll links work on lists that
        // already have content.
        syncScrollEvent();

        txtCalendarStart.setOnClickListener(this);
        txtCalendarEnd.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void syncScrollEvent() {
        // While the content list is dragging or settling, this returns true and consumes touches
        // on the left list. That way only one list drives the pair at a time.
        rvFhistoryLeft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvContent.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
        rvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return rvFhistoryLeft.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
        rvFhistoryLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a list that is itself dragging or settling forwards its motion. The list
                // moved by scrollBy stays idle, so its own listener does not echo the scroll back
                // and start a loop.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //scroll the right side along
                    int distance = dx;
                    // Passes on the same deltas, so both lists stay at the same vertical offset,
                    // provided their rows are the same height.
                    rvContent.scrollBy(distance, dy);
                }
            }
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //scroll the left side along
                    int distance = dx;
                    rvFhistoryLeft.scrollBy(distance, dy);
                }
            }
        });
    }

    private void showDatePicker(int year, int month, int day) {
        // A new dialog opens at the given year, zero-based month and day, so it starts from the
        // last date picked for that side.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
        if(!datePickerDialog.isShowing())
            datePickerDialog.show();
    }

    /**
     * Created along with the fragment and shared by every picker. The picked values are stored, so
     * reopening the picker starts from them.
     */
    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isStart) {
                currentStartYear = year;
                currentStartMonth = monthOfYear;
                currentStartDay = dayOfMonth;
                // monthOfYear is zero-based, so 1 is added before formatting; month index 2
                // becomes 3. The formatted text goes on screen while the raw numbers are kept for
                // the next picker.
                startDateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear+1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarStart.setText(DateFormatter.format(startDateString));
            } else {
                currentEndYear = year;
                currentEndMonth = monthOfYear;
                currentEndDay = dayOfMonth;
                endDateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear+1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarEnd.setText(DateFormatter.format(endDateString));
            }

        }
    };

    private void showAccountDialog() {
        dialogAccount = new DialogAccount(getContext());
        if (!dialogAccount.isShowing()) {
            dialogAccount.show();
        }
    }

    @Override
    public void onClick(View v) {
        // isStart must be set before showDatePicker, because the listener reads it only when a
        // date is chosen. Refresh clicks match no case.
        switch (v.getId()) {
            case R.id.txt_calendar_start:
                isStart = true;
                showDatePicker(currentStartYear, currentStartMonth, currentStartDay);
                break;
            case R.id.txt_calendar_end:
                isStart = false;
                showDatePicker(currentEndYear, currentEndMonth, currentEndDay);
                break;
            case R.id.btn_account:
                showAccountDialog();
                break;
        }
    }
}
