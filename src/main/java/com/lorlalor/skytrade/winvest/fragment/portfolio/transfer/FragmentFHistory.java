/*
 * Shows a history screen with start and end date labels above two vertical lists, a left list and
 * a horizontally scrollable content list, that are kept scrolling together. Tapping a date label
 * records in isStart which end is being edited and opens a DatePickerDialog; the shared
 * onDateListener then stores the chosen day and shows it in that label. Both adapters are filled
 * with fifteen placeholder rows in onCreate, and onCreateView binds the views, attaches the
 * adapters and wires the scroll sync and the arrows that show whether more content lies left or
 * right.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.transfer;

import butterknife.ButterKnife;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.FHistoryContentRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.FHistoryRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.LabelSet;

import app.ui.DateFormatter;

public class FragmentFHistory extends BaseFragment implements View.OnClickListener {

    TextView txtCalendarStart;
    TextView txtCalendarEnd;
    RecyclerView rvFhistoryLeft;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;

    private FHistoryRecyclerAdapter fHistoryRecyclerAdapter;
    private FHistoryContentRecyclerAdapter fHistoryContentRecyclerAdapter;

    /**
     * All six date fields are read from this one Calendar when the instance is created, so both
     * pickers first open on the current day; months are zero-based as in Calendar.
     */
    private Calendar calendar = Calendar.getInstance();
    private int currentStartYear = calendar.get(Calendar.YEAR);
    private int currentStartMonth = calendar.get(Calendar.MONTH);
    private int currentStartDay = calendar.get(Calendar.DATE);
    private int currentEndYear = calendar.get(Calendar.YEAR);
    private int currentEndMonth = calendar.get(Calendar.MONTH);
    private int currentEndDay = calendar.get(Calendar.DATE);
    /**
     * Tells the shared onDateListener which label the next picked date belongs to; onClick sets it
     * just before opening the dialog.
     */
    private boolean isStart;
    /**
     * Year-month-day text built in onDateSet; empty until a date is picked for that label.
     */
    private String startDateString;
    private String endDateString;

    public static FragmentFHistory newInstance() { return new FragmentFHistory(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStart = true;
        startDateString = "";
        endDateString = "";
        fHistoryRecyclerAdapter = new FHistoryRecyclerAdapter();
        fHistoryContentRecyclerAdapter = new FHistoryContentRecyclerAdapter();
        // getDummy builds a new list on each call, so the two adapters do not share one list and
        // both start with fifteen rows.
        fHistoryRecyclerAdapter.addObjects(getDummy());
        fHistoryContentRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_f_history, container, false);
        ButterKnife.bind(this, view);

        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The left arrow hides only at scroll offset 0.
                int vDisplayLeft = (l == 0) ? View.GONE : View.VISIBLE;
                imgScrollLeft.setVisibility(vDisplayLeft);

                int scrollWidth = hsvContent.getChildAt(0).getMeasuredWidth();

                int visibleWidth = hsvContent.getMeasuredWidth();
                // scrollWidth becomes the largest offset: a 1200-pixel child in a 400-pixel
                // viewport gives 800, and the right arrow hides only when l is exactly 800.
                scrollWidth -= visibleWidth;
                int vDisplayRight = (l == scrollWidth) ? View.GONE : View.VISIBLE;

                imgScrollRight.setVisibility(vDisplayRight);
            }
        });

        rvFhistoryLeft.setHasFixedSize(true);
        rvFhistoryLeft.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvFhistoryLeft.setAdapter(fHistoryRecyclerAdapter);
        rvFhistoryLeft.addItemDecoration(new DividerItemDecoration(
                rvFhistoryLeft.getContext(),
                LinearLayoutManager.VERTICAL
        ));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(fHistoryContentRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(
                rvContent.getContext(),
                LinearLayoutManager.VERTICAL
        ));

        // Called after both lists have adapters, since the listeners it adds refer to both views.
        syncScrollEvent();


        // ButtonClick Listener
        txtCalendarStart.setOnClickListener(this);
        txtCalendarEnd.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    // synchronize scroll
    private void syncScrollEvent(){
        // Returning true consumes the touch, so a list ignores new touches while the other list is
        // still scrolling and only one list leads at a time.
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

        // The idle check limits forwarding to the list that is itself scrolling, which keeps the
        // pair from relaying each other's scrollBy back and forth.
        rvFhistoryLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv_left, int dx, int dy) {
                if (rv_left.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rvContent.scrollBy(dx, dy);
                }
            }
        });

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv_right, int dx, int dy) {
                {
                    if (rv_right.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        rvFhistoryLeft.scrollBy(dx, dy);
                    }
                }
            }
        });
    }

    // datepicker
    private void showDatePicker(int year, int month, int day) {
        // Opens a picker seeded with the given date; the picked date is delivered to
        // onDateListener.
        Dialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, day);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (isStart) {
                // The stored year, month and day reopen the picker on the last chosen date for
                // that label.
                currentStartYear = year;
                currentStartMonth = monthOfYear;
                currentStartDay = dayOfMonth;

                // monthOfYear is zero-based, so it is raised by one for the text; March arrives as
                // 2 and is written from 3.
                startDateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarStart.setText(DateFormatter.format(startDateString));
            } else {
                currentEndYear = year;
                currentEndMonth = monthOfYear;
                currentEndDay = dayOfMonth;
                endDateString = year + "-" + StringHelper.getMonthAndDateString(monthOfYear + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarEnd.setText(DateFormatter.format(endDateString));
            }
        }
    };

    /**
     * ON CLICK
     */

    @Override
    public void onClick(View view) {
        // Only the two date labels are registered with this listener; any other id falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.txt_calendar_start:
                isStart = true;
                showDatePicker(currentStartYear, currentStartMonth, currentStartDay);
                break;
            case R.id.txt_calendar_end:
                isStart = false;
                showDatePicker(currentEndYear, currentEndMonth, currentEndDay);
                break;
        }
    }

    /**
     * MISC
     */

    private List<LabelSet> getDummy(){
        // Fifteen empty LabelSet objects in a new list.
        List<LabelSet> tempArray = new ArrayList<>();
        for(int i = 0; i < 15; i++){
            tempArray.add(new LabelSet());
        }
        return tempArray;
    }
}
