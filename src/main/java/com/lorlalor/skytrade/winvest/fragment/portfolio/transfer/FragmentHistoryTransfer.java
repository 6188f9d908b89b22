/*
 * Shows a transfer history with start and end date pickers, a date list and a horizontally
 * scrollable content list. Each list gets its own adapter in onCreate, filled with 15 blank
 * LabelSet rows, and the two lists have their scrolling linked by ScrollSync in onCreateView.
 * Tapping a date label records in isStart which end is being edited and opens a picker preset to
 * the stored date. The shared onDateListener then writes the chosen date back into the matching
 * fields and label.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.TransDateRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.TransferHistoryRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.helper.StringHelper;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.DateFormatter;
import app.ui.ScrollSync;
import model.LabelSet;

public class FragmentHistoryTransfer extends BaseFragment implements View.OnClickListener {

    public FragmentHistoryTransfer() {
        // Required empty public constructor
    }

    public static FragmentHistoryTransfer newInstance() {
        FragmentHistoryTransfer fragment = new FragmentHistoryTransfer();
        return fragment;
    }

    TextView txtCalendarStart;

    TextView txtCalendarEnd;

    RecyclerView rvTransDate;

    RecyclerView rvContent;

    MyHorizontalScrollView hsvContent;

    ImageView imgScrollLeft;

    ImageView imgScrollRight;

    private Calendar calendar = Calendar.getInstance();
    /**
     * All six date fields start at the date on which the fragment object was created, and all of
     * them are read from one Calendar instance.
     */
    private int currentStartYear = calendar.get(Calendar.YEAR);
    private int currentStartMonth = calendar.get(Calendar.MONTH);
    private int currentStartDay = calendar.get(Calendar.DAY_OF_MONTH);

    private int currentEndYear = calendar.get(Calendar.YEAR);
    private int currentEndMonth = calendar.get(Calendar.MONTH);
    private int currentEndDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Chooses whether onDateListener writes the start date or the end date; it is set just before
     * each picker opens.
     */
    private boolean isStart;

    /**
     * These start as empty strings in onCreate and become year-month-day text once a date is
     * picked.
     */
    private String startDateString;
    private String endDateString;

    private TransDateRecyclerAdapter transDateRecyclerAdapter;
    private TransferHistoryRecyclerAdapter transferHistoryRecyclerAdapter;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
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
     * Builds a fresh DatePickerDialog on each call, preset to the given year, zero-based month and
     * day.
     */
    private void showDatePicker(int year, int month, int dayIndex) {

        Dialog dialog = new DatePickerDialog(getContext(), onDateListener, year, month, dayIndex);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private DatePickerDialog.OnDateSetListener onDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            if (isStart) {
                currentStartYear = year;
                currentStartMonth = month;
                currentStartDay = dayOfMonth;
                // DatePicker months are zero-based, so 1 is added before formatting; picking March
                // delivers month 2 here, and 3 is passed to the helper.
                startDateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarStart.setText(DateFormatter.format(startDateString));
            } else {
                currentEndYear = year;
                currentEndMonth = month;
                currentEndDay = dayOfMonth;
                endDateString = year + "-" + StringHelper.getMonthAndDateString(month + 1) + "-" + StringHelper.getMonthAndDateString(dayOfMonth);
                txtCalendarEnd.setText(DateFormatter.format(endDateString));
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isStart = true;
        startDateString = "";
        endDateString = "";

        // The adapters are created here rather than in onCreateView, so their rows survive when
        // the view is destroyed and rebuilt.
        transDateRecyclerAdapter = new TransDateRecyclerAdapter();
        transferHistoryRecyclerAdapter = new TransferHistoryRecyclerAdapter();

        transDateRecyclerAdapter.addObjects(getDummy());
        transferHistoryRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transfer_history, container, false);
        ButterKnife.bind(this, rootView);

        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The left hint is hidden at offset 0, and the right hint is hidden when the
                // offset equals the content width minus the viewport width. For example, with
                // content 1200 wide and a viewport 800 wide, the right hint disappears at offset
                // 400.
                imgScrollLeft.setVisibility(l == 0 ? View.GONE : View.VISIBLE);
                int delta = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                imgScrollRight.setVisibility(l == delta ? View.GONE : View.VISIBLE);
            }
        });

        rvTransDate.setHasFixedSize(true);
        rvTransDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvTransDate.setAdapter(transDateRecyclerAdapter);
        rvTransDate.addItemDecoration(new DividerItemDecoration(rvTransDate.getContext(), LinearLayoutManager.VERTICAL));

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(transferHistoryRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));

        // Links the vertical scrolling of the date list and the content list, both of which hold
        // the same 15 rows.
        ScrollSync.syncScrolling(rvTransDate, rvContent);

        // Both labels share this fragment's onClick, which tells them apart by view id.
        txtCalendarStart.setOnClickListener(this);
        txtCalendarEnd.setOnClickListener(this);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns 15 new LabelSet objects with no values set, which serve as placeholder rows.
     */
    private List<LabelSet> getDummy() {
        List<LabelSet> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            LabelSet labelSet = new LabelSet();
            list.add(labelSet);
        }
        return list;
    }

}
