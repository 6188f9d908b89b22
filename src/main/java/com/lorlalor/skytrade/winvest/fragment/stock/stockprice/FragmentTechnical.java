/*
 * Shows a technical screen with daily, weekly and monthly tabs, a list of moving-average rows, a
 * list of indicator rows, and a button that opens ActTechnicalIndicator. Adapters are made and
 * filled in onCreate and reattached in each onCreateView. currentTab records the highlighted tab,
 * and adjustTab restyles the three tabs only when that value changes. The fragment is its own
 * click listener and dispatches on view id.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActTechnicalIndicator;
import com.lorlalor.skytrade.winvest.adapter.MovingAverageListAdapter;
import com.lorlalor.skytrade.winvest.adapter.TechnicalIndicatorListAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import model.MovingAverage;
import model.QuoteRecord;

public class FragmentTechnical extends BaseFragment implements View.OnClickListener {

    /**
     * These tab ids are compared against currentTab, where -1 means no tab is selected.
     */
    private static final int TAB_DAILY = 0;
    private static final int TAB_WEEKLY = 1;
    private static final int TAB_MONTHLY = 2;
    TextView tabDaily;
    TextView tabWeekly;
    TextView tabMonthly;
    ListView lvMovingAverage;
    ImageView btnTechnicalIndicator;
    ListView lvTechnicalIndicators;
    /**
     * Holds one of the TAB_ constants, or -1 before the first selection so that any tab counts as
     * a change.
     */
    private int currentTab;
    private MovingAverageListAdapter movingAverageListAdapter;
    private TechnicalIndicatorListAdapter technicalIndicatorListAdapter;

    public static FragmentTechnical newInstance() {
        return new FragmentTechnical();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentTab = -1;

        movingAverageListAdapter = new MovingAverageListAdapter(getContext());
        technicalIndicatorListAdapter = new TechnicalIndicatorListAdapter(getContext());

        movingAverageListAdapter.addObjects(getDummy());
        technicalIndicatorListAdapter.addObjects(getDummy1());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_technical, container, false);
        ButterKnife.bind(this, rootView);

        // This reset is needed because currentTab survives view recreation. If it still held
        // TAB_DAILY from an earlier view, adjustTab(TAB_DAILY) would return early and the new tab
        // views would keep their layout colors.
        currentTab = -1;
        adjustTab(TAB_DAILY);

        tabDaily.setOnClickListener(this);
        tabMonthly.setOnClickListener(this);
        tabWeekly.setOnClickListener(this);
        btnTechnicalIndicator.setOnClickListener(this);

        lvMovingAverage.setAdapter(movingAverageListAdapter);
        lvTechnicalIndicators.setAdapter(technicalIndicatorListAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // An id not listed here does nothing. The tab cases go through adjustTab, so tapping the
        // already selected tab has no effect.
        switch (view.getId()) {
            case R.id.tab_daily:
                adjustTab(TAB_DAILY);
                break;
            case R.id.tab_weekly:
                adjustTab(TAB_WEEKLY);
                break;
            case R.id.tab_monthly:
                adjustTab(TAB_MONTHLY);
                break;
            case R.id.btn_technical_indicator:
                // Opens ActTechnicalIndicator from the fragment's context, with no extras.
                Intent intent = new Intent(getContext(), ActTechnicalIndicator.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Six identical MovingAverage rows, built once per onCreate.
     */
    private List<MovingAverage> getDummy() {
        List<MovingAverage> dummyList = new ArrayList<>();

        for (int x = 0; x < 6; x++) {
            dummyList.add(new MovingAverage(
                    "MA 200",
                    "346.20",
                    "346.50"));
        }

        return dummyList;
    }

    /**
     * Six identical QuoteRecord rows for the indicator list.
     */
    private List<QuoteRecord> getDummy1() {
        List<QuoteRecord> dummyList = new ArrayList<>();

        for (int x = 0; x < 6; x++) {
            dummyList.add(new QuoteRecord(
                    "WILLIAMS%R(14)",
                    "-96.15",
                    "STRONG BUY"));
        }

        return dummyList;
    }

    /**
     * Example: going from weekly to monthly, currentTab becomes 2, resetTabBg clears all three
     * tabs, and only tabMonthly gets the color_3 background with white text. A value outside 0 to
     * 2 would leave every tab cleared. Changing tabs restyles views only and leaves the data in
     * both lists untouched.
     */
    private void adjustTab(int newTab) {
        if (currentTab != newTab) {
            currentTab = newTab;
            resetTabBg();

            if (currentTab == TAB_DAILY) {
                tabDaily.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabDaily.setTextColor(getResources().getColor(android.R.color.white));
            } else if (currentTab == TAB_WEEKLY) {
                tabWeekly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabWeekly.setTextColor(getResources().getColor(android.R.color.white));
            } else if (currentTab == TAB_MONTHLY) {
                tabMonthly.setBackgroundColor(getResources().getColor(R.color.color_3));
                tabMonthly.setTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * Gives every tab a transparent background and color_text_2 text, so the newly chosen tab ends
     * up as the only highlighted one.
     */
    private void resetTabBg() {
        tabDaily.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabDaily.setTextColor(getResources().getColor(R.color.color_text_2));

        tabWeekly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabWeekly.setTextColor(getResources().getColor(R.color.color_text_2));

        tabMonthly.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tabMonthly.setTextColor(getResources().getColor(R.color.color_text_2));
    }
}
